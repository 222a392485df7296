/* Stand-in for com.networkbench.agent.impl.harvest.response.HarvestResponse of the Tingyun APM agent: a server answer {"status": ..., "result": ...}. */
package com.networkbench.agent.impl.harvest.response;

import org.json.JSONException;
import org.json.JSONObject;

public class HarvestResponse {
    private String responseBody;
    private String result;
    private String status;

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        status = json.optString("status");
        result = json.has("result") ? String.valueOf(json.get("result")) : result;
    }

    @Override
    public String toString() {
        return "HarvestResponse{status=" + status + ", result=" + result + ", body=" + responseBody + "}";
    }
}
