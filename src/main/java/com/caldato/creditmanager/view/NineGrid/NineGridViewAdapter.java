package com.caldato.creditmanager.view.NineGrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Supplies the pictures of a NineGridView. A tap on a picture calls onImageItemClick, which does
 * nothing here; subclasses override it.
 */
public class NineGridViewAdapter {
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /**
     * @param index position of the tapped picture in imageInfo
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    /**
     * Each grid cell gets a new view from here. CENTER_CROP fills the cell by cropping the
     * picture, and the light grey background shows wherever no picture covers the cell.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }

    /**
     * Returns the list given to the constructor, not a copy, so changes made through it are seen
     * by the adapter.
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
