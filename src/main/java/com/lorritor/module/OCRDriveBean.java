/*
 * One request body shared by both licence types and a bank card: callers fill the photo for their
 * document and set side.
 */
package com.lorritor.module;

//驾驶证|行驶证  相关请求类
public class OCRDriveBean extends BaseBean {

    public RequestDriveBody body = new RequestDriveBody();

    public static class RequestDriveBody {
        public String driving_licence_photo; //驾驶证照片base64
        public String vehicle_licence_photo; //行驶证照片base64
        public String bank_card_photo; //银行卡照片base64
        /**
         * An int, unlike the string fields, so it defaults to 0 when left unset.
         */
        public int side; // 正反面
        public String driving_photo_get;

    }
}
