/*
 * Holds the data for one navigation channel: name, type and parameter, icon, tip, share and
 * desktop URLs, sort position and state flags, with further channels nested in a children list.
 * Objects come from one of the full constructors, from the no-arg constructor plus setters, or
 * from the nested Builder, which starts from the no-arg defaults and copies a subset of fields.
 * canDrag combines the collapsed and selected flags into one rule. equals and hashCode compare the
 * same fixed set of fields, children included, so two channels with the same content count as
 * equal. The class implements Serializable with a fixed serialVersionUID.
 */
package com.core.lib_common.db.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 频道信息
 */
public class NavData implements Serializable {
    /**
     * Public and without getter or setter, and no constructor sets it, yet it takes part in equals
     * and hashCode, so flipping it changes both the channel's equality and its hash.
     */
    public boolean tempUnconcern;
    /**
     * Fixed stream version; changing it makes objects serialized with the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3619L;
    private String alias;
    /**
     * Kept as a String, not a number; set only by the longest constructor and setChildCount, and
     * left out of equals and hashCode.
     */
    private String childCount;
    private Long id;
    private String link;
    private String name;
    private String nav_desktop_url;
    private String nav_icon;
    private String nav_parameter;
    private boolean nav_share_flag;
    private String nav_share_url;
    private String nav_tip;
    private String nav_type;
    private boolean background_fill;
    /**
     * Read by canDrag: a collapsed channel can never be dragged, whatever selected holds.
     */
    private boolean collapsed;
    private boolean defaultable;
    /**
     * The other input of canDrag; a channel must have this set, and must not be collapsed, to be
     * draggable.
     */
    private boolean selected;
    /**
     * Nested channels of the same type; may be null, since two of the constructors accept null
     * here, and equals compares it element by element through each child's own equals, so equality
     * recurses down the tree.
     */
    private List<NavData> children;
    /**
     * Like alias, link and childCount, this is set only through the longest constructor or its
     * setter and is ignored by equals and hashCode, so two channels that differ only here compare
     * equal.
     */
    private String innerCode;
    /**
     * Sort position; the constructors take the same value as sortKey, position or sort_number, and
     * the Builder calls it sort_number.
     */
    private int sortKey;


    /**
     * 静态频道创建方法
     */
    public NavData(Long id,
                   String name,
                   boolean collapsed,
                   boolean selected,
                   String nav_type,
                   String nav_parameter,
                   int sortKey,
                   boolean defaultable,
                   @Nullable String nav_icon,
                   @Nullable String nav_tip,
                   boolean background_fill,
                   @Nullable String nav_share_url,
                   @Nullable String nav_desktop_url,
                   boolean nav_share_flag,
                   @Nullable List<NavData> children) {
        // Stores each argument as given; innerCode, alias, link and childCount stay null, and the
        // children list is kept by reference, so later changes to the caller's list show up here.
        this.id = id;
        this.name = name;
        this.collapsed = collapsed;
        this.selected = selected;
        this.nav_type = nav_type;
        this.nav_parameter = nav_parameter;
        this.sortKey = sortKey;
        this.defaultable = defaultable;
        this.nav_icon = nav_icon;
        this.nav_tip = nav_tip;
        this.background_fill = background_fill;
        this.nav_share_url = nav_share_url;
        this.nav_desktop_url = nav_desktop_url;
        this.nav_share_flag = nav_share_flag;
        this.children = children;
    }

    /**
     * Shorter form for channels without icon or tip: it delegates to the 15-argument constructor
     * with nav_icon and nav_tip null and background_fill false. For example, new NavData(1L,
     * "News", false, true, "channel", p, 0, true, s, d, false, null) yields a channel with no
     * icon, no tip, no children and background_fill false.
     */
    public NavData(Long categoryId, String title, boolean collapsed, boolean selected, String channel, String navParameter, int position, boolean defaultable, String shareUrl, String desktopUrl, boolean shareFlag, List<NavData> childCategories) {
        this(categoryId, title, collapsed, selected, channel, navParameter, position, defaultable, null, null, false, shareUrl, desktopUrl, shareFlag, childCategories);
    }

