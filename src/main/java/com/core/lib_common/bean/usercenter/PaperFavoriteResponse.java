package com.core.lib_common.bean.usercenter;

/**
 * A page of the newspaper favorites, rows as the favorites list's (url opens the paper page).
 */
public class PaperFavoriteResponse extends DataCollectList {
}
