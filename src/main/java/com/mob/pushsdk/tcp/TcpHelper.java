/*
 * Static bridge between the push layer and the MCL TCP channel and MobGuard.
 * registerMessageListener is guarded by the static registered flag; it attaches one listener to
 * business types 101, 102 and 103, plus a TCP status listener that forwards states other than code
 * 10 to StatusReporter. unregisterMessageListener clears the three type listeners and resets the
 * flag, so the next register attaches them again. queryTcpStatus and registerGuardIdListener pass
 * results from those SDKs on to the caller's callback.
 */
package com.mob.pushsdk.tcp;

import android.text.TextUtils;

import com.mob.guard.MobGuard;
import com.mob.guard.OnIdChangeListener;
import com.mob.mcl.BusinessCallBack;
import com.mob.mcl.BusinessMessageCallback;
import com.mob.mcl.BusinessMessageListener;
import com.mob.mcl.MCLSDK;
import com.mob.mcl.MobMCL;
import com.mob.mcl.TcpStatus;
import com.mob.mcl.TcpStatusListener;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.monitor.StatusReporter;
import com.mob.pushsdk.utils.ObjectUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class TcpHelper {

    public interface MessageListener {
        void onMessage(int tcpType, String tcpData,String tcpResponse);
    }

    /**
     * 用于监听 id变化
     */
    public interface GuardIdListener {
        void onGuardIdChanged(String newId);
    }

    /**
     * Shared by all callers; it is true from a register until the next unregister, even when the
     * listener calls inside register failed.
     */
    private final static AtomicBoolean registered = new AtomicBoolean(false);

    public static void registerMessageListener(final MessageListener messageListener) {

        if (registered.compareAndSet(false, true)) {
            /**
             * registered around calls with compareAndSet(false, true).
             * unregisterMessageListener around calls with compareAndSet(true, false).
             */
            try {
                // If building the BusinessMessageCallback subclass throws anything, the plain
                // BusinessMessageListener below is used instead. In the callback form only the
                // four-argument messageReceived forwards to messageListener; its three-argument
                // form only logs.
                BusinessMessageListener listener;
                try {
                    listener = new BusinessMessageCallback() {

                        @Override
                        public void messageReceived(int status, String type, String response) {
                            Logger2.getInstance().log("messageReceived od: " + status + " : " + type, new Object[0]);
                        }

                        @Override
                        public void messageReceived(int sendStatus, int tpType, String tcp, String response) {
                            Logger2.getInstance().log("messageReceived: " + tcp + ",st:" + sendStatus + ",tp:" + tpType, new Object[0]);
                            messageListener.onMessage(tpType, tcp, response);
                        }
                    };
                } catch (Throwable t) {
                    Logger2.getInstance().warn(t);
                    listener = new BusinessMessageListener() {

                        @Override
                        public void messageReceived(int businessType, String tcpData, String tcpResponse) {
                            messageListener.onMessage(businessType, tcpData, tcpResponse);
                        }
                    };

                }


                // One listener object serves all three types; a throw here logs code 2001 but does
                // not stop the status listener from being registered.
                MCLSDK.addBusinessMessageListener(101, listener);
                MCLSDK.addBusinessMessageListener(102, listener);
                MCLSDK.addBusinessMessageListener(103, listener);


            } catch (Throwable e) {
                Logger2.getInstance().logCode(2001);
            }
            //设置业务对tcp状态的监听
            try {
                MobMCL.registerTcpStatusListener(new TcpStatusListener() {
                    @Override
                    public void onStatus(TcpStatus tcpStatus) {
                        if (ObjectUtils.isNotNull(tcpStatus)) {
                            Logger2.getInstance().log("TcpStatus:" + tcpStatus, new Object[0]);
                            // Maps the code to a report type: 21 gives 3, 10 gives 1, and anything
                            // else gives 2. For example, code 21 sends type 3 with
                            // tcpStatus.toString(), and code 10 sends nothing.
                            int status = tcpStatus.code;
                            int type = 2;
                            if (21 == status) {
                                type = 3;
                            } else if (10 == status) {
                                // 连接成功 不上报
                                type = 1;
                            }
                            if (1 != type) {
                                StatusReporter.getInstance().report(type, tcpStatus.toString());
                            }
                        } else {
                            Logger2.getInstance().log("TcpStatus null", new Object[0]);
                        }
                    }
                });
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }

        }
    }

    /**
     * Does nothing unless currently registered; it replaces the three type listeners with null and
     * leaves the TCP status listener in place.
     */
    public static void unregisterMessageListener() {
        if (registered.compareAndSet(true, false)) {
            MCLSDK.addBusinessMessageListener(101, null);
            MCLSDK.addBusinessMessageListener(102, null);
            MCLSDK.addBusinessMessageListener(103, null);
        }
    }

    public static void queryTcpStatus(final MobPushCallback<Boolean> pushCallback) {
        // MCLSDK calls callback, which goes through onResult so that a null pushCallback is
        // skipped; the Boolean is passed on unchanged.
        MCLSDK.getTcpStatus(new BusinessCallBack<Boolean>() {
            public void callback(Boolean paramT) {
                onResult(paramT);
            }

            public void onResult(Boolean t) {
                if (null != pushCallback) {
                    pushCallback.onCallback(t);
                }
            }

        });
    }

    /**
     * Unlike the message listener, no flag guards this, so each call gives MobGuard a new
     * listener.
     */
    public static void registerGuardIdListener(final GuardIdListener listener) {
        try {
            MobGuard.getGuardId(new OnIdChangeListener() {
                @Override
                public void onChanged(String oldId, String newId) {
                    try {
                        // An empty new id is ignored and the old id is only logged; exceptions
                        // thrown by the listener are logged instead of being passed back to
                        // MobGuard.
                        if (TextUtils.isEmpty(newId)) {
                            return;
                        }
                        Logger2.getInstance().log("gi fr " + oldId + " c t " + newId, new Object[0]);
                        if (ObjectUtils.isNotNull(listener)) {
                            listener.onGuardIdChanged(newId);
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().error(t);
                    }
                }
            });
        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
    }
}
