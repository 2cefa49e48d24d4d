/*
 * Holds a person's name, ID number, notification URL and a CompareItem for a comparison step with
 * operation code 9. Unlike the sibling components it is not Parcelable. usable always returns
 * true, whether or not these fields were set.
 */
package com.lorritor.component;

import com.lorritor.api.FormatException;
import com.lorritor.util.IDCard;

//身份证与照片比对组件
public class VerifyCompareComponent extends AuthComponent {
    // 首选项 姓名
    String idName;
    // 首选项 身份证
    String idNumber;
    // 首选项 通知地址
    String notify_url;

    CompareItem compareItem;

    public String getIdName() {
        return idName;
    }

    /**
     * The name is checked first, then the ID number. A number that contains a run of ten asterisks
     * skips validation, which accepts masked input. Either check can throw, and in that case
     * neither field changes. A null idcard throws NullPointerException at contains.
     */
    public VerifyCompareComponent setNameAndNumber(String name, String idcard) throws FormatException {
        if (!IDCard.isChinaName(name)) {
            throw new FormatException("name formatException error ");
        }else if (!idcard.contains("**********") && !IDCard.isValidate(idcard)) {
            throw new FormatException("idNumber formatException error ");
        } else {
            this.idName = name;
            this.idNumber = idcard;
            return this;
        }
    }

    public String getIdNumber() {
        return idNumber;
    }


    @Override
    public String getNotifyUrl() {
        return notify_url;
    }


    public VerifyCompareComponent setCompareItem(CompareItem item) {
        this.compareItem = item;
        return this;
    }

    public VerifyCompareComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    public CompareItem getCompareItem() {
        return compareItem;
    }


    @Override
    public int getAuthOp() {
        return 9;
    }

    @Override
    public boolean usable() {
        return true;
    }
}
