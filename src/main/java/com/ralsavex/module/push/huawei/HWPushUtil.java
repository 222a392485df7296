/*
 * Switches HMS push automatic initialization on or off for the given context and logs the
 * requested setting; HWPushClient.register calls it with true.
 */
package com.ralsavex.module.push.huawei;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.huawei.hms.push.HmsMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.log.Logger2;

/**
 * 华为推送管理工具类
 */
@Keep
public class HWPushUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化华为推送服务，开启或关闭
     *
     * @param context context
     * @param enable  {@code true} 开启  {@code false}  关闭
     */
    public static void initHuaweiPush(@NonNull final Context context, final boolean enable) {
        // The boolean goes to PatchProxy as a Byte, 1 for true and 0 for false, with no instance
        // because the method is static.
        if (PatchProxy.proxy(new Object[]{context, new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23283, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The log records the requested value only, not whether HMS applied it.
        HmsMessaging.getInstance(context).setAutoInitEnabled(enable);
        Logger2.logFormat(30, "HWPushUtil.initHuaweiPush enable=%s", enable);
    }

}
