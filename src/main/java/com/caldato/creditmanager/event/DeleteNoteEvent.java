package com.caldato.creditmanager.event;

/**
 * 删除笔记: the row of the deleted note.
 */
public class DeleteNoteEvent {
    /**
     * Row index at the time of posting; it shifts as rows above it are removed.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
