/*
 * OCR answer for an ID card, holding the fields of both sides in one object. It is Serializable,
 * so it can be put into an Intent or Bundle as a whole.
 */
package com.lorritor.module;

import java.io.Serializable;

// 身份证识别结果，正反面字段合在一起
public class IDResponse extends BaseResponse implements Serializable {
    public String id_name;
    public String id_number;
    public String issuing_authority;
    public String validity_period;
    public String validity_period_expired;
    public String idcard_back_photo;
}
