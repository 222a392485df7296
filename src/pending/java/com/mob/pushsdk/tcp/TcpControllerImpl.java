/*
 * Implements TcpController on top of TcpHelper with two fixed listener fields. Incoming TCP
 * messages go to CustomMessageDispatcher as their response string, with the type and payload only
 * logged, and guard id changes go to ReportUtils.reportGuardId. Repeated startListening calls
 * attach nothing new, because TcpHelper's static flag is shared by all instances.
 */
package com.mob.pushsdk.tcp;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.common.log.DebugLogger;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportUtils;

public class TcpControllerImpl implements TcpController {

    private final TcpHelper.MessageListener messageListener = new TcpHelper.MessageListener() {
        @Override
        public void onMessage(int tcpType, String tcpData, String tcpResponse) {
            Logger2.getInstance().log("messageReceived: " + tcpType + " : " + tcpData, new Object[0]);
            DebugLogger.getInstance().log("messageReceived: " + tcpType + " : " + tcpData);
            CustomMessageDispatcher.getInstance().dispatchTcpData(tcpResponse);
        }
    };

    private final TcpHelper.GuardIdListener guardIdListener = new TcpHelper.GuardIdListener() {
        @Override
        public void onGuardIdChanged(String newId) {
            try {
                ReportUtils.reportGuardId(newId);
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }
        }
    };

    @Override
    public void queryTcpStatus(MobPushCallback<Boolean> callback) {
        TcpHelper.queryTcpStatus(callback);
    }

    @Override
    public void startListening() {
        TcpHelper.registerMessageListener(messageListener);
    }

    @Override
    public void stopListening() {
        // Logs code 2002 on every call, even when nothing is registered and the unregister step
        // does nothing.
        Logger2.getInstance().logCode(2002);
        TcpHelper.unregisterMessageListener();
    }

    @Override
    public void listenGuardId() {
        TcpHelper.registerGuardIdListener(guardIdListener);
    }
}
