/*
 * Builds one TLS socket factory and trust manager from the platform's default trust store and
 * hands them out, with OkHttp's host name verifier, for whoever configures the client. The factory
 * and the manager belong together, since the context was initialised with that manager.
 */
package com.core.network.okhttp;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS with the platform's default trust (the JVM's javax.net.ssl.trustStore settings apply) and
 * the standard host name check.
 */
public class SSLSocketManager {

    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;

    public SSLSocketManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default CA store.
            factory.init((KeyStore) null);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure aborts construction rather than leaving the getters returning
            // null.
            throw new IllegalStateException("No default TLS setup", e);
        }
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getX509TrustManager() {
        return trustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
