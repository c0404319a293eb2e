// Stand-in for the Getui GS SDK's GsConfig (com.getui.gs.ias.core): settings made in code. The app
// sets none, so each is null and com.getui.gs.a.b takes the manifest meta-data instead.
package com.getui.gs.ias.core;

public class GsConfig {

    public static String getAppId() {
        return null;
    }

    public static String getInstallChannel() {
        return null;
    }

    public static String getApiServer() {
        return null;
    }

    public static String getPublicKey() {
        return null;
    }

    public static String getPublicKeyId() {
        return null;
    }
}
