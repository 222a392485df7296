/*
 * Builds the request that posts log task data. The URL carries the HTTP data version and the agent
 * token, each request gets a resource header, and the reply is stored, parsed and then handed to
 * the base class.
 */
package com.networkbench.agent.impl.harvest.upload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

import java.net.HttpURLConnection;
import java.text.MessageFormat;

public class LogTaskUrl extends UploadRequest {

    public LogTaskUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
    }

    @Override
    public String buildUrl() {
        // MessageFormat puts the query after whatever fullUrl returns for the bare path, while the
        // sibling classes pass path and query to fullUrl together as one string.
        return MessageFormat.format("{0}?version={1}&token={2}", fullUrl("/reportLogTaskData"), NBSAgent.getHttpDataVersion(),
                AgentConfig.getInstance().getToken());
    }

    @Override
    public void addHeaders(HttpURLConnection urlConnection) {
        urlConnection.addRequestProperty("X-Tingyun-Resource", ConvertUtils.getResourceHeader());
    }


    @Override
    public HarvestResponse parseResult(String result, final HarvestResponse response) {
        response.setResponseBody(result);
        try {
            response.parse(result);
        } catch (Exception e) {
            Logger.debug("LogTaskUrl error parse result:" + result);
        }

        return super.parseResult(result, response);
    }
}
