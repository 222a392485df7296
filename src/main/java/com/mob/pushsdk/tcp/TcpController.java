/*
 * Operations on the TCP channel: querying connection status, starting and stopping message
 * listening, and following id changes.
 */
package com.mob.pushsdk.tcp;

import com.mob.pushsdk.MobPushCallback;

public interface TcpController {

    /**
     * 查询TCP连接状态
     */
    void queryTcpStatus(MobPushCallback<Boolean> callback);

    /**
     * 消息监听
     */
    void startListening();

    /**
     * 取消监听
     */
    void stopListening();

    /**
     * 监听id变化
     */
    void listenGuardId();
}
