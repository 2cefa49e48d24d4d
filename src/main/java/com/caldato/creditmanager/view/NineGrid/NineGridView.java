package com.caldato.creditmanager.view.NineGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows up to nine pictures in a grid: one picture is shown large, four as two by two, any other
 * count in rows of three. Pictures are loaded through the ImageLoader set once for the app.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;

    /**
     * Static, so one loader serves every grid. While none is set, cells are added without
     * pictures.
     */
    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    private int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int gridSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells is 3dp, truncated to whole pixels.
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Set once at app start, before any grid shows pictures.
     */
    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // A null adapter or an empty list hides the grid.
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // More than nine pictures are cut to the first nine.
        int count = Math.min(infos.size(), MAX_SIZE);
        // One picture gets 1 column, two and four get 2, and any other count gets 3. Rows round
        // up, so five pictures give 3 columns and 2 rows.
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            // The index is fixed when the cell is made, but the list is read again at click time.
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index, this.adapter.getImageInfo()));
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        // With no pictures or no width, the grid measures 0 high.
        if (count > 0 && totalWidth > 0) {
            // Cells are a third of the width, whatever the column count, so one picture spans two.
            int cell = (totalWidth - gridSpacing * 2) / 3;
            // For 306 px of width and a 3 px gap, cells are 100 px and a single picture is 203 px.
            gridSize = count == 1 ? cell * 2 + gridSpacing : cell;
            // Five pictures in that width take 2 rows: 100 * 2 + 3 = 203 px plus padding.
            height = gridSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells fill each row left to right in the order they were added.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridSize + gridSpacing) * column;
            int top = getPaddingTop() + (gridSize + gridSpacing) * row;
            child.layout(left, top, left + gridSize, top + gridSize);
        }
    }

    /**
     * Loads pictures for every NineGridView; set once at app start.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * @return a cached bitmap for url, or null when none is kept
         */
        Bitmap getCacheImage(String url);
    }
}
