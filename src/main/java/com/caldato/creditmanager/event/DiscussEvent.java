/*
 * Carries the comment being replied to between screens. It holds the comment's id, its author's
 * name and its author's id. Every field has a setter, so the sender fills it before posting.
 */
package com.caldato.creditmanager.event;

/**
 * 回复评论: the comment replied to, its author name and author id.
 */
public class DiscussEvent {
    private String id;
    private String name;
    /**
     * The author id is kept apart from name, so a reply can target the author even when two
     * authors share a name.
     */
    private String createrId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }
}
