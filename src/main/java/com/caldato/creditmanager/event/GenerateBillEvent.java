/*
 * Carries a poster request from the screen that picks it to the code that draws and sends it. The
 * picture URL, the text colour and the name set the drawing. billId names the poster, and target
 * picks the destination. Every field is set separately, so the sender must fill each one it needs
 * before posting.
 */
package com.caldato.creditmanager.event;

/**
 * 生成海报: the poster to draw and where it goes; target is "wx", "friend" or "saveImg".
 */
public class GenerateBillEvent {
    private String target;
    private String picUrl;
    /**
     * Text, not a parsed colour; whoever draws the poster must turn it into a colour value.
     */
    private String wordColor;
    private String name;
    /**
     * The id of the chosen poster, kept beside its name, which is only for display.
     */
    private String billId;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getWordColor() {
        return wordColor;
    }

    public void setWordColor(String wordColor) {
        this.wordColor = wordColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
