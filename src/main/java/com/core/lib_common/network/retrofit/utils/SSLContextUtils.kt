package com.core.lib_common.network.retrofit.utils

import com.core.network.okhttp.SSLSocketManager
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS of the Retrofit clients: the platform's default trust, as SSLSocketManager.
 */
object SSLContextUtils {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory?, val trustManager: X509TrustManager?)

    fun getSslSocketFactory(): SSLParams? {
        val manager = SSLSocketManager()
        return SSLParams(manager.sslSocketFactory, manager.x509TrustManager)
    }
}
