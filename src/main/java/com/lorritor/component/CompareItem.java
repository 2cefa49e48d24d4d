/*
 * Holds one image to compare as three strings: content, source type and image type. It converts
 * them into the CompareBean.ComparePhoto request model, and subclasses decide how the content
 * string is produced.
 */
package com.lorritor.component;

import com.lorritor.module.CompareBean;

public abstract class CompareItem {

    String source;
    String sourceType;
    String imgType;
    public CompareBean.ComparePhoto comparePhoto;

    public CompareItem(String source, String sourceType, String imgType) {
        this.source = source;
        this.sourceType = sourceType;
        this.imgType = imgType;
    }

    public CompareItem() {
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    /**
     * Builds a new ComparePhoto on every call and also stores it in comparePhoto, so the field
     * reflects only the last call. source maps to img_file, sourceType to img_file_source and
     * imgType to img_file_type.
     */
    public CompareBean.ComparePhoto getComparePhoto() {
        comparePhoto = new CompareBean.ComparePhoto();
        comparePhoto.img_file_source = sourceType;
        comparePhoto.img_file = source;
        comparePhoto.img_file_type = imgType;
        return comparePhoto;
    }

    public abstract String getValue();

    @Override
    public String toString() {
        return "CompareItem{" +
                "source='" + source + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", imgType='" + imgType + '\'' +
                ", comparePhoto=" + comparePhoto +
                '}';
    }
}
