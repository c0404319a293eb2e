package com.core.lib_common.callback;

/**
 * A list page whose pull to refresh can be switched off and on by its host.
 */
public interface IActionRefresh {
    void setCanRefresh(boolean canRefresh);
}
