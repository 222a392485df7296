/*
 * Turns pushed JSON payloads into notification, custom or in-app message objects and routes each
 * to display, geofence storage and arrival reporting. parseMessage decodes the JSON and, if the
 * "ans" flag is 1, first asks TextChecker for the notify state; it then submits a MessageTask to
 * TaskRunner. MessageTask.execute branches on the "p" field, builds the message, and hands a
 * Message to the singleton's dispatchMessage, which passes it on to MessageHandler. For drop
 * payloads, the task also calls dispatchNotify, which updates or cancels an earlier notification
 * through the notification emitter.
 */
package com.mob.pushsdk.tcp;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushNotifyButton;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.NotificationEmitterFactory;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportUtils;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.geofence.GeofenceManager;
import com.mob.pushsdk.geofence2.GeofenceStore;
import com.mob.pushsdk.impl.MessageHandler;
import com.mob.pushsdk.inapp.InAppMessageManager;
import com.mob.pushsdk.notify.NotifyCenter;
import com.mob.pushsdk.notify.top.config.TopSwitch;
import com.mob.pushsdk.report.EventReporter;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.pushsdk.utils.TextChecker;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收到消息，通知的分发器
 */
public class CustomMessageDispatcher {

    /**
     * Lazily created shared dispatcher; MessageTask reaches it through getInstance for both
     * dispatchMessage and dispatchNotify.
     */
    private static CustomMessageDispatcher instance;
    private byte[] payload = null;
    /**
     * Preference store opened on the "db_msg_task" file when the singleton is built.
     */
    private SharePrefrenceHelper prefs;

    /**
     * Needs MobSDK.getContext() to be available, so the first getInstance call must come after the
     * SDK has a context.
     */
    private CustomMessageDispatcher() {
        prefs = new SharePrefrenceHelper(MobSDK.getContext());
        prefs.open("db_msg_task");
    }

    /**
     * Synchronized so that concurrent first calls from TaskRunner threads still create only one
     * instance.
     */
    public synchronized static CustomMessageDispatcher getInstance() {
        if (instance == null) {
            instance = new CustomMessageDispatcher();
        }
        return instance;
    }

    /**
     * 分发消息到各个模块
     */
    public void dispatchMessage(Message msg) throws Throwable {
        // A null message is ignored. Any what value from 1 to 100 is rejected with a Throwable,
        // which sendMessage catches and logs. The values 1001, 1002 and 1004 set by MessageTask
        // pass this check, and so does 0.
        if (msg == null) {
            return;
        }

        if (msg.what > 0 && msg.what < 101) {
            throw new Throwable("msg.what in [1, 100] is the keep field");
        }

        MessageHandler.getInstance().handle(msg);
    }

    //判断是否是废弃消息，处理废弃消息
    public static void dispatchNotify(CustomMessageDispatcher dispatcher, MobPushNotifyMessage notifyMessage) {
        // Static entry used by MessageTask after a drop message has already been sent; it applies
        // the drop action to the given dispatcher.
        dispatcher.handleDropAction(notifyMessage);
    }

    /**
     * Acts on the drop type stored in the message. Type 2 replaces the shown notification with
     * this message's content, and type 3 cancels the notification with the stored drop id.
     * MessageTask only calls this when isDropMessage is true, so in practice type 1 and other
     * values do nothing.
     */
    private void handleDropAction(MobPushNotifyMessage notifyMessage) {
        if (null == notifyMessage) {
            return;
        }
        switch (notifyMessage.getDropType()) {
            case 1:
                // do nothing
                break;

            case 2:
                // 修改发送的通知
                NotificationEmitterFactory.getNotificationEmitter().updateNotification(notifyMessage);
                break;

            // The drop id comes from the "di" field, and MessageTask copies it into the message
            // only for type 3.
            case 3:
                // 移除发送的通知
                NotificationEmitterFactory.getNotificationEmitter().cancelById(notifyMessage.getDropId(), 0);
                break;
        }
    }

