/*
 * Contract for the push service: setup, start, pause and resume, status checks, marking a message
 * id as reported, and config updates.
 */
package com.mob.pushsdk.dispatch;

import com.mob.pushsdk.common.PushInfo;

public interface PushManager2 {

    void init(PushInfo pushInfo);

    /**
     * 开启消息推送
     */
    void start();

    /**
     * 暂停消息推送
     */
    void pause();

    /**
     * 恢复消息推送
     */
    void resume();

    boolean isEnabled();

    boolean isRunning();

    boolean isConnected();

    boolean addReportedId(String intentKey);

    void updateConfig(PushInfo info);
}
