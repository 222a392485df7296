/*
 * Stand-in for com.vivo.push.model.UnvarnishedMessage (vivo push SDK): a pass-through message as
 * OpenClientPushMessageReceiver hands it to the app.
 */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UnvarnishedMessage {
    private long msgId;
    private String message;
    private int targetType;
    private String tragetContent;
    private Map<String, String> params = new HashMap<>();

    public UnvarnishedMessage(long msgId, String message, int targetType, String tragetContent, Map<String, String> params) {
        this.msgId = msgId;
        this.message = message;
        this.targetType = targetType;
        this.tragetContent = tragetContent;
        if (params != null) {
            this.params = params;
        }
    }

    public long getMsgId() { return msgId; }
    public String getMessage() { return message; }
    public int getTargetType() { return targetType; }
    public String getTragetContent() { return tragetContent; }
    public Map<String, String> getParams() { return params; }
}
