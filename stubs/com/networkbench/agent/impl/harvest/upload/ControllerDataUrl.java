/* Stand-in for com.networkbench.agent.impl.harvest.upload.ControllerDataUrl of the Tingyun APM agent: uploads page data. */
package com.networkbench.agent.impl.harvest.upload;

public class ControllerDataUrl extends UploadRequest {
    public ControllerDataUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/uploadControllerData");
    }
}
