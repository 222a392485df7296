/*
 * Serializable notification payload with a send time and content, both defaulting to empty
 * strings.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomNotifyMessage implements Serializable {
    /**
     * 消息时间
     */
    public String msgSendTime = "";
    //内容
    public String content = "";
}
