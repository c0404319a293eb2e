/*
 * Holds the int fav and boolean action of a favorite result, as in the sample of fav 0 and action
 * true, with plain accessors.
 */
package com.core.lib_common.bean.bizcore;

public class FavoriteResponse {
    /**
     * fav : 0
     * action : true
     */

    private int fav;
    private boolean action;

    public int getFav() {
        return fav;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }
}
