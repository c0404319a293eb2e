/*
 * Int codes 0 to 7 naming the kind of item a reference targets, from articles to vertical videos;
 * the annotation is kept only in source.
 */
package com.core.lib_common.bean.bizcore.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RefType {
    int ARTICLES = 0;
    int COLUMNS = 1;
    int CARDS = 2;
    int COMMENTS = 3;
    int Operations = 4;
    int HOT_LIST = 5;
    int H5 = 6;
    int VERTICAL = 7; //视频竖版
}
