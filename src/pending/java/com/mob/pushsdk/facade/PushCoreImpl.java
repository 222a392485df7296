/*
 * Implements PushCore by routing each call to a collaborator. Setup, lifecycle, status,
 * reported-id marking and config go to a PushPluginsManager, TCP calls go to a TcpControllerImpl,
 * and handleMessage goes to CustomMessageDispatcher. Every method catches Throwable from its
 * delegate and logs it as a warning instead of throwing, and the boolean methods then return
 * false. init must be called before start for the plugins to run.
 */
package com.mob.pushsdk.facade;

import android.os.Message;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.common.PushInfo;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.dispatch.PushManager2;
import com.mob.pushsdk.dispatch.PushPluginsManager;
import com.mob.pushsdk.tcp.CustomMessageDispatcher;
import com.mob.pushsdk.tcp.TcpController;
import com.mob.pushsdk.tcp.TcpControllerImpl;

/**
 * 消息推送核心接口实现,负责消息推送的调度与分发
 */
public class PushCoreImpl implements PushCore {
    /**
     * Built eagerly at class load, which also creates both collaborators. The constructor is
     * public, so other instances get their own managers, but all of them share PushIntentReporter
     * and the static TcpHelper state.
     */
    private static PushCore instance = new PushCoreImpl();

    /**
     * Receives init, start, pause, resume, the status checks, addReportedId and updateConfig.
     */
    private PushManager2 pluginsManager;

    /**
     * Receives queryTcpStatus, startListening, stopListening and listenGuardId.
     */
    private TcpController tcpController;

    public static PushCore getInstance() {
        return instance;
    }

    public PushCoreImpl() {
        pluginsManager = new PushPluginsManager();
        tcpController = new TcpControllerImpl();
    }

    @Override
    public void start() {
        try {
            pluginsManager.start();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void pause() {
        try {
            pluginsManager.pause();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }

    }

    @Override
    public void resume() {
        try {
            pluginsManager.resume();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }

    }

    @Override
    public boolean isEnabled() {
        try {
            return pluginsManager.isEnabled();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        try {
            return pluginsManager.isRunning();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        try {
            return pluginsManager.isConnected();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public void startListening() {
        try {
            tcpController.startListening();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void stopListening() {
        try {
            tcpController.stopListening();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void listenGuardId() {
        try {
            tcpController.listenGuardId();
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void init(PushInfo pushInfo) {
        try {
            pluginsManager.init(pushInfo);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void updateConfig(PushInfo pushInfo) {
        try {
            pluginsManager.updateConfig(pushInfo);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public boolean addReportedId(String intentKey) {
        try {
            // Passes on the reporter's answer: true for a new non-empty id, false for a duplicate
            // or an empty key, and false here as well if the delegate throws.
            return pluginsManager.addReportedId(intentKey);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
        return false;
    }

    @Override
    public void queryTcpStatus(MobPushCallback<Boolean> callback) {
        try {
            tcpController.queryTcpStatus(callback);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void handleMessage(Message msg) throws Throwable {
        try {
            CustomMessageDispatcher.getInstance().dispatch(msg);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }
}
