/*
 * Builds the request that reports user data to /reportUser, with the HTTP data version and the
 * token in the query. It adds no headers and passes the reply through parsing to the base class.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

public class UserActionUrl extends UploadRequest {

    @Override
    public String buildUrl() {
        StringBuilder paramPath = new StringBuilder();
        paramPath.append("/reportUser").append("?version=").append(NBSAgent.getHttpDataVersion()).append("&token=").append(AgentConfig.getInstance().getToken());
        return fullUrl(paramPath.toString());
    }


    @Override
    public void addHeaders(HttpURLConnection urlConnection) {
    }


    @Override
    public HarvestResponse parseResult(String result, final HarvestResponse response) {
        // Stored with setResult, whereas LogTaskUrl, TransactionSpanUrl and VideoCaptureDataUrl
        // use setResponseBody. It runs before parsing so the raw reply is kept if parse throws.
        response.setResult(result);
        try {
            // A parse exception is logged, and base handling still runs.
            response.parse(result);
        } catch (Exception e) {
            Logger.error("error parseResult in UserActionUrl", e);
        }
        return super.parseResult(result, response);
    }

    public UserActionUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
        setName("UserActionUrl");
    }
}
