/*
 * Authentication step with auth op 4 that carries an ID number, a name, a notification URL and the
 * isEditable and isSingle flags, and can be sent through a Parcel. It always reports itself
 * usable, and getNotifUrl and getNotifyUrl both return the same notif_url field.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmComponent extends AuthComponent implements Parcelable {
    private String idNumber;
    private String idName;

    private String notif_url;
    private boolean isEditable = false;
    private boolean isSingle = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getAuthOp() {
        return 4;
    }

    /**
     * The field order here must match the Parcel constructor, and each boolean travels as one
     * byte, 1 for true. Inherited fields such as the next link, isFirs and the camera flags are
     * not written, so a rebuilt copy has no next step and isFirs true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idNumber);
        dest.writeString(this.idName);
        dest.writeString(this.notif_url);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSingle ? (byte) 1 : (byte) 0);
    }

    public ConfirmComponent() {

    }

    protected ConfirmComponent(Parcel in) {
        this.idNumber = in.readString();
        this.idName = in.readString();
        this.notif_url = in.readString();
        // Any nonzero byte reads back as true.
        this.isEditable = in.readByte() != 0;
        this.isSingle = in.readByte() != 0;
    }

    public static final Creator<ConfirmComponent> CREATOR = new Creator<ConfirmComponent>() {
        @Override
        public ConfirmComponent createFromParcel(Parcel source) {
            return new ConfirmComponent(source);
        }

        @Override
        public ConfirmComponent[] newArray(int size) {
            return new ConfirmComponent[size];
        }
    };

    @Override
    public boolean usable() {
        return true;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getNotifUrl() {
        return notif_url;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters of this class, which
     * return void.
     */
    public ConfirmComponent setNotifUrl(String notifUrl) {
        this.notif_url = notifUrl;
        return this;
    }


    public void isEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void isSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    public String getNotifyUrl() {
        return notif_url;
    }
}
