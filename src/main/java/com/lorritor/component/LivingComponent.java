/*
 * Configures a liveness-detection step with auth op 2. It sets which FVSdk living types are used
 * and how many, the voice and vibrate options, a safe mode that defaults to FVSafeHighMode, and a
 * notification URL. Setters return this for chaining, and the configuration round-trips through a
 * Parcel.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorritor.util.FVSdk;

import java.util.ArrayList;

public class LivingComponent extends AuthComponent implements Parcelable {
    private ArrayList<FVSdk.FVLivingType> livingTypeArray;
    private int livingCount;
    public boolean isOpenLivenessVoice = false;
    private String notify_url;
    private boolean isSingle = false;
    private FVSdk.FVSafeMode FV_SAFE_MODE = FVSdk.FVSafeMode.FVSafeHighMode;

    private boolean isOpenLivenessVoice() {
        return isOpenLivenessVoice;
    }

    public LivingComponent isOpenLivenessVoice(boolean isOpenLivenessVoice) {
        this.isOpenLivenessVoice = isOpenLivenessVoice;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public LivingComponent setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public LivingComponent isOpenVibrate(boolean isOpenVibrate) {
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

    public LivingComponent setNotifyUrl(String notifyUrl) {
        notify_url = notifyUrl;
        return this;
    }

    public FVSdk.FVSafeMode getFV_SAFE_MODE() {
        return FV_SAFE_MODE;
    }

    public LivingComponent setFV_SAFE_MODE(FVSdk.FVSafeMode FV_SAFE_MODE) {
        this.FV_SAFE_MODE = FV_SAFE_MODE;
        return this;
    }

    public int getLivingCount() {
        return livingCount;
    }

    public ArrayList<FVSdk.FVLivingType> getLivingTypeArray() {
        return livingTypeArray;
    }

    @Override
    public boolean usable() {
        return true;
    }

    @Override
    public int getAuthOp() {
        return 2;
    }

    /**
     * Keeps livesCount unless the list is shorter. For example, three types with a count of 5 give
     * a livingCount of 3. A null list leaves the count as given, and the list itself is stored by
     * reference, not copied.
     */
    public LivingComponent setLivingTypeArray(ArrayList<FVSdk.FVLivingType> livingTypeArray, int livesCount) {
        this.livingTypeArray = livingTypeArray;
        livingCount = livesCount;
        if (livingTypeArray != null && livingTypeArray.size() < livesCount)
            livingCount = livingTypeArray.size();
        return this;
    }

    public LivingComponent() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.livingTypeArray);
        dest.writeInt(this.livingCount);
        dest.writeByte(this.isOpenLivenessVoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSingle ? (byte) 1 : (byte) 0);
        // The enum is written as its ordinal, with -1 for null, so reordering the FVSafeMode
        // constants changes what earlier parcels decode to.
        dest.writeInt(this.FV_SAFE_MODE == null ? -1 : this.FV_SAFE_MODE.ordinal());
        dest.writeString(this.notify_url);
        dest.writeByte(this.isOpenVibrate ? (byte) 1 : (byte) 0);
    }

    protected LivingComponent(Parcel in) {
        // readList fills an existing list, so an empty one is created first to receive the
        // elements.
        this.livingTypeArray = new ArrayList<FVSdk.FVLivingType>();
        in.readList(this.livingTypeArray, FVSdk.FVLivingType.class.getClassLoader());
        this.livingCount = in.readInt();
        this.isOpenLivenessVoice = in.readByte() != 0;
        this.isSingle = in.readByte() != 0;
        int tmpFV_SAFE_MODE = in.readInt();
        // Indexing values() reverses the ordinal written by writeToParcel, and -1 turns back into
        // null.
        this.FV_SAFE_MODE = tmpFV_SAFE_MODE == -1 ? null : FVSdk.FVSafeMode.values()[tmpFV_SAFE_MODE];
        this.notify_url = in.readString();
        // isOpenVibrate is read last because writeToParcel writes it last; this is the only
        // inherited flag carried across.
        this.isOpenVibrate = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivingComponent> CREATOR = new Creator<LivingComponent>() {
        @Override
        public LivingComponent createFromParcel(Parcel source) {
            return new LivingComponent(source);
        }

        @Override
        public LivingComponent[] newArray(int size) {
            return new LivingComponent[size];
        }
    };
}
