/*
 * Stand-in for com.networkbench.agent.impl.harvest.upload.UploadRequest of the Tingyun APM agent: one
 * kind of request to the agent's server, whose address is given to the constructor. The paths of
 * the stand-in subclasses are the stand-in's own.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import java.net.HttpURLConnection;

public abstract class UploadRequest {
    private final String baseUrl;
    private String name;

    public UploadRequest(String baseUrl, boolean needParseResult) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.name = getClass().getSimpleName();
    }

    public abstract String buildUrl();

    public void addHeaders(HttpURLConnection urlConnection) {
    }

    public HarvestResponse parseResult(String result, HarvestResponse response) {
        return response;
    }

    /** The server address plus path; https is assumed when the address has no scheme. */
    public String fullUrl(String path) {
        String base = baseUrl.contains("://") ? baseUrl : "https://" + baseUrl;
        return base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " " + buildUrl();
    }
}
