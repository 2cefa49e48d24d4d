package com.caldato.creditmanager.event;

/**
 * 客户资产类型选择: the label of the chosen asset type, e.g. "有社保".
 */
public class CustomerAssetsEvent {
    /**
     * Display label, not a code.
     */
    private String assets;

    public CustomerAssetsEvent(String assets) {
        this.assets = assets;
    }

    public String getAssets() {
        return assets;
    }
}
