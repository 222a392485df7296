/*
 * Builds values for outgoing trace headers. These are a W3C traceparent string, a dash-joined
 * header of random and Base64-encoded ids, and a comma-appended entry carrying the session, view
 * and action ids. Random ids come from UUIDs made of two random longs, written as 32 hex
 * characters.
 */
package com.networkbench.agent.impl.trace2;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TraceHeaders {
    public static String generateTraceParent() {
        // Both random longs go straight into the UUID, so after dashes are removed all 32 hex
        // characters come from them.
        UUID uuid1 = new UUID(ConvertUtils.random().nextLong(), ConvertUtils.random().nextLong());
        String traceIdRaw = uuid1.toString().replace("-", "");

        UUID uuid2 = new UUID(ConvertUtils.random().nextLong(), ConvertUtils.random().nextLong());
        // The first 16 hex characters give a 64-bit span id.
        String spanIdRaw = uuid2.toString().replace("-", "").substring(0, 16);

        String flags = "01";

        // Version "00" and flags "01" (sampled) give a 55-character value: 2+1+32+1+16+1+2.
        return "00" + "-" + traceIdRaw + "-" + spanIdRaw + "-" + flags;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String generateEncodedId() {
        UUID uuid = new UUID(ConvertUtils.random().nextLong(), ConvertUtils.random().nextLong());
        // Encodes the 32 ASCII hex characters, not the raw 16 bytes, so the result is always 44
        // Base64 characters with padding.
        byte[] rawBytes = uuid.toString().replace("-", "").getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(rawBytes, Base64.NO_WRAP);
    }

    private static String truncate(String str) {
        return str.length() > 50 ? str.substring(0, 50) : str;
    }

    private static String stripDashes(String str) {
        return str.replace("-", "");
    }

    private static String base64UrlEncode(String input) {
        // URL_SAFE swaps + and / for - and _; padding is kept because NO_PADDING is not set.
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    // Joins an existing header value and a new one with a comma.
    public static String appendValue(String base, String newValue) {
        // A null or empty base returns newValue alone; otherwise "a" and "b" become "a,b".
        if (base == null || base.isEmpty()){
            return newValue;
        }
        return base + "," + newValue;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String base64Encode(String input) {
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Output order is sampled, new trace id, new span id, flags, then the four encoded inputs, all
     * joined by "-". The standard Base64 alphabet has no "-", so the fields split apart cleanly.
     */
    public static String buildTraceHeader(String traceId, String parentId, String appId, String accountId) {
        String traceIdResult = generateEncodedId();
        String spanId = generateEncodedId();

        String sampled = "1";
        String flags = "0";

        // Limits of 50, 50 and 150 count UTF-16 chars before encoding; accountId is not shortened.
        if (traceId.length() > 50) {
            traceId = traceId.substring(0, 50);
        }
        String encodedTraceId = base64Encode(traceId);

        if (parentId.length() > 50) {
            parentId = parentId.substring(0, 50);
        }
        String encodedParentId = base64Encode(parentId);

        if (appId.length() > 150) {
            appId = appId.substring(0, 150);
        }
        String encodedAppId = base64Encode(appId);

        String encodedAccountId = base64Encode(accountId);

        StringBuilder headerBuilder = new StringBuilder();

        headerBuilder.append(sampled).append("-")
                .append(traceIdResult).append("-")
                .append(spanId).append("-")
                .append(flags).append("-")
                .append(encodedTraceId).append("-")
                .append(encodedParentId).append("-")
                .append(encodedAppId).append("-")
                .append(encodedAccountId);

        return headerBuilder.toString();
    }

    public static String buildTingyunHeader(String tingyunTrace, SeriesData seriesData) {
        StringBuilder tingyunHeader = new StringBuilder("tingyun=");

        // Plain value is the configured prefix, "sid=" plus the session id without dashes, then
        // ";vid=" and ";aid=" only when non-empty and view/action tracing is on, then a closing
        // ";". For example, with viewId "v1" and tracing on, it reads prefix + "sid=abcd;vid=v1;".
        StringBuilder traceValue = new StringBuilder(AgentConfig.getInstance().getTraceHeaderPrefix());
        traceValue.append("sid=").append(TraceHeaders.stripDashes(seriesData.sessionId));
        if (!ConvertUtils.isEmpty(seriesData.viewId) && AgentConfig.getInstance().isViewActionTraceEnabled()) {
            traceValue.append(";vid=").append(seriesData.viewId);
        }
        if (!ConvertUtils.isEmpty(seriesData.actionId) && AgentConfig.getInstance().isViewActionTraceEnabled()) {
            traceValue.append(";aid=").append(seriesData.actionId);
        }
        traceValue.append(";");

        String encodedValue = TraceHeaders.base64UrlEncode(traceValue.toString());
        tingyunHeader.append(encodedValue);

        // Adds the entry after any existing header value with a comma, so repeated calls build up
        // a list.
        tingyunTrace = TraceHeaders.appendValue(tingyunTrace, tingyunHeader.toString());
        return tingyunTrace;
    }
}
