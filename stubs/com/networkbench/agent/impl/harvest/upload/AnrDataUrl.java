/* Stand-in for com.networkbench.agent.impl.harvest.upload.AnrDataUrl of the Tingyun APM agent: uploads ANRs. */
package com.networkbench.agent.impl.harvest.upload;

public class AnrDataUrl extends UploadRequest {
    public AnrDataUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/uploadAnr");
    }
}
