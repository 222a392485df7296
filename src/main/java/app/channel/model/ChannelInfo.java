/*
 * Carries two values set once by the constructor; the map is kept as passed, not copied, and nulls
 * are not rejected.
 */
package app.channel.model;

import java.util.Map;

/**
 * 渠道信息：渠道名与签名块 JSON 中的其余字段
 */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
