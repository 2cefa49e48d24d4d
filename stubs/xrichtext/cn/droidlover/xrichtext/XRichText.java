// Stand-in for XRichText (cn.droidlover.xrichtext, com.github.limedroid:XRichText), which no registry
// serves: a TextView that shows HTML. Images are fetched with the ImageLoader on a background thread,
// scaled down to the view's width and placed as the callback's onFix sets their style; taps on images
// and links go to the callback (a link the callback does not handle is opened with ACTION_VIEW).
package cn.droidlover.xrichtext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XRichText extends TextView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "XRichText");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum Style {
        LEFT, CENTER, RIGHT
    }

    /** One <img> of the text: its source, its index among the images, and how it is placed. */
    public static class ImageHolder {
        private final String src;
        private final int position;
        private Style style = Style.LEFT;

        ImageHolder(String src, int position) {
            this.src = src;
            this.position = position;
        }

        public String getSrc() {
            return src;
        }

        public int getPosition() {
            return position;
        }

        public void setStyle(Style style) {
            this.style = style;
        }
    }

    /** Callbacks with defaults: image taps and onFix do nothing, links are not handled (so they open). */
    public static class BaseClickCallback {
        public void onImageClick(List<String> urlList, int position) {
        }

        public void onFix(ImageHolder holder) {
        }

        public boolean onLinkClick(String url) {
            return false;
        }
    }

    private BaseClickCallback callback = new BaseClickCallback();
    private ImageLoader imageLoader;
    /** Bumped by every text(); an image that arrives for an older text is dropped. */
    private int generation;

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XRichText callback(BaseClickCallback callback) {
        this.callback = callback != null ? callback : new BaseClickCallback();
        return this;
    }

    public XRichText imageDownloader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void text(String html) {
        final int textGeneration = ++generation;
        final List<String> urls = new ArrayList<>();
        final List<ImageDrawable> images = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html, source -> {
            ImageHolder holder = new ImageHolder(source, urls.size());
            urls.add(source);
            callback.onFix(holder);
            ImageDrawable drawable = new ImageDrawable(holder);
            images.add(drawable);
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            replaceSpan(text, span, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!callback.onLinkClick(span.getURL())) {
                        openLink(span.getURL());
                    }
                }
            });
        }
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            if (span.getDrawable() instanceof ImageDrawable) {
                final int position = ((ImageDrawable) span.getDrawable()).holder.position;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        callback.onImageClick(urls, position);
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        if (imageLoader == null) {
            return;
        }
        final ImageLoader loader = imageLoader;
        for (final ImageDrawable drawable : images) {
            LOADER.execute(() -> {
                Bitmap bitmap;
                try {
                    bitmap = loader.getBitmap(drawable.holder.src);
                } catch (IOException e) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap loaded = bitmap;
                MAIN.post(() -> {
                    if (textGeneration == generation) {
                        drawable.setBitmap(loaded, availableWidth());
                        setText(getText());
                    }
                });
            });
        }
    }

    private static void replaceSpan(SpannableStringBuilder text, Object old, Object replacement) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(replacement, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openLink(String url) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device opens this link
        }
    }

    private int availableWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    /** Empty until its bitmap arrives; then the bitmap, scaled to fit and placed by the holder's style. */
    private static class ImageDrawable extends Drawable {
        final ImageHolder holder;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap bitmap;
        private final Rect target = new Rect();

        ImageDrawable(ImageHolder holder) {
            this.holder = holder;
            setBounds(0, 0, 0, 0);
        }

        void setBitmap(Bitmap bitmap, int maxWidth) {
            this.bitmap = bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            int left;
            switch (holder.style) {
                case CENTER:
                    left = (maxWidth - width) / 2;
                    break;
                case RIGHT:
                    left = maxWidth - width;
                    break;
                default:
                    left = 0;
                    break;
            }
            target.set(left, 0, left + width, height);
            setBounds(0, 0, holder.style == Style.LEFT ? width : maxWidth, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, target, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
