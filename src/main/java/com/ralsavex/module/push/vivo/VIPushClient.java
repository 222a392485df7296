/*
 * Registers the app with vivo push and returns a PushInterface that drives the vivo PushClient
 * singleton. register builds a PushConfig that agrees to the privacy statement, checks device
 * support, initializes the client and turns push on through resumePush before returning
 * clientInterface. An unsupported device or a VivoPushException yields null. The appId, appKey and
 * metaData arguments are not used by the body. In clientInterface, topic, alias and pause/resume
 * calls go to PushClient with a VivoPushActionListener carrying a distinct code per operation,
 * while user-account and accept-time calls only log.
 */
package com.ralsavex.module.push.vivo;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.ralsavex.module.push.core.PushInterface;

import app.log.Logger;
import lanvolor.core.PushLogger;
import lanvolor.core.PushRegistrar;
import app.push.vivo.VivoPushActionListener;

public class VIPushClient implements PushRegistrar {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PushInterface register(Context context, String appId, String appKey, Bundle metaData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, appId, appKey, metaData}, this, changeQuickRedirect, false, 23335, new Class[]{Context.class, String.class, String.class, Bundle.class}, PushInterface.class);
        if (result.isSupported) {
            return (PushInterface) result.result;
        }
        try {
            // Privacy consent is set to true unconditionally in the config that initialize
            // receives.
            PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient pushClient = PushClient.getInstance(context);
            // isSupport is checked before initialize; on an unsupported device nothing is
            // initialized and control falls through to return null.
            if (pushClient.isSupport()) {
                pushClient.initialize(pushConfig);
                // Push is turned on right after initialize through the interface's own resumePush
                // with a null tag, so the log reads category = null and the listener built with
                // code 6 receives the outcome.
                clientInterface.resumePush(context, null);
                return clientInterface;
            }
        } catch (VivoPushException e) {
            // Only VivoPushException is caught here; after logging it, the method returns null
            // just as in the unsupported case.
            Logger.logWithLevel(30, PushLogger.tag + "vivo PUSH register 异常", e);
        }
        return null;
    }

    /**
     * Shared public control interface; each method fetches PushClient.getInstance(context) afresh
     * rather than keeping the client used in register.
     */
    public PushInterface clientInterface = new PushInterface() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void subscribe(Context context, String topic, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, topic, requsterTag}, this, changeQuickRedirect, false, 23340, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo not support subscribe" + " , topic = " + topic + " , category = " + requsterTag);
            // The topic is forwarded to setTopic with a listener built on code 3; unSubscribe uses
            // delTopic with code 4.
            PushClient.getInstance(context).setTopic(topic, new VivoPushActionListener(context, 3));
        }

        @Override
        public void unSubscribe(Context context, String topic, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, topic, requsterTag}, this, changeQuickRedirect, false, 23341, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo not support unSubscribe" + " , topic = " + topic + " , category = " + requsterTag);
            PushClient.getInstance(context).delTopic(topic, new VivoPushActionListener(context, 4));
        }

        @Override
        public void setAlias(Context context, String alias, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, alias, requsterTag}, this, changeQuickRedirect, false, 23336, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo not support set alias" + " , alias = " + alias + " , category = " + requsterTag);
            // Alias binding uses listener code 1 and unbinding code 2; the requester tag is only
            // logged and is never passed to the SDK.
            PushClient.getInstance(context).bindAlias(alias, new VivoPushActionListener(context, 1));
        }

        @Override
        public void unsetAlias(Context context, String alias, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, alias, requsterTag}, this, changeQuickRedirect, false, 23337, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo not support unset alias" + " , alias = " + alias + " , category = " + requsterTag);
            PushClient.getInstance(context).unBindAlias(alias, new VivoPushActionListener(context, 2));
        }

        @Override
        public void setUserAccount(Context context, String userAccount, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, userAccount, requsterTag}, this, changeQuickRedirect, false, 23338, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // User accounts are not sent to the SDK; only the arguments are logged.
            Logger.log(PushLogger.tag + "vivo not support set user account" + " , userAccount = " + userAccount + " , category = " + requsterTag);
        }

        @Override
        public void unsetUserAccount(Context context, String userAccount, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, userAccount, requsterTag}, this, changeQuickRedirect, false, 23339, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo not support unset user account" + " , userAccount = " + userAccount + " , category = " + requsterTag);
        }

        @Override
        public void pausePush(Context context, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, requsterTag}, this, changeQuickRedirect, false, 23342, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo pause push , category = " + requsterTag);
            // turnOffPush (code 5) and turnOnPush (code 6) toggle delivery; their results come
            // back through the listener, not as return values.
            PushClient.getInstance(context).turnOffPush(new VivoPushActionListener(context, 5));
        }

        @Override
        public void resumePush(Context context, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, requsterTag}, this, changeQuickRedirect, false, 23343, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger.log(PushLogger.tag + "vivo resume push , category = " + requsterTag);
            PushClient.getInstance(context).turnOnPush(new VivoPushActionListener(context, 6));
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(startHour), new Integer(startMin), new Integer(endHour), new Integer(endMin), requsterTag}, this, changeQuickRedirect, false, 23344, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The accept-time window is only logged; the hours and minutes are neither validated
            // nor applied.
            Logger.log(PushLogger.tag + "vivo not support set accept time , startHour = " + startHour + " , startMin = " + startMin + " , endHour = " + endHour + " , endMin = " + endMin + " , category = " + requsterTag);
        }

    };


}
