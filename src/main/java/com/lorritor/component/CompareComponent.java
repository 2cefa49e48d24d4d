/*
 * A chain step with auth op 3 that names two photos to be compared. SuperActivity sends it through
 * AuthPresenter.picCompare, but only after usable passes; a missing photo ends the step with a
 * parameter error and no request is sent.
 */
package com.lorritor.component;

//两张照片比对组件
public class CompareComponent extends AuthComponent {
    // 首选项 通知地址
    String notify_url;

    /**
     * Set through the chained setters, so a component can be built in one expression.
     */
    CompareItem compareItemA;
    CompareItem compareItemB;

    public CompareItem getCompareItemA() {
        return compareItemA;
    }

    public CompareComponent setCompareItemA(CompareItem item) {
        this.compareItemA = item;
        return this;
    }

    public CompareItem getCompareItemB() {
        return compareItemB;
    }

    public CompareComponent setCompareItemB(CompareItem item) {
        this.compareItemB = item;
        return this;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public CompareComponent setNotifyUrl(String notifyUrl) {
        this.notify_url = notifyUrl;
        return this;
    }

    @Override
    public int getAuthOp() {
        return 3;
    }

    /**
     * Both photos must be set.
     */
    @Override
    public boolean usable() {
        return compareItemA != null && compareItemB != null;
    }
}
