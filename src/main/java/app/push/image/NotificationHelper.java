/*
 * Builds and posts custom-layout notifications for push messages. Both show methods fill a
 * RemoteViews from a layout id, with text and image entries keyed by view-id names that are
 * resolved at runtime. They attach it to a builder from createNotificationBuilder, add a tap
 * broadcast from createContentIntent, and post it under notificationId with auto-cancel and
 * optional sound, vibration and lights defaults. showNotification takes ready Bitmaps, while
 * showNotificationOnUiThread takes drawable names. showMediaNotification builds nothing itself and
 * hands the MediaMessage to one of two image-loading tasks.
 */
package app.push.image;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.brand.RomBrand;
import com.ralsavex.module.push.core.LanvoLorMessage;
import device.rom.RomBrandDetector;
import lanvolor.core.MediaMessage;
import lanvolor.core.PushLogger;
import app.analytics.AppUtils;
import app.log.Logger2;

import java.util.Map;

@NBSInstrumented
public class NotificationHelper {
    /**
     * Redirect consulted by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns the proxy's result, or simply returns for void methods,
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Posts layout layoutId with text views filled from textValues and image views from bmpValue.
     * textValues is iterated directly, so callers must pass a map, which may be empty. bmpValue
     * may be null.
     */
    public static void showNotification(Context context, int notificationId, int layoutId, int pushType, boolean sound, boolean vibrate, boolean lights, String content, String channel, String pushId, Map<String, String> textValues, Map<String, Bitmap> bmpValue) {
        // Each guard passes the full argument list to PatchProxy, with booleans boxed as bytes 1
        // or 0. If either guard reports isSupported, nothing is posted.
        if (PatchProxy.proxy(new Object[]{context, new Integer(notificationId), new Integer(layoutId), new Integer(pushType), new Byte(sound ? (byte) 1 : (byte) 0), new Byte(vibrate ? (byte) 1 : (byte) 0), new Byte(lights ? (byte) 1 : (byte) 0), content, channel, pushId, textValues, bmpValue}, null, changeQuickRedirect, true, 23151, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, String.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Second guard under its own method number; both guards must decline before the
        // notification is built.
        if (PatchProxy.proxy(new Object[]{context, new Integer(notificationId), new Integer(layoutId), new Integer(pushType), new Byte(sound ? (byte) 1 : (byte) 0), new Byte(vibrate ? (byte) 1 : (byte) 0), new Byte(lights ? (byte) 1 : (byte) 0), content, channel, pushId, textValues, bmpValue}, null, changeQuickRedirect, true, 23146, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, String.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts from the shared builder, so the channel "default" exists on Android O and later
        // before build() is called.
        NotificationCompat.Builder notification = createNotificationBuilder(context, PushDrawables.icon_small_notification);
        notification.setWhen(System.currentTimeMillis());

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        for (Map.Entry<String, String> entry : textValues.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // getIdentifier looks up a view id by its resource name in this package, so each key
            // must match an id name in the layout. A name that does not match resolves to 0.
            remoteViews.setTextViewText(context.getResources().getIdentifier(key, "id", context.getPackageName()), value);
        }
        if (bmpValue != null) {
            for (Map.Entry<String, Bitmap> entry : bmpValue.entrySet()) {
                String key = entry.getKey();
                Bitmap value = entry.getValue();
                // Bitmaps are stored in the RemoteViews itself, so they travel with the
                // notification to the system.
                remoteViews.setImageViewBitmap(context.getResources().getIdentifier(key, "id", context.getPackageName()), value);
            }
        }
        notification.setContent(remoteViews);
        notification.setContentIntent(createContentIntent(context, notificationId, pushType, content, channel, pushId));
        Notification resultNotification = notification.build();
        // Flags are ORed into the built Notification, so the builder's own flags are kept and the
        // notification is dismissed when tapped.
        resultNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        //OPPO
        if (RomBrand.OPPO == RomBrandDetector.getBrand()) {
            // When the ROM is detected as OPPO, the notification is also marked ongoing, which
            // keeps it from being swiped away.
            resultNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Defaults combine bitwise. For example, sound and vibrate true with lights false gives
        // DEFAULT_SOUND | DEFAULT_VIBRATE = 1 | 2 = 3.
        if (sound) {
            resultNotification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            resultNotification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            resultNotification.defaults |= Notification.DEFAULT_LIGHTS;
        }
        // Posting again with the same notificationId replaces the notification already shown under
        // that id.
        notificationManager.notify(notificationId, resultNotification);
    }

    /**
     * Returns a builder on channel id "default" that uses notificationIcon as both the small icon
     * and, decoded to a bitmap, the large icon, with accent colour 0xFFFAA920. On Android O and
     * later it first creates that channel if it is missing, because notifications posted to a
     * channel that does not exist are not shown there.
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, int notificationIcon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(notificationIcon)}, null, changeQuickRedirect, true, 23149, new Class[]{Context.class, Integer.TYPE}, NotificationCompat.Builder.class);
        if (result.isSupported) {
            return (NotificationCompat.Builder) result.result;
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "default");
        int sdkInt = Build.VERSION.SDK_INT;
        notification.setSmallIcon(notificationIcon);
        notification.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), notificationIcon));
        notification.setColor(0xFFFAA920);
        if (sdkInt >= Build.VERSION_CODES.O) {
            // 8.0及以上的推送新逻辑
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel;
            // Looking the channel up first means repeated calls create it only once. A null
            // manager skips creation entirely.
            if (notificationManager != null && notificationManager.getNotificationChannel("default") == null) {
                channel = new NotificationChannel("default", "\u9ed8\u8ba4", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notification;
    }

    /**
     * Builds the broadcast that fires when the notification is tapped. It carries a LanvoLorMessage
     * marked fromNotification, and the broadcast is limited to this app's package.
     */
    public static PendingIntent createContentIntent(Context context, int notificationId, int pushType, String content, String channel, String pushId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(notificationId), new Integer(pushType), content, channel, pushId}, null, changeQuickRedirect, true, 23150, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, PendingIntent.class);
        if (result.isSupported) {
            return (PendingIntent) result.result;
        }
        // Logs the payload so each tap intent can be matched to the push that produced it.
        Logger2.logFormat(AppUtils.appendTwoStrings(new StringBuilder(), PushLogger.tag, "content = %s"), content);
        Intent activity = new Intent();
        // The message is built from the values the notification was shown with. notifyId links the
        // tap back to the notification, biz carries channel and token carries pushId.
        LanvoLorMessage message = new LanvoLorMessage(pushType);
        message.notifyId = notificationId;
        message.content = content;
        message.passThrough = true;
        message.biz = channel;
        message.token = pushId;
        // The action, together with the package, limits delivery to matching receivers inside this
        // app.
        activity.setAction("com.dortefen.ralsavex.push.common");
        activity.setPackage(context.getPackageName());
        activity.putExtra("push_type", 0);
        activity.putExtra("push_action", 4);
        activity.putExtra("push_value", message);
        activity.setPackage(context.getPackageName());
        // Using notificationId as the request code together with FLAG_UPDATE_CURRENT keeps one
        // PendingIntent per id. A later post with the same id overwrites the earlier extras, while
        // different ids keep separate intents.
        return PendingIntent.getBroadcast(context, notificationId, activity, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Follows the same flow as showNotification, except that both maps may be null and bmpValue
     * maps a view-id name to a drawable resource name rather than to a Bitmap.
     */
    @UiThread
    public static void showNotificationOnUiThread(Context context, int notificationId, int layoutId, int pushType, boolean sound, boolean vibrate, boolean lights, String content, String channel, String pushId, @Nullable Map<String, String> textValues, @Nullable Map<String, String> bmpValue) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(notificationId), new Integer(layoutId), new Integer(pushType), new Byte(sound ? (byte) 1 : (byte) 0), new Byte(vibrate ? (byte) 1 : (byte) 0), new Byte(lights ? (byte) 1 : (byte) 0), content, channel, pushId, textValues, bmpValue}, null, changeQuickRedirect, true, 23144, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, String.class, Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        NotificationCompat.Builder notification = createNotificationBuilder(context, PushDrawables.icon_small_notification);
        notification.setWhen(System.currentTimeMillis());

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        if (textValues != null) {
            for (Map.Entry<String, String> entry : textValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                remoteViews.setTextViewText(context.getResources().getIdentifier(key, "id", context.getPackageName()), value);
            }
        }
        if (bmpValue != null) {
            for (Map.Entry<String, String> entry : bmpValue.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Resources resources = context.getResources();
                // Both ids are looked up by name. For example, an entry banner -> ic_promo puts
                // drawable ic_promo into view banner, and a name that does not match resolves to
                // 0.
                remoteViews.setImageViewResource(resources.getIdentifier(key, "id", context.getPackageName()), resources.getIdentifier(value, "drawable", context.getPackageName()));
            }
        }
        notification.setContent(remoteViews);
        notification.setContentIntent(createContentIntent(context, notificationId, pushType, content, channel, pushId));
        Notification resultNotification = notification.build();
        // Auto-cancel, the OPPO ongoing flag and the defaults are applied exactly as in
        // showNotification, so both paths behave alike once posted.
        resultNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        //OPPO
        if (RomBrand.OPPO == RomBrandDetector.getBrand()) {
            resultNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (sound) {
            resultNotification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            resultNotification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            resultNotification.defaults |= Notification.DEFAULT_LIGHTS;
        }
        // The same id-replacement rule applies here: a second call with an equal notificationId
        // updates the shown notification.
        notificationManager.notify(notificationId, resultNotification);
    }

    /**
     * Shows a rich media notification: a message naming its own layout gets all its images loaded
     * by MediaImageMapTask; otherwise the base banner layout shows the one image loaded by
     * MediaBitmapLoadTask.
     */
    public static void showMediaNotification(Context context, MediaMessage mediaMessage) {
        // An empty layoutName counts as no layout, so "" takes the single-image banner path.
        if (mediaMessage.layoutName != null && mediaMessage.layoutName.length() > 0) {
            // The task receives the layout name and is also executed with the whole message, so it
            // can load every image the message refers to.
            new MediaImageMapTask(context, mediaMessage.layoutName, mediaMessage).execute(mediaMessage);
        } else {
            // Only mediaMessage.image is passed to execute, so this path loads exactly one image.
            new MediaBitmapLoadTask(context, mediaMessage).execute(mediaMessage.image);
        }
    }
}
