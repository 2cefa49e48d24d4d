/*
 * Data holder for the front-side fields of a recognition result: personal details, validity dates,
 * permitted vehicle class, two photo strings and the document number. It has plain getters and
 * setters and no logic, and it uses a Gson annotation for a key that is not a legal Java name.
 * toString lists every field, then the status fields inherited from BaseResponse.
 */
package com.lorritor.module;

import com.google.gson.annotations.SerializedName;

public class OCRDriveFontResponse extends BaseResponse {

    private String birthday;//出生日期
    private String valid_date;//有效时间
    private String address;//住址
    private String gender;//性别
    private String nationality;//国籍
    private String issue_date;//初始领证日期
    private String driving_name;//姓名
    private String valid_from;//有效起始日期
    /**
     * class is a reserved word in Java and cannot be a field name. The annotation tells Gson to
     * read and write this field under the JSON key "class".
     */
    @SerializedName("class")
    private String classType;//准驾车型 (class)
    private String valid_for;//有效期限
    private String driving_front_photo;//正面图像
    private String driving_portrait_photo;//头像图像
    private String driving_id;//证件编号

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getDriving_name() {
        return driving_name;
    }

    public void setDriving_name(String driving_name) {
        this.driving_name = driving_name;
    }

    public String getValid_from() {
        return valid_from;
    }

    public void setValid_from(String valid_from) {
        this.valid_from = valid_from;
    }

    /**
     * The lowercase c after get is part of the public name; callers use getclassType and
     * setclassType exactly as spelled.
     */
    public String getclassType() {
        return classType;
    }

    public void setclassType(String classType) {
        this.classType = classType;
    }


    public String getValid_for() {
        return valid_for;
    }

    public void setValid_for(String valid_for) {
        this.valid_for = valid_for;
    }

    public String getDriving_front_photo() {
        return driving_front_photo;
    }

    public void setDriving_front_photo(String driving_front_photo) {
        this.driving_front_photo = driving_front_photo;
    }

    public String getDriving_portrait_photo() {
        return driving_portrait_photo;
    }

    public void setDriving_portrait_photo(String driving_portrait_photo) {
        this.driving_portrait_photo = driving_portrait_photo;
    }

    public String getDriving_id() {
        return driving_id;
    }

    public void setDriving_id(String driving_id) {
        this.driving_id = driving_id;
    }


    @Override
    public String toString() {
        // Concatenates every field, the two photo strings included in full, so the result can be
        // very long when photos are present. The status fields inherited from BaseResponse come
        // last.
        String sb = "OCRDriveFontResponse{" +
                "birthday='" + birthday + '\'' +
                ", valid_date='" + valid_date + '\'' +
                ", address='" + address + '\'' +
                ", gender='" + gender + '\'' +
                ", nationality='" + nationality + '\'' +
                ", issue_date='" + issue_date + '\'' +
                ", driving_name='" + driving_name + '\'' +
                ", valid_from='" + valid_from + '\'' +
                ", classType='" + classType + '\'' +
                ", valid_for='" + valid_for + '\'' +
                ", driving_front_photo='" + driving_front_photo + '\'' +
                ", driving_portrait_photo='" + driving_portrait_photo + '\'' +
                ", driving_id='" + driving_id + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", message='" + message + '\'' +
                ", success='" + success + '\'' +
                ", session_id='" + session_id + '\'' +
                '}';
        return sb;
    }
}
