/*
 * Holds three on/off flags that choose which trace-header series are produced, set either from a
 * JSON array of type names or from a bit mask. Only the first flag starts on; the other two start
 * off until one of the setters runs. Callers that build headers read the flags through the
 * getters.
 */
package com.networkbench.agent.impl.trace2;

import com.networkbench.agent.impl.logging.AgentLog;

import org.json.JSONArray;
import org.json.JSONException;

public class SeriesConfig {
    private boolean tingyunEnabled = true;

    public void setSeriesConfig(String config) {
        try {
            JSONArray seriesArray = new JSONArray(config);
            // Flags are cleared only after the string parses as a JSON array, so malformed input
            // keeps the previous settings. An empty array turns every flag off, and unknown names
            // are ignored.
            tingyunEnabled = false;
            w3cTraceContextEnabled = false;
            sw8Enabled = false;
            for (int i = 0; i < seriesArray.length(); i++) {
                String type = seriesArray.getString(i);
                if ("tingyun".equals(type)) {
                    tingyunEnabled = true;
                } else if ("w3c-trace-context".equals(type)) {
                    w3cTraceContextEnabled = true;
                } else if ("sw8".equals(type)) {
                    sw8Enabled = true;
                }
            }
            AgentLog.log("setSeriesConfigOfString : " + config);
        } catch (JSONException e) {
            AgentLog.log("setSeriesConfigOfString error : " + e.getMessage());
        }
    }

    private boolean w3cTraceContextEnabled;
    private boolean sw8Enabled;

    public boolean isTingyunEnabled() { return tingyunEnabled; }
    public boolean isW3cTraceContextEnabled() { return w3cTraceContextEnabled; }
    public boolean isSw8Enabled() { return sw8Enabled; }

    /**
     * Bit 0x01 sets the first flag, 0x02 the W3C flag and 0x04 the third; higher bits are ignored.
     * For example, mask 5 (binary 101) turns the first and third flags on and the W3C flag off.
     */
    public void setSeriesFlags(int mask) {
        tingyunEnabled = (mask & 0x01) != 0;
        w3cTraceContextEnabled = (mask & 0x02) != 0;
        sw8Enabled = (mask & 0x04) != 0;
    }
}
