/*
 * Data holder for the back-side fields of a recognition result: a record, name, two distinct
 * ID-like numbers, a bar code number and a file number. It has plain getters and setters and no
 * logic. toString also prints the errorcode, message, success and session_id it inherits from
 * BaseResponse.
 */
package com.lorritor.module;

public class OCRDriveBackResponse extends BaseResponse {

    private String record;
    private String driving_name;//姓名
    /**
     * This field and driving_id further down are separate members with separate accessors, so
     * don't merge them when renaming.
     */
    private String drving_id;//证件号码
    private String bar_code_no;//条形码编号
    private String file_no;//档案号码
    private String driving_id;//副本编号

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getDriving_name() {
        return driving_name;
    }

    public void setDriving_name(String driving_name) {
        this.driving_name = driving_name;
    }

    public String getDrving_id() {
        return drving_id;
    }

    public void setDrving_id(String drving_id) {
        this.drving_id = drving_id;
    }

    public String getBar_code_no() {
        return bar_code_no;
    }

    public void setBar_code_no(String bar_code_no) {
        this.bar_code_no = bar_code_no;
    }

    public String getFile_no() {
        return file_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public String getDriving_id() {
        return driving_id;
    }

    public void setDriving_id(String driving_id) {
        this.driving_id = driving_id;
    }

    @Override
    public String toString() {
        // Prints every field, including nulls shown as 'null', and appends the inherited status
        // fields after this class's own.
        return "OCRDriveBackResponse{" +
                "record='" + record + '\'' +
                ", driving_name='" + driving_name + '\'' +
                ", drving_id='" + drving_id + '\'' +
                ", bar_code_no='" + bar_code_no + '\'' +
                ", file_no='" + file_no + '\'' +
                ", driving_id='" + driving_id + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", message='" + message + '\'' +
                ", success='" + success + '\'' +
                ", session_id='" + session_id + '\'' +
                '}';
    }
}
