// Stand-in for ImageItem of ImagePicker (com.lzy.widget:imagepicker), which no registry serves: one
// picked image, handed back to the caller in a Serializable ArrayList.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Filesystem path of the image. */
    public String path;
}
