package com.core.lib_common.bean.usercenter;

/**
 * A cell of an upload grid; a plain Entity is the "add" cell.
 */
public class Entity {
    public String path;
    public int state;

    public String getPath() {
        return path;
    }
}
