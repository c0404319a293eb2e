package cn.daily.news.update;

/**
 * Kind of update offered: NORMAL can be put off, FORCE must be installed.
 */
public enum UpdateType {
    NORMAL, FORCE
}
