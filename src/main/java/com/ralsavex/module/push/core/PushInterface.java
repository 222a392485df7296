package com.ralsavex.module.push.core;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 推送的接口
 */

@Keep
public interface PushInterface {

    /**
     * 设置用户的推送别名
     *
     * @param alias        别名
     * @param pushChanelId 渠道id
     */
    void setAlias(Context context, String alias, String pushChanelId);

    /**
     * 取消用户推送的别名
     *
     * @param alias        别名
     * @param pushChanelId 渠道id
     */
    void unsetAlias(Context context, String alias, String pushChanelId);

    /**
     * 设置用户组别名
     *
     * @param userAccount  组别名
     * @param pushChanelId 渠道id
     */
    void setUserAccount(Context context, String userAccount, String pushChanelId);

    /**
     * 取消用户组别名
     *
     * @param userAccount  组别名
     * @param pushChanelId 渠道id
     */
    void unsetUserAccount(Context context, String userAccount, String pushChanelId);

    /**
     * 订阅一个Topic
     */
    void subscribe(Context context, String topic, String pushChanelId);

    /**
     * 退订一个Topic
     */
    void unSubscribe(Context context, String topic, String pushChanelId);

    /**
     * 设置用户接收推送的时间段
     */
    void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String pushChanelId);

    /**
     * 暂停推送
     */
    void pausePush(Context context, String pushChanelId);

    /**
     * 恢复推送
     */
    void resumePush(Context context, String pushChanelId);

}
