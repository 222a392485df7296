/*
 * Shows in-app push messages on an Activity and tracks the one currently shown. A shared instance
 * parses a JSON string into a message, picks a view by its style, renders and shows it, then keeps
 * it as the current view with a volatile showing flag. A main-looper Handler closes banners after
 * their close delay, and a click cancels any pending timed close. The receive, click, close and
 * dismiss callbacks record stats, pass the message to the registered receiver through
 * DeeplinkHandler with codes 1, 2 and 3, and send report events. A background report retries once.
 */
package com.mob.pushsdk.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushInAppMessageReceiver;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.stats.PushMessageStats;
import com.mob.pushsdk.fullscreen.BannerView;
import com.mob.pushsdk.fullscreen.FullScreenMessageView;
import com.mob.pushsdk.fullscreen.InAppMessageView;
import com.mob.pushsdk.fullscreen.InterstitialView;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.report.EventReporter;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.tools.utils.Hashon;
import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppMessageManager {
	/**
	 * Built when the class loads, so the main-looper Handler exists before any show call, and
	 * getInstance returns this object.
	 */
	private static final InAppMessageManager instance = new InAppMessageManager();
	private MobPushInAppMessageReceiver receiver = null;
	private InAppMessageView currentView;
	private final Hashon jsonParser = new Hashon();
	/**
	 * The `what` code shared by scheduleAutoClose, the Handler callback and onMessageClicked,
	 * which removes every pending message with this code.
	 */
	private final int autoCloseWhat = 999;
	private final Handler handler;
	/**
	 * Set true by onMessageReceived and cleared by the pause, destroy, close and timed-close
	 * paths, which may run on different threads.
	 */
	private volatile boolean inAppShowing;

	public boolean isInAppShowing() {
		return inAppShowing;
	}

	public void onPause() {
		try {
			// Only interstitial and banner views are closed on pause, so a full-screen view stays
			// open while the Activity is paused.
			if (inAppShowing && ObjectUtils.isNotNull(currentView) && (currentView instanceof InterstitialView || currentView instanceof BannerView)) {
				inAppShowing = false;
				Logger2.getInstance().info("ia int onPaused cls", new Object[0]);
				currentView.close(true);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	public void onDestroy() {
		try {
			if (inAppShowing) {
				inAppShowing = false;
				Logger2.getInstance().info("ia Destroyed cls", new Object[0]);
				currentView.close(true);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	public InAppMessageManager() {
		// Bound to the main looper, so timed closes run on the UI thread whichever thread
		// scheduled them.
		handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					if (msg.what == autoCloseWhat) {
						Logger2.getInstance().info("ia timed", new Object[0]);
						InAppMessageView view = (InAppMessageView) msg.obj;
						if (ObjectUtils.isNotNull(view)) {
							// The check is taken before closing. If a newer view has replaced
							// currentView, the old view still closes, but the flag is left alone
							// because it now describes the newer view.
							boolean isCurrent = view == currentView;
							view.close(true);
							if (isCurrent) {
								inAppShowing = false;
							}
						}
					}
				} catch (Throwable t) {
					Logger2.getInstance().debug(t);
				}
				// Returning false leaves the message unconsumed, so the Handler's own
				// handleMessage still runs.
				return false;
			}
		});
	}

	public void setReceiver(MobPushInAppMessageReceiver receiver) {
		this.receiver = receiver;
	}

	public static InAppMessageManager getInstance() {
		return instance;
	}

	public void onMessageClicked(Context context, MobPushInAppMessage inAppMessage) {
		try {
			// Removes all pending timed closes, not only this message's, so a clicked banner stays
			// open until it is closed some other way.
			if (handler.hasMessages(autoCloseWhat)) {
				handler.removeMessages(autoCloseWhat);
			}
			PushMessageStats.record(inAppMessage, 0, true);
			// Code 2 marks a click; onMessageReceived passes 1 and onMessageDismissed passes 3.
			DeeplinkHandler.dispatch(receiver, 2, context, inAppMessage);
		} catch (Throwable t) {
			Logger2.getInstance().warn(AppUtils.concatStringThrowable("ia afterClick E:", t), new Object[0]);
		}
	}

	public void show(final Activity sa, List<String> list) {
		// Shows the first entry at position 0 with an empty banner extra.
		showMessage(sa, list, 0, "");
	}

	public void showMessage(final Activity sa, List<String> list, int position, String extra) {
		try {
			if (ObjectUtils.isNull(sa)) {
				Logger2.getInstance().info("ia sa null", new Object[0]);
				return;
			}
			// Only the first element is read. An empty list throws, and the outer catch logs it.
			String s = list.get(0);
			if (TextUtils.isEmpty(s)) {
				return;
			}
			MobPushInAppMessage msg = jsonParser.fromJson(s, MobPushInAppMessage.class);
			if (ObjectUtils.isNull(msg)) {
				Logger2.getInstance().info("ia msg null", new Object[0]);
				return;
			}
			Logger2.getInstance().info("ia sw,id:" + msg.getMessageId() + "style:" + msg.getStyle(), new Object[0]);
			final InAppMessageView view = createView(msg, position, extra);
			if (ObjectUtils.isNotNull(view)) {
				try {
					view.render(sa, msg);
					// The view is shown only if render produced an Android view, and currentView
					// is set only after show returns.
					if (ObjectUtils.isNotNull(view.getView())) {
						view.show(sa, msg);
						currentView = view;
					} else {
						DeeplinkHandler.log("no notifyView");
					}
				} catch (Throwable tr) {
					Logger2.getInstance().error(tr);
					// On a render or show failure, a failure event with msgSubtype 3 is reported
					// and the message is stored again through sendMessageEvent.
					List<Map<String, Object>> workExtras = new ArrayList<Map<String, Object>>();
					HashMap map = new HashMap();
					map.put("workId", msg.getMessageId());
					map.put("msgSubtype", 3);
					map.put("eventTime", System.currentTimeMillis());
					if (!CollectionUtils.isEmpty(msg.getServiceTempExtras()))
						map.put("traceExtras", msg.getServiceTempExtras());
					workExtras.add(map);
					List<HashMap<String, Object>> locationInfos = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> locationInfo = msg.getLocationInfo();
					if (!CollectionUtils.isEmpty(locationInfo)) {
						locationInfos.add(locationInfo);
					}
					DeeplinkHandler.reportFailure(tr.getMessage(), workExtras, locationInfos);
					Logger2.getInstance().info("ia rm msg by sw fail", new Object[0]);
					List<String> nextMessage = new ArrayList<String>();
					nextMessage.add(jsonParser.fromObject(msg));
					sendMessageEvent(msg.isShowInApp(), msg.getTargetPage(), nextMessage);
				}
				//自动关闭逻辑
				if (view instanceof BannerView && msg.getCloseDelay() > 0) {
					scheduleAutoClose(view, msg.getCloseDelay());
				}
			} else {
				Logger2.getInstance().info("ia no meet s,s:" + msg.getStyle(), new Object[0]);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	private InAppMessageView createView(MobPushInAppMessage msg, int pos, String bannerExtra) {
		InAppMessageView view = null;
		// Styles 1–4 give an interstitial, 5–6 a banner carrying position and extra, and 7 a
		// full-screen view. Any other style returns null, which the caller logs.
		if (msg.getStyle() >= 1 && msg.getStyle() <= 4) {
			Logger2.getInstance().info("ia int", new Object[0]);
			view = new InterstitialView();
		} else if (msg.getStyle() == 5 || msg.getStyle() == 6) {
			Logger2.getInstance().info("ia ban", new Object[0]);
			view = new BannerView();
			((BannerView) view).setPosition(pos);
			((BannerView) view).setExtra(bannerExtra);
		} else if (msg.getStyle() == 7) {
			Logger2.getInstance().info("ia fl", new Object[0]);
			view = new FullScreenMessageView();
		}
		return view;
	}

	private void scheduleAutoClose(InAppMessageView view, long delay) {
		try {
			Message message = new Message();
			message.what = autoCloseWhat;
			// Carrying the view in the message lets the Handler close the exact view it scheduled,
			// even after currentView has changed.
			message.obj = view;
			handler.sendMessageDelayed(message, delay);
		} catch (Throwable tr) {
			Logger2.getInstance().error(tr);
		}
	}

	public void onMessageReceived(final Context context, final MobPushInAppMessage message) {
		inAppShowing = true;
		List<String> nextMessage = new ArrayList<String>();
		nextMessage.add(jsonParser.fromObject(message));
		sendMessageEvent(message.isShowInApp(), message.getTargetPage(), nextMessage);
		DeeplinkHandler.dispatch(receiver, 1, context, message);

		// The report runs off the calling thread with retryNum 1. If it fails, the same map is
		// sent again with retryNum 2 and no callback, so there are at most two attempts.
		TaskRunner.execute(new TaskRunner.Task2() {
			@Override
			public void onRun() {
				String messageId = message.getMessageId();
				final HashMap<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("repeat", 0);
				dataMap.put("showType", "inApp");
				dataMap.put("retryNum", 1);
				dataMap.put("triggerType", 2);

				final HashMap map = new HashMap();
				map.put("workId",messageId);
				map.put("eventTime",System.currentTimeMillis());
				map.put("traceExtras",message.getServiceTempExtras());
				map.put("msgSubtype",3);
				ArrayList<HashMap<String, Object>> hashMaps = new ArrayList<>();
				hashMaps.add(map);
				dataMap.put("workExtras",hashMaps);

				// Location data is attached only when the message has both a geofence id and
				// non-empty location info.
				if (!TextUtils.isEmpty(message.getGeofenceId()) && !CollectionUtils.isEmpty(message.getLocationInfo())) {
					List<HashMap<String, Object>> locationInfos = new ArrayList<HashMap<String, Object>>();
					locationInfos.add(message.getLocationInfo());

					dataMap.put("locationInfos", locationInfos);
				}
				ReportCallback callback = new ReportCallback() {
					@Override
					public void onSuccess(Object o) {
						super.onSuccess(o);
					}

					@Override
					public void onFailure(int i, Throwable throwable) {
						super.onFailure(i, throwable);
						dataMap.put("retryNum", 2);
						EventReporter.getInstance().report(null, dataMap, null);
					}
				};
				EventReporter.getInstance().report(null, dataMap, callback);
			}
		});

	}

	public void onMessageClosed(MobPushInAppMessage message, boolean manual) {
		inAppShowing = false;
		currentView = null;
		// Only manual closes are recorded; closes from timers, pause or destroy only reset the
		// state.
		if (manual) {
			PushMessageStats.record(message, false);
		}
	}

	public void sendMessageEvent(boolean showInApp, String targetPage, List<String> nextMessage) {
		try {
			// When showInApp is true, the messages are saved through saveAll; otherwise they are
			// saved under the target page.
			if (showInApp) {
				PushReportStore.saveAll(nextMessage);
			} else {
				PushReportStore.save(targetPage, nextMessage);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}

	}

	public void onMessageDismissed(boolean inapp, MobPushInAppMessage message) {
		try {
			// A dismiss event is reported only for in-app dismissals, but the receiver gets code 3
			// either way.
			if (inapp) {
				final HashMap map = new HashMap();
				if (!CollectionUtils.isEmpty(message.getServiceTempExtras()))
					map.put("traceExtras", message.getServiceTempExtras());
				map.put("msgSubtype", 3);
				EventReporter.getInstance().report(message.getMessageId(), map, message.getOfflineFlag(), true);
			}
			DeeplinkHandler.dispatch(receiver, 3, MobSDK.getContext(), message);
		} catch (Throwable tr) {
			Logger2.getInstance().error(tr);
		}
	}
}
