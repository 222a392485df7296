/* Stand-in for com.networkbench.agent.impl.harvest.upload.UpdateHintUrl of the Tingyun APM agent: asks for setting updates. */
package com.networkbench.agent.impl.harvest.upload;

public class UpdateHintUrl extends UploadRequest {
    public UpdateHintUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/updateHint");
    }
}
