/*
 * Builds analytics events as JSON and writes each one to the Android log when it is sent. A static
 * factory makes an AnalyticsBuilder holding the event code plus either a page type or an English
 * name, and its setters fill named keys. build() wraps the builder's JSONObject in an Analytics
 * whose clock starts at that moment. Each send copies those fields, adds the duration when asked,
 * adds the current AnalyticsUser account and phone, and logs the text. OtherInfo gathers extra
 * pairs, which a setter then stores as one JSON string.
 */
package cn.daily.news.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event, recorded to the log (tag "Analytics") as JSON when sent. The clock starts at
 * build(); an event created with duration true, or sent by sendWithDuration(), carries the time
 * since then in ms (pause() stops the clock).
 */
public class Analytics {
    private static final String TAG = "Analytics";

    /**
     * This is the builder's own JSONObject, not a copy, so setters called on the builder after
     * build() still change what this event's later sends record.
     */
    private final JSONObject fields;
    /**
     * Decides only whether send() adds the duration; sendWithDuration and endPageStay add it
     * regardless of this flag.
     */
    private final boolean withDuration;
    /**
     * Set when the instance is made, which happens in build(), so durations count from build() and
     * not from create().
     */
    private long start = SystemClock.elapsedRealtime();
    /**
     * Milliseconds banked by pause(); it stays 0 when pause is never called.
     */
    private long elapsed;
    /**
     * Becomes false after pause() and nothing sets it back, so once paused the clock stays stopped
     * and every later send reports the banked time only.
     */
    private boolean running = true;

    private Analytics(AnalyticsBuilder builder) {
        fields = builder.fields;
        withDuration = builder.withDuration;
    }

    /** A builder with the event code and the page type. */
    public static AnalyticsBuilder create(Context context, String eventCode, String pageType, boolean duration) {
        // eventEnName is null, so put leaves that key out; pageType is stored as text, or left out
        // when it is null.
        return new AnalyticsBuilder(context, eventCode, null, duration).setPageType(pageType);
    }

    /**
     * Returns the same builder as create with the same arguments.
     */
    public static AnalyticsBuilder a(Context context, String eventCode, String pageType, boolean duration) {
        return create(context, eventCode, pageType, duration);
    }

    public static AnalyticsBuilder createForPage(Context context, String eventCode, String pageType, boolean duration) {
        return create(context, eventCode, pageType, duration);
    }

    /** A builder with the event code and the event's English name. */
    public static AnalyticsBuilder createForEvent(Context context, String eventCode, String eventEnName, boolean duration) {
        return new AnalyticsBuilder(context, eventCode, eventEnName, duration);
    }

    /**
     * Same as createForEvent.
     */
    public static AnalyticsBuilder builder(Context context, String eventCode, String eventEnName, boolean duration) {
        return new AnalyticsBuilder(context, eventCode, eventEnName, duration);
    }

    /** Extra key/values, sent as one JSON text field. */
    public static OtherInfo createOtherInfo() {
        return new OtherInfo();
    }

    /**
     * Same as createOtherInfo; each of these factories returns a new, empty OtherInfo on every
     * call.
     */
    public static OtherInfo createParams() {
        return new OtherInfo();
    }

    public static OtherInfo extraInfo() {
        return new OtherInfo();
    }

    public static OtherInfo newOtherInfo() {
        return new OtherInfo();
    }

    /**
     * Adds the duration only when the builder was made with duration true; otherwise the log line
     * carries just the fields and the user.
     */
    public void send() {
        record(withDuration);
    }

    /**
     * Same as send().
     */
    public void g() {
        send();
    }

    /**
     * Always adds the duration, whatever the builder's flag. The instance can be sent more than
     * once, and each send logs its own copy with the time measured so far.
     */
    public void sendWithDuration() {
        record(true);
    }

    /** Ends a page stay: sent with its duration. */
    public void endPageStay() {
        // Does the same record as sendWithDuration: it neither pauses nor resets the clock, so a
        // second call reports a longer duration unless pause() came first.
        record(true);
    }

