/* Stand-in for com.networkbench.agent.impl.harvest.upload.ExtensionUrl of the Tingyun APM agent: fetches extension settings. */
package com.networkbench.agent.impl.harvest.upload;

public class ExtensionUrl extends UploadRequest {
    public ExtensionUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/getExtension");
    }
}