    /**
     * True only for collapsed false and selected true; for example collapsed false with selected
     * true gives true, while collapsed true gives false whatever selected holds, and selected
     * false gives false as well.
     */
    public boolean canDrag() {
        //非折叠模式下且可编辑 才可以进行拖拽
        return !isCollapsed() && isSelected();
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the same value as isBackground_fill; each private boolean field has both a get form
     * and an is form, so either name reads the same field.
     */
    public boolean getBackground_fill() {
        return background_fill;
    }

    public String getChildCount() {
        return childCount;
    }

    public List<NavData> getChildren() {
        return children;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public boolean getDefaultable() {
        return defaultable;
    }

    public Long getId() {
        return id;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNav_desktop_url() {
        return nav_desktop_url;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public boolean getNav_share_flag() {
        return nav_share_flag;
    }

    public String getNav_share_url() {
        return nav_share_url;
    }

    public String getNav_tip() {
        return nav_tip;
    }

    public String getNav_type() {
        return nav_type;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getSortKey() {
        return sortKey;
    }

    public boolean isBackground_fill() {
        return background_fill;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isDefaultable() {
        return defaultable;
    }

    public boolean isNav_share_flag() {
        return nav_share_flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackground_fill(boolean val) {
        background_fill = val;
    }

    public void setChildCount(String childCount) {
        this.childCount = childCount;
    }

    public void setChildren(List<NavData> val) {
        children = val;
    }

    public void setCollapsed(boolean val) {
        collapsed = val;
    }

    public void setDefaultable(boolean val) {
        defaultable = val;
    }

    public void setId(Long val) {
        id = val;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String val) {
        name = val;
    }

    public void setNav_desktop_url(String val) {
        nav_desktop_url = val;
    }

    public void setNav_icon(String val) {
        nav_icon = val;
    }

    public void setNav_parameter(String val) {
        nav_parameter = val;
    }

    public void setNav_share_flag(boolean val) {
        nav_share_flag = val;
    }

    public void setNav_share_url(String val) {
        nav_share_url = val;
    }

    public void setNav_tip(String val) {
        nav_tip = val;
    }

    public void setNav_type(String val) {
        nav_type = val;
    }

    public void setSelected(boolean val) {
        selected = val;
    }

    public void setSortKey(int val) {
        sortKey = val;
    }

    /**
     * Sets nav_type to "channel" and nav_parameter to a fixed parameter value; every other field
     * stays null, false or 0 until a setter runs, so callers must set id and name themselves.
     */
    public NavData() {
        this.nav_type = "channel";
        this.nav_parameter = "52e5f902cf81d754a434fb50";
    }

    /**
     * The only constructor that sets every private instance field, including innerCode, alias,
     * link and childCount; its sort_number argument lands in sortKey.
     */
    public NavData(Long id, String name, boolean collapsed, boolean selected, String nav_type, String nav_parameter, int sort_number,
                   boolean defaultable, String nav_icon, String nav_tip, boolean background_fill, String nav_share_url, String nav_desktop_url, boolean nav_share_flag,
                   String innerCode,
                   String alias,
                   String link,
                   String childCount, @Nullable List<NavData> children) {
        this.id = id;
        this.name = name;
        this.collapsed = collapsed;
        this.selected = selected;
        this.nav_type = nav_type;
        this.nav_parameter = nav_parameter;
        this.sortKey = sort_number;
        this.defaultable = defaultable;
        this.nav_icon = nav_icon;
        this.nav_tip = nav_tip;
        this.background_fill = background_fill;
        this.nav_share_url = nav_share_url;
        this.nav_desktop_url = nav_desktop_url;
        this.nav_share_flag = nav_share_flag;
        this.innerCode = innerCode;
        this.alias = alias;
        this.link = link;
        this.childCount = childCount;
        this.children = children;
    }

    /**
     * build() copies only id, name, the three flags, nav_icon, nav_tip, the sort number and
     * background_fill. nav_type and nav_parameter keep the no-arg constructor's defaults.
     */
    public static final class Builder {
        /**
         * These start at Java defaults, so anything not given to the Builder arrives on the built
         * NavData as false, null or 0.
         */
        private boolean background_fill;
        private boolean collapsed;
        private boolean defaultable;
        private Long id;
        private String name;
        private String nav_icon;
        private String nav_tip;
        private boolean selected;
        private int sort_number;

        public Builder() {
        }

        /**
         * Each call creates a fresh NavData from the current Builder values, so one Builder can be
         * reused for several independent objects; fields with no Builder setter must be set on the
         * result afterward.
         */
        public NavData build() {
            NavData navData = new NavData();
            navData.setId(id);
            navData.setName(name);
            navData.setCollapsed(collapsed);
            navData.setSelected(selected);
            navData.setDefaultable(defaultable);
            navData.setNav_icon(nav_icon);
            navData.setNav_tip(nav_tip);
            navData.setSortKey(sort_number);
            navData.setBackground_fill(background_fill);
            return navData;
        }

        public Builder collapsed(boolean val) {
            collapsed = val;
            return this;
        }

        public Builder defaultable(boolean val) {
            defaultable = val;
            return this;
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder selected(boolean val) {
            selected = val;
            return this;
        }

        public Builder setBackground_fill(boolean val) {
            background_fill = val;
            return this;
        }

        public Builder setNav_icon(String val) {
            nav_icon = val;
            return this;
        }

        public Builder setNav_tip(String val) {
            nav_tip = val;
            return this;
        }

        public Builder sort_number(int val) {
            sort_number = val;
            return this;
        }

    }

    /**
     * Compares the seven primitive fields first, including the public tempUnconcern, then id,
     * name, type, parameter, icon, tip, both URLs and children with Objects.equals, which treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain NavData, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        NavData navData = (NavData) o;
        return collapsed == navData.collapsed &&
                selected == navData.selected &&
                sortKey == navData.sortKey &&
                defaultable == navData.defaultable &&
                background_fill == navData.background_fill &&
                nav_share_flag == navData.nav_share_flag &&
                tempUnconcern == navData.tempUnconcern &&
                Objects.equals(id, navData.id) &&
                Objects.equals(name, navData.name) &&
                Objects.equals(nav_type, navData.nav_type) &&
                Objects.equals(nav_parameter, navData.nav_parameter) &&
                Objects.equals(nav_icon, navData.nav_icon) &&
                Objects.equals(nav_tip, navData.nav_tip) &&
                Objects.equals(nav_share_url, navData.nav_share_url) &&
                Objects.equals(nav_desktop_url, navData.nav_desktop_url) &&
                Objects.equals(children, navData.children);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the sixteen fields that equals compares, so equal channels share a hash;
        // changing any of them, children included, while the object is a HashSet member or HashMap
        // key leaves it filed under its old hash.
        return Objects.hash(id, name, collapsed, selected, nav_type, nav_parameter, sortKey, defaultable, nav_icon, nav_tip, background_fill, nav_share_url, nav_desktop_url, nav_share_flag, children, tempUnconcern);
    }
}
