package com.core.lib_common.network;

/**
 * @describe 接口注解
 *           <p>
 *           实现此接口后不会解析业务报文，直接透传给调用方
 */
public interface IgnoreParseResult {
}