    public void pause() {
        // The running check keeps a second pause from adding time again. For example, built at
        // 1000 ms and paused at 4000 gives elapsed 3000; a further pause at 7000 adds nothing.
        if (running) elapsed += SystemClock.elapsedRealtime() - start;
        running = false;
    }

    private void record(boolean duration) {
        try {
            // Reparsing the text gives a fresh copy, so the duration and user keys added below
            // never reach the shared map and repeated sends do not pile them up.
            JSONObject event = new JSONObject(fields.toString());
            if (duration) {
                // Built at 1000 and sent unpaused at 6000 gives 0 + 5000 = 5000. Paused at 4000
                // and sent at 9000 gives 3000 + 0 = 3000.
                event.put("duration", elapsed + (running ? SystemClock.elapsedRealtime() - start : 0));
            }
            // User values are read at send time, so a sign-in after build() still shows.
            // org.json's put with a null value removes the key, so signed-out events carry neither
            // key.
            event.put("accountId", AnalyticsUser.accountId);
            event.put("phoneNumber", AnalyticsUser.phoneNumber);
            Log.i(TAG, event.toString());
        } catch (JSONException e) {
            // If the copy or a put fails, this event is dropped with a warning and nothing is
            // thrown to the caller.
            Log.w(TAG, e);
        }
    }

    /**
     * A builder setter stores this through String.valueOf, which is its JSON text. For example,
     * setEventDetail(new OtherInfo().put("k", "v")) stores the string {"k":"v"}.
     */
    public static class OtherInfo {
        private final JSONObject json = new JSONObject();

        /**
         * A repeated key keeps its last value, and a null value removes the key. A pair the
         * JSONObject rejects is skipped, and chaining goes on.
         */
        public OtherInfo put(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        @Override
        public String toString() {
            // With no pairs added, this is the empty object text {}.
            return json.toString();
        }
    }

    /**
     * Collects the fields of one event. Several setters are spellings of one field and write the
     * same key; a null value leaves the field out.
     */
    public static class AnalyticsBuilder {

        /** Events of a page itself: entering, leaving, forwarding it. */
        public enum SHWEventType {
            comeIn, leave, forward
        }

        /**
         * Package-visible so that the Analytics constructor can take it directly; it is shared
         * with every Analytics built from this builder.
         */
        final JSONObject fields = new JSONObject();
        final boolean withDuration;

        public AnalyticsBuilder(Context context, String eventCode, String eventEnName, boolean duration) {
            withDuration = duration;
            // Both go through put, so each is stored as text, and a null code or name leaves its
            // key out.
            put("eventCode", eventCode);
            put("eventEnName", eventEnName);
        }

        public AnalyticsBuilder(Context context, SHWEventType type) {
            // The enum constant's name becomes the event code; for example, leave gives eventCode
            // "leave". There is no English name, and send() adds no duration.
            this(context, type.name(), null, false);
        }

        private AnalyticsBuilder put(String key, Object value) {
            try {
                // A JSONObject value nests as an object. Null removes the key, so a later null
                // undoes an earlier value. Anything else becomes its String.valueOf text, so 12 is
                // stored as "12" and an OtherInfo as its JSON text.
                fields.put(key, value instanceof JSONObject ? value : value == null ? null : String.valueOf(value));
            } catch (JSONException ignored) {
            }
            return this;
        }

        public Analytics build() {
            // Each build gives a new Analytics with its own clock but the same field map, so
            // events built from one builder share any later setter calls.
            return new Analytics(this);
        }

        public Analytics n() {
            return build();
        }

