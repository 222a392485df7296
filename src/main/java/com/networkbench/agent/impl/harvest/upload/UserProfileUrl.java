/*
 * Builds the request that sets the user profile at /setUserProfile. The HTTP data version and the
 * token go to fullUrl inside the path, no extra headers are sent, and the reply is stored, parsed
 * and forwarded to the base class.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

public class UserProfileUrl extends UploadRequest {

    @Override
    public String buildUrl() {
        StringBuilder paramPath = new StringBuilder();
        paramPath.append("/setUserProfile").append("?version=").append(NBSAgent.getHttpDataVersion()).append("&token=").append(AgentConfig.getInstance().getToken());
        return fullUrl(paramPath.toString());
    }


    @Override
    public void addHeaders(HttpURLConnection urlConnection) {
    }


    @Override
    public HarvestResponse parseResult(String result, final HarvestResponse response) {
        // Uses setResult like UserActionUrl rather than setResponseBody. It runs first so the raw
        // text stays on the response even when parsing fails.
        response.setResult(result);
        try {
            // A parse exception is logged, and the base parseResult still runs.
            response.parse(result);
        } catch (Exception e) {
            Logger.error("error parseResult in UserProfileUrl", e);
        }
        return super.parseResult(result, response);
    }

    public UserProfileUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
        setName("UserProfileUrl");
    }
}
