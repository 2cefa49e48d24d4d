/*
 * Draws a mask over a camera preview with a rounded guide frame whose rectangle the caller
 * supplies through setGuideAndRotation; onDraw draws nothing until then. Before
 * startDetecting(true), the frame is filled with a solid color and a centered prompt text. After
 * it, the frame is drawn with an XOR paint instead. isBlackBackground adds a layer that fills the
 * view and cuts the frame out of it. Each setter calls invalidate so the next onDraw uses the new
 * state.
 */
package com.lorritor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.lorritor.R;

public class OverlayMaskView extends View {

    private static final String TAG = "OverlayMaskView";
    private Rect mGuide;
    private Paint forePaint;
    private Paint backPaint;
    private Paint paint;
    private Paint mTextPaint;
    private RectF mRectF;
    private boolean isBlack;
    private Rect bounds;
    private int guideFrameBackgroundColor;
    private int guideVideoBackgroundColor;
    private float mRadius;
    private String text;
    private Rect backgroundRect;
    private boolean startDetect = false;

    public OverlayMaskView(Context context, AttributeSet set) {
        super(context, set);
        // Renders into a software layer, where forePaint's XOR mode blends with the pixels already
        // drawn in this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        text = getResources().getString(R.string.super_no_agree);
        int color = ActivityCompat.getColor(context, R.color.ocr_guideLayer_color);
        guideFrameBackgroundColor = ActivityCompat.getColor(context, R.color.ocr_video_backgroundColor);
        guideVideoBackgroundColor = ActivityCompat.getColor(context, R.color.ocr_videoStream_backgroundColor);
        // The corner radius is 12dp in pixels, which is 33 at density 2.75.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        backgroundRect = new Rect();

        forePaint = new Paint();
        forePaint.setAntiAlias(true);
        forePaint.setColor(color);
        // XOR keeps the destination only where the source is absent, so an opaque frame drawn over
        // an opaque fill clears that area.
        forePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(guideFrameBackgroundColor);
        backPaint.setStyle(Paint.Style.FILL);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(guideVideoBackgroundColor);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ActivityCompat.getColor(context, R.color.ocr_needtoagree_titleColor));
        mTextPaint.setTextSize(context.getResources().getDimension(R.dimen.ocr_needtoagree_fontSize));

        bounds = new Rect();

    }


    public void isBlackBackground() {
        isBlack = true;
        invalidate();
    }

    public void startDetecting(boolean start) {
        this.startDetect = start;
        invalidate();
    }

    /**
     * @param guide     检测框矩形
     */
    public void setGuideAndRotation(Rect guide) {
        // backgroundRect takes the view's size at call time; before layout, getWidth and getHeight
        // are 0 and the black layer would cover nothing.
        mGuide = guide;
        mRectF = new RectF(mGuide.left, mGuide.top, mGuide.right, mGuide.bottom);
        backgroundRect.left = 0;
        backgroundRect.top = 0;
        backgroundRect.right = getWidth();
        backgroundRect.bottom = getHeight();

        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (mGuide == null) return;
        canvas.drawColor(guideFrameBackgroundColor);
        if (isBlack) {
            // The offscreen layer limits the XOR cut to the backPaint fill, leaving a hole in that
            // layer rather than in the color drawn below it.
            int saveLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(backgroundRect, backPaint);
            canvas.drawRoundRect(mRectF, mRadius, mRadius, forePaint);
            canvas.restoreToCount(saveLayer);
        }

        if (!startDetect) {
            paint.setColor(guideVideoBackgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(mRectF, mRadius, mRadius, paint);

            mTextPaint.getTextBounds(text, 0, text.length(), bounds);
            // Centers using the text bounds: a guide with left 100 and width 800 and text 300 wide
            // gives x = 100 + 400 - 150 = 350. drawText treats y as the baseline.
            int x = mGuide.left + mGuide.width() / 2 - bounds.width() / 2;
            int y = mGuide.top + mGuide.height() / 2 - bounds.height() / 2;
            canvas.drawText(text, x, y, mTextPaint);

        } else {
            // While detecting, the XOR frame is drawn straight onto the background color, cutting
            // the frame out to the extent both colors are opaque.
            canvas.drawRoundRect(mRectF, mRadius, mRadius, forePaint);
        }
    }
}
