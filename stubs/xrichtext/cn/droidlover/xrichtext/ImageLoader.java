// Stand-in for XRichText's image loader (cn.droidlover.xrichtext.ImageLoader): fetches the bitmap of
// an <img> source. XRichText calls it off the main thread, so it may block.
package cn.droidlover.xrichtext;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ImageLoader {
    Bitmap getBitmap(String url) throws IOException;
}
