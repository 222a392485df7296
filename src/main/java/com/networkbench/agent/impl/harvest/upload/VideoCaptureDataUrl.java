/*
 * Builds the request that uploads replay capture data as a binary body to /uploadReplay, with the
 * version and the token in the query and a resource header on each request.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

import java.net.HttpURLConnection;

public class VideoCaptureDataUrl extends UploadRequest {

    @Override
    public String buildUrl() {
        StringBuilder paramPath = new StringBuilder();
        paramPath.append("/uploadReplay").append("?version=").append(NBSAgent.getHttpDataVersion()).append("&token=").append(AgentConfig.getInstance().getToken());
        return fullUrl(paramPath.toString());
    }

    @Override
    public void addHeaders(HttpURLConnection urlConnection) {
        // setRequestProperty replaces any earlier Content-Type, while addRequestProperty adds the
        // resource header next to existing values. Both must run before the connection opens, or
        // HttpURLConnection throws IllegalStateException.
        urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
        urlConnection.addRequestProperty("X-Tingyun-Resource", ConvertUtils.getResourceHeader());
    }

    @Override
    public HarvestResponse parseResult(String result, final HarvestResponse response) {
        response.setResponseBody(result);
        try {
            Logger.info("VideoCaptureDataUrl response body is:" + result);
            response.parse(result);
        } catch (Exception e) {
            Logger.error("error parseResult in VideoCaptureDataUrl", e);
        }

        return super.parseResult(result, response);
    }

    public VideoCaptureDataUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
        // The name is set to the endpoint word, not to the class name that the sibling requests
        // use.
        setName("uploadReplay");
    }
}
