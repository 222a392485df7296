/* Stand-in for com.networkbench.agent.impl.harvest.upload.MetricDataUrl of the Tingyun APM agent: uploads metrics. */
package com.networkbench.agent.impl.harvest.upload;

public class MetricDataUrl extends UploadRequest {
    public MetricDataUrl(String baseUrl, boolean needParseResult) {
        super(baseUrl, needParseResult);
    }

    @Override
    public String buildUrl() {
        return fullUrl("/uploadMetric");
    }
}
