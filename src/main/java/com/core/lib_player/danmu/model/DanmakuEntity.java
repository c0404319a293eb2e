package com.core.lib_player.danmu.model;

/**
 * One danmu line shown over the video.
 */
public class DanmakuEntity {

    private int position;
    private String text;
    /**
     * 0 is a plain comment.
     */
    private int type;
    /**
     * The request this entry came from.
     */
    private Object tag;

    public String getText() {
        return text;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
