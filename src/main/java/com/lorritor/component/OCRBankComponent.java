/*
 * Options for a bank-card OCR step with auth op 12: a notification URL, manual OCR (on by
 * default), and the inherited vibrate, flashlight and local-album flags, each with a fluent setter
 * and a getter. The options travel through a Parcel as one string followed by four ints.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

public class OCRBankComponent extends AuthComponent implements Parcelable {
    private String notify_url;
    private boolean isManualOCR = true;


    public OCRBankComponent() {

    }

    /**
     * Private, so it is reached only through CREATOR. It reads the ints in write order and treats
     * only 1 as true, so any other value becomes false.
     */
    private OCRBankComponent(Parcel source) {
        notify_url = source.readString();
        isManualOCR = source.readInt() == 1;
        isOpenVibrate = source.readInt() == 1;
        isOpenFlashlight = source.readInt() == 1;
        isOpenLocalAlbum = source.readInt() == 1;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public OCRBankComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    public OCRBankComponent isManualOCR(boolean manualOCR) {
        isManualOCR = manualOCR;
        return this;
    }

    public OCRBankComponent isOpenVibrate(boolean isOpenVibrate) {
        this.isOpenVibrate = isOpenVibrate;
        return this;
    }

    public boolean isOpenVibrate() {
        return isOpenVibrate;
    }

    public OCRBankComponent isOpenFlashlight(boolean isOpenFlashlight) {
        this.isOpenFlashlight = isOpenFlashlight;
        return this;
    }

    public boolean isOpenFlashlight() {
        return isOpenFlashlight;
    }

    public OCRBankComponent isOpenLocalAlbum(boolean isOpenLocalAlbum) {
        this.isOpenLocalAlbum = isOpenLocalAlbum;
        return this;
    }

    public boolean isOpenLocalAlbum() {
        return isOpenLocalAlbum;
    }

    public boolean isManualOCR() {
        return isManualOCR;
    }

    @Override
    public int getAuthOp() {
        return 12;
    }

    @Override
    public boolean usable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as ints, 1 or 0, rather than bytes. The order notify_url, isManualOCR,
     * isOpenVibrate, isOpenFlashlight, isOpenLocalAlbum must match the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notify_url);
        dest.writeInt(isManualOCR ? 1 : 0);
        dest.writeInt(isOpenVibrate ? 1 : 0);
        dest.writeInt(isOpenFlashlight ? 1 : 0);
        dest.writeInt(isOpenLocalAlbum ? 1 : 0);
    }

    public static final Parcelable.Creator<OCRBankComponent> CREATOR = new Parcelable.Creator<OCRBankComponent>() {
        @Override
        public OCRBankComponent createFromParcel(Parcel source) {
            return new OCRBankComponent(source);
        }

        @Override
        public OCRBankComponent[] newArray(int size) {
            return new OCRBankComponent[size];
        }
    };

}
