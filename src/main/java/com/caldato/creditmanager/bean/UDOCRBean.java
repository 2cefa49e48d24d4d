package com.caldato.creditmanager.bean;

/**
 * Reply of the ID card OCR service; success is text ("true"/"false").
 */
public class UDOCRBean {

    /**
     * Text, not a boolean. "true".equals(success) also copes with a null value.
     */
    private String success;
    private String id_name;
    private String id_number;

    public String getSuccess() {
        return success;
    }

    public String getId_name() {
        return id_name;
    }

    public String getId_number() {
        return id_number;
    }
}
