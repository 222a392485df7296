/*
 * Delivers push events on the IntentService worker thread. A producer adds a PendingPush, which
 * pairs a receiver with a payload intent, to the static pendingQueue and then starts this service.
 * Each handled intent polls one entry from that queue. The payload's push_type extra picks
 * message, command result or token handling. For messages, push_action picks pass-through, arrived
 * or clicked, and each goes to the matching receiver callback. A clicked pass-through message also
 * starts a callback task on its own thread.
 */
package com.ralsavex.module.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.push.core.LanvoLorEvent;
import com.ralsavex.module.push.core.LanvoLorMessage;

import app.log.Logger2;
import app.push.image.MediaPushCallbackTask;
import lanvolor.core.JsonHelper;
import lanvolor.core.MediaMessage;
import lanvolor.core.PushLogger;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageHandleService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared between the threads that add entries and the worker thread. The intent handed to
     * onHandleIntent is only checked for null, and all data comes from the entry polled here. Each
     * handled intent consumes at most one entry, oldest first.
     */
    public static final ConcurrentLinkedQueue<PendingPush> pendingQueue = new ConcurrentLinkedQueue<>();

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        Logger2.trace(PushLogger.tag + "MessageHandleService -- onDestroy");
    }

    public MessageHandleService() {
        super("MessageHandleService");
    }

    /**
     * The intent is expected to hold the push_type, push_action, push_value and push_ext_channel
     * extras that onHandleIntent reads.
     */
    public static class PendingPush {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Intent intent;
        public LanvoLorReceiver receiver;

        public PendingPush(LanvoLorReceiver receiver, @NonNull Intent intent) {
            this.receiver = receiver;
            this.intent = intent;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23140, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != intent) {
            // If the queue is empty, the call ends here and no receiver callback runs.
            PendingPush pendingPush = pendingQueue.poll();
            if (null != pendingPush) {
                LanvoLorReceiver receiver = pendingPush.receiver;
                Intent pushIntent = pendingPush.intent;

                if (null != receiver && null != pushIntent) {
                    // A missing push_type reads as -1, which falls to the empty default branch and
                    // is ignored.
                    int pushType = pushIntent.getIntExtra("push_type", -1);
                    Logger2.verbose(PushLogger.tag
                            + "pushType = %s,intent = %s", pushType, pushIntent.toString());
                    switch (pushType) {
                        case 0: // message
                            // A missing push_action reads as -1 and is reported through
                            // Logger2.report in the default branch.
                            int childType = pushIntent.getIntExtra("push_action", -1);
                            LanvoLorMessage message = pushIntent.getParcelableExtra("push_value");

                            Logger2.verbose(PushLogger.tag
                                    + "child type = %s，child message = %s", childType, message);
                            switch (childType) {
                                case 3: // pass-through message
                                    // The flag is set before both callbacks, so each of them sees
                                    // the message as pass-through. After the plain callback, the
                                    // content and channel are parsed into a MediaMessage for the
                                    // second callback.
                                    message.passThrough = true;
                                    receiver.onReceivePassThroughMessage(this, message);
                                    MediaMessage mediaMessage = JsonHelper.openMessage(message.content, message.channel);
                                    receiver.onMediaMessage(this, mediaMessage);
                                    break;
                                case 5: // notification arrived
                                    receiver.onNotificationMessageArrived(this, message);
                                    break;
                                case 4: // notification clicked
                                    // Only pass-through clicks start the callback thread.
                                    // sendOnClickPushCallback reads biz before addBiz runs below,
                                    // so that task gets biz unfilled, while the receiver sees the
                                    // filled value.
                                    if (message != null && message.passThrough) {
                                        sendOnClickPushCallback(this, message);
                                    }
                                    if(message != null && TextUtils.isEmpty(message.biz)){
                                        JsonHelper.addBiz(message);
                                    }
                                    receiver.onNotificationMessageClicked(this, message);
                                    break;
                                default:
                                    Logger2.report(30, PushLogger.tag
                                            + "child type", new Exception("child type is " + childType));
                                    break;
                            }
                            break;
                        case 1: // command result
                            receiver.onCommandResult(this, (LanvoLorEvent) pushIntent.getParcelableExtra("push_value"));
                            break;
                        case 2: // token
                            // The token is passed along with its channel, which is -1 when absent,
                            // and the full extras bundle.
                            String token = pushIntent.getStringExtra("push_value");
                            int channel = pushIntent.getIntExtra("push_ext_channel", -1);
                            receiver.onToken(channel, this, token, pushIntent.getExtras());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Copies channel, biz and token on the calling thread, then starts a new thread per click that
     * runs MediaPushCallbackTask with the token as the push id. onHandleIntent does not wait for
     * that thread.
     */
    private void sendOnClickPushCallback(Context context, LanvoLorMessage msg) {
        if(PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 23141, new Class[]{Context.class, LanvoLorMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        int channel = msg.channel;
        String biz = msg.biz;
        String pushId = msg.token;
        Thread thread = new Thread(new MediaPushCallbackTask(this, context, pushId, biz, channel));
        thread.start();
    }



}
