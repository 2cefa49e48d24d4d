/*
 * Builds a full-screen black preview dialog each time a grid picture is tapped. A ViewPager fills
 * the screen, and a white page counter sits at the bottom centre. The pager adapter reads the list
 * passed with the tap, makes one ImageView per page and hands its URL to NineGridView's static
 * image loader. A page-change listener keeps the counter in step. The start page and counter are
 * set before show, so the dialog opens on the tapped picture.
 */
package com.caldato.creditmanager.view.NineGrid.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.NineGridViewAdapter;

import java.util.List;

/**
 * Grid adapter whose pictures open a full-screen preview on tap. The preview starts at the tapped
 * picture, pages through the large versions, shows "n/total", and closes on a tap.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // requestWindowFeature must run before setContentView further down, or Android throws when
        // the feature is requested after content is added.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        // The ViewPager creates pages lazily through this adapter, and the adapter captures the
        // list given with the tap, so both the page count and each page come from that list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Every page dismisses the whole dialog, so a tap on any picture closes the
                // preview.
                imageView.setOnClickListener(v -> dialog.dismiss());
                ImageInfo info = imageInfo.get(position);
                // The large URL is used when it is present, and the thumbnail URL when it is null.
                // With no loader registered, the page stays an empty ImageView.
                String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
                if (NineGridView.getImageLoader() != null) {
                    NineGridView.getImageLoader().onDisplayImage(container.getContext(), imageView, url);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same ImageView that instantiateItem added and returned.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at 0, so the first of nine pictures reads "1/9".
                indicator.setText((position + 1) + "/" + imageInfo.size());
            }
        });
        // Passing false jumps straight to the tapped page with no scroll animation.
        pager.setCurrentItem(index, false);
        // Set by hand because the listener only reports a change of page, and index 0 is already
        // current; for example, index 2 of 5 shows "3/5".
        indicator.setText((index + 1) + "/" + imageInfo.size());
        // The pager is added before the indicator, so the FrameLayout draws the counter on top of
        // the pictures.
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 24dp to pixels; at density 3 the counter sits 72px above the bottom.
        indicatorParams.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        dialog.setContentView(root);
        // getWindow can return null, so the black background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }
}
