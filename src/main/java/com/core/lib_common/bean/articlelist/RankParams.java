/*
 * Mutable public fields; the dates are kept as strings, and start defaults to 0.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * 榜单请求参数：榜单类型、分类与日期范围
 */
public class RankParams implements Serializable {
    public int type_id;
    public int category_id;
    public String begin_date;
    public String end_date;
    public String keyword;
    public int start;
}
