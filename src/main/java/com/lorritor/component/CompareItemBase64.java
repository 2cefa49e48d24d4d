/*
 * Compare item built from a Base64 image string, which is recompressed before it is stored; it is
 * parcelable so it can be passed between Android components.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorritor.util.BitmapUtil;

public class CompareItemBase64 extends CompareItem implements Parcelable {

    public CompareItemBase64(String source, String sourceType, String imgType) {
        super(source, sourceType, imgType);
    }

    /**
     * Presets sourceType "2" and imgType "1", then replaces the source handed to super with the
     * result of BitmapUtil.compressBase64 called with 450 and 450.
     */
    public CompareItemBase64(String base64) {
        super(base64, "2", "1");
        this.source = BitmapUtil.compressBase64(base64, 450, 450);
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

    protected CompareItemBase64(Parcel in) {
        this.source = in.readString();
        this.sourceType = in.readString();
        this.imgType = in.readString();
    }

    public static final Creator<CompareItemBase64> CREATOR = new Creator<CompareItemBase64>() {
        @Override
        public CompareItemBase64 createFromParcel(Parcel source) {
            return new CompareItemBase64(source);
        }

        @Override
        public CompareItemBase64[] newArray(int size) {
            return new CompareItemBase64[size];
        }
    };
}
