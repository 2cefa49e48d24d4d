/*
 * Settings for a lip-movement liveness step with auth op 13: a notification URL plus hack and
 * voice levels that both default to 2. The fluent setters return this, and the three values
 * round-trip through a Parcel in the order URL, hack level, voice level.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

public class LivingLipMovementComponent extends AuthComponent implements Parcelable {

    private String notify_url;
    private int hack_level = 2;
    private int voice_level = 2;

    public LivingLipMovementComponent() {

    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public int getHackLevel() {
        return hack_level;
    }

    public int getVioceLevel() {
        return voice_level;
    }

    public LivingLipMovementComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    public LivingLipMovementComponent hackLevel(int hackLevel) {
        this.hack_level = hackLevel;
        return this;
    }

    public LivingLipMovementComponent voiceLevel(int vioceLevel) {
        this.voice_level = vioceLevel;
        return this;
    }


    @Override
    public int getAuthOp() {
        return 13;
    }

    @Override
    public boolean usable() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notify_url);
        dest.writeInt(hack_level);
        dest.writeInt(voice_level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the three values in the order writeToParcel wrote them. No inherited field is
     * restored, so the chain link is empty and isFirs is true.
     */
    protected LivingLipMovementComponent(Parcel in) {
        notify_url = in.readString();
        hack_level = in.readInt();
        voice_level = in.readInt();
    }

    public static final Creator<LivingLipMovementComponent> CREATOR = new Creator<LivingLipMovementComponent>() {
        @Override
        public LivingLipMovementComponent createFromParcel(Parcel source) {
            return new LivingLipMovementComponent(source);
        }

        @Override
        public LivingLipMovementComponent[] newArray(int size) {
            return new LivingLipMovementComponent[size];
        }
    };


}
