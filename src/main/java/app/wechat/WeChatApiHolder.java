/*
 * Keeps one mutable static IWXAPI reference for all callers; it is null until assigned.
 */
package app.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信API引用
 */
public class WeChatApiHolder {
    public static IWXAPI api;
}
