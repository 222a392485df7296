/*
 * Posts per-task upload or download progress notifications. The short method delegates to the
 * detailed one with no detail intent. The detailed one fills in the title, the text and a progress
 * bar, attaches a click intent chosen by whether progress is exactly 100, and posts the
 * notification under an id taken from the task id.
 */
package filetransfer.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.notification.NotificationUtil;

import app.transfer.db.TransferManager;

public class NotificationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示文件 上传/下载 进度通知
     * @param finishIntent 点击通知跳转的意图，状态是完成状态时，则跳转该页面
     */
    public static void showTransferNotification(String taskId, boolean isDownload, String title, String content, int progress, Intent finishIntent) {
        if (PatchProxy.proxy(new Object[]{taskId, new Byte(isDownload ? (byte) 1 : (byte) 0), title, content,
                new Integer(progress), finishIntent}, null, changeQuickRedirect, true, 20151,
                new Class[]{String.class, boolean.class, String.class, String.class, int.class, Intent.class},
                void.class).isSupported) {
            return;
        }
        // With no detail intent, an unfinished task's notification gets no click action.
        showTransferNotificationDetailed(taskId, isDownload, title, content, progress, finishIntent, null);
    }
	
	/**
	 * @param finishIntent 点击通知跳转的意图，状态是完成状态时，则跳转该页面
	 * @param detailIntent 点击通知跳转的意图，状态是完成状态时，则不跳转
	 */
	public static void showTransferNotificationDetailed(String taskId, boolean isDownload, String title, String content, int progress, Intent finishIntent,
			Intent detailIntent) {
		if (PatchProxy.proxy(new Object[]{taskId, new Byte(isDownload ? (byte) 1 : (byte) 0), title, content,
				new Integer(progress), finishIntent, detailIntent}, null, changeQuickRedirect, true, 20152,
				new Class[]{String.class, boolean.class, String.class, String.class, int.class, Intent.class,
				Intent.class}, void.class).isSupported) {
			return;
		}
		// TransferManager.appContext must already be set, or the getSystemService call below
		// throws on null.
		Context context = TransferManager.appContext;
		
		PendingIntent pIntent = null;
		NotificationCompat.Builder builder = NotificationUtil.buildNotification(context, 0);
		builder.setChannelId("update");
		builder.setContentTitle(title);
		/** 进度完成时的显示问题 */
		if (progress < 100) {
			builder.setContentText(content);
		} else {
			// At 100 or more, the caller's content is replaced by fixed download-complete or
			// upload-complete text.
			builder.setContentText(isDownload ? "下载完成" : "上传完成");
		}
		// Shows a determinate bar with a maximum of 100.
		builder.setProgress(100, progress, false);
		builder.setAutoCancel(true);
		
		// The finish intent is used only at exactly 100 and the detail intent at any other value;
		// for example, progress 50 with both intents set uses the detail intent.
		if (finishIntent != null && progress == 100) {
			// The request code comes from the task id, so each task keeps its own PendingIntent
			// slot and FLAG_UPDATE_CURRENT only refreshes that task's extras.
			pIntent = PendingIntent.getActivity(context, taskId.hashCode(), finishIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pIntent);
		} else if (detailIntent != null && progress != 100) {
			// The opened activity can read the task id from the downloadTaskId extra.
			detailIntent.putExtra("downloadTaskId", taskId);
			pIntent = PendingIntent.getActivity(context, taskId.hashCode(), detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pIntent);
		}
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reusing taskId.hashCode() as the id makes each call for a task replace that task's
		// previous notification; taskId must be non-null.
		notificationManager.notify(taskId.hashCode(), builder.build());
	}
}