        /**
         * Only a JSONObject stays nested; JSON passed as a string is stored as plain text.
         */
        public AnalyticsBuilder setJsonData(Object data) { return put("jsonData", data); }
        /**
         * setEventName, eventName, name and T all write eventName; whichever runs last wins.
         */
        public AnalyticsBuilder setEventName(Object v) { return put("eventName", v); }
        public AnalyticsBuilder eventName(Object v) { return put("eventName", v); }
        public AnalyticsBuilder name(Object v) { return put("eventName", v); }
        public AnalyticsBuilder T(Object v) { return put("eventName", v); }
        public AnalyticsBuilder setEventDetail(Object v) { return put("eventDetail", v); }
        public AnalyticsBuilder eventDetail(Object v) { return put("eventDetail", v); }
        public AnalyticsBuilder setEventValue(Object v) { return put("eventValue", v); }
        public AnalyticsBuilder setStatus(Object v) { return put("status", v); }
        public AnalyticsBuilder setPageType(Object v) { return put("pageType", v); }
        public AnalyticsBuilder pageType(Object v) { return put("pageType", v); }
        public AnalyticsBuilder setPageCode(Object v) { return put("pageCode", v); }
        public AnalyticsBuilder setClickTabName(Object v) { return put("clickTabName", v); }
        public AnalyticsBuilder clickTabName(Object v) { return put("clickTabName", v); }
        public AnalyticsBuilder setElementName(Object v) { return put("elementName", v); }
        public AnalyticsBuilder setClickArea(Object v) { return put("clickArea", v); }
        public AnalyticsBuilder sectionName(Object v) { return put("sectionName", v); }
        public AnalyticsBuilder rankType(Object v) { return put("rankType", v); }
        public AnalyticsBuilder setOpenMode(Object v) { return put("openMode", v); }
        public AnalyticsBuilder setThirdPartyName(Object v) { return put("thirdPartyName", v); }
        /**
         * Writes "userId", a key separate from the "accountId" that record adds from
         * AnalyticsUser, so one event can carry both.
         */
        public AnalyticsBuilder setAccountId(Object v) { return put("userId", v); }
        public AnalyticsBuilder setBizId(Object v) { return put("bizId", v); }
        public AnalyticsBuilder setBizType(Object v) { return put("bizType", v); }
        /**
         * Four spellings write objectId; the last call wins.
         */
        public AnalyticsBuilder setObjectID(Object v) { return put("objectId", v); }
        public AnalyticsBuilder setObjectId(Object v) { return put("objectId", v); }
        public AnalyticsBuilder objectID(Object v) { return put("objectId", v); }
        public AnalyticsBuilder objectId(Object v) { return put("objectId", v); }
        public AnalyticsBuilder setObjectName(Object v) { return put("objectName", v); }
        public AnalyticsBuilder objectName(Object v) { return put("objectName", v); }
        /**
         * objectShortName and objectTitle share objectName with setObjectName and objectName, so
         * only the later of a title and a short name survives.
         */
        public AnalyticsBuilder objectShortName(Object v) { return put("objectName", v); }
        public AnalyticsBuilder objectTitle(Object v) { return put("objectName", v); }
        public AnalyticsBuilder objectUrl(Object v) { return put("objectUrl", v); }
        /**
         * Six setters write objectType, down to setObjectCategory and setClassCode; the last call
         * wins.
         */
        public AnalyticsBuilder setObjectType(Object v) { return put("objectType", v); }
        public AnalyticsBuilder objectType(Object v) { return put("objectType", v); }
        public AnalyticsBuilder setObjectTypeCode(Object v) { return put("objectType", v); }
        public AnalyticsBuilder objectTypeCode(Object v) { return put("objectType", v); }
        public AnalyticsBuilder setObjectCategory(Object v) { return put("objectType", v); }
        public AnalyticsBuilder setClassCode(Object v) { return put("objectType", v); }
        public AnalyticsBuilder setSelfObjectID(Object v) { return put("selfObjectId", v); }
        public AnalyticsBuilder setSelfObjectId(Object v) { return put("selfObjectId", v); }
        public AnalyticsBuilder selfObjectID(Object v) { return put("selfObjectId", v); }
        public AnalyticsBuilder selfObjectId(Object v) { return put("selfObjectId", v); }
        public AnalyticsBuilder selfObjectName(Object v) { return put("selfObjectName", v); }
        public AnalyticsBuilder setNewsId(Object v) { return put("newsId", v); }
        public AnalyticsBuilder newsId(Object v) { return put("newsId", v); }
        public AnalyticsBuilder setSelfNewsID(Object v) { return put("selfNewsId", v); }
        public AnalyticsBuilder selfNewsId(Object v) { return put("selfNewsId", v); }
        public AnalyticsBuilder setNewsTitle(Object v) { return put("newsTitle", v); }
        public AnalyticsBuilder newsTitle(Object v) { return put("newsTitle", v); }
        /**
         * setTitle fills newsTitle, not articleTitle.
         */
        public AnalyticsBuilder setTitle(Object v) { return put("newsTitle", v); }
        public AnalyticsBuilder setArticleId(Object v) { return put("articleId", v); }
        public AnalyticsBuilder articleId(Object v) { return put("articleId", v); }
        public AnalyticsBuilder setArticleTitle(Object v) { return put("articleTitle", v); }
        public AnalyticsBuilder articleTitle(Object v) { return put("articleTitle", v); }
        /**
         * articleUrl writes the plain url key, the same key that setUrl, url and contentUrl write.
         */
        public AnalyticsBuilder articleUrl(Object v) { return put("url", v); }
        public AnalyticsBuilder setMlfId(Object v) { return put("mlfId", v); }
        public AnalyticsBuilder mlfId(Object v) { return put("mlfId", v); }
        public AnalyticsBuilder contentId(Object v) { return put("contentId", v); }
        public AnalyticsBuilder contentType(Object v) { return put("contentType", v); }
        public AnalyticsBuilder setContentTag(Object v) { return put("contentTag", v); }
        public AnalyticsBuilder setUrl(Object v) { return put("url", v); }
        public AnalyticsBuilder url(Object v) { return put("url", v); }
        public AnalyticsBuilder contentUrl(Object v) { return put("url", v); }
        /**
         * linkUrl is its own key, kept apart from url.
         */
        public AnalyticsBuilder setLinkUrl(Object v) { return put("linkUrl", v); }
        public AnalyticsBuilder linkUrl(Object v) { return put("linkUrl", v); }
        public AnalyticsBuilder setChannelId(Object v) { return put("channelId", v); }
        /**
         * setClassifyID, classifyId and classID write channelId, like setChannelId.
         */
        public AnalyticsBuilder setClassifyID(Object v) { return put("channelId", v); }
        public AnalyticsBuilder classifyId(Object v) { return put("channelId", v); }
        public AnalyticsBuilder classID(Object v) { return put("channelId", v); }
        public AnalyticsBuilder setChannelName(Object v) { return put("channelName", v); }
        /**
         * Six setters write channelName; the last call wins.
         */
        public AnalyticsBuilder setChannelTitle(Object v) { return put("channelName", v); }
        public AnalyticsBuilder channelName(Object v) { return put("channelName", v); }
        public AnalyticsBuilder setClassifyName(Object v) { return put("channelName", v); }
        public AnalyticsBuilder classifyName(Object v) { return put("channelName", v); }
        public AnalyticsBuilder classShortName(Object v) { return put("channelName", v); }
        public AnalyticsBuilder setFromChannelId(Object v) { return put("fromChannelId", v); }
        public AnalyticsBuilder setSelfChannelId(Object v) { return put("selfChannelId", v); }
        public AnalyticsBuilder setSelfChannelName(Object v) { return put("selfChannelName", v); }
        /**
         * Four spellings write columnId.
         */
        public AnalyticsBuilder setColumnID(Object v) { return put("columnId", v); }
        public AnalyticsBuilder setColumnId(Object v) { return put("columnId", v); }
        public AnalyticsBuilder columnID(Object v) { return put("columnId", v); }
        public AnalyticsBuilder columnId(Object v) { return put("columnId", v); }
        public AnalyticsBuilder setSelfColumnId(Object v) { return put("selfColumnId", v); }
        public AnalyticsBuilder setColumnName(Object v) { return put("columnName", v); }
        public AnalyticsBuilder columnName(Object v) { return put("columnName", v); }
        public AnalyticsBuilder setRecommendId(Object v) { return put("recommendId", v); }
        /**
         * setWidgetId writes recommendId, so it overwrites setRecommendId.
         */
        public AnalyticsBuilder setWidgetId(Object v) { return put("recommendId", v); }
        public AnalyticsBuilder setRecommendTitle(Object v) { return put("recommendTitle", v); }
        public AnalyticsBuilder percentage(Object v) { return put("percentage", v); }
        public AnalyticsBuilder scrollDepth(Object v) { return put("scrollDepth", v); }
    }
}
