/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi MiPush, not served by any registry): a
 * message as PushMessageReceiver hands it to the app.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final int notifyId;
    private final String content;
    private final String alias;
    private final String topic;

    public MiPushMessage(int notifyId, String content, String alias, String topic) {
        this.notifyId = notifyId;
        this.content = content;
        this.alias = alias;
        this.topic = topic;
    }

    public int getNotifyId() { return notifyId; }
    public String getContent() { return content; }
    public String getAlias() { return alias; }
    public String getTopic() { return topic; }

    @Override
    public String toString() {
        return "MiPushMessage{notifyId=" + notifyId + ", content='" + content + "', alias='" + alias + "', topic='" + topic + "'}";
    }
}
