/*
 * Runs a repeating location check that compares the device position with fences from GeofenceStore
 * and delivers cached push messages tied to fences whose entry or exit rule matches.
 * checkGeofences, optionally after a push-status request, purges cached data for fences missing
 * from the config and then calls startLocationCheck. startLocationCheck posts message 1001 to a
 * main-looper Handler, and each 1001 runs checkGeofencesByLocation on a TaskRunner task. That
 * method waits for a fix, works out each fence's transition, shows or dispatches messages, reports
 * expirations, cleans the store and reposts 1001 while messages and fences remain. intervalMillis
 * is the delay shared by every scheduling path.
 */
package com.mob.pushsdk.geofence;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushGeofence;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.base.MessageCallback;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.geofence2.GeofenceConfig;
import com.mob.pushsdk.geofence2.GeofenceStore;
import com.mob.pushsdk.notify.NotifyCenter;
import com.mob.pushsdk.tcp.CustomMessageDispatcher;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GeofenceManager {

	/**
	 * Eager singleton, so the handler, interval, callback and warning flag are shared process-wide
	 * through getInstance.
	 */
	private static final GeofenceManager instance = new GeofenceManager();
	/**
	 * Default delay of 900000 ms (15 minutes), replaced by config.monitorInterval or
	 * config.clearInterval only when those are positive; read each time 1001 is posted.
	 */
	private long intervalMillis = 900000L;
	/**
	 * Invoked on the UI thread with the matched fences, and only when config.locationSwitchChange
	 * is true.
	 */
	public MobPushCallback<List<MobPushGeofence>> callback;
	/**
	 * Makes the "No Location Permission" status report go out at most once per instance, while the
	 * permission check itself repeats every tick.
	 */
	private boolean permissionWarned;
	private final Hashon jsonParser = new Hashon();
	/**
	 * Message 1001 is the only scheduled tick; every poster checks hasMessages(1001) first, so at
	 * most one tick is pending at a time.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1001: {
					// the location check waits for a fix, so it runs off the main thread
					TaskRunner.execute(new TaskRunner.Task2() {

						@Override
						public void run() {
							checkGeofencesByLocation();
						}

					});
				} break;
			}
		}

	};

	/**
	 * Removes only the pending tick; a check already running will still repost 1001 from its
	 * finally block if messages and fences remain.
	 */
	public void stopLocationCheck() {
		try {
			if (handler.hasMessages(1001)) {
				Logger2.getInstance().info("gf stop", new Object[0]);
				handler.removeMessages(1001);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	/**
	 * Posts the first tick only when the SDK geofence flag is on, the stored config exists with
	 * locationSwitch set, and it has at least one fence; with switches on but no fences it does
	 * nothing and reports nothing.
	 */
	private void startLocationCheck() {
		try {
			Logger2.getInstance().info("start g location", new Object[0]);
			boolean status = PushReportStore.isGeofenceEnabled();
			GeofenceConfig config = GeofenceStore.getConfig();
			boolean hasConfig = ObjectUtils.notNull(config);
			boolean serverSwitch = hasConfig && config.locationSwitch;
			if (status && serverSwitch) {
				List<GeofenceConfig.Fence> fences = config.fences;
				if (!CollectionUtils.isEmpty(fences)) {
					Logger2.getInstance().info("gf c:" + fences.size(), new Object[0]);
					long interval = config.monitorInterval;
					// A non-positive monitorInterval keeps the previous delay, e.g. 0 leaves
					// 900000 in place while 60000 replaces it.
					intervalMillis = interval > 0 ? interval : intervalMillis;
					Logger2.getInstance().info("gf t:" + intervalMillis, new Object[0]);
					if (!handler.hasMessages(1001)) {
						handler.sendEmptyMessageDelayed(1001, intervalMillis);
					} else {
						Logger2.getInstance().info("gf hd has msg", new Object[0]);
					}
				}
			} else {
				// The status string records which of the three conditions failed, e.g. "SDK
				// GfStatus:true,HasConfig:false,SER GfStatus:false".
				Logger2.getInstance().info("gf st:" + status + ",sfg:" + hasConfig
						+ ",sst:" + serverSwitch, new Object[0]);
				GeofenceReporter.reportStatus("SDK GfStatus:" + status + ",HasConfig:"
						+ hasConfig + ",SER GfStatus:" + serverSwitch);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	/**
	 * Purges cached data for fence ids that appear as keys in GeofenceStore.getWifiMap() but not
	 * in the current config. It reports their ids and cached messages, then removes their params
	 * and messages. Nothing is purged when the config is null or has no fences, or when no
	 * messages are cached at all.
	 */
	private void handleCachedMessages() {
		try {
			GeofenceConfig config = GeofenceStore.getConfig();
			if (ObjectUtils.notNull(config) && !CollectionUtils.isEmpty(config.fences)) {
				ArrayList<String> ids = new ArrayList<String>();
				for (GeofenceConfig.Fence fence : config.fences) {
					ids.add(fence.identifier);
				}
				Map<String, List<String>> idToWIds = GeofenceStore.getWifiMap();
				if (!CollectionUtils.isEmpty(idToWIds)) {
					Map<String, List<String>> invalidIdWids = new HashMap<String, List<String>>();
					for (Map.Entry<String, List<String>> entry : idToWIds.entrySet()) {
						// A key counts as stale when it matches no identifier in the config's
						// fences.
						if(!ids.contains(entry.getKey())) {
							Logger2.getInstance().info("gf id:" + entry.getKey() + " no contains in config", new Object[0]);
							invalidIdWids.put(entry.getKey(), entry.getValue());
						}
					}
					Map<String, List<String>> idToMsgs = GeofenceStore.getAllMessages();
					// Both maps must be non-empty, so stale keys are left in place when the
					// message cache is empty.
					if (!CollectionUtils.isEmpty(invalidIdWids) && !CollectionUtils.isEmpty(idToMsgs)) {
						ArrayList<Map<String, Object>> detailList = new ArrayList<Map<String, Object>>();
						ArrayList<Map<String, Object>> timeoutList = new ArrayList<Map<String, Object>>();
						for (Map.Entry<String, List<String>> entry : invalidIdWids.entrySet()) {
							HashMap<String, Object> detail = new HashMap<String, Object>();
							String gfId = entry.getKey();
							detail.put("locationScopId", gfId);
							detail.put("workids", entry.getValue());
							detailList.add(detail);

							// One timestamp per stale fence is stamped on every report entry built
							// from its messages.
							long time = System.currentTimeMillis();
							List<String> msgWids = idToMsgs.get(gfId);
							if (!CollectionUtils.isEmpty(msgWids)) {
								for (String msg : msgWids) {
									if (!TextUtils.isEmpty(msg)) {
										Map<String, Object> info = GeofenceReporter.buildMessageMap(msg, time);
										if (!CollectionUtils.isEmpty(info)) {
											timeoutList.add(info);
										}
									}
								}
							}

							//no geofence
							GeofenceStore.removeParams(entry.getKey());
							GeofenceStore.removeMessages(entry.getKey());
						}
						// detailList gets one entry per stale fence, so the report is sent
						// whenever any stale fence was handled.
						if (!CollectionUtils.isEmpty(detailList) || !CollectionUtils.isEmpty(timeoutList)) {
							GeofenceReporter.report("Cache Message No Geofence Config", detailList, timeoutList);
						}
					}
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	public static GeofenceManager getInstance() {
		return instance;
	}

	/**
	 * Finds the cached message whose "mobNotifyId" equals the given value, then drops its id from
	 * the wifi map, the message string itself and its param entry in GeofenceStore. Empty input
	 * only logs.
	 */
	public void onNotifyClicked(final String message) {
		try {
			if (!TextUtils.isEmpty(message)) {
				String gfId = "";
				String wId = "";
				String msg = "";
				List<String> list = GeofenceStore.getAllMessageList();
				if (!CollectionUtils.isEmpty(list)) {
					for (String str : list) {
						if (!TextUtils.isEmpty(str)) {
							HashMap<String, Object> map = jsonParser.fromJson(str);
							if (!CollectionUtils.isEmpty(map) && map.containsKey("mobNotifyId")) {
								// forceCast falls back to "", so entries without a usable id never
								// equal a non-empty input.
								String v = ResHelper.forceCast(map.get("mobNotifyId"), "");
								if (message.equals(v)) {
									gfId = ResHelper.forceCast(map.get("geofenceId"), "");
									wId = ResHelper.forceCast(map.get("messageId"), "");
									msg = str;
									// The scan stops at the first match even when that entry lacks
									// "geofenceId" or "messageId".
									break;
								}
							}
						}
					}
				}
				// All three values are needed; a match missing either id removes nothing and logs
				// "gf gp no msg".
				if (!TextUtils.isEmpty(gfId) && !TextUtils.isEmpty(wId) && !TextUtils.isEmpty(msg)) {
					Logger2.getInstance().info("gf gp,gfId:" + gfId + ",msgId:" + wId, new Object[0]);
					ArrayList<String> wIds = new ArrayList<String>();
					wIds.add(wId);
					GeofenceStore.removeWifi(gfId, wIds);
					ArrayList<String> ms = new ArrayList<String>();
					ms.add(msg);
					GeofenceStore.removeMessageItems(gfId, ms);
					GeofenceStore.removeParam(gfId, wId);
				} else {
					Logger2.getInstance().info("gf gp no msg", new Object[0]);
				}
			} else {
				Logger2.getInstance().info("gf dpd nu", new Object[0]);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	public void setCallback(MobPushCallback<List<MobPushGeofence>> callback) {
		this.callback = callback;
	}

	/**
	 * Always works on a TaskRunner task. With validTime true it proceeds only inside the
	 * requestPushStatus callback, and otherwise at once. Both paths do nothing unless the store
	 * holds messages, and they purge stale fences before scheduling the first tick.
	 */
	public void checkGeofences(final boolean validTime) {
		TaskRunner.execute(new TaskRunner.Task2() {

			@Override
			public void run() {
				try {
					if (validTime) {
						GeofenceReporter.requestPushStatus(new MobPushCallback<Boolean>() {

							@Override
							public void onCallback(Boolean b) {
								// The Boolean result is not consulted; only the presence of cached
								// messages decides whether to continue.
								if (GeofenceStore.hasMessages()) {
									handleCachedMessages();
									startLocationCheck();
								} else {
									Logger2.getInstance().info("gf no msg", new Object[0]);
								}
							}

						});
					} else {
						if (GeofenceStore.hasMessages()) {
							handleCachedMessages();
							startLocationCheck();
						} else {
							Logger2.getInstance().info("gf no msg", new Object[0]);
						}
					}
				} catch (Throwable t) {
					Logger2.getInstance().error(t);
				}
			}

		});
	}

	/**
	 * Blocks for up to three minutes waiting for a location, so callers run it on a worker thread
	 * as the 1001 handler does. Returns early without rescheduling when the config has no fences.
	 * Without the permission it reschedules and returns before the try block. Every path through
	 * the try reaches the finally block, which decides whether to post the next tick.
	 */
	public void checkGeofencesByLocation() {
		GeofenceConfig config = GeofenceStore.getConfig();
		if (ObjectUtils.isNull(config) || CollectionUtils.isEmpty(config.fences)) {
			Logger2.getInstance().info("gf no cg", new Object[0]);
			return;
		}
		// This path reposts the tick itself because it returns before the try/finally that
		// normally does so.
		if (!DH.SyncMtd.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
			Logger2.getInstance().warn("no lc premiss", new Object[0]);
			if (!handler.hasMessages(1001)) {
				handler.sendEmptyMessageDelayed(1001, intervalMillis);
			} else {
				Logger2.getInstance().info("gf hd has msg", new Object[0]);
			}
			if (!permissionWarned) {
				GeofenceReporter.reportStatus("No Location Permission");
				permissionWarned = true;
			}
			return;
		}

		Location location = null;
		double lcx;
		double lcy;
		ArrayList<GeofenceConfig.Fence> rf = new ArrayList<GeofenceConfig.Fence>();
		try {
			Logger2.getInstance().info("gf s gl", new Object[0]);
			// The latch turns the asynchronous location callback into a blocking wait; the
			// one-element array carries the result out of the anonymous class.
			final CountDownLatch latch = new CountDownLatch(1);
			final Location[] temp = new Location[1];
			final long s = System.currentTimeMillis();
			DH.requester(MobSDK.getContext()).getLocation(5, 3, false).request(new DH.DHResponder() {

				@Override
				public void onResponse(DH.DHResponse dhResponse) {
					try {
						temp[0] = dhResponse.getLocation();
						Logger2.getInstance().info("gf glc tm:" + (System.currentTimeMillis() - s), new Object[0]);
					} catch (Throwable t) {
						Logger2.getInstance().error(t);
					} finally {
						try {
							// countDown sits in finally so the waiting thread is released even
							// when reading the location throws.
							latch.countDown();
						} catch (Throwable t) {
							Logger2.getInstance().error(t);
						}
					}
				}

			});
			try {
				// On timeout or interrupt temp[0] stays null, which raises "no lct" below; the
				// catch only logs it, and the finally block still schedules the next tick.
				latch.await(3, TimeUnit.MINUTES);
			} catch (Throwable t) {
				Logger2.getInstance().error(t);
			}
			location = temp[0];
			if (ObjectUtils.isNull(location)) {
				throw new Throwable("no lct");
			}
			// lcx is longitude and lcy latitude, and distance is called with longitude before
			// latitude for both points.
			lcx = location.getLongitude();
			lcy = location.getLatitude();
			Logger2.getInstance().info("gf lc lon:" + lcx + ",lat:" + lcy, new Object[0]);

			List<GeofenceConfig.Fence> fences = config.fences;
			final ArrayList<MobPushGeofence> fs = new ArrayList<MobPushGeofence>();
			ArrayList<MobPushCustomMessage> mts = new ArrayList<MobPushCustomMessage>();
			ArrayList<MobPushNotifyMessage> ads = new ArrayList<MobPushNotifyMessage>();
			Map<String, List<String>> timeoutGfIdToWids = new HashMap<String, List<String>>();
			Map<String, List<String>> timeoutMsgs = new HashMap<String, List<String>>();

			ArrayList<Map<String, Object>> msgTimeoutWids = new ArrayList<Map<String, Object>>();
			HashMap<String, Long> msgTimeoutMsgTimeMap = new HashMap<String, Long>();

			ArrayList<Map<String, Object>> msgTimeout = new ArrayList<Map<String, Object>>();
			ArrayList<Map<String, Object>> msgDetailList = new ArrayList<Map<String, Object>>();

			// Returning here still passes through finally, so the next tick is scheduled if
			// messages remain.
			if (CollectionUtils.isEmpty(fences)) {
				Logger2.getInstance().info("no gf cfg", new Object[0]);
				return;
			}
			List<String> removedIds = GeofenceStore.getRemovedIds();
			boolean near = false;
			for (GeofenceConfig.Fence fence : fences) {
				String idf = fence.identifier;
				// Removed fences are cleared again and skipped, so their stored state is not
				// updated and they do not affect the interval.
				if (!CollectionUtils.isEmpty(removedIds) && removedIds.contains(idf)) {
					Logger2.getInstance().info("gf del fid:" + idf, new Object[0]);
					removeGeofence(idf);
					continue;
				}
				double x = fence.longitude;
				double y = fence.latitude;
				Logger2.getInstance().info("gf:" + idf + " lon:" + x + ",lat:" + y, new Object[0]);
				double distanceVal = GeofenceReporter.distance(lcx, lcy, x, y);
				Logger2.getInstance().info("gf:" + idf + ",ds:" + distanceVal, new Object[0]);
				// 1: inside the fence, 4: outside
				int state = distanceVal <= fence.radius.longValue() ? 1 : 4;
				// Compares with the state saved on the previous check to detect a transition.
				int lastTime = GeofenceStore.getStatus(idf);
				Logger2.getInstance().info("gf:" + idf + ",last fs:" + lastTime, new Object[0]);
				// 2: entered since last check, 3: left since last check
				int meetStatus;
				// Trace: previous 4 and now inside gives 2 (entered); previous 1 and now outside
				// gives 3 (left); any other previous value gives the plain state 1 or 4.
				if (state == 1) {
					if (lastTime == 4) {
						meetStatus = 2;
					} else {
						meetStatus = 1;
					}
				} else {
					if (lastTime == 1) {
						meetStatus = 3;
					} else {
						meetStatus = 4;
					}
				}
				// The new state is saved before acting, so an entry or exit fires only on the
				// check where it is first seen.
				GeofenceStore.setStatus(idf, state);
				boolean invokeAction;
				// Entry satisfies enterStrategy 1 or 2, so strategy 1 fires on entry and on every
				// inside check, strategy 2 only on entry, 3 only on exit, and 4 on every outside
				// check.
				if (meetStatus == 2) {
					invokeAction = fence.enterStrategy == 2 || fence.enterStrategy == 1;
				} else {
					invokeAction = fence.enterStrategy == meetStatus;
				}
				if (invokeAction) {
					Logger2.getInstance().info("gf:" + idf + ",meet t:" + fence.enterStrategy, new Object[0]);
					long now = System.currentTimeMillis();
					long exp = fence.expireTime;
					// expire
					if (now >= exp) {
						Logger2.getInstance().info("gf Exp fid:" + idf, new Object[0]);
						rf.add(fence);

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("locationScopId", idf);
						map.put("workids", GeofenceStore.getWifi(idf));
						map.put("locationLot", lcx);
						map.put("locationLat", lcy);
						map.put("locationDistance", distanceVal);
						msgTimeoutWids.add(map);
						msgTimeoutMsgTimeMap.put(idf, System.currentTimeMillis());
					} else {
						// get caches
						List<String> ms = GeofenceStore.getMessages(idf);
						if (!CollectionUtils.isEmpty(ms)) {
							Logger2.getInstance().info("gf:" + idf + ",mc:" + ms.size(), new Object[0]);
							boolean hasExpire = false;
							ArrayList<String> expiredWids = new ArrayList<String>();
							for (String msg : ms) {
								if (!TextUtils.isEmpty(msg)) {
									HashMap<String, Object> map = jsonParser.fromJson(msg);
									// Entries missing "expirationTime" or "messageId" are only
									// logged and stay cached untouched.
									if (!CollectionUtils.isEmpty(map) && map.containsKey("expirationTime") && map.containsKey("messageId")) {
										String wId = (String) map.get("messageId");
										long exT = ResHelper.forceCast(map.get("expirationTime"), Long.valueOf(0)).longValue();
										long now2 = System.currentTimeMillis();
										// A message whose expiration is strictly before now is
										// queued for removal from both maps and for the "Message
										// Expiration" report instead of being delivered.
										if (exT < now2) {
											Logger2.getInstance().info("gf Exp mid:" + wId, new Object[0]);
											timeoutMsgs = GeofenceReporter.appendToMap(idf, msg, timeoutMsgs);
											timeoutGfIdToWids = GeofenceReporter.appendToMap(idf, wId, timeoutGfIdToWids);
											expiredWids.add(wId);
											HashMap<String, Object> data = new HashMap<String, Object>();
											data.put("workId", wId);
											data.put("eventTime", System.currentTimeMillis());
											HashMap<String, String> serviceExtras = ResHelper.forceCast(map.get("serviceTempExtras"), null);
											if (!CollectionUtils.isEmpty(serviceExtras)) {
												data.put("traceExtras", serviceExtras);
											}
											boolean showInfoApp = ResHelper.forceCast(map.get("showInApp"), Boolean.FALSE).booleanValue();
											// msgSubtype is 2 when there is no "style" key, 3 when
											// "style" is present and showInApp is true, and
											// otherwise 1.
											data.put("msgSubtype", !map.containsKey("style") ? 2 : showInfoApp ? 3 : 1);
											msgDetailList.add(data);
											continue;
										}
										// With reporting enabled, the message stays cached and is
										// delivered on each matching check until its stored index
										// reaches reportCount. Delivery calls incrementCount, so
										// with reportCount 2 it is delivered at indexes 0 and 1
										// and skipped at 2. Without reporting it is delivered once
										// and queued for removal.
										if (fence.reportEnabled && fence.reportCount > 0) {
											int index = GeofenceStore.getIndex(idf, wId);
											Logger2.getInstance().info("gf id:" + wId + ",tsc: " + index + ",rc:" + fence.reportCount, new Object[0]);
											// hasExpire is set on this skip path too, so the fence
											// callback still fires after a message has used up its
											// count.
											if(index >= fence.reportCount) {
												hasExpire = true;
												continue;
											}
										} else {
											Logger2.getInstance().info("gf n rpt", new Object[0]);
											timeoutMsgs = GeofenceReporter.appendToMap(idf, msg, timeoutMsgs);
											timeoutGfIdToWids = GeofenceReporter.appendToMap(idf, wId, timeoutGfIdToWids);
										}
										// Each delivered message carries this fence's id, its own
										// id, the device position and the measured distance.
										HashMap<String, Object> locationInfo = new HashMap<String, Object>();
										locationInfo.put("locationScopId", idf);
										ArrayList<String> workIds = new ArrayList<String>();
										workIds.add(wId);
										locationInfo.put("workids", workIds);
										locationInfo.put("locationLot", lcx);
										locationInfo.put("locationLat", lcy);
										locationInfo.put("locationDistance", distanceVal);

										// Entries with a "style" key are decoded as notifications;
										// all others are decoded as custom messages.
										if (map.containsKey("style")) {
											MobPushNotifyMessage decodeObj = jsonParser.fromJson(msg, MobPushNotifyMessage.class);
											decodeObj.setLocationInfo(locationInfo);
											ads.add(decodeObj);
										} else {
											MobPushCustomMessage decodeObj = jsonParser.fromJson(msg, MobPushCustomMessage.class);
											decodeObj.setLocationInfo(locationInfo);
											mts.add(decodeObj);
										}
										hasExpire = true;
										continue;
									}
									Logger2.getInstance().info("gf msg n id/ext", new Object[0]);
								}
							}
							// One report entry per fence lists the ids of all its expired
							// messages; msgDetailList holds the per-message details.
							if (!CollectionUtils.isEmpty(expiredWids)) {
								Logger2.getInstance().info("gf id:" + idf + ",expMsg Ct:" + expiredWids.size(), new Object[0]);
								HashMap<String, Object> data = new HashMap<String, Object>();
								data.put("locationScopId", idf);
								data.put("workids", expiredWids);
								data.put("locationLot", lcx);
								data.put("locationLat", lcy);
								data.put("locationDistance", distanceVal);
								msgTimeout.add(data);
							}


							Logger2.getInstance().info("gf id:" + idf + ",hvm:" + hasExpire, new Object[0]);
							// A MobPushGeofence is built only when at least one message matched
							// and the fence has callbackEnabled.
							if (hasExpire && fence.callbackEnabled) {
								MobPushGeofence mobPushGeofence = new MobPushGeofence();
								mobPushGeofence.setGeofenceName(fence.name);
								mobPushGeofence.setGeofenceId(fence.identifier);
								mobPushGeofence.setRegistrationId(PushReportStore.getRegistrationId());
								mobPushGeofence.setGeofenceState(fence.enterStrategy);
								mobPushGeofence.setExtrasMap(new HashMap<String, Object>());
								fs.add(mobPushGeofence);
							}
							// near is sticky for the rest of the loop once any fence is within
							// clearDelay of its boundary, e.g. radius 200, distance 180 and
							// clearDelay 50 give diff 20, so near becomes true.
							double diff = Math.abs(distanceVal - fence.radius.longValue());
							if (diff < config.clearDelay && !near) {
								Logger2.getInstance().info("gf mt fl", new Object[0]);
								near = true;
							}
						} else {
							Logger2.getInstance().info("gf id:" + idf + ", no ca msg", new Object[0]);
						}
					}
				} else {
					Logger2.getInstance().info("gf:" + idf + ",st:" + state + ",not meet st:" + fence.enterStrategy, new Object[0]);
				}
				// Recomputed after every evaluated fence, so once near is set clearInterval is
				// used, otherwise monitorInterval; a non-positive value keeps the current delay.
				long nextInterval = near ? config.clearInterval : config.monitorInterval;
				intervalMillis = nextInterval > 0 ? nextInterval : intervalMillis;
			}
			// Delivery runs after the loop, once every fence's state has been saved; notifications
			// shown in app keep their own timestamp.
			if (!CollectionUtils.isEmpty(ads)) {
				Logger2.getInstance().info("gf mn ct:" + ads.size(), new Object[0]);
				for (MobPushNotifyMessage ad : ads) {
					if(!ad.isShowInApp()) {
						ad.setTimestamp(System.currentTimeMillis());
					}
					NotifyCenter.getInstance().show(ad);
					// The count is raised only after showing, which feeds the getIndex comparison
					// on later checks.
					GeofenceStore.incrementCount(ad.getGeofenceId(), ad.getMessageId());
				}
			}
			if (!CollectionUtils.isEmpty(mts)) {
				Logger2.getInstance().info("gf mc ct:" + mts.size(), new Object[0]);
				for (MobPushCustomMessage mt : mts) {
					mt.setTimestamp(System.currentTimeMillis());
					// Custom messages go to CustomMessageDispatcher as what 1005, with the message
					// serialized under the "msg" key.
					Message msg = new Message();
					msg.what = 1005;
					Bundle data = new Bundle();
					data.putSerializable("msg", mt);
					msg.setData(data);
					CustomMessageDispatcher.getInstance().dispatch(msg);
					GeofenceStore.incrementCount(mt.getGeofenceId(), mt.getMessageId());
				}
			}
			if (!CollectionUtils.isEmpty(fs)) {
				// The app callback is posted to UIHandler only when config.locationSwitchChange is
				// set and a callback exists; the event report below is sent either way.
				if (config.locationSwitchChange && ObjectUtils.notNull(callback)) {
					Logger2.getInstance().info("gf CB", new Object[0]);
					final List<MobPushGeofence> geofences = fs;
					UIHandler.sendEmptyMessage(0, new MessageCallback() {

						@Override
						public boolean onMessage(Message message) {
							callback.onCallback(geofences);
							return false;
						}

					});
				} else {
					Logger2.getInstance().info("gf n cb", new Object[0]);
				}
				try {
					ArrayList<Map<String, Object>> geofenceDetailList = new ArrayList<Map<String, Object>>();
					for (MobPushGeofence mpf : fs) {
						HashMap<String, Object> detail = new HashMap<String, Object>();
						String gid = mpf.getGeofenceId();
						detail.put("locationScopId", gid);
						List<String> wIds = GeofenceStore.getWifi(gid);
						// Ids are joined with commas, e.g. ["a","b"] becomes "a,b", and the
						// StringBuilder itself is put into the map.
						StringBuilder sb = new StringBuilder();
						if (!CollectionUtils.isEmpty(wIds)) {
							int size = wIds.size();
							for(int i = 0; i < size; i++) {
								sb.append(wIds.get(i)).append(i == size - 1 ? "" : ",");
							}
						}
						detail.put("workIds", sb);
						detail.put("eventType", mpf.getGeofenceState());
						detail.put("eventTime", System.currentTimeMillis());
						geofenceDetailList.add(detail);
					}
					GeofenceReporter.reportGeofences(geofenceDetailList);
				} catch (Throwable t) {
					Logger2.getInstance().error(t);
				}
			} else {
				Logger2.getInstance().info("n mt gf cb", new Object[0]);
			}
			// Cached messages of expired fences are read here, before the rf loop below removes
			// them, so the report still includes them.
			if (!CollectionUtils.isEmpty(msgTimeoutWids) && !CollectionUtils.isEmpty(msgTimeoutMsgTimeMap)) {
				Logger2.getInstance().info("rpt ex fes ct:"+msgTimeoutWids.size(), new Object[0]);
				Map<String, List<String>> idAllMsgs = GeofenceStore.getAllMessages();
				ArrayList<Map<String, Object>> expiredFenceMsgs = new ArrayList<Map<String, Object>>();
				for(Map.Entry<String, Long> entry : msgTimeoutMsgTimeMap.entrySet()) {
					String key = entry.getKey();
					long time = entry.getValue();
					if (!TextUtils.isEmpty(key) && !CollectionUtils.isEmpty(idAllMsgs) && idAllMsgs.containsKey(key)) {
						List<String> allms = idAllMsgs.get(key);
						if (!CollectionUtils.isEmpty(allms)) {
							for (String msg : allms) {
								Map<String, Object> info = GeofenceReporter.buildMessageMap(msg, time);
								if (!CollectionUtils.isEmpty(info)) {
									expiredFenceMsgs.add(info);
								}
							}
						}
					}
				}
				if (!CollectionUtils.isEmpty(msgTimeoutWids) && !CollectionUtils.isEmpty(expiredFenceMsgs)) {
					GeofenceReporter.report("Geofence Expiration", msgTimeoutWids, expiredFenceMsgs);
				}
			}

			// Both lists fill together for each expired message, so this report is sent whenever
			// any message expired.
			if (!CollectionUtils.isEmpty(msgTimeout) && !CollectionUtils.isEmpty(msgDetailList)) {
				Logger2.getInstance().info("rpt ex msg ct:" + msgTimeout.size(), new Object[0]);
				GeofenceReporter.report("Message Expiration", msgTimeout, msgDetailList);
			}

			// Expired fences lose their params, messages and fence entry only after both
			// expiration reports are built.
			if (!CollectionUtils.isEmpty(rf)) {
				Logger2.getInstance().info("gf rm ivd fes ct:" + rf.size(), new Object[0]);
				for (GeofenceConfig.Fence fence : rf) {
					GeofenceStore.removeParams(fence.identifier);
					GeofenceStore.removeMessages(fence.identifier);
					// remove invalid
					GeofenceStore.removeFence(fence);
				}
			}
			// Removes expired messages and those delivered without reporting, then their ids from
			// the wifi map.
			if (!CollectionUtils.isEmpty(timeoutMsgs)) {
				Logger2.getInstance().info("gf rm ivd gf msg" + timeoutMsgs.size(), new Object[0]);
				for (Map.Entry<String, List<String>> entry : timeoutMsgs.entrySet()) {
					GeofenceStore.removeMessageItems(entry.getKey(), entry.getValue());
				}
			}
			if (!CollectionUtils.isEmpty(timeoutGfIdToWids)) {
				Logger2.getInstance().info("gf rm ivd gf msg ids" + timeoutMsgs.size(), new Object[0]);
				for (Map.Entry<String, List<String>> entry : timeoutGfIdToWids.entrySet()) {
					GeofenceStore.removeWifi(entry.getKey(), entry.getValue());
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		} finally {
			Logger2.getInstance().info("gf LOC NT:" + intervalMillis, new Object[0]);
			boolean goon = false;
			try {
				GeofenceConfig conf = GeofenceStore.getConfig();
				boolean hasMsg = GeofenceStore.hasMessages();
				boolean c = ObjectUtils.notNull(conf) && !CollectionUtils.isEmpty(conf.fences);
				Logger2.getInstance().info("gf needContinue,msg:" + hasMsg + ",cof:" + c, new Object[0]);
				// Keeps checking while messages are cached and the config has fences; if reading
				// the store throws, it keeps checking anyway.
				goon = hasMsg && c;
			} catch (Throwable e) {
				Logger2.getInstance().error(e);
				goon = true;
			}
			if (goon) {
				if (!handler.hasMessages(1001)) {
					handler.sendEmptyMessageDelayed(1001, intervalMillis);
				} else {
					Logger2.getInstance().info("gf hd has msg", new Object[0]);
				}
			}
		}
	}

	/**
	 * Records the id as removed so later checks skip it and clear it again, and drops its params
	 * and messages; the fence entry in the config is not removed here.
	 */
	public void removeGeofence(String geofenceId) {
		GeofenceStore.addRemovedId(geofenceId);
		GeofenceStore.removeParams(geofenceId);
		GeofenceStore.removeMessages(geofenceId);
	}
}