    /**
     * 解析消息
     */
    public void parseMessage(final String message) {
        // Empty input, JSON that yields no map, and any exception all end silently, apart from a
        // log entry. No task is submitted in those cases.
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Logger2.getInstance().debug("MobPush parseMessage :" + message);
            Hashon hashon = new Hashon();
            final HashMap<String, Object> tgs = hashon.fromJson(message);
            if (null == tgs) {
                return;
            }
            // "ans" defaults to 0 when it is missing. Only the exact value 1 routes through the
            // notify-state check; for example, 2 takes the plain path.
            int ans = ResHelper.forceCast(tgs.get("ans"), 0);
            boolean isCheckShowInApp = ans == 1;
            Logger2.getInstance().debug("cs ia:" + isCheckShowInApp);
            if (isCheckShowInApp) {
                //check status and show inApp message
                TextChecker.getInstance().checkNotifyState(new MobPushCallback() {
                    @Override
                    public void onCallback(Object o) {
                        // Unboxes the callback result as a Boolean, so the checker must deliver a
                        // Boolean.
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean isNotify) {

                        Logger2.getInstance().debug("isNotify:" + isNotify);
                        // showInApp is the inverse of the notify state. If notifying is reported
                        // as false, the notification is later shown as an in-app message instead
                        // of being posted. This constructor keeps a reference to the parsed map
                        // rather than copying it.
                        TaskRunner.submit(new MessageTask(tgs, !isNotify));
                    }
                });
            } else {
                // do common message dispatcher
                TaskRunner.submit(new MessageTask(tgs));
            }
        } catch (Throwable t) {
            // Swallows every failure so that a bad payload never propagates to the caller.
            Logger2.getInstance().error(t);
        }
    }

    /**
     * One unit of background work for one parsed payload: it validates, builds and routes the
     * message, then reports it.
     */
    public static class MessageTask extends TaskRunner.Task2 {
        /**
         * Decoded payload fields keyed by the short JSON names. The p == 3 branch writes into this
         * map.
         */
        public Map<String, Object> tgs;
        /**
         * When true, a non-drop notification goes to InAppMessageManager instead of being posted
         * through MessageHandler.
         */
        public boolean showInApp = false;

        /**
         * Copies the map, so later changes, such as the "t" overwrite in the p == 3 branch, do not
         * touch the caller's map.
         */
        private MessageTask(Map<String, Object> tgs) {
            this.tgs = new HashMap<String, Object>(tgs);
        }

        /**
         * Keeps the caller's map as is; parseMessage uses this after the notify-state callback.
         */
        public MessageTask(Map<String, Object> tgs, boolean showInApp) {
            this.tgs = tgs;
            this.showInApp = showInApp;
        }


        /**
         * Runs on a TaskRunner thread. All parsing, image downloads and dispatch happen here, so
         * slow downloads delay only this task.
         */
        @Override
        public void execute() {
            // Start time for the "ps msg cost" log written by sendMessage after dispatch.
            long start = System.currentTimeMillis();
            //设置线程名字，便于调用栈信息查找
            Thread.currentThread().setName("MessageTask");
            // Nothing to do for a null or empty payload.
            if (tgs == null || tgs.isEmpty()) {
                return;
            }

            // Payloads whose "ak" value differs from this app's key are dropped, which includes a
            // missing "ak".
            String theAppKey = (String) tgs.get("ak");
            String appkey = MobSDK.getAppkey();
            if (!appkey.equals(theAppKey)) {
                return;
            }

            long t = ResHelper.forceCast(tgs.get("t"), 0l);
            String messageId = (String) tgs.get("id");
            Logger2.getInstance().debug("MessagePool ReceiveMsg messageId" + messageId);
            String c = (String) tgs.get("c");
            String e = (String) tgs.get("e");
            // Both default to -1 when absent. guard only marks the message as a guard message when
            // it equals 1, and o is stored as the offline flag and passed to reportArrived.
            int o = ResHelper.forceCast(tgs.get("o"), -1);
            int guard = ResHelper.forceCast(tgs.get("guard"), -1);
            // Optional id applied to the notification only when it is non-empty.
            String nId =null;
            if(tgs.containsKey("nid")){
                nId = (String) tgs.get("nid");
            }
            // "e" is a JSON string of user extras; it stays null when the string is empty or
            // missing.
            HashMap<String, Object> extras = null;
            if (!TextUtils.isEmpty(e)) {
                extras = ReportUtils.hashon.fromJson(e);
            }
            Message msg = new Message();
            Bundle bundle = null;

            // A missing "p" counts as 1, the notification branch. Values other than 1, 2 and 3
            // build a Message but send nothing.
            int p = ResHelper.forceCast(tgs.get("p"), 1);
            int pt = ResHelper.forceCast(tgs.get("s"), 0);
            // The defaults "" and -1 mean "no geofence": later checks need a non-empty "lsi" and a
            // positive "lsep" before either is attached.
            String latitudeScopeId = "";
            long expireTime = -1;
            // A non-empty "ls" map is saved as a fence even if "lsi" or "lsep" is missing. A cast
            // failure here is logged and leaves the defaults in place.
            try {
                latitudeScopeId = ResHelper.forceCast(tgs.get("lsi"), "");
                expireTime = ResHelper.forceCast(tgs.get("lsep"), 0L);
                HashMap<String, Object> latitudeMap = ResHelper.forceCast(tgs.get("ls"),null);
                if(!CollectionUtils.isEmpty(latitudeMap)){
                    GeofenceStore.saveFence(latitudeMap);
                }
            } catch (Throwable t1) {
                Logger2.getInstance().error(t1);
            }

            // Optional trace extras from "tex"; a value that is not a map is logged as a warning
            // and ignored.
            HashMap<String, Object> tempExTras = null;
            try {
                if (tgs.containsKey("tex")) {
                    tempExTras = (HashMap<String, Object>) ResHelper.forceCast(tgs.get("tex"));
                }
            } catch (Throwable e1) {
                Logger2.getInstance().warn(e1);
            }
            // Notification path. The message is filled from the payload, images are downloaded,
            // then it is either treated as a drop, shown in-app, posted, or parked for a geofence,
            // and finally reported.
            if (p == 1) {
                msg.what = 1002;
                // Nested notification fields; parseNotification returns early if this map is null
                // or empty.
                HashMap<String, Object> nm = (HashMap<String, Object>) tgs.get("n");

                long receiveTime = System.currentTimeMillis();
                MobPushNotifyMessage notifyMessage = new MobPushNotifyMessage(c, extras, messageId, receiveTime);
                notifyMessage.setOfflineFlag(o);
                notifyMessage.setGuardMsg(guard == 1);
                if (!CollectionUtils.isEmpty(tempExTras)) {
                    notifyMessage.setServiceTempExtras(tempExTras);
                }
                // Only set when "tr" is present; a non-Boolean value is caught and logged.
                try {
                    if (tgs.containsKey("tr")) {
                        notifyMessage.setRph((Boolean) tgs.get("tr"));
                    }
                } catch (Throwable t1) {
                    Logger2.getInstance().error(t1);
                }
                // Must run before the image and icon handling below, because it sets the image and
                // icon URLs those steps read.
                parseNotification(nm, notifyMessage);

                // Only http and https URLs are downloaded. Any other value is left as is and no
                // local path is set; a failed download is logged and likewise leaves the path
                // unset.
                String image = notifyMessage.getImage();
                if (!TextUtils.isEmpty(image) && (image.startsWith("http://") || image.startsWith("https://"))) {
                    try {
                        String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), notifyMessage.getImage());
                        notifyMessage.setImagePath(path);
                    } catch (Throwable t1) {
                        Logger2.getInstance().error(t1);
                    }
                }
                //处理小图标地址
                String iconUrl = notifyMessage.getIcon();
                // The small icon follows the same rule as the image: only http or https URLs are
                // downloaded to a local path.
                if (!TextUtils.isEmpty(iconUrl) && (iconUrl.startsWith("http://") || iconUrl.startsWith("https://"))) {
                    try {
                        String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), notifyMessage.getIcon());
                        notifyMessage.setIconPath(path);
                    } catch (Throwable t1) {
                        Logger2.getInstance().error(t1);
                    }
                }
                if(!TextUtils.isEmpty(nId)){
                    notifyMessage.setMobNotifyId(nId);
                }

                // "of" defaults to 0 and is stored as the show-off time alongside the in-app flag.
                long of = ResHelper.forceCast(tgs.get("of"), 0l);
                notifyMessage.setShowInApp(showInApp);
                notifyMessage.setShowOffTime(of);
                // The geofence id and expiry are attached only when both are valid. For example,
                // lsi "g1" with lsep 0 attaches neither.
                if(!TextUtils.isEmpty(latitudeScopeId) && expireTime > 0){
                    notifyMessage.setGeofenceId(latitudeScopeId);
                    notifyMessage.setExpirationTime(expireTime);
                }
                // A "dt" of 2 or 3 turns this into a drop. The message is sent through
                // MessageHandler, then the earlier notification is updated or cancelled. The
                // in-app, geofence and NotifyCenter routing in the else branch is skipped.
                if (isDropMessage(tgs)) {
                    int dropType = (Integer) tgs.get("dt");
                    // Only cancellations carry a target id; a type-2 update uses the message
                    // itself.
                    if (dropType == 3 && tgs.containsKey("di")) {
                        String dropId = (String) tgs.get("di");
                        notifyMessage.setDropId(dropId);
                    }
                    notifyMessage.setDropType(dropType);
                    bundle = new Bundle();
                    bundle.putSerializable("msg", notifyMessage);
                    sendMessage(msg, bundle, start, 2);
                    dispatchNotify(CustomMessageDispatcher.getInstance(), notifyMessage);

                    // For a cancellation, the dropped id is also passed to
                    // GeofenceManager.onNotifyClicked.
                    if (3 == dropType) {
                        //remove  geofence message
                        GeofenceManager.getInstance().onNotifyClicked(notifyMessage.getDropId());
                    }
                } else {
                    // A normal notification is either posted through MessageHandler or converted
                    // to an in-app message and shown, depending on showInApp.
                    bundle = new Bundle();
                    bundle.putSerializable("msg", notifyMessage);
                    if (!notifyMessage.isShowInApp()) {
                        sendMessage(msg, bundle, start, 2);
                    } else {
                        MobPushInAppMessage inAppMessage = InAppMessageManager.getInstance().fromNotifyMessage(notifyMessage);
                        InAppMessageManager.getInstance().showMessage(inAppMessage);
                    }

                    // With a valid geofence, the message is stored under its fence and a geofence
                    // check runs; otherwise it goes straight to NotifyCenter.handleNotify. So
                    // NotifyCenter is not called for geofenced messages.
                    if (!TextUtils.isEmpty(latitudeScopeId) && expireTime > 0){
                        GeofenceStore.addWifi(notifyMessage.getGeofenceId(), messageId);
                        GeofenceStore.addMessage(notifyMessage.getGeofenceId(), ReportUtils.hashon.fromObject(notifyMessage));
                        GeofenceManager.getInstance().checkGeofences(false);
                    } else {
                        NotifyCenter.getInstance().handleNotify(notifyMessage);
                    }

                }
                // Style 4 is reported through reportMessage. Every other style sends an arrival
                // report with extra fields, and this runs for drop and non-drop notifications
                // alike.
                if (notifyMessage.getStyle() == 4) {
                    EventReporter.getInstance().reportMessage(notifyMessage);
                } else {
                    // 走通知上报
                    HashMap<String, Object> temp = new HashMap();
                    // msgSubtype is 3 for in-app display and 1 otherwise.
                    temp.put("msgSubtype", notifyMessage.isShowInApp() ? 3 : 1);
                    if(!CollectionUtils.isEmpty(notifyMessage.getServiceTempExtras())){
                        temp.put("traceExtras", notifyMessage.getServiceTempExtras());
                    }
                    // For a geofenced message, the report carries one location entry: the fence id
                    // under "locationScopId" and a single-item "workids" list with the message id.
                    if(!TextUtils.isEmpty(notifyMessage.getGeofenceId())){
                        ArrayList arrayList = new ArrayList();
                        HashMap latitudeMap = new HashMap();
                        latitudeMap.put("locationScopId",notifyMessage.getGeofenceId());
                        ArrayList messageIds = new ArrayList();
                        messageIds.add(notifyMessage.getMessageId());
                        latitudeMap.put("workids",messageIds);
                        arrayList.add(latitudeMap);
                        temp.put("locationInfos",arrayList);
                    }
                    EventReporter.getInstance().reportArrived(messageId, temp, o, true);
                }
            } else if (p == 2) {
                //自定义消息
                msg.what = 1001;
                // Custom-message path. It has no image or drop handling and, unlike the
                // notification path, it still sends the Message when a geofence is present.
                long receiveTime = System.currentTimeMillis();
                MobPushCustomMessage notifyMessage = new MobPushCustomMessage(c, extras, messageId, receiveTime);
                if (!CollectionUtils.isEmpty(tempExTras)) {
                    notifyMessage.setServiceTempExtras(tempExTras);
                }
                notifyMessage.setOfflineFlag(o);
                // With a valid geofence, the what value changes to 1004 and the message gets a
                // location map shaped like the notification report's. It is also stored for the
                // fence and a geofence check runs, before it is sent below.
                if(!TextUtils.isEmpty(latitudeScopeId) && expireTime > 0){
                    msg.what = 1004;
                    HashMap<String,Object> latitudeMap = new HashMap<String,Object>();
                    latitudeMap.put("locationScopId",latitudeScopeId);
                    ArrayList<String> clientIds = new ArrayList<String>();
                    clientIds.add(messageId);
                    latitudeMap.put("workids",clientIds);
                    notifyMessage.setLocationInfo(latitudeMap);
                    //处理自定义消息
                    notifyMessage.setGeofenceId(latitudeScopeId);
                    notifyMessage.setExpirationTime(expireTime);
                    GeofenceStore.addWifi(notifyMessage.getGeofenceId(), messageId);
                    GeofenceStore.addMessage(notifyMessage.getGeofenceId(), ReportUtils.hashon.fromObject(notifyMessage));
                    GeofenceManager.getInstance().checkGeofences(false);
                }
                // Sent whether or not a geofence applied, so MessageHandler sees either 1001 or
                // 1004.
                bundle = new Bundle();
                bundle.putSerializable("msg", notifyMessage);
                sendMessage(msg, bundle, start, 3);
            } else if (p == 3) {
                try {
                    // Overwrites "t" with the local receive time before conversion. This changes
                    // the map held by the task, which is the caller's own map when the
                    // two-argument constructor was used.
                    tgs.put("t", System.currentTimeMillis());
                    // Only payloads with a non-empty "ap" map are converted.
                    if (!CollectionUtils.isEmpty((HashMap<String, Object>) tgs.get("ap"))) {
                        MobPushInAppMessage inAppMessage = InAppMessageManager.getInstance().fromMap(tgs);
                        // Messages without a target page are neither saved nor reported. The
                        // stored entry is keyed by that page.
                        if (ObjectUtils.isNotNull(inAppMessage) && !TextUtils.isEmpty(inAppMessage.getTargetPage())) {
                            // save
                            PushReportStore.saveInAppMessage(inAppMessage.getTargetPage(), ReportUtils.hashon.fromObject(inAppMessage));
                            // report
                            InAppMessageManager.getInstance().reportMessage(inAppMessage);
                        }
                    }
                } catch (Throwable t1) {
                    Logger2.getInstance().warn(t1);
                }
            }
        }

        /**
         * Attaches the bundle and routes the message through the singleton's dispatchMessage. Any
         * Throwable, including the reserved-range rejection, is logged and not rethrown, so
         * execute continues to the reporting step.
         */
        private void sendMessage(Message msg, Bundle bundle, long start, int what) {
            if (msg == null) {
                return;
            }

            try {
                if (bundle != null) {
                    msg.setData(bundle);
                }

                // The cost is measured from the start of execute, so it includes parsing and image
                // downloads and not only the dispatch.
                CustomMessageDispatcher.getInstance().dispatchMessage(msg);
                long cost = System.currentTimeMillis() - start;
                Logger2.getInstance().debug("ps msg cost:" + cost);
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }
        }

        /**
         * Copies display fields from the nested "n" map into the notification. Most optional
         * fields are set only when their key is present, so absent keys keep whatever defaults the
         * message object has.
         */
        private void parseNotification(Map<String, Object> message, MobPushNotifyMessage notifyMessage) {
            // A null or empty map, or a null target, leaves the notification with only the fields
            // set by the caller.
            if (message == null || message.isEmpty() || notifyMessage == null) {
                Logger2.getInstance().debug("mobpush parseNotificationMessage map is Empty?" + CollectionUtils.isEmpty(message) + ";notifyMessage == null is " + (notifyMessage == null));
                return;
            }
            Logger2.getInstance().debug("mobpush parseNotificationMessage...");

            // Image and icon are stored as raw strings here; execute downloads them afterwards if
            // they are http or https URLs.
            if (message.containsKey("image")) {
                notifyMessage.setImage((String) message.get("image"));
            }
            if (message.containsKey("icon")) {
                notifyMessage.setIcon((String) message.get("icon"));
            }
            if (message.containsKey("iconC")) {
                String iconColor = ResHelper.forceCast(message.get("iconC"), "");
                notifyMessage.setIconColor(iconColor);
            }
            if(message.containsKey("androidBadgeType")){
                int androidBadgeType = ResHelper.forceCast(message.get("androidBadgeType"), 0);
                notifyMessage.setAndroidBadgeType(androidBadgeType);
            }
            if(message.containsKey("androidBadge")){
                int androidBadge = ResHelper.forceCast(message.get("androidBadge"), 0);
                notifyMessage.setAndroidBadge(androidBadge);
            }
            // Each flag is on if its digit appears anywhere in the string. For example, "13"
            // enables voice and bubbles and leaves shake and lock-screen visibility off.
            String wFlag = (String) message.get("w"); // w -> voice, shake, bubbles, lockscreen visible
            notifyMessage.setTitle((String) message.get("t"));
            String score = null;
            if (message.containsKey("d")) {
                score = (String) message.get("d");
            }
            // Style defaults to 0. It selects how the "c" content list is used and, in execute,
            // which report is sent.
            int style = ResHelper.forceCast(message.get("s"), 0);
            notifyMessage.setStyle(style);
            ArrayList<String> contents = (ArrayList<String>) message.get("c");
            String styleContent = null;
            String[] inboxStyleContent = null;
            // Style 1 uses the first entry as text, style 2 treats the first entry as an image
            // location, and style 3 keeps every entry as inbox lines. Other styles ignore the
            // list.
            if (contents != null && contents.size() > 0) {
                switch (style) {
                    case 1:
                        styleContent = contents.get(0);
                        break;
                    case 2:
                        styleContent = contents.get(0);
                        if (!TextUtils.isEmpty(styleContent)) {

                            // The content is downloaded and replaced by the local path. An empty
                            // path keeps the original string; an exception is logged and also
                            // keeps the original string.
                            try {
                                String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), styleContent);
                                if (TextUtils.isEmpty(path)) {
                                    path = styleContent;
                                }
                                styleContent = path;
                            } catch (Throwable t) {
                                Logger2.getInstance().error(t);
                            }
                        }
                        break;
                    case 3:
                        inboxStyleContent = contents.toArray(new String[0]);
                        break;
                    default:
                        break;
                }
            }
            // Both values are always written, so a style that did not fill them sets them to null.
            notifyMessage.setInboxStyleContent(inboxStyleContent);
            notifyMessage.setStyleContent(styleContent);

            if (!TextUtils.isEmpty(wFlag)) {
                notifyMessage.setVoice(wFlag.contains("1"));
                notifyMessage.setShake(wFlag.contains("2"));
                notifyMessage.setAllowBubbles(wFlag.contains("3"));
                notifyMessage.setLockscreenVisible(wFlag.contains("4"));
            }

            // A custom sound from "d" is applied only when voice is enabled by the flags. A "d"
            // value with no "1" in "w" is ignored.
            if (notifyMessage.isVoice() && !TextUtils.isEmpty(score)) {
                notifyMessage.setNotifySound(score);
            }

            // 解析8.0的额外参数
            if (Build.VERSION.SDK_INT >= 26) {
                // 通知栏优先级
                if (message.containsKey("prio")) {
                    // These channel settings are read only on API 26 and above; on older systems
                    // the keys are skipped.
                    notifyMessage.setImportance(ResHelper.forceCast(message.get("prio"), 0));
                }
                // 通知栏名称
                if (message.containsKey("cn")) {
                    notifyMessage.setNotificationChannelName(ResHelper.forceCast(message.get("cn"), ""));

                }
                //渠道ID
                if(message.containsKey("androidChannelId")){
                    notifyMessage.setAndroidChannelId(ResHelper.forceCast(message.get("androidChannelId"), ""));
                }
            }

            // 解析category
            if (message.containsKey("nativeCategory")) {
                notifyMessage.setCategory(ResHelper.forceCast(message.get("nativeCategory"), ""));
            }

            //置顶消息处理
            try {
                // Top handling needs three things: the top switch enabled, a stored top status of
                // exactly 1, and a "top" key. Any failure in this block is logged and the message
                // continues without it.
                int tbStatus = PushReportStore.getTopStatus();
                boolean containTbKey = message.containsKey("top");
                Logger2.getInstance().debug("mobpush parse msg: tb switch=" + TopSwitch.isEnabled() + ";tbStatus=" + tbStatus + ";containTbKey=" + containTbKey);
                // Even when all three hold, "top" must be true (it defaults to false) for the
                // message to be marked.
                if (TopSwitch.isEnabled() && tbStatus == 1 && containTbKey) {
                    boolean isTb = ResHelper.forceCast(message.get("top"), false);
                    Logger2.getInstance().debug("mobpush parse msg: is tb=" + isTb);
                    if (isTb) {
                        notifyMessage.setSpec(true);
                        // Installs a fresh temp extras map, replacing any earlier one. Each
                        // optional flush, delete and expire field below is read in its own try
                        // block, so one bad value does not block the others.
                        HashMap<String,Object> tempExtras = new HashMap();
                        notifyMessage.setTempExtras(tempExtras);
                        notifyMessage.getTempExtras().put("top", true);
                        try {
                            if (message.containsKey("scheduleFlush")) {
                                long scheduleFlush = ResHelper.forceCast(message.get("scheduleFlush"), 0l);
                                notifyMessage.getTempExtras().put("scheduleFlush", scheduleFlush);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }

                        try {
                            if (message.containsKey("transactionFlush")) {
                                long scheduleFlush = ResHelper.forceCast(message.get("transactionFlush"), 0l);
                                notifyMessage.getTempExtras().put("transactionFlush", scheduleFlush);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }

                        try {
                            if (message.containsKey("topNeedDelete")) {
                                boolean topNeedDelete = ResHelper.forceCast(message.get("topNeedDelete"), true);
                                notifyMessage.getTempExtras().put("topNeedDelete", topNeedDelete);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                        try {
                            if (message.containsKey("topExpire")) {
                                float topExpire = ResHelper.forceCast(message.get("topExpire"), Float.MAX_VALUE);
                                notifyMessage.getTempExtras().put("topExpire", topExpire);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                    }
                }
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }

            try {
                // The "repeat", "repeatTimes" and "repeatInterval" values are unboxed as Integer.
                // A value of another type throws, and the catch only logs it, which leaves repeat
                // settings partly applied.
                if (message.containsKey("repeat") && (int) message.get("repeat") == 1) {//重复推送
                    notifyMessage.setRp(true);
                    if (message.containsKey("repeatTimes")) {
                        notifyMessage.setRpTs((int) message.get("repeatTimes"));
                    }
                    if (message.containsKey("repeatInterval")) {
                        notifyMessage.setRpIv((int) message.get("repeatInterval"));
                    }
                } else {
                    Logger2.getInstance().info("n rpt");
                }
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }
            // 解析自定义样式
            try {
                // Each custom-style field is read in its own try block, so a bad value in one,
                // such as an unreachable background URL, leaves the others set.
                if (message.containsKey("st")) {
                    HashMap<String, Object> st = (HashMap<String, Object>) message.get("st");
                    if (!CollectionUtils.isEmpty(st)) {
                        try {
                            //自定义样式编号
                            int sn = ResHelper.forceCast(st.get("sn"), 0);
                            notifyMessage.setCustomStyleType(sn);
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                        try {
                            //背景文件Url
                            String bgUrl = ResHelper.forceCast(st.get("bu"), "");
                            notifyMessage.setBackGroundUrl(bgUrl);
                            // The raw URL is always stored. A local path is added only for http or
                            // https URLs, after a download.
                            if (!TextUtils.isEmpty(bgUrl) && (bgUrl.startsWith("http://") || bgUrl.startsWith("https://"))) {
                                String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), bgUrl);
                                notifyMessage.setBackGroundPath(path);
                            }

                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }

                        //小图标文件Url
                        try {
                            String siUrl = ResHelper.forceCast(st.get("si"), "");
                            notifyMessage.setSmallIconUrl(siUrl);
                            if (!TextUtils.isEmpty(siUrl) && (siUrl.startsWith("http://") || siUrl.startsWith("https://"))) {
                                String path = BitmapHelper.downloadBitmap(MobSDK.getContext(), siUrl);
                                notifyMessage.setSmallIconPath(path);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                        //按钮文字
                        try {
                            String bc = ResHelper.forceCast(st.get("bc"), "");
                            notifyMessage.setButtonText(bc);
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                        //按钮跳转uri
                        try {
                            String bj = ResHelper.forceCast(st.get("bj"), "");
                            notifyMessage.setButtonSkipIntentUri(bj);
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                        //正文文字颜色
                        //标题文字颜色
                        //按钮文字颜色
                        try {
                            // All three colours are set together, so a failure in any one cast
                            // skips all three.
                            String cc = ResHelper.forceCast(st.get("cc"), "");
                            String tc = ResHelper.forceCast(st.get("tc"), "");
                            String bcl = ResHelper.forceCast(st.get("bcl"), "");
                            notifyMessage.setTextColor(cc);
                            notifyMessage.setTitleColor(tc);
                            notifyMessage.setButtonFontColor(bcl);
                        } catch (Throwable t) {
                            Logger2.getInstance().error(t);
                        }
                    }
                }
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }
            try {
                // Builds one button per entry, then sorts them in ascending sortId order. The id
                // defaults to 1 through forceCast when its value cannot be read. An empty list
                // returns early, but no other fields follow, so nothing is lost.
                if (message.containsKey("btn")) {
                    List<HashMap<String, Object>> btnList = (List<HashMap<String, Object>>) message.get("btn");
                    if (CollectionUtils.isEmpty(btnList)) {
                        return;
                    }
                    ArrayList<MobPushNotifyButton> mobPushNotifyButtons = new ArrayList<MobPushNotifyButton>();
                    for (HashMap<String, Object> btnHashMap : btnList) {
                        MobPushNotifyButton notifyButton = new MobPushNotifyButton();
                        if (btnHashMap.containsKey("id")) {
                            notifyButton.setSortId(ResHelper.forceCast(btnHashMap.get("id"), 1));
                        }
                        if (btnHashMap.containsKey("n")) {
                            notifyButton.setName(ResHelper.forceCast(btnHashMap.get("n"), ""));
                        }
                        if (btnHashMap.containsKey("e")) {
                            String extras = ResHelper.forceCast(btnHashMap.get("e"), "");
                            HashMap<String, Object> extrasMap = null;
                            if (!TextUtils.isEmpty(extras)) {
                                extrasMap = ReportUtils.hashon.fromJson(extras);
                            }
                            notifyButton.setExtrasMap(extrasMap);
                        }
                        // The color comes from the outer "btnc" key, so every button gets the same
                        // color.
                        if (message.containsKey("btnc")) {
                            notifyButton.setColor(ResHelper.forceCast(message.get("btnc"), ""));
                        }
                        mobPushNotifyButtons.add(notifyButton);
                    }
                    // Ascending by sortId. For example, ids 3, 1, 2 end up in the order 1, 2, 3.
                    Collections.sort(mobPushNotifyButtons, new Comparator<MobPushNotifyButton>() {
                        @Override
                        public int compare(MobPushNotifyButton o1, MobPushNotifyButton o2) {
                            return o1.getSortId() - o2.getSortId();
                        }
                    });
                    notifyMessage.setButton(mobPushNotifyButtons);
                }
            } catch (Throwable t) {
                Logger2.getInstance().warn(t);
            }
        }

        /**
         * True only when "dt" is present and equals 2 or 3. A missing key, 1 or any other value
         * returns false and takes the normal notification path.
         */
        private boolean isDropMessage(Map<String, Object> tg) {
            boolean ret = false;
            if (tg.containsKey("dt")) {
                int dropType = (Integer) tg.get("dt");
                if (dropType == 2 || dropType == 3) {
                    ret = true;
                }
            }

            return ret;
        }
    }
}
