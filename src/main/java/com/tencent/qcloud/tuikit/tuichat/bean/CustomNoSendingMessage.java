/*
 * Serializable tip-message holder whose public fields start with placeholder text and the business
 * ID "system_notify_tip".
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomNoSendingMessage implements Serializable {
    //内容
    public String content = "内容";
    /**
     * 消息时间
     */
    public String msgSendTime = "yyyy-mm-dd HH:MM:SS";

    public String businessID = "system_notify_tip";
}
