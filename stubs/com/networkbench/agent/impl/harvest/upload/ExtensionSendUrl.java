/* Stand-in for com.networkbench.agent.impl.harvest.upload.ExtensionSendUrl of the Tingyun APM agent: uploads extension data. */
package com.networkbench.agent.impl.harvest.upload;

public class ExtensionSendUrl extends UploadRequest {
    public ExtensionSendUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/sendExtension");
    }
}
