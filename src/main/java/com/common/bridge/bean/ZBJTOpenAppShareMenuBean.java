package com.common.bridge.bean;

/**
 * Share data a page hands over through the JS bridge; its link (and description) replace the
 * article's when set.
 */
public class ZBJTOpenAppShareMenuBean {

    private String link;
    private String desc;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }
}
