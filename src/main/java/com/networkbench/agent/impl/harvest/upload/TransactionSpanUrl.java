/*
 * Builds the request that reports transaction span data. It sends no extra headers and logs the
 * whole reply before parsing it.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.HttpURLConnection;

/**
 * Description:用来上报事务span数据的
 */
public class TransactionSpanUrl extends UploadRequest {

    private String buildSpanDataUrl() {
        StringBuilder paramPath = new StringBuilder();
        // Uses the task data version rather than the HTTP data version the other reporters use,
        // and hands path and query to fullUrl as one string, e.g.
        // /reportSpanData?version=V&token=T.
        paramPath.append("/reportSpanData").append("?version=").append(NBSAgent.getTaskDataVersion()).append("&token=")
                .append(AgentConfig.getInstance().getToken());
        return fullUrl(paramPath.toString());
    }

    @Override
    public String buildUrl() {
        return buildSpanDataUrl();
    }

    @Override
    public void addHeaders(HttpURLConnection urlConnection) {
    }

    @Override
    public HarvestResponse parseResult(String result, final HarvestResponse response) {
        // The body is stored before parsing so it stays on the response if parse throws, and the
        // base parseResult runs either way.
        response.setResponseBody(result);
        try {
            Logger.info("TransactionSpanUrl response body is:" + result);
            response.parse(result);
        } catch (Exception e) {
            Logger.error("error parseResult in TransactionSpanUrl", e);
        }

        return super.parseResult(result, response);
    }

    public TransactionSpanUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
        setName("TransactionSpanUrl");
    }
}
