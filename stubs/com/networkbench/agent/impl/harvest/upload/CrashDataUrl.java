/* Stand-in for com.networkbench.agent.impl.harvest.upload.CrashDataUrl of the Tingyun APM agent: uploads crashes. */
package com.networkbench.agent.impl.harvest.upload;

public class CrashDataUrl extends UploadRequest {
    public CrashDataUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/uploadCrash");
    }
}
