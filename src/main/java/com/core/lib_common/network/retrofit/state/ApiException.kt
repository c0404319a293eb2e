package com.core.lib_common.network.retrofit.state

/**
 * A failed Retrofit call: the server's (or ErrorMapper's) code and message.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
