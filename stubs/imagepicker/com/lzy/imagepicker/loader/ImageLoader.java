// Stand-in for the ImageLoader interface of ImagePicker (com.lzy.widget:imagepicker), which no registry
// serves: the app supplies it (utils/GlideImageLoader) and the picker shows its thumbnails with it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
