package cn.daily.news.analytics;

/**
 * Object type codes of analytics events: C01 an article, C90 a channel or column.
 */
public enum ObjectType {
    C01, C90
}
