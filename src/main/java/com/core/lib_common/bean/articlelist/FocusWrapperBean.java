/*
 * Has setters and no getters in this class; a new instance holds a null list, position 0 and both
 * flags false until each setter is called.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.FocusBean;

import java.util.List;

/**
 * 焦点图列表项
 */
public class FocusWrapperBean {
    private List<FocusBean> focus_list;
    private int position;
    private boolean local;
    /**
     * Kept apart from local; either flag can be set without the other.
     */
    private boolean focusCarousel;

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setFocusCarousel(boolean focusCarousel) {
        this.focusCarousel = focusCarousel;
    }
}
