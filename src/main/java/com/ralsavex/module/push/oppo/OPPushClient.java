/*
 * Registers the app with HeyTap (OPPO) push and hands back a PushInterface for later control
 * calls. register initializes the SDK and checks device support. Only on a supported device does
 * it register with the given appId and appKey plus an OppoPushCallbackService and return the
 * shared clientInterface; otherwise it returns null. In clientInterface, only pausePush and
 * resumePush reach HeytapPushManager, while the topic, alias, user-account and accept-time methods
 * only log their arguments. Every method first offers itself to Robust's PatchProxy, so an
 * installed patch replaces its body.
 */
package com.ralsavex.module.push.oppo;

import android.content.Context;
import android.os.Bundle;

import com.heytap.msp.push.HeytapPushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.push.core.PushInterface;

import lanvolor.core.PushLogger;
import lanvolor.core.PushRegistrar;
import app.push.oppo.OppoPushCallbackService;

public class OPPushClient implements PushRegistrar {

    /**
     * Robust patch slot consulted by register; the anonymous clientInterface below declares its
     * own separate slot for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PushInterface register(Context context, String appId, String appKey, Bundle metaData) {
        // A patched result is returned as-is after a cast to PushInterface, so a patch decides
        // what callers get, including null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, appId, appKey, metaData}, this, changeQuickRedirect, false, 23307, new Class[]{Context.class, String.class, String.class, Bundle.class}, PushInterface.class);
        if (result.isSupported) {
            return (PushInterface) result.result;
        }
        // init runs on every call to register, before the support check and before register
        // itself.
        HeytapPushManager.init(context, true);
        boolean supportPush = HeytapPushManager.isSupportPush(context);
        PushLogger.logVerbose("OPPushClient#register，support oppo push = " + supportPush);
        if (supportPush) {
            // The outcome of registration is reported to the OppoPushCallbackService built on this
            // context, not through this method's return value.
            HeytapPushManager.register(context, appId, appKey, new OppoPushCallbackService(context));
            return clientInterface;
        } else {
            // On an unsupported device the caller gets null, and the public clientInterface field
            // is also set to null, so anyone reading the field must null-check it.
            clientInterface = null;
            return null;
        }
    }

    /**
     * Control interface returned by register and exposed as a public mutable field shared by every
     * caller; none of its methods pass the Context on to the SDK.
     */
    public PushInterface clientInterface = new PushInterface() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void subscribe(Context context, String topic, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, topic, requsterTag}, this, changeQuickRedirect, false, 23314, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Topic subscription is not forwarded to the SDK; only the topic and the requester tag
            // are logged.
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support subscribe" + " , topic = " + topic + " , category = " + requsterTag);
        }

        @Override
        public void unSubscribe(Context context, String topic, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, topic, requsterTag}, this, changeQuickRedirect, false, 23315, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support unSubscribe" + " , topic = " + topic + " , category = " + requsterTag);
        }

        @Override
        public void setAlias(Context context, String alias, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, alias, requsterTag}, this, changeQuickRedirect, false, 23310, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support set alias" + " , alias = " + alias + " , category = " + requsterTag);
        }

        @Override
        public void unsetAlias(Context context, String alias, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, alias, requsterTag}, this, changeQuickRedirect, false, 23311, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support unset alias" + " , alias = " + alias + " , category = " + requsterTag);
        }

        @Override
        public void setUserAccount(Context context, String userAccount, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, userAccount, requsterTag}, this, changeQuickRedirect, false, 23312, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support set user account" + " , userAccount = " + userAccount + " , category = " + requsterTag);
        }

        @Override
        public void unsetUserAccount(Context context, String userAccount, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, userAccount, requsterTag}, this, changeQuickRedirect, false, 23313, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support unset user account" + " , userAccount = " + userAccount + " , category = " + requsterTag);
        }

        @Override
        public void pausePush(Context context, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, requsterTag}, this, changeQuickRedirect, false, 23316, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // pausePush and resumePush are the only methods here that call HeytapPushManager, and
            // both calls take no arguments, so the Context and tag serve only the patch check and
            // the log.
            HeytapPushManager.pausePush();
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo pause push , category = " + requsterTag);
        }

        @Override
        public void resumePush(Context context, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, requsterTag}, this, changeQuickRedirect, false, 23317, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            HeytapPushManager.resumePush();
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo resume push , category = " + requsterTag);
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String requsterTag) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(startHour), new Integer(startMin), new Integer(endHour), new Integer(endMin), requsterTag}, this, changeQuickRedirect, false, 23318, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The quiet-hour window is only logged; no range check is made on the hours or minutes
            // and nothing is applied.
            PushLogger.logVerbose("OPPushClient$clientInterface，oppo not support set accept time , startHour = " + startHour + " , startMin = " + startMin + " , endHour = " + endHour + " , endMin = " + endMin + " , category = " + requsterTag);
        }
    };
}
