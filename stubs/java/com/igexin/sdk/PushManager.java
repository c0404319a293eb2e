// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves.
// No network: initialize() reads the SDK settings (com.getui.gs.a.b), makes a client id kept in
// SharedPreferences and hands it to the app's GTIntentService found in the manifest;
// deliverMessage() hands that service a message as if the push server had sent it.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.getui.gtc.base.GtcProvider;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    /** Receives the SDK's debug lines (HBRBApplication passes a lambda). */
    public interface DebugLogger {
        void log(String message);
    }

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private GTIntentService service;
    private DebugLogger logger;
    private String clientId;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        GtcProvider.attach(this.context);
        try {
            com.getui.gs.a.b.a(); // appId, channel, server... from the manifest meta-data
        } catch (Throwable e) {
            log("initialize failed: " + e.getMessage());
            return;
        }
        SharedPreferences sp = this.context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        clientId = sp.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("client_id", clientId).apply();
        }
        if (service == null) service = findService();
        log("appId " + com.getui.gs.a.b.e + ", client id " + clientId);
        if (service != null) service.onReceiveClientId(this.context, clientId);
    }

    /** Stand-in hook: the client id made by initialize(), or null before it. */
    public String getClientId() {
        return clientId;
    }

    /** Stand-in hook: delivers a transmitted message (its payload, e.g. JSON) to the app's service. */
    public void deliverMessage(String payload) {
        if (service == null) {
            log("message dropped: push not initialised or no GTIntentService in the manifest");
            return;
        }
        messageCount++;
        service.onReceiveMessageData(context, new GTTransmitMessage("task" + messageCount,
                "msg" + messageCount, payload.getBytes(StandardCharsets.UTF_8)));
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        log("feedback " + actionId + " for task " + taskId + ", message " + messageId);
        return true;
    }

    public void setDebugLogger(Context context, DebugLogger logger) {
        this.logger = logger;
    }

    // Called through reflection: by com.getui.gs.a.b (getVersion) and MainActivity (registerPushActivity).
    private String getVersion(Context context) {
        return "stand-in";
    }

    private void registerPushActivity(Context context, Class<?> activity) {
        log("push activity " + activity.getName()); // no keep-alive here
    }

    /** The manifest's <service> that extends GTIntentService, attached to the app context. */
    private GTIntentService findService() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo s : info.services) {
                    Class<?> c = Class.forName(s.name);
                    if (GTIntentService.class.isAssignableFrom(c)) {
                        GTIntentService found = (GTIntentService) c.newInstance();
                        found.attach(context);
                        return found;
                    }
                }
            }
        } catch (Exception e) {
            log("no push service: " + e);
        }
        return null;
    }

    private void log(String message) {
        Log.d("PushManager", message);
        if (logger != null) logger.log(message);
    }
}
