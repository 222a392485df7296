/*
 * Collects battery error entries and renders them as one report line: the text batteryAbnormal,
 * then a JSON object holding the type, the interval in seconds, the corrected time, the device
 * data and the error array. addError stores each entry in errors, or in pendingErrors while
 * formatInfo has the formatting flag set, and flushPending later moves the parked entries across.
 * The flag and both lists are changed under the collector's own lock, while reset and errorsAsJson
 * lock the errors list itself.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.errors;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.PreferenceStore;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.List;

public class BatteryErrorCollector implements SpanFormat {
    private String type;
    private int interval;
    /**
     * Set only through setTimestamp; the report's timestamp comes from the current time instead.
     */
    private long timestamp;

    private List<BatteryErrorEntry> errors;
    private List<BatteryErrorEntry> pendingErrors;

    public BatteryErrorCollector(String type, int interval) {
        this.errors = (List) AppUtils.newSynchronizedList();
        this.pendingErrors = (List) AppUtils.newSynchronizedList();
        this.type = type;
        this.interval = interval;
    }

    public JsonObject toJsonObject() {
        JsonObject obj = new JsonObject();
        obj.add("type", new JsonPrimitive(this.type));
        // The interval is kept in milliseconds and sent in whole seconds by integer division, so
        // 60000 becomes 60 and 1500 becomes 1.
        obj.add("interval", new JsonPrimitive(this.interval / 1000));
        // The time is read when the report is built and corrected through PreferenceStore, not
        // taken from the timestamp field.
        obj.add("timestamp", new JsonPrimitive(PreferenceStore.getInstance().getCorrectedTime(System.currentTimeMillis())));
        obj.add("dev", NBSAgent.getDeviceData().asJson());
        obj.add("errs", errorsAsJson());
        return obj;
    }

    /**
     * Runs under the same lock as addError, so no entry can be parked between the copy and the
     * clear and then be lost.
     */
    public synchronized void flushPending() {
        errors.addAll(pendingErrors);
        pendingErrors.clear();
    }

    public JsonArray errorsAsJson() {
        JsonArray errors = new JsonArray();
        List<BatteryErrorEntry> errorList = this.errors;
        // Iterates under the errors list's monitor, the same lock reset takes to clear it, so a
        // reset cannot empty the list mid-loop.
        synchronized (errorList) {
            for (BatteryErrorEntry errorInfo : errorList) {
                errors.add(errorInfo.toJsonObject());
            }
        }
        return errors;
    }

    @Override
    public boolean checkData() {
        // True means there is nothing to report, so formatInfo returns an empty string when errors
        // is empty, even if pendingErrors holds entries.
        return errors.size() == 0;
    }

    public String getType() {
        return type;
    }

    public int getInterval() {
        return interval;
    }

    public long getTimestamp() {
        return timestamp;
    }


    // Keeps two formatInfo calls apart without blocking addError while the report is built.
    private final Object formatLock = new Object();

    @Override
    public String formatInfo() {
        synchronized (formatLock) {
            try {
                // An empty result comes back before the flag is set, and the finally block still
                // clears it. The flag is set and cleared under the collector's lock, the one
                // addError holds.
                synchronized (this) {
                    if (checkData()) return "";
                    formatting = true;
                }
                // Built outside the collector lock, so addError can run meanwhile and park its
                // entry in pendingErrors.
                return "batteryAbnormal" + toJsonObject().toString() + "\n";
            } finally {
                synchronized (this) {
                    formatting = false;
                }
            }
        }

    }

    public List<BatteryErrorEntry> getErrors() {
        return errors;
    }

    @Override
    public void reset() {
        // Clears only errors; entries parked in pendingErrors survive a reset.
        synchronized (errors) {
            errors.clear();
        }
    }

    public void onCleared() {
    }


    public synchronized void addError(BatteryErrorType type, StackTraceElement[] stackList) {
        if (!PreferenceStore.getInstance().getBatteryConfig().isErrorEnabled()){
            AgentLog.debug("addErrorInfo  isBatteryErrorEnabled is false");
            return;
        }
        // The enum ordinal is the stored type code, so WAKE_LOCKS_IN_10_MINUTES_EXCEEDED is
        // recorded as 5.
        BatteryErrorEntry errorInfo = new BatteryErrorEntry(type.ordinal(), stackList);

        addError(errorInfo);
    }

    // While formatting, new errors are parked in pendingErrors until flushPending().
    public boolean formatting = false;

    public synchronized void addError(BatteryErrorEntry errorInfo) {
        if (errorInfo == null) {
            AgentLog.warn("addErrorInfo : null");
            return;
        }

        // The flag is read and written only under the collector lock, so this choice of list
        // agrees with formatInfo.
        if (formatting) {
            pendingErrors.add(errorInfo);
        } else {
            this.errors.add(errorInfo);
        }

        // The entry is stored before this debug logging, and any throwable from the logging is
        // caught, so a logging failure never drops the error.
        try {
            if (PreferenceStore.getInstance().isDebugLogEnabled()) {
                NBSAppAgent.debugLog(errorInfo.toJsonObject().toString(), "TingyunSDK_customError");
            }
        } catch (Throwable e) {
            AgentLog.error("addErrorInfo debuglog has error :" + e.getMessage());
        }

    }


    public void setType(String type) {
        this.type = type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
