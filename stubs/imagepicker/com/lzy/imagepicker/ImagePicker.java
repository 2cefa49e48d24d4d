// Stand-in for ImagePicker (com.lzy.widget:imagepicker), which no registry serves: the shared settings
// of ui.ImageGridActivity (image loader, how many images may be picked) and the result protocol: the
// activity ends with RESULT_CODE_ITEMS and an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** Cropping is not offered by this stand-in; the only caller turns it off. */
    public void setCrop(boolean crop) {
    }
}
