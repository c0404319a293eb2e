package com.core.lib_common.network.retrofit.state.mapper

/**
 * User text for the failure codes of the Retrofit calls.
 */
class ErrorMapper {

    fun getErrorString(code: Int): String = when (code) {
        401 -> "没有访问权限"
        403 -> "服务器拒绝请求"
        404 -> "请求的内容不存在"
        408 -> "请求超时"
        500 -> "服务器错误"
        503 -> "服务暂不可用"
        1002 -> "网络连接失败"
        else -> "请求失败"
    }
}
