/*
 * Holds the settings for one OCR step: whether it goes to manual review, whether one side is
 * enough, and whether vibration, flashlight and the local album are on, plus a notification URL.
 * Each setter returns this, so calls can be chained. The class is Parcelable, so writeToParcel and
 * the private Parcel constructor must handle the same six values in the same order. getAuthOp
 * reports code 10, and usable always returns true.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

//驾驶证识别组件
public class OCRDriveComponent extends AuthComponent implements Parcelable {
    // 是否转人工处理
    private boolean isManualOCR = true;
    /**
     * Null until setNotifyUrl is called. Parcel.writeString and readString carry a null through
     * unchanged.
     */
    private String notify_url;

    public OCRDriveComponent() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: the URL, then five ints.
     * Only 1 becomes true, so any other int reads as false. The last four flags are assigned here
     * without being declared in this class, so they come from a superclass.
     */
    private OCRDriveComponent(Parcel in) {
        this.notify_url = in.readString();
        this.isManualOCR = in.readInt() == 1;
        this.isSingleFront = in.readInt() == 1;
        this.isOpenVibrate = in.readInt() == 1;
        this.isOpenFlashlight = in.readInt() == 1;
        this.isOpenLocalAlbum = in.readInt() == 1;
    }

    /**
     * This setter has the same name as the getter below; the overload with a boolean argument sets
     * the flag and returns this for chaining.
     */
    public OCRDriveComponent isOpenVibrate(boolean isOpenVibrate) {
        this.isOpenVibrate = isOpenVibrate;
        return this;
    }

    public boolean isOpenVibrate() {
        return isOpenVibrate;
    }


    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public OCRDriveComponent setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
        return this;
    }

    /**
     * 是否人工审核
     */
    public OCRDriveComponent isManualOCR(boolean isManualOCR) {
        this.isManualOCR = isManualOCR;
        return this;
    }

    /**
     * 是否支持单面
     */
    public OCRDriveComponent isSingleFront(boolean isSingleFront) {
        this.isSingleFront = isSingleFront;
        return this;
    }

    /**
     * 是否支持打开闪光灯
     */
    public OCRDriveComponent isOpenFlashlight(boolean isOpenFlashlight) {
        this.isOpenFlashlight = isOpenFlashlight;
        return this;
    }

    /**
     * 是否支持打开本地相册
     */
    public OCRDriveComponent isOpenLocalAlbum(boolean isOpenLocalAlbum) {
        this.isOpenLocalAlbum = isOpenLocalAlbum;
        return this;
    }

    public boolean isOpenLocalAlbum() {
        return isOpenLocalAlbum;
    }

    public boolean isOpenFlashlight() {
        return isOpenFlashlight;
    }


    public boolean isManualOCR() {
        return isManualOCR;
    }

    public boolean isSingleFront() {
        return isSingleFront;
    }


    @Override
    public int getAuthOp() {
        // A fixed operation code that tells this component type apart from the others. The vehicle
        // component returns 11 and the identity check returns 1.
        return 10;
    }

    @Override
    public boolean usable() {
        // No field has to be set first, so this component can always be used.
        return true;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is part of the format and must match the Parcel constructor. Adding a
        // field means appending it in both places at the same position.
        dest.writeString(this.notify_url);
        dest.writeInt(this.isManualOCR ? 1 : 0);
        dest.writeInt(this.isSingleFront ? 1 : 0);
        dest.writeInt(this.isOpenVibrate ? 1 : 0);
        dest.writeInt(this.isOpenFlashlight ? 1 : 0);
        dest.writeInt(this.isOpenLocalAlbum ? 1 : 0);

    }


    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. It hands off to the
     * private constructor, which is the only way to reach it from outside.
     */
    public static final Creator<OCRDriveComponent> CREATOR = new Creator<OCRDriveComponent>() {
        @Override
        public OCRDriveComponent createFromParcel(Parcel source) {
            return new OCRDriveComponent(source);
        }

        @Override
        public OCRDriveComponent[] newArray(int size) {
            return new OCRDriveComponent[size];
        }
    };
}
