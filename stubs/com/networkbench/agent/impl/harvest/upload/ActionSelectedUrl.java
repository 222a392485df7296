/* Stand-in for com.networkbench.agent.impl.harvest.upload.ActionSelectedUrl of the Tingyun APM agent: uploads selected user actions. */
package com.networkbench.agent.impl.harvest.upload;

public class ActionSelectedUrl extends UploadRequest {
    public ActionSelectedUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/actionSelected");
    }
}
