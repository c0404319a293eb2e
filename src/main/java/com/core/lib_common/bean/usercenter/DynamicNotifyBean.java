package com.core.lib_common.bean.usercenter;

import java.util.List;

/**
 * A notice of the message centre: a reply to the user's comment (reply_content set, up to three
 * pictures) or a news notice (content and one picture).
 */
public class DynamicNotifyBean {
    private String content;
    private String reply_content;
    private String image_url;
    private List<String> image_url_list;
    private long created_at;

    public String getContent() {
        return content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<String> getImage_url_list() {
        return image_url_list;
    }

    public long getCreated_at() {
        return created_at;
    }

    /** The picture at index of image_url_list, or null. */
    public String urlByIndex(int index) {
        return image_url_list != null && index >= 0 && index < image_url_list.size() ? image_url_list.get(index) : null;
    }
}
