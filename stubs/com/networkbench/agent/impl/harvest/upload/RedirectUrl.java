/* Stand-in for com.networkbench.agent.impl.harvest.upload.RedirectUrl of the Tingyun APM agent: asks the server where to send data. */
package com.networkbench.agent.impl.harvest.upload;

public class RedirectUrl extends UploadRequest {
    public RedirectUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/redirect");
    }
}
