package com.caldato.creditmanager.view.NineGrid;

import java.io.Serializable;

/**
 * One picture of a NineGridView: the small version shown in the grid and the large one shown in
 * the preview.
 */
public class ImageInfo implements Serializable {
    /**
     * NineGridView loads thumbnailUrl into its cells. Being Serializable lets a list of these go
     * into an Intent or a Bundle.
     */
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
