/*
 * Builds a NotificationCompat.Builder for a channel chosen by index into two parallel string
 * arrays of channel ids and names. It sets the icons and accent colour and, on Android O and
 * above, creates the channel if it is missing. isOppoDevice decides whether the large icon and
 * colour are skipped. reportEvent sends setup failures through EventReporter. Each of the three
 * public static methods first offers the call to PatchProxy and returns its result when supported.
 */
package com.ralsavex.base.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.analytics.AppUtils;
import app.res.ColorResources;
import app.res.DrawableResources;
import app.res.NotificationResources;
import app.service.adapter.ServiceRegistry;
import i.trace.core.EventReporter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@NBSInstrumented
public class NotificationUtil {
	
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final int smallIconRes = DrawableResources.icon_small_notification;
  public static final int largeIconRes = DrawableResources.icon_large_notification;
  /**
   * Same resource as largeIconRes.
   */
  public static final int defaultIconRes = NotificationUtil.largeIconRes;

  
  /**
   * Creates a notification builder for the channel at the given index and,
   * on Android O and above, registers that channel if it does not exist yet.
   *
   * @param context
   * @param notificationCTypeIndex index into the notification channel id and name arrays
   * @return the configured builder
   */
  public static NotificationCompat.Builder buildNotification(Context context,
          @ChannelMode int notificationCTypeIndex) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(notificationCTypeIndex)}, null, changeQuickRedirect, true, 595, new Class[]{Context.class, int.class}, NotificationCompat.Builder.class);
    if (result.isSupported) {
      return (NotificationCompat.Builder) result.result;
    }
    // Ids and names are parallel arrays, and the index must be valid in both or an
    // ArrayIndexOutOfBoundsException is thrown; the name array is read even below Android O.
    String[] notificationChannelIds = context.getResources().getStringArray(app.res.NotificationResources.notification_id);
    String[] notificationChannelNames = context.getResources().getStringArray(NotificationResources.notification_name);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelIds[notificationCTypeIndex]);
    // Any Exception while setting icons or colour is printed and reported as a TEST_NOTIFY event;
    // the builder is still returned, only partly configured.
    try {
      builder.setSmallIcon(smallIconRes);
      // On devices whose brand is oppo, neither the large icon nor the accent colour is set.
      if (!isOppoDevice()){
        builder.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),  largeIconRes ));
        builder.setColor(ServiceRegistry.getBaseService().getColor(app.res.ColorResources.ralsavex_color));
      }
      // False lets each notify made with this builder alert again, rather than only the first
      // time.
      builder.setOnlyAlertOnce(false);
    }catch (Exception e) {
        e.printStackTrace();
        reportEvent("TEST_NOTIFY", AppUtils.appendExceptionString(e, new StringBuilder().append("Normal Exception = ")));
    }
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // A channel is created only when none exists for this id, so later calls reuse the existing
      // one.
      if (notificationManager != null && notificationManager.getNotificationChannel(notificationChannelIds[notificationCTypeIndex]) == null){
        // Uses default importance and shows a launcher badge.
        NotificationChannel mChannel = new NotificationChannel(notificationChannelIds[notificationCTypeIndex], notificationChannelNames[notificationCTypeIndex], NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(mChannel);
      }
    }
    return builder;
  }

  public static boolean isOppoDevice() {

  	PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 599, new Class[0], Boolean.TYPE);
  	if (result.isSupported) {
  		return (Boolean) result.result;
  	}

  	// The brand is lower-cased first, so "OPPO" and "Oppo" both give true.
  	return "oppo".equals(ServiceRegistry.getGroupService().getDeviceBrand().toLowerCase());

  }
  public static void reportEvent(String event_id, String msg, String... params) {
    if (PatchProxy.proxy(new Object[]{event_id, msg, params}, null, changeQuickRedirect, true, 598, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
        return;
    }
    // Sends with the base service's context, not a caller's, passing params through unchanged.
    EventReporter.report(ServiceRegistry.getBaseService().getContext(), event_id, msg, params);
  }

  /**
   * Source retention drops the annotation at compile time; it only marks buildNotification's index
   * parameter.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChannelMode {}
}
