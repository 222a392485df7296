/*
 * Mutable record of the session, view and action identifiers attached to a trace. Every field
 * except the session id starts as an empty string, so header code tests for emptiness rather than
 * null. toString gives a labelled form for logs.
 */
package com.networkbench.agent.impl.trace2;

import androidx.annotation.NonNull;

public class SeriesData {
    public String sessionId;
    public String viewName;
    public String actionId;
    public String actionName;
    public String viewId;
    public String viewFeatures;

    public SeriesData(String sessionId) {
        this.sessionId = sessionId;
        viewName = "";
        actionId = "";
        actionName = "";
        viewId = "";
        viewFeatures = "";
    }

    @NonNull
    @Override
    public String toString() {
        return "NBSSeriesData{" +
                "actionId='" + actionId + '\'' +
                ", actionName='" + actionName + '\'' +
                ", viewId='" + viewId + '\'' +
                ", viewName='" + viewName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", viewFeatuers='" + viewFeatures + '\'' +
                '}';
    }
}
