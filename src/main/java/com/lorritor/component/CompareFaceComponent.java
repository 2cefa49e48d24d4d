/*
 * Same shape as CompareComponent, but it reports auth op 8, which SuperActivity routes to
 * AuthPresenter.faceCompare instead of picCompare. usable gates the step in the same way, so the
 * step fails with a parameter error when either photo is missing.
 */
package com.lorritor.component;

//人脸比对组件（不带网格）
public class CompareFaceComponent extends AuthComponent {
    // 首选项 通知地址
    String notify_url;

    CompareItem compareItemA;
    CompareItem compareItemB;

    public CompareItem getCompareItemA() {
        return compareItemA;
    }

    public CompareFaceComponent setCompareItemA(CompareItem item) {
        this.compareItemA = item;
        return this;
    }

    public CompareItem getCompareItemB() {
        return compareItemB;
    }

    public CompareFaceComponent setCompareItemB(CompareItem item) {
        this.compareItemB = item;
        return this;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public CompareFaceComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    @Override
    public int getAuthOp() {
        // Must stay 8, because SuperActivity's switch and the listener's op_type both key on this
        // number.
        return 8;
    }

    /**
     * Both photos must be set.
     */
    @Override
    public boolean usable() {
        return compareItemA != null && compareItemB != null;
    }
}
