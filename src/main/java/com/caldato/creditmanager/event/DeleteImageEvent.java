package com.caldato.creditmanager.event;

/**
 * 删除已选图片: the index of the picked image to drop.
 */
public class DeleteImageEvent {
    /**
     * Index into the picked-image list as it stood when the event was posted.
     */
    private int position;

    public DeleteImageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
