/* Stand-in for com.networkbench.agent.impl.harvest.upload.InitMobileUrl of the Tingyun APM agent: starts an agent session. */
package com.networkbench.agent.impl.harvest.upload;

public class InitMobileUrl extends UploadRequest {
    public InitMobileUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/initMobileApp");
    }
}
