/*
 * Compare item built from an Android Bitmap: the bitmap is compressed and encoded as a Base64
 * string, which becomes the source. The item is parcelable.
 */
package com.lorritor.component;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorritor.util.BitmapUtil;

public class CompareItemBitmap extends CompareItem implements Parcelable {

    public CompareItemBitmap(String source, String sourceType, String imgType) {
        super(source, sourceType, imgType);
    }

    /**
     * Passes null as the source to super because the string exists only after compressBitMap with
     * 450 and 450 and then bitmap2Base64 have run. sourceType and imgType are preset to "2" and
     * "1".
     */
    public CompareItemBitmap(Bitmap bitmap) {
        super(null, "2", "1");
        bitmap = BitmapUtil.compressBitMap(bitmap, 450, 450);
        this.source = BitmapUtil.bitmap2Base64(bitmap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.sourceType);
        dest.writeString(this.imgType);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them, and no compression runs on
     * this path.
     */
    protected CompareItemBitmap(Parcel in) {
        this.source = in.readString();
        this.sourceType = in.readString();
        this.imgType = in.readString();
    }

    public static final Creator<CompareItemBitmap> CREATOR = new Creator<CompareItemBitmap>() {
        @Override
        public CompareItemBitmap createFromParcel(Parcel source) {
            return new CompareItemBitmap(source);
        }

        @Override
        public CompareItemBitmap[] newArray(int size) {
            return new CompareItemBitmap[size];
        }
    };
}
