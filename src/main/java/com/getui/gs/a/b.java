/*
 * Keeps SDK-wide configuration in static fields, which a() fills in when it is called. a() first
 * reads the context and the package name and version. It then resolves the app id, install
 * channel, API server, public key and key id, taking each from GsConfig when that is non-empty and
 * otherwise from manifest meta-data through d_2.a; if both are empty, the initial value is kept. A
 * missing app id is the only setting that stops initialisation. Any field read before a() has set
 * it still holds its initial value, such as "" or -1.
 */
package com.getui.gs.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.getui.gs.f.a_2;
import com.getui.gs.f.d_2;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gtc.base.GtcProvider;

import java.lang.reflect.Method;

/**
 * sdk配置相关信息类
 */
public final class b {

    // sdk上下文环境
    public static Context a;

    // iop http服务主域名
    public static String b = "https://iop.getui.com";

    // RSA公钥文本
    public static String c = "MHwwDQYJKoZIhvcNAQEBBQADawAwaAJhAJp1rROuvBF7sBSnvLaesj2iFhMcY8aXyLvpnNLKs2wjL3JmEnyr++SlVa35liUlzi83tnAFkn3A9GB7pHBNzawyUkBh8WUhq5bnFIkk2RaDa6+5MpG84DEv52p7RR+aWwIDAQAB";

    // RSA公钥标识ID
    public static String d = "69d747c4b9f641baf4004be4297e9f3b";

    // 个推应用appId
    public static String e = "";

    public static String f = "";

    // 安装渠道
    public static String g = "";

    // 应用包名
    public static String h = "";

    // 应用版本
    public static String i = "";
    /**
     * Version code of the host app, which stays -1 until a() has read it from the PackageInfo.
     */
    public static int j = -1;

    // sdk版本
    public static String k = "GSIOP-1.2.7.0";

    // 推送服务版本
    public static String l = "";

    public static int m;

    /**
     * Declared to throw Throwable because the package lookups can throw NameNotFoundException and
     * a missing app id throws IllegalStateException. Fields set before the failure keep their new
     * values: if the app id is missing, a, h, i and j are already set while g, b, c and d keep
     * their defaults.
     */
    public static void a() throws Throwable {
        // context 初始化
        a = GtcProvider.context();

        // package 获取
        h = a.getPackageName();

        // 版本信息获取
        PackageManager pkgManager = a.getPackageManager();
        PackageInfo packageInfo = pkgManager.getPackageInfo(h, 0);
        i = packageInfo.versionName;
        j = packageInfo.versionCode;

        // GET_META_DATA makes the returned ApplicationInfo carry the manifest meta-data bundle
        // that the d_2.a lookups below read.
        ApplicationInfo appInfo = pkgManager.getApplicationInfo(h, PackageManager.GET_META_DATA);

        // 获取appId
        String tempAppId = GsConfig.getAppId();
        // The lookup order is GsConfig, then the "GS_APPID" meta-data key, then "GETUI_APPID"; the
        // first non-empty value is used.
        if (!TextUtils.isEmpty(tempAppId)) {
            e = GsConfig.getAppId();
        } else {
            tempAppId = d_2.a(appInfo, "GS_APPID");
            if (TextUtils.isEmpty(tempAppId)) {
                tempAppId = d_2.a(appInfo, "GETUI_APPID");
            }
            if (TextUtils.isEmpty(tempAppId)) {
                throw new IllegalStateException("appId not found");
            } else {
                e = tempAppId;
            }
        }
        a_2.a("gs init: appId is " + e);

        // No exception is thrown for the channel: if GsConfig and the manifest both give nothing,
        // g stays "".
        String tempChannel = GsConfig.getInstallChannel();
        if (!TextUtils.isEmpty(tempChannel)) {
            g = GsConfig.getInstallChannel();
        } else {
            tempChannel = d_2.a(appInfo, "GT_INSTALL_CHANNEL");
            if (!TextUtils.isEmpty(tempChannel)) {
                g = tempChannel;
            }
        }
        a_2.a("gs init: channel is " + g);

        // The same fallback applies to the API server, public key and key id: a non-empty GsConfig
        // value wins, then the manifest key, and otherwise the built-in default stays.
        String tempApiServer = GsConfig.getApiServer();
        if (!TextUtils.isEmpty(tempApiServer)) {
            b = GsConfig.getApiServer();
        } else {
            tempApiServer = d_2.a(appInfo, "IAS_API_DOMAIN");
            if (!TextUtils.isEmpty(tempApiServer)) {
                b = tempApiServer;
            }
        }

        a_2.a("gs init: apiServer is " + b);

        String tempPublicKey = GsConfig.getPublicKey();
        if (!TextUtils.isEmpty(tempPublicKey)) {
            c = GsConfig.getPublicKey();
        } else {
            tempPublicKey = d_2.a(appInfo, "IAS_P");
            if (!TextUtils.isEmpty(tempPublicKey)) {
                c = tempPublicKey;
            }
        }
        a_2.a("gs init: publicKey is " + c);

        String tempPublicKeyId = GsConfig.getPublicKeyId();
        if (!TextUtils.isEmpty(tempPublicKeyId)) {
            d = GsConfig.getPublicKeyId();
        } else {
            tempPublicKeyId = d_2.a(appInfo, "IAS_K");
            if (!TextUtils.isEmpty(tempPublicKeyId)) {
                d = tempPublicKeyId;
            }
        }
        a_2.a("gs init: publicKeyId is " + d);

        // 通过反射获取个推推送服务的版本信息
        try {
            // The push manager is loaded and called by name, through its getInstance and
            // getVersion(Context) methods. Any failure, including the class being absent, is
            // swallowed, so l keeps its earlier value, "" at first.
            Class<?> pushClass = Class.forName("com.igexin.sdk.PushManager");
            Method getInstance = pushClass.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Object owner = getInstance.invoke(null);

            Method getVersion = pushClass.getDeclaredMethod("getVersion", Context.class);
            getVersion.setAccessible(true);
            l = (String) getVersion.invoke(owner, GtcProvider.context());
        } catch (Throwable e) {
            // ignore
        }
    }
}
