/*
 * Serializable service-message payload holding a cover image URL, title, send time, content and
 * jump link, all public strings that default to empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomServiceMessage implements Serializable {
    //封面图片
    public String coverUrl = "";
    //消息标题
    public String title = "";
    /**
     * 消息时间
     */
    public String msgSendTime = "";
    //消息内容
    public String content = "";
    /**
     * 跳转链接
     */
    public String jumpUrl = "";
}
