/*
 * Holds the settings for a second OCR step, matching the driving component field for field: manual
 * review, single side, vibration, flashlight, local album and a notification URL. The setters
 * return this so they can be chained. Parcelable support writes and reads those six values in one
 * fixed order. getAuthOp reports code 11, and usable always returns true.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

//行驶证识别组件
public class OCRVehicleComponent extends AuthComponent implements Parcelable {
    // 是否转人工处理
    private boolean isManualOCR = true;
    /**
     * Stays null unless setNotifyUrl is called. A null is written to and read from the parcel as
     * null.
     */
    private String notify_url;

    public OCRVehicleComponent() {
    }

    /**
     * Must read in the same sequence writeToParcel uses: the string first, then the flags for
     * manual review, single side, vibrate, flashlight and album. Any int other than 1 decodes as
     * false.
     */
    private OCRVehicleComponent(Parcel in) {
        this.notify_url = in.readString();
        this.isManualOCR = in.readInt() == 1;
        this.isSingleFront = in.readInt() == 1;
        this.isOpenVibrate = in.readInt() == 1;
        this.isOpenFlashlight = in.readInt() == 1;
        this.isOpenLocalAlbum = in.readInt() == 1;
    }

    /**
     * Same name as the no-argument getter; passing a boolean sets the flag and returns this so
     * calls can continue in a chain.
     */
    public OCRVehicleComponent isOpenVibrate(boolean isOpenVibrate) {
        this.isOpenVibrate = isOpenVibrate;
        return this;
    }

    public boolean isOpenVibrate() {
        return isOpenVibrate;
    }


    /**
     * 是否支持打开闪光灯
     */
    public OCRVehicleComponent isOpenFlashlight(boolean isOpenFlashlight) {
        this.isOpenFlashlight = isOpenFlashlight;
        return this;
    }

    public boolean isOpenFlashlight() {
        return isOpenFlashlight;
    }

    /**
     * 是否支持打开本地相册
     */
    public OCRVehicleComponent isOpenLocalAlbum(boolean isOpenLocalAlbum) {
        this.isOpenLocalAlbum = isOpenLocalAlbum;
        return this;
    }

    public boolean isOpenLocalAlbum() {
        return isOpenLocalAlbum;
    }


    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public OCRVehicleComponent setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
        return this;
    }

    /**
     * 是否人工审核
     */
    public OCRVehicleComponent isManualOCR(boolean isManualOCR) {
        this.isManualOCR = isManualOCR;
        return this;
    }

    /**
     * 是否支持单面
     */
    public OCRVehicleComponent isSingleFront(boolean isSingleFront) {
        this.isSingleFront = isSingleFront;
        return this;
    }

    public boolean isManualOCR() {
        return isManualOCR;
    }

    public boolean isSingleFront() {
        return isSingleFront;
    }


    @Override
    public int getAuthOp() {
        // A fixed code for this component type; the driving component returns 10, so the two stay
        // distinct even though their settings match.
        return 11;
    }

    @Override
    public boolean usable() {
        // Has no required inputs, so it reports itself usable in every state.
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors go into the parcel, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format the Parcel constructor expects. Reordering or
        // inserting values here without the same change there shifts every later field.
        dest.writeString(this.notify_url);
        dest.writeInt(this.isManualOCR ? 1 : 0);
        dest.writeInt(this.isSingleFront ? 1 : 0);
        dest.writeInt(this.isOpenVibrate ? 1 : 0);
        dest.writeInt(this.isOpenFlashlight ? 1 : 0);
        dest.writeInt(this.isOpenLocalAlbum ? 1 : 0);
    }


    /**
     * Android calls createFromParcel during unmarshalling. newArray lets the framework allocate
     * typed arrays.
     */
    public static final Creator<OCRVehicleComponent> CREATOR = new Creator<OCRVehicleComponent>() {
        @Override
        public OCRVehicleComponent createFromParcel(Parcel source) {
            return new OCRVehicleComponent(source);
        }

        @Override
        public OCRVehicleComponent[] newArray(int size) {
            return new OCRVehicleComponent[size];
        }
    };
}
