/*
 * Options for an identity-card OCR step with auth op 0. They cover expiry validation, exposure
 * detection, a confirm screen, clarity level and value, single-front capture and ID-number
 * editing. They also include the inherited vibrate, flashlight and local-album flags, an extension
 * string and a notification URL. Most setters return this for chaining; setExtensionInfo returns
 * void, and handable has a getter but no setter. All thirteen values round-trip through a Parcel.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

public class OCRComponent extends AuthComponent implements Parcelable {
    /**
     * vilidateExpired and isExposureDetection start true, while handable, showConfirm and
     * canEditIDNumber start false. clarityLevel is 0 and clarityValue is 0.0 until they are set.
     */
    private boolean vilidateExpired = true;
    private boolean handable;
    private String extensionInfo;
    private String notify_url;
    private boolean showConfirm;
    private int clarityLevel;
    private float clarityValue;
    private boolean isExposureDetection = true;
    private boolean canEditIDNumber;

    /**
     * Reads in exactly the order writeToParcel writes: two booleans, two strings, a boolean, an
     * int, a float, then six booleans. Changing one side without the other shifts every later
     * value.
     */
    protected OCRComponent(Parcel in) {
        vilidateExpired = in.readByte() != 0;
        handable = in.readByte() != 0;
        extensionInfo = in.readString();
        notify_url = in.readString();
        showConfirm = in.readByte() != 0;
        clarityLevel = in.readInt();
        clarityValue = in.readFloat();
        isExposureDetection = in.readByte() != 0;
        // isSingleFront and the three flags after canEditIDNumber are declared in AuthComponent
        // but are still carried in this parcel.
        isSingleFront = in.readByte() != 0;
        canEditIDNumber = in.readByte() != 0;
        isOpenVibrate = in.readByte() != 0;
        isOpenFlashlight = in.readByte() != 0;
        isOpenLocalAlbum = in.readByte() != 0;
    }

    public OCRComponent() {

    }

    public OCRComponent showConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public OCRComponent isOpenFlashlight(boolean isOpenFlashlight) {
        this.isOpenFlashlight = isOpenFlashlight;
        return this;
    }

    public boolean isOpenFlashlight() {
        return isOpenFlashlight;
    }

    public OCRComponent isSingleFront(boolean singleFront) {
        isSingleFront = singleFront;
        return this;
    }

    public OCRComponent canEditIDNumber(boolean canEditIDNumber) {
        this.canEditIDNumber = canEditIDNumber;
        return this;
    }

    public OCRComponent isOpenVibrate(boolean isOpenVibrate) {
        this.isOpenVibrate = isOpenVibrate;
        return this;
    }

    public boolean isOpenVibrate() {
        return isOpenVibrate;
    }

    public boolean isSingleFront() {
        return isSingleFront;
    }

    public boolean canEditIDNumber() {
        return canEditIDNumber;
    }

    public OCRComponent isOpenLocalAlbum(boolean isOpenLocalAlbum) {
        this.isOpenLocalAlbum = isOpenLocalAlbum;
        return this;
    }

    public boolean isOpenLocalAlbum() {
        return isOpenLocalAlbum;
    }


    public OCRComponent clarityLevel(int clarityLevel) {
        this.clarityLevel = clarityLevel;
        return this;
    }

    /**
     * Private, so clarityValue changes only inside this class or through the Parcel constructor.
     */
    private OCRComponent clarityValue(float clarityValue) {
        this.clarityValue = clarityValue;
        return this;
    }


    public boolean isShowConfirm() {
        return showConfirm;
    }

    public boolean isVilidateExpired() {
        return vilidateExpired;
    }

    public OCRComponent setVilidateExpired(boolean vilidateExpired) {
        this.vilidateExpired = vilidateExpired;
        return this;
    }

    public boolean isHandable() {
        return handable;
    }

    public String getExtensionInfo() {
        return extensionInfo;
    }

    /**
     * The only setter here that returns void, so it cannot sit inside a fluent chain.
     */
    public void setExtensionInfo(String extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public OCRComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    public OCRComponent isExposureDetection(boolean exposureDetection) {
        this.isExposureDetection = exposureDetection;
        return this;
    }

    public boolean isExposureDetection() {
        return isExposureDetection;
    }

    public int getClarityLevel() {
        return clarityLevel;
    }

    public float getClarityValue() {
        return clarityValue;
    }

    @Override
    public int getAuthOp() {
        return 0;
    }

    @Override
    public boolean usable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true, and the Parcel constructor reads any nonzero
        // byte as true.
        dest.writeByte(this.vilidateExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.handable ? (byte) 1 : (byte) 0);
        dest.writeString(this.extensionInfo);
        dest.writeString(this.notify_url);
        dest.writeByte(this.showConfirm ? (byte) 1 : (byte) 0);
        dest.writeInt(this.clarityLevel);
        dest.writeFloat(this.clarityValue);
        dest.writeByte(this.isExposureDetection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSingleFront ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEditIDNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenVibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenFlashlight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenLocalAlbum ? (byte) 1 : (byte) 0);
    }

    public static final Creator<OCRComponent> CREATOR = new Creator<OCRComponent>() {
        @Override
        public OCRComponent createFromParcel(Parcel source) {
            return new OCRComponent(source);
        }

        @Override
        public OCRComponent[] newArray(int size) {
            return new OCRComponent[size];
        }
    };
}
