/*
 * Turns notification opens, dismissals and button taps into app launches, cleanup and server
 * reports. registerReceivers wires broadcast receivers whose listener is expected to route intents
 * to onReceive and onButtonClick. Opens and dismissals cancel the notification and are reported
 * through EventReporter on background tasks; clicks go through ReportRetryTask. Both actions then
 * fire any callback stored by addCallback under the notification's id. The callbacks map is the
 * only instance state, and one eagerly built singleton holds it.
 */
package com.mob.pushsdk.action;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.action.api.PushActionHandler;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.base.net.PushRequests;
import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.impl.MobPushHandleReceiver;
import com.mob.pushsdk.impl.NotifyActionReceiver;
import com.mob.pushsdk.impl.PushRuntime;
import com.mob.pushsdk.notify.NotifyCenter;
import com.mob.pushsdk.report.EventReporter;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.IntentLauncher;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.pushsdk.utils.ReceiverUtils;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.ResHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotifyActionHandler implements PushActionHandler {

    /**
     * Created once in the static initializer, so getInstance never returns null and needs no
     * locking.
     */
    private static PushActionHandler instance;
    static {
        instance = new NotifyActionHandler();
    }
    public static PushActionHandler getInstance() {
        return instance;
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public static final void collapseStatusPanels() {
        try {
            Object service = MobSDK.getContext().getSystemService("statusbar");
            // A null service means the shade cannot be reached, so the method returns quietly.
            if (service == null) {
                return;
            }
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapseMethod = statusBarManager.getDeclaredMethod("collapsePanels");
            collapseMethod.setAccessible(true);
            collapseMethod.invoke(service);
        } catch (Throwable throwable) {
            Logger2.getInstance().debug(throwable);
        }
    }

    @Override
    public void registerReceivers(NotifyActionReceiver.NotifyActionListener listener) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.mob.push.intent.NOTIFICATION_OPENED");
            filter.addAction("com.mob.push.intent.NOTIFICATION_DELETE");
            NotifyActionReceiver receiver = new NotifyActionReceiver();
            receiver.setListener(listener);
            // Marks this receiver as registered at runtime rather than declared statically.
            receiver.setStaticRegistered(false);
            ReceiverUtils.registerReceiver(receiver, filter, false);
            // Set only after the first registration succeeds, so a failure leaves the flag
            // unchanged.
            PushRuntime.notifyReceiverRegistered = true;
        } catch (Throwable t) {
            Logger2.getInstance().logCode(4001);
            Logger2.getInstance().error(t.toString());
        }

        // 处理按钮点击事件
        try {
            IntentFilter btnfilter = new IntentFilter();
            btnfilter.addAction("action_mp_btn");
            MobPushHandleReceiver receiver = new MobPushHandleReceiver();
            receiver.setListener(listener);
            ReceiverUtils.registerReceiver(receiver, btnfilter, false);
        } catch (Throwable t) {
            Logger2.getInstance().logCode(4001);
            Logger2.getInstance().error(t.toString());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action.equals("com.mob.push.intent.NOTIFICATION_OPENED")) {
                Bundle bundle = intent.getExtras();
                if (ObjectUtils.isEmpty(bundle)) {
                    Logger2.getInstance().info("ck no extras");
                    return;
                }
                // The message is the serialized object stored under "msg" in the extras.
                MobPushNotifyMessage msg = ResHelper.forceCast(bundle.getSerializable("msg"), null);

                // 按钮点击事件
                String mobNotifyId = TextUtils.isEmpty(msg.getMobNotifyId()) ? msg.getMessageId() : msg.getMobNotifyId();
                if (msg.isClickFromButton()) {
                    // A click that came from a button sets that notification's state to 0 in
                    // NotifyCenter before the shade is collapsed.
                    NotifyCenter.getInstance().updateState(mobNotifyId, 0);
                    // 点击按钮收起通知栏
                    try {
                        collapseStatusPanels();
                    } catch (Throwable throwable) {
                        Logger2.getInstance().debug(throwable);
                    }
                }

                // 无type时默认为1
                int type = bundle.containsKey("type") ? bundle.getInt("type") : 1;
                // Type 2 sends the message to link handling in handleExtras. That method reports
                // the click itself and does not cancel the notification.
                if (type == 2) {
                    handleExtras(context, bundle);
                } else {
                    int requestCode = bundle.getInt("requestCode");
                    // The request code is removed from the bundle after it is read, but the value
                    // kept here still cancels the notification below.
                    bundle.remove("requestCode");

                    // 启动apk
                    IntentLauncher.openNotification(msg);

                    // 上报点击
                    int channel = msg.getChannel();
                    // Only channel 0 messages are reported from here. Other channels launch the
                    // app and cancel the notification with no report.
                    if (channel == 0) { // TCP点击上报
                        // The repeat flag is computed only for messages with isRp set that are not
                        // spec and not style 4. Other messages report repeat as false.
                        if (msg.isRp() && !msg.spec() && msg.getStyle() != 4) {
                            String extrasData = PushReportStore.getRepeatRecord(mobNotifyId);
                            if (!TextUtils.isEmpty(extrasData)) {
                                // A repeat record is split on "_" and its second part parsed as an
                                // int. A positive number marks a repeat: for "a_3", 3 > 0 gives
                                // true; for "a_0" it gives false. With no record, repeat is true.
                                String extrasS = extrasData.split("_")[1];
                                int extraMpRp = Integer.parseInt(extrasS);
                                boolean isRepeat = !(extraMpRp <= 0);
                                reportWithRetry(msg, 0, isRepeat);
                            } else {
                                reportWithRetry(msg, 0, true);
                            }
                        } else {
                            reportWithRetry(msg, 0, false);
                        }
                    }
                    // 清除通知
                    NotifyCenter.getInstance().cancelByRequestCode(requestCode);
                }
            } else if (action.equals("com.mob.push.intent.NOTIFICATION_DELETE")) {
                Bundle bundle = intent.getExtras();
                // A dismissal cancels the notification first, so it is cleared even when the
                // message below is missing.
                int requestCode = bundle.getInt("requestCode");
                NotifyCenter.getInstance().cancelByRequestCode(requestCode);

                MobPushNotifyMessage msg = ResHelper.forceCast(bundle.getSerializable("msg"), null);
                // Only a dismissal with a message can be reported. The repeat flag follows the
                // same rules as on open.
                if (msg != null) {
                    int channel = msg.getChannel();
                    if (channel == 0) { // TCP清除上报
                        String mobNotifyId = TextUtils.isEmpty(msg.getMobNotifyId()) ? msg.getMessageId() : msg.getMobNotifyId();
                        if (msg.isRp() && !msg.spec() && msg.getStyle() != 4) {
                            String extrasData = PushReportStore.getRepeatRecord(mobNotifyId);
                            if (!TextUtils.isEmpty(extrasData)) {
                                String extrasS = extrasData.split("_")[1];
                                int extraMpRp = Integer.parseInt(extrasS);
                                boolean isRepeat = !(extraMpRp <= 0);
                                reportShown(msg, isRepeat);
                            } else {
                                reportShown(msg, true);
                            }
                        } else {
                            reportShown(msg, false);
                        }
                    }
                }
            }

            // 触发回调
            try {
                // Extras are read again because the bundle variables above are scoped to their
                // branches. This block has its own try, so a failing callback is logged apart from
                // the main handling.
                Bundle bundle = intent.getExtras();
                MobPushNotifyMessage msg = ResHelper.forceCast(bundle.getSerializable("msg"), null);
                if (action.equals("com.mob.push.intent.NOTIFICATION_OPENED") ||
                        action.equals("com.mob.push.intent.NOTIFICATION_DELETE")) {
                    String key = TextUtils.isEmpty(msg.getMobNotifyId()) ? msg.getMessageId() : msg.getMobNotifyId();
                    // The callback is looked up under the notification id, or the message id if
                    // that is empty, and is called with that key. Entries stay in the map until
                    // removeCallback.
                    if (!CollectionUtils.isEmpty(callbacks)) {
                        MobPushCallback<String> callback = callbacks.get(key);
                        if (callback != null) {
                            callback.onCallback(key);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger2.getInstance().error(throwable);
            }
        } catch (Throwable t) {
            Logger2.getInstance().logCode(4002);
            Logger2.getInstance().error(t.toString());
        }
    }


    /**
     * Volatile so the lazy double-checked creation in addCallback is seen by other threads. Null
     * until the first callback is added.
     */
    private volatile Map<String, MobPushCallback<String>> callbacks;

    /**
     * Builds and sends a dismiss event on a background task. It makes one attempt with retryNum 1
     * and passes no callback, so it never retries.
     */
    public static void reportShown(final MobPushNotifyMessage notifyMessage, final boolean isRepeat) {
        TaskRunner.execute(new TaskRunner.Task2() {
            @Override
            public void run() {
                String workId = notifyMessage.getMessageId();
                HashMap<String, Object> eventSource = new HashMap<String, Object>();
                String showType = "normal";
                // In-app messages are reported as "inApp". Other messages are "top" when spec is
                // set, or "customUI" for style 4 with the custom style fields added.
                if (notifyMessage instanceof MobPushInAppMessage) {
                    showType = "inApp";
                } else {
                    if (notifyMessage.spec()) {
                        showType = "top";
                    } else if (notifyMessage.getStyle() == 4) {
                        showType = "customUI";
                        eventSource.put("style", notifyMessage.getCustomStyleType());
                        eventSource.put("showCuStatus", PushReportStore.getCustomStyleStatus());
                    }
                }
                eventSource.put("showType", showType);
                eventSource.put("tcpResend", notifyMessage.isRph());
                eventSource.put("repeat", isRepeat ? 1 : 0);
                eventSource.put("triggerType", 2);
                eventSource.put("retryNum", 1);

                HashMap<String, Object> workExtras0 = new HashMap<>();
                workExtras0.put("workId", workId);
                workExtras0.put("eventTime", System.currentTimeMillis());
                workExtras0.put("traceExtras", notifyMessage.getServiceTempExtras());
                // The message subtype is 3 for in-app messages and 1 for all others.
                workExtras0.put("msgSubtype", notifyMessage instanceof MobPushInAppMessage ? 3 : 1);
                ArrayList<HashMap<String, Object>> workExtras = new ArrayList<>();
                workExtras.add(workExtras0);
                eventSource.put("workExtras", workExtras);
                // Location info is attached only when the message has a geofence id and a
                // non-empty location map. It is wrapped in a single-element list.
                if (!TextUtils.isEmpty(notifyMessage.getGeofenceId())) {
                    if (!CollectionUtils.isEmpty(notifyMessage.getLocationInfo())) {
                        ArrayList<Object> locationInfos = new ArrayList<>();
                        locationInfos.add(notifyMessage.getLocationInfo());
                        eventSource.put("locationInfos", locationInfos);
                    }
                }
                EventReporter.getInstance().reportDismiss(null, eventSource, null);
            }
        });
    }

    /**
     * Sends one click report for a message and queues the next attempt when it fails. Each retry
     * is a new task with retryCount one higher.
     */
    public static final class ReportRetryTask extends TaskRunner.Task2 {

        private final int retryCount;
        private final MobPushNotifyMessage message;
        private final boolean isRepeat;

        public ReportRetryTask(int retryCount, MobPushNotifyMessage message, boolean isRepeat) {
            this.retryCount = retryCount;
            this.message = message;
            this.isRepeat = isRepeat;
        }

        @Override
        public void run() {
            // Attempts use retryCount 0, 1 and 2, so there are at most three. A fourth task, with
            // count 3, returns without sending.
            if (retryCount > 2) {
                return;
            }

            String[] ids = new String[]{message.getMessageId()};
            RetryCallback retryCallback = new RetryCallback();

            // The report path is picked in order: offline flag 1 uses PushRequests.reportOffline,
            // guard messages use reportGuard, and all others send a full click event.
            if (message.getOfflineFlag() == 1) {
                PushRequests.reportOffline(ids, retryCallback);
            } else {
                if (message.isGuardMsg()) {
                    // 守护进程接口上报
                    EventReporter.getInstance().reportGuard(ids, retryCallback);
                } else {
                    HashMap<String, Object> eventSource = new HashMap<String, Object>();
                    String showType = "normal";
                    if (message.spec()) {
                        showType = "top";
                    } else if (message.getStyle() == 4) {
                        showType = "customUI";
                        eventSource.put("style", message.getCustomStyleType());
                        eventSource.put("showCuStatus", PushReportStore.getCustomStyleStatus());
                    } else if (message.getStyle() > 4) {
                        showType = "inApp";
                    }
                    eventSource.put("showType", showType);
                    eventSource.put("tcpResend", message.isRph());
                    eventSource.put("repeat", isRepeat ? 1 : 0);
                    eventSource.put("triggerType", 2);
                    // retryNum counts from 1, so the first attempt reports 1 and the last allowed
                    // one reports 3.
                    eventSource.put("retryNum", retryCount + 1);

                    HashMap<String, Object> workExtras0 = new HashMap<>();
                    workExtras0.put("workId", message.getMessageId());
                    workExtras0.put("eventTime", System.currentTimeMillis());
                    workExtras0.put("traceExtras", message.getServiceTempExtras());
                    workExtras0.put("msgSubtype", message instanceof MobPushInAppMessage ? 3 : 1);

                    // Button clicks add the button's sort id and name under "extras".
                    if (message.isClickFromButton()) {
                        HashMap<String, Object> extras0 = new HashMap<>();
                        extras0.put("clickButtonId", message.getClickButton().getSortId());
                        extras0.put("clickButtonName", message.getClickButton().getName());
                        workExtras0.put("extras", extras0);
                    }

                    ArrayList<HashMap<String, Object>> workExtras = new ArrayList<>();
                    workExtras.add(workExtras0);
                    eventSource.put("workExtras", workExtras);
                    if (!TextUtils.isEmpty(message.getGeofenceId())) {
                        if (!CollectionUtils.isEmpty(message.getLocationInfo())) {
                            ArrayList<Object> locationInfos = new ArrayList<>();
                            locationInfos.add(message.getLocationInfo());
                            eventSource.put("locationInfos", locationInfos);
                        }
                    }
                    EventReporter.getInstance().reportClick(null, eventSource, retryCallback);
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            reportWithRetry(message, retryCount + 1, isRepeat);
        }

        /**
         * Inner class so it can read the enclosing task's message, count and repeat flag when it
         * queues the next attempt.
         */
        public class RetryCallback extends ReportCallback {

            @Override
            public void onRetryFailure(int type, Throwable throwable) {
                // Calls the base handling first, then submits a new task with the count raised by
                // one.
                super.onRetryFailure(type, throwable);
                reportWithRetry(message, retryCount + 1, isRepeat);
            }
        }
    }

    /**
     * The single entry point for click reporting. Callers start at retryCount 0, and the task
     * itself raises the count on each retry.
     */
    public static void reportWithRetry(final MobPushNotifyMessage message, final int retryCount, final boolean isRepeat) {
        TaskRunner.submit(new ReportRetryTask(retryCount, message, isRepeat));
    }


    /**
     * Opens the message's link extras for type 2 notifications, then reports the click. The link
     * is opened only when extras are present, but the click is reported either way.
     */
    private static void handleExtras(Context context, Bundle bundle) {
        MobPushNotifyMessage msg = ResHelper.forceCast(bundle.getSerializable("msg"), null);
        HashMap<String, String> extrasMap = msg.getExtrasMap();
        if (extrasMap != null && !extrasMap.isEmpty()) {
            // A missing key counts as an empty string, which leads to the same skip as an empty
            // value.
            String linkKey = extrasMap.containsKey("mobpush_link_k") ? extrasMap.get("mobpush_link_k") : "";
            String linkPkg = extrasMap.containsKey("mobpush_link_pkg") ? extrasMap.get("mobpush_link_pkg") : "";
            String linkUrl = extrasMap.containsKey("mobpush_link_url") ? extrasMap.get("mobpush_link_url") : "";

            // With a package name set, an async check decides the link. If the package is
            // installed, the link-key URI opens; if not, the fallback URL opens. Without a package
            // name, only the URL is tried.
            if (!TextUtils.isEmpty(linkPkg)) {
                // Copied into final locals so the anonymous responder can capture them.
                final String keyCopy = linkKey;
                final String urlCopy = linkUrl;
                DH.requester(MobSDK.getContext()).isPackageInstalled(linkPkg).request(new DH.DHResponder() {
                    public void onResponse(DH.DHResponse dhResponse) {
                        Intent intent = null;
                        if (dhResponse.isPackageInstalled(0)) {
                            if (!TextUtils.isEmpty(keyCopy)) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(keyCopy));
                            }
                        } else {
                            if (!TextUtils.isEmpty(urlCopy)) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlCopy));
                            }
                        }
                        // Nothing launches when the chosen link is empty.
                        if (intent != null) {
                            IntentLauncher.startActivity(intent);
                        }
                    }
                });
            } else {
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    IntentLauncher.startActivity(intent);
                }
            }
        }

        String key = TextUtils.isEmpty(msg.getMobNotifyId()) ? msg.getMessageId() : msg.getMobNotifyId();
        // Unlike the open path in onReceive, the repeat flag depends only on isRp. Channel, spec
        // and style are not checked here.
        if (msg.isRp()) {  // true则上报点击
            String extrasData = PushReportStore.getRepeatRecord(key);
            if (!TextUtils.isEmpty(extrasData)) {
                String extrasS = extrasData.split("_")[1];
                int extraMpRp = Integer.parseInt(extrasS);
                boolean isRepeat = !(extraMpRp <= 0);
                reportWithRetry(msg, 0, isRepeat);
            } else {
                reportWithRetry(msg, 0, true);
            }
        } else {
            reportWithRetry(msg, 0, false);
        }
    }

    @Override
    public void onButtonClick(final Intent intent) {
        if (ObjectUtils.isEmpty(intent)) {
            return;
        }
        String action = intent.getAction();
        if (!"action_mp_btn".equalsIgnoreCase(action)) {
            return;
        }

        if (!intent.hasExtra("msg")) {
            return;
        }
        TaskRunner.execute(new TaskRunner.Task2() {
            @Override
            public void run() {
                MobPushNotifyMessage msg = (MobPushNotifyMessage) intent.getSerializableExtra("msg");
                if (ObjectUtils.isEmpty(msg)) {
                    return;
                }

                // 点击后取消通知并收起通知栏
                boolean isTcp = false;
                try {
                    // The notification is cancelled by tag and id, with id 0 when the extra is
                    // missing. A failure here is logged and the remaining steps still run.
                    int notifyId = intent.getIntExtra("notification_id", 0);
                    String notifyTag = intent.getStringExtra("notification_tag");
                    NotificationManager manager = (NotificationManager) MobSDK.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(notifyTag, notifyId);
                } catch (Throwable throwable) {
                    Logger2.getInstance().debug(throwable);
                }
                try {
                    collapseStatusPanels();
                } catch (Throwable throwable) {
                    Logger2.getInstance().debug(throwable);
                }


                String intentUri = msg.getButtonSkipIntentUri();
                try {
                    if (!TextUtils.isEmpty(intentUri)) {
                        // The button target is stored as an intent URI. Its selector is removed,
                        // its URI permission grant flags are cleared, and it is given the message
                        // and whether it came over channel 0.
                        Intent intent0 = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                        intent0.setSelector(null);
                        intent0.setFlags(intent0.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        intent0.putExtra("msg", msg);
                        isTcp = msg.getChannel() == 0;
                        intent0.putExtra("from_tcp", isTcp);
                        IntentLauncher.startActivity(intent0);
                    }
                } catch (Throwable throwable) {
                    // A bad URI or failed launch is logged only, and the click is still reported.
                    Logger2.getInstance().debug(throwable);
                }


                // Button clicks are always reported as customUI with clickType 1, whatever the
                // message's own style.
                HashMap<String, Object> eventSource = new HashMap<String, Object>();
                eventSource.put("style", msg.getCustomStyleType());
                eventSource.put("showType", "customUI");
                eventSource.put("clickType", 1);
                eventSource.put("showCuStatus", PushReportStore.getCustomStyleStatus());
                eventSource.put("triggerType", 2);
                eventSource.put("retryNum", 1);

                HashMap<String, Object> workExtras0 = new HashMap<>();
                workExtras0.put("workId", msg.getMessageId());
                workExtras0.put("eventTime", System.currentTimeMillis());
                workExtras0.put("traceExtras", msg.getServiceTempExtras());
                workExtras0.put("msgSubtype", 1);

                eventSource.put("workExtras", workExtras0);
                if (!TextUtils.isEmpty(msg.getGeofenceId())) {
                    if (!CollectionUtils.isEmpty(msg.getLocationInfo())) {
                        ArrayList<Object> locationInfos = new ArrayList<>();
                        locationInfos.add(msg.getLocationInfo());
                        eventSource.put("locationInfos", locationInfos);
                    }
                }

                // 上报点击回调 重试1次
                ReportCallback callback = new ReportCallback() {
                    @Override
                    public void onRetryFailure(int type, Throwable t) {
                        super.onRetryFailure(type, t);
                        eventSource.put("retryNum", 2);
                        EventReporter.getInstance().reportClick(null, eventSource, null);
                    }
                };
                EventReporter.getInstance().reportClick(null, eventSource, callback);
            }
        });
    }

    @Override
    public void addCallback(String messageId, MobPushCallback<String> callback) {
        try {
            if (callbacks == null) {
                synchronized (this) {
                    if (callbacks == null) {
                        callbacks = new ConcurrentHashMap<String, MobPushCallback<String>>();
                    }
                }
            }
            callbacks.put(messageId, callback);
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }

    @Override
    public void removeCallback(String messageId) {
        try {
            if (callbacks != null) {
                callbacks.remove(messageId);
            }
        } catch (Throwable e) {
            Logger2.getInstance().warn(e);
        }
    }
}
