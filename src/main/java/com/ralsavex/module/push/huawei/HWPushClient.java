/*
 * Registers the HMS push channel and hands back a PushInterface whose operations for that channel
 * mostly just log a warning. register enables HMS automatic initialization through
 * HWPushUtil.initHuaweiPush(context, true) and returns the one clientInterface held by this
 * client, so repeated unpatched registrations return the same object. Pause, resume, accept time,
 * alias and user account calls only write through PushLogger; subscribe and unSubscribe also pass
 * a non-empty topic to HmsMessaging and log the outcome later, when the HMS task completes. Every
 * method first offers the call to PatchProxy and returns early when a patch handles it.
 */
package com.ralsavex.module.push.huawei;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.push.core.PushInterface;

import app.log.Logger2;
import lanvolor.core.PushLogger;
import lanvolor.core.PushRegistrar;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.OnCompleteListener;

public class HWPushClient implements PushRegistrar {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once per HWPushClient; the pushChannel argument of its methods only appears in the
     * pause and resume log lines and changes no behavior.
     */
    public final PushInterface clientInterface = new PushInterface() {
        // Inside this anonymous class the unqualified name resolves to this field rather than
        // HWPushClient.changeQuickRedirect, so the methods below pass this one to PatchProxy.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void pausePush(Context context, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, pushChannel}, this, changeQuickRedirect, false, 23278, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // No HMS call is made; pausing only leaves a warning that names the channel.
            PushLogger.logWarn("HWPushClient$clientInterface，hw pause push , category = " + pushChannel);
        }

        @Override
        public void resumePush(Context context, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, pushChannel}, this, changeQuickRedirect, false, 23279, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logWarn("HWPushClient$clientInterface，hw resume push , category = " + pushChannel);
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMinute, int endHour, int endMinute, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute), pushChannel}, this, changeQuickRedirect, false, 23280, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logWarn("HWPushClient$clientInterface，hua wei push not support set acceptTime, operator fail !!!");
        }

        @Override
        public void setAlias(Context context, String account, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, account, pushChannel}, this, changeQuickRedirect, false, 23272, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Alias requests stop here with a warning; the account value is not stored or sent
            // anywhere.
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support set alias, operator fail !!!");
        }

        @Override
        public void setUserAccount(Context context, String account, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, account, pushChannel}, this, changeQuickRedirect, false, 23274, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support set user account, operator fail !!!");
        }

        @Override
        public void subscribe(Context context, String topic, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, topic, pushChannel}, this, changeQuickRedirect, false, 23276, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // This warning is written on every call, before the topic check below.
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support subscribe, operator fail !!!");
            // TextUtils.isEmpty is true for both null and empty topics, and either one skips HMS
            // entirely.
            if (!TextUtils.isEmpty(topic)) {
                // subscribe returns a Task at once and the listener runs when HMS finishes, so
                // this method returns before the outcome is known and reports nothing back to its
                // caller.
                HmsMessaging.getInstance(context).subscribe(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete(Task<Void> task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 23281, new Class[]{Task.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The outcome is only logged; nothing here retries a failed subscription
                        // or tells other code about it.
                        if (task.isSuccessful()) {
                            PushLogger.logWarn("HWPushClient$clientInterface，hw push subscribe topic successfully");
                        } else {
                            PushLogger.logWarn("HWPushClient$clientInterface，hw push subscribe topic failed, return value is " + task.getException().getMessage());
                        }
                    }
                });
            }
        }

        @Override
        public void unSubscribe(Context context, String topic, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, topic, pushChannel}, this, changeQuickRedirect, false, 23277, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support un subscribe, operator fail !!!");
            // Same flow as subscribe: a null or empty topic is skipped, otherwise HMS unsubscribes
            // asynchronously and the listener only logs the result.
            if (!TextUtils.isEmpty(topic)) {
                HmsMessaging.getInstance(context).unsubscribe(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete(Task<Void> task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 23282, new Class[]{Task.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (task.isSuccessful()) {
                            PushLogger.logWarn("HWPushClient$clientInterface，hw push unsubscribe topic successfully");
                        } else {
                            PushLogger.logWarn("HWPushClient$clientInterface，hw push subscribe topic failed, return value is " + task.getException().getMessage());
                        }
                    }
                });
            }
        }

        @Override
        public void unsetAlias(Context context, String alias, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, alias, pushChannel}, this, changeQuickRedirect, false, 23273, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Like setAlias, removal is not forwarded to HMS; only the warning is written.
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support unset alias, operator fail !!!");
        }

        @Override
        public void unsetUserAccount(Context context, String account, String pushChannel) {
            if (PatchProxy.proxy(new Object[]{context, account, pushChannel}, this, changeQuickRedirect, false, 23275, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The account is ignored; the call ends after the warning.
            PushLogger.logWarn("HWPushClient$clientInterface，hw push not support unset user account, operator fail !!!");
        }
    };


    @Override
    public PushInterface register(Context context, String appid, String appkey, Bundle extKeys) {
        // appid, appkey and extKeys are not used on the HMS path; when a patch handles
        // registration its PushInterface is returned in place of clientInterface.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, appid, appkey, extKeys}, this, changeQuickRedirect, false, 23271, new Class[]{Context.class, String.class, String.class, Bundle.class}, PushInterface.class);
        if (result.isSupported) {
            return (PushInterface) result.result;
        }
        Logger2.log(30, PushLogger.tag + "HWPushClient#register，reflect register huawei");
        // Automatic initialization is turned on before clientInterface is returned, so the
        // interface is only handed out after HMS has been asked to start.
        HWPushUtil.initHuaweiPush(context, true);
        return clientInterface;
    }
}
