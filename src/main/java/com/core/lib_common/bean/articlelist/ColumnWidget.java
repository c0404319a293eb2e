package com.core.lib_common.bean.articlelist;

/**
 * 栏目组件. No field of it is read by the app.
 */
public class ColumnWidget {
}
