/*
 * Configures an identity check with operation code 1: a name and ID number that are checked on
 * entry, a notification URL, and a photo flag kept as the string "1" or "0". It is Parcelable,
 * with four strings written and read in a fixed order. usable depends on the fields being set or
 * on a global session ID in AuthBuilder.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorritor.api.AuthBuilder;
import com.lorritor.api.FormatException;
import com.lorritor.util.IDCard;

// 身份验证组件
public class VerifyComponent extends AuthComponent implements Parcelable {
    // 首选项 姓名
    String idName;
    // 首选项 身份证
    String idNumber;
    // 首选项 通知地址
    String notify_url;
    // 首选项 是否需要网格照片 "1":需要 "0":不需要
    String verify_type = "1";

    public VerifyComponent() {

    }

    /**
     * Reads name, number, verify type, then URL, which is the same order writeToParcel uses.
     */
    protected VerifyComponent(Parcel in) {
        idName = in.readString();
        idNumber = in.readString();
        verify_type = in.readString();
        notify_url = in.readString();
    }

    public static final Creator<VerifyComponent> CREATOR = new Creator<VerifyComponent>() {
        @Override
        public VerifyComponent createFromParcel(Parcel in) {
            return new VerifyComponent(in);
        }

        @Override
        public VerifyComponent[] newArray(int size) {
            return new VerifyComponent[size];
        }
    };


    @Override
    public boolean usable() {
        // && binds tighter than ||, so this is true when both name and number are non-empty, or
        // when AuthBuilder.PACKAGE_SESSION_ID alone is non-empty. For example, an empty name with
        // a set session ID still counts as usable.
        return !TextUtils.isEmpty(idName) && !TextUtils.isEmpty(idNumber) || !TextUtils.isEmpty(AuthBuilder.PACKAGE_SESSION_ID);
    }

    public String getIdName() {
        return idName;
    }

    /**
     * Validates the name before the number and throws on the first failure, leaving both fields as
     * they were. An ID number containing ten asterisks is accepted without the full validation.
     */
    public VerifyComponent setNameAndNumber(String name, String idcard) throws FormatException {
        if (!IDCard.isChinaName(name)) {
            throw new FormatException("name formatException error ");
        }
        if (!idcard.contains("**********") && !IDCard.isValidate(idcard)) {
            throw new FormatException("idNumber formatException error ");
        }

        this.idName = name;
        this.idNumber = idcard;
        return this;

    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getVerifyType() {
        return verify_type;
    }

    /**
     * Maps true to "1" and false to "0"; getVerifyType returns that string as it is.
     */
    public VerifyComponent needGridPhoto(boolean necessary) {
        if (necessary) {
            verify_type = "1";
        } else {
            verify_type = "0";
        }
        return this;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public VerifyComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }


    @Override
    public int getAuthOp() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Any change to this order must be made in the Parcel constructor too, or the fields will
        // decode into the wrong members.
        dest.writeString(this.idName);
        dest.writeString(this.idNumber);
        dest.writeString(this.verify_type);
        dest.writeString(this.notify_url);
    }


}
