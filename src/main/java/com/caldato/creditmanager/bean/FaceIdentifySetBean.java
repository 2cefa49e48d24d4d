/*
 * Holds a settings reply: a success flag, a message text, and data with two integer switches and a
 * configuration expression string.
 */
package com.caldato.creditmanager.bean;

public class FaceIdentifySetBean {

    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both switches are plain ints with no meaning enforced here, and each reads 0 when the
         * reply omits it.
         */
        private int alicreditOpen;
        private int udcreditOpen;
        private String recognitionConfigExpression;

        public int getAlicreditOpen() {
            return alicreditOpen;
        }

        public int getUdcreditOpen() {
            return udcreditOpen;
        }

        public String getRecognitionConfigExpression() {
            return recognitionConfigExpression;
        }
    }
}
