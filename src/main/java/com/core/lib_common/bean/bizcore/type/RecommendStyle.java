/*
 * Int codes that choose a horizontal (0) or vertical (1) recommendation layout; the annotation is
 * kept only in source and is dropped by the compiler.
 */
package com.core.lib_common.bean.bizcore.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推荐的横向还是纵向
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RecommendStyle {

    int HORIZONTAL = 0; //横向
    int VERTICAL = 1; //纵向

}
