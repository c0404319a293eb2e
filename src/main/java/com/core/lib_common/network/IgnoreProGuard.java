package com.core.lib_common.network;

/**
 * @describe 混淆注解
 */
public interface IgnoreProGuard {
}
