/*
 * Decides which push channels to run and starts them, using only static state. initialize stores
 * the context and config, fills empty keys from manifest metadata and saves the ids; when async is
 * true it also calls initServer. initServer asks the server for a channel bitmask on a worker
 * thread, falls back to getDefaultChannel when the lookup fails or returns a value of 0 or below,
 * and posts the result to the main thread. handleChannelResult then clears stored tokens for
 * disabled bits, starts the token upload and registers each enabled channel by reflection through
 * registerChannel. The pause, resume, alias and topic methods send each call to every registered
 * interface, so initialize must run first.
 */
package com.ralsavex.module.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.module.privacy.policy.AuthState;
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy;
import com.ralsavex.module.push.core.PushInterface;

import privacy.auth.AuthStateListener;
import app.push.image.PushHttpClient;
import app.push.image.PushTokenUploadTask;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;
import lanvolor.core.PushRegistrar;
import lanvolor.core.PushTracker;
import app.tracking2.TrackerFactory;
import app.log.Logger2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PushManager {

	/**
	 * Set only by initialize; initServer, handleChannelResult, getDefaultChannel and the privacy
	 * listener read this shared value.
	 */
	public static Context context;
	/**
	 * Set by initialize and read on both the worker thread and the main thread; setAlias writes
	 * its alias field.
	 */
	public static PushConfig pushConfig;
	/**
	 * Both paths in initServer post through this handler, so handleChannelResult runs on the main
	 * looper for them.
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Created empty by initialize and filled by registerChannel; the synchronized methods share
	 * the class lock, so iteration and additions never overlap.
	 */
	public static List<PushInterface> pushInterfaces;
	/**
	 * Stays at -1 until initServer resolves it, and handleChannelResult treats -1 as nothing to
	 * do.
	 */
	public static int pushChannel = -1;

	/**
	 * @param pushChannelUrl 后台地址。
	 */
	public static int requestPushChannel(String pushChannelUrl, Map<String, String> requestParams) throws Exception {
		// Returns -1 when offline and 0 when the reply is empty or not a JSON object; initServer
		// replaces both with getDefaultChannel.
		int realType = 0;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {//没有网络直接使用默认配置
			Logger2.log(30, PushLogger.tag + "network not connected");
			realType = -1;
		} else {
			PushInitFilter initFilter = pushConfig.initFilter;
			// With an initFilter, the params are rewritten before the POST, and the same filter
			// may adjust the pushType read from the reply.
			String json = PushHttpClient.postRequest(pushChannelUrl, initFilter == null ? requestParams : initFilter.filterRequestParams(requestParams));
			if (!TextUtils.isEmpty(json) && json.startsWith("{")) {
				JSONObject object = new JSONObject(json);
				JSONObject data = object.getJSONObject("respData");
				if (data != null) {
					// pushType defaults to 0 when absent; e.g. {"respData":{"pushType":257}}
					// yields 257 = 0x101, which sets bits 0x1 and 0x100.
					realType = data.optInt("pushType", 0);
					String timestamp = data.optString("timestamp", "");
					realType = initFilter == null ? realType : initFilter.filterResponse(realType);
					DeviceInfo.putConfigString(context, "timestamp", timestamp);
				}
			}
		}
		return realType;
	}

	/**
	 * Precondition: initialize has set context and pushConfig, since both are read here and on the
	 * worker thread.
	 */
	public static void initServer() {
		if (context == null) {
			PushEvents.logError("PushManager#initServer", new Exception("initServer context is null"));
		}
		try {
			// Device registration runs on the calling thread and is skipped for one specific
			// applicationId.
			if (!"com.dortefen.ralsavex".equals(pushConfig.applicationId)) {
				String appVersion = DeviceInfo.getAppVersion(context);
				PushHttpClient.registerDevice(appVersion, pushConfig.appType, pushConfig.devicesId, pushConfig.uid);
			}
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
						DeviceInfo sysObject = new DeviceInfo();
						// Base report params come from DeviceInfo; each optional config value
						// below is added only when non-empty.
						Map<String, String> requestParams = sysObject.buildReportParams(context, pushConfig.devicesId);
						if (!TextUtils.isEmpty(pushConfig.pushAppId)) {
							requestParams.put("appId", pushConfig.pushAppId);
						}
						if (!TextUtils.isEmpty(pushConfig.special)) {
							requestParams.put("special", pushConfig.special);
						}
						if (!TextUtils.isEmpty(pushConfig.channel)) {
							requestParams.put("zz_channel", pushConfig.channel);
						}
						// Caller-supplied params go last, so they override any key set above, such
						// as appId.
						if (pushConfig.requestParams != null && pushConfig.requestParams.size() > 0) {
							requestParams.putAll(pushConfig.requestParams);
						}
						PushInitFilter pushInitFilter = pushConfig.initFilter;
						// With a configured filter, the filter produces the mask itself and no
						// network lookup happens.
						pushChannel = pushInitFilter == null ? requestPushChannel(PushConstants.getChannelUrl, requestParams) : pushInitFilter.filterRequest(requestParams);
						// Any result of 0 or below falls back; e.g. offline, with no saved mask
						// and an unmatched brand, this gives 0x10000001.
						if (pushChannel <= 0) {
							pushChannel = getDefaultChannel();
						}
						DeviceInfo.putConfigInt(context, "push_channel_v1", pushChannel);
					} catch (Exception e) {
						Logger2.logException(30, PushLogger.tag, e);
						// Shared static state handed to the main-thread callback and cleared there
						// after delivery.
						pushException = e;
						pushChannel = getDefaultChannel();
					} finally {
						Logger2.print(PushLogger.tag + "pushChannelType = " + pushChannel);
						// Posting from finally delivers the result whether the lookup succeeded or
						// threw.
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								handleChannelResult(pushChannel, pushException);
								// Cleared after use so a later result is not reported with a stale
								// exception.
								pushException = null;
							}
						});
					}
				}
			});
			thread.start();
		} catch (Exception e) {
			Logger2.logException(30, PushLogger.tag, e);
			pushException = e;
			pushChannel = getDefaultChannel();
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					handleChannelResult(pushChannel, pushException);
					pushException = null;
				}
			});
		}
	}

	/**
	 * 根据推送通道位掩码清理未启用通道的 token，上报后注册各个启用的推送通道。
	 * 没有任何通道启用时默认使用 mob 通道。
	 */
	public static void handleChannelResult(int channel, Exception e) {
		// -1 means the mask was never resolved, so no token is cleared and no channel is
		// registered.
		if (channel == -1) {
			return;
		}
		if (context != null) {
			SharedPreferences prefs = DeviceInfo.getPushPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			// count tracks how many of the eight known bits are set; any other bits are ignored.
			int count = 0;

			// Each known bit either counts as enabled or has its token pair removed; e.g.
			// 0x10000101 enables the 0x1, 0x100 and 0x10000000 flags and removes the other five
			// pairs.
			boolean xm = (channel & 0x1) != 0;
			if (xm) {
				count++;
			} else {
				editor.remove("xm_token");
				editor.remove("xm_token_last_v1");
			}
			boolean hw = (channel & 0x100) != 0;
			if (hw) {
				count++;
			} else {
				editor.remove("hw_token");
				editor.remove("hw_token_last_v1");
			}
			boolean flyme = (channel & 0x10000) != 0;
			if (flyme) {
				count++;
			} else {
				editor.remove("flyme_token");
				editor.remove("flyme_token_last_v1");
			}
			boolean getui = (channel & 0x1000) != 0;
			if (getui) {
				count++;
			} else {
				editor.remove("gt_token");
				editor.remove("gt_token_last_v1");
			}
			boolean vivo = (channel & 0x1000000) != 0;
			if (vivo) {
				count++;
			} else {
				editor.remove("vivo_token");
				editor.remove("vivo_token_last_v1");
			}
			boolean oppo = (channel & 0x100000) != 0;
			if (oppo) {
				count++;
			} else {
				editor.remove("oppo_token");
				editor.remove("oppo_token_last_v1");
			}
			boolean mob = (channel & 0x10000000) != 0;
			if (mob) {
				count++;
			} else {
				editor.remove("mob_token");
				editor.remove("mob_token_last_v1");
			}
			boolean honor = (channel & 0x2) != 0;
			if (honor) {
				count++;
			} else {
				editor.remove("honor_token");
				editor.remove("honor_token_last_v1");
			}
			// commit writes synchronously, so the removals are done before the upload task reads
			// preferences from the same call.
			boolean commit = editor.commit();
			Logger2.log(30, PushLogger.tag + "xiaomi:" + xm + ", flyme:" + flyme + ", getui:" + getui + ", huawei:" + hw + ", vivo:" + vivo + ", oppo:" + oppo + ", mob:" + mob + ", honor:" + honor + "，resetTokens:" + commit);
			// With no known bit set, e.g. channel 0x4, the 0x10000000 flag is forced on for the
			// event and for registration, though its token pair was already removed above.
			if (count == 0) {//服务器指定的推送不支持或无效
				Logger2.log(30, PushLogger.tag + "channel is null , init default channel MOB");
				mob = true;
			}
			// Disabled flags send null values; the raw mask and String.valueOf of the exception
			// ("null" when none) are sent too.
			PushEvents.reportEventKeyValues("getchannel", "mi", xm ? "1" : null, "flyme", flyme ? "1" : null, "gt", getui ? "1" : null, "hw", hw ? "1" : null, "vivo", vivo ? "1" : null, "oppo", oppo ? "1" : null, "mob", mob ? "1" : null, "honor", honor ? "1" : null, "channel", channel + "", "exception", String.valueOf(e));
			DeviceInfo.cacheLimit = channel;

			//start上报
			String pushAppId = pushConfig.pushAppId;
			Logger2.logFormat(30, PushLogger.tag + "开始上报token到服务端，pushAppId = %s", pushAppId);
			SharedPreferences preferences = DeviceInfo.getPushPreferences(context);
			// The token upload runs on its own thread, and only when pushAppId is non-empty.
			if (!TextUtils.isEmpty(pushAppId)) {
				new Thread(new PushTokenUploadTask(pushAppId, pushConfig.devicesId, channel, preferences, context)).start();
			}

			// Each of the eight flags counts startupLatch down once unless its registration
			// succeeds, so the latch gets one count per channel that is disabled or failed to
			// register.
			if (xm) {
				// Only the 0x1, 0x100000, 0x10000 and 0x10000000 blocks pass credentials from the
				// config; the other four pass empty strings.
				boolean register = registerChannel(context, "com.dortefen.ralsavex.push.xiaomi.XMPushClient", pushConfig.miPushId, pushConfig.miPushKey);
				if (register) {
					Logger2.log(30, PushLogger.tag + "xiaomi 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "xiaomi 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "xiaomi 不需要开启通道 CountDown -1");
			}
			if (hw) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.huawei.HWPushClient", "", "");
				if (register) {
					Logger2.log(30, PushLogger.tag + "huawei 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "huawei 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "huawei 不需要开启通道 CountDown -1");
			}
			if (getui) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.getui.GTPushClient", "", "");
				if (register) {
					Logger2.log(30, PushLogger.tag + "getui 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "getui 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "getui 不需要开启通道 CountDown -1");
			}
			if (oppo) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.oppo.OPPushClient", pushConfig.oppoAppKey, pushConfig.oppoAppSecret);
				if (register) {
					Logger2.log(30, PushLogger.tag + "oppo 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "oppo 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "oppo 不需要开启通道 CountDown -1");
			}
			if (vivo) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.vivo.VIPushClient", "", "");
				if (register) {
					Logger2.log(30, PushLogger.tag + "vivo 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "vivo 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "vivo 不需要开启通道 CountDown -1");
			}
			if (flyme) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.flyme.FlymePushClient", pushConfig.flymeAppId, pushConfig.flymeAppSecret);
				if (register) {
					Logger2.log(30, PushLogger.tag + "flyme 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "flyme 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "flyme 不需要开启通道 CountDown -1");
			}
			// mob can be true here even with its bit clear, because of the fallback above.
			if (mob) {
				boolean register = registerChannel(context, "com.ralsavex.module.push.mob.MobPushClient", pushConfig.mobAppKey, pushConfig.mobAppSecret);
				if (register) {
					Logger2.log(30, PushLogger.tag + "mob 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "mob 注册失败 CountDown -1");
				}
			} else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "mob 不需要开启通道 CountDown -1");
			}
			if (honor){
				boolean register = registerChannel(context, "com.ralsavex.module.push.honor.ZZHonorPushClient", "", "");
				if (register) {
					Logger2.log(30, PushLogger.tag + "honor 注册成功");
				} else {
					DeviceInfo.startupLatch.countDown();
					Logger2.log(30, PushLogger.tag + "honor 注册失败 CountDown -1");
				}
			}else {
				DeviceInfo.startupLatch.countDown();
				Logger2.log(30, PushLogger.tag + "honor 不需要开启通道 CountDown -1");
			}
		}
	}

	/**
	 * Needs a public no-arg constructor and a PushRegistrar type; any Throwable, including a
	 * missing class, yields false, and so does a null interface.
	 */
	public static synchronized boolean registerChannel(Context context, String className, String appId, String appKey) {
		try {
			Class<?> clazz = Class.forName(className);
			PushRegistrar registrar = (PushRegistrar) clazz.newInstance();
			PushInterface pushInterface = registrar.register(context, appId, appKey, null);
			Logger2.print(PushLogger.tag + "初始化：" + className + "成功，pushInterface = " + pushInterface);
			if (pushInterface == null) return false;
			// Calling this twice for the same class adds a second entry, so later calls reach that
			// channel twice.
			pushInterfaces.add(pushInterface);
			return true;
		} catch (Throwable e) {
			Logger2.logException(30, PushLogger.tag, e);
		}
		return false;
	}

	public static int getDefaultChannel() {
		// Reads the last saved mask, or 0 when none is stored.
		int channelType = DeviceInfo.getConfigInt(context, "push_channel_last_v1", 0);
		// A mask that is missing, 0 or below, or contains 0x1000 is rebuilt from the brand; e.g. a
		// saved 0x1100 falls back, and a saved 0x101 is returned unchanged.
		if (channelType <= 0 || (channelType & 0x1000) > 0) {
			// 没有可用的上次通道时，按手机品牌选择厂商通道，并始终附加 mob 通道
			String brand = Build.BRAND;
			if (brand != null) {
				brand = brand.toLowerCase();
			}
			// Brands that match none of the strings below keep 0x1; the brand is lower-cased
			// first, and a null brand also keeps 0x1.
			int brandChannel = 0x1;
			if ("xiaomi".equals(brand) || "redmi".equals(brand)) {
				brandChannel = 0x1;
			} else if ("huawei".equals(brand) || "honor".equals(brand)) {
				brandChannel = 0x100;
			} else if ("vivo".equals(brand)) {
				brandChannel = 0x1000000;
			} else if ("oppo".equals(brand) || "realme".equals(brand) || "oneplus".equals(brand)) {
				brandChannel = 0x100000;
			} else if ("meizu".equals(brand)) {
				brandChannel = 0x10000;
			}
			// Bit 0x10000000 is always added; e.g. the 0x100 branch yields 0x10000100.
			channelType = 0x10000000 | brandChannel;
		}
		Logger2.print(PushLogger.tag + "getDefaultChannel = " + channelType);
		return channelType;
	}

	@Nullable
	public static String getProcessName(Context context) {
		if (context == null) {
			return null;
		}
		return context.getPackageName() + ":pushservice";
	}

	public static Exception pushException;

	/**
	 * Must run before any other method here; with async false, the caller must call initServer
	 * later for channels to be registered.
	 */
	public static void initialize(@NonNull Context appContext, @NonNull PushConfig config, boolean async) {
		// Despite the annotations, nulls are checked at runtime and abort with an error event.
		if (appContext == null || config == null) {
			PushEvents.logError("PushSdkInit", new Exception("push sdk initialize，context or pushConfig is null"));
			return;
		}

		context = appContext;
		pushConfig = config;

		// 从 manifest 的 metaData 中补全小米、魅族的推送配置
		try {
			// Empty config fields are filled from manifest metadata; a non-empty config value
			// wins, and both values are logged.
			ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
			String miAppId = applicationInfo.metaData.getString("XIAOMI_APP_ID");
			if (miAppId != null && TextUtils.isEmpty(config.miPushId)) {
				// replaceFirst drops only the first underscore, e.g. "_123" becomes "123".
				config.miPushId = miAppId.replaceFirst("_", "");
			} else {
				Logger2.logFormat(30, PushLogger.tag + "小米 metaData appId = %s, default = %s", miAppId, config.miPushId);
			}
			String miAppKey = applicationInfo.metaData.getString("XIAOMI_APP_KEY");
			if (miAppKey != null && TextUtils.isEmpty(config.miPushKey)) {
				config.miPushKey = miAppKey.replaceFirst("_", "");
			} else {
				Logger2.logFormat(30, PushLogger.tag + "小米 metaData appKey = %s, default = %s", miAppKey, config.miPushKey);
			}
			// Bundle.getInt returns 0 when the key is absent, so an empty flymeAppId then becomes
			// "0".
			Integer flymeAppId = applicationInfo.metaData.getInt("FLYME_APP_ID");
			if (flymeAppId != null && TextUtils.isEmpty(config.flymeAppId)) {
				config.flymeAppId = flymeAppId.toString();
			} else {
				Logger2.logFormat(30, PushLogger.tag + "魅族 metaData appId = %s, default = %s", flymeAppId, config.flymeAppId);
			}
			String flymeAppKey = applicationInfo.metaData.getString("FLYME_APP_KEY");
			if (flymeAppKey != null && TextUtils.isEmpty(config.flymeAppSecret)) {
				config.flymeAppSecret = flymeAppKey;
			} else {
				Logger2.logFormat(30, PushLogger.tag + "魅族 metaData flymeKey = %s, default = %s", flymeAppKey, config.flymeAppSecret);
			}
		} catch (Exception e) {
			// Any failure here, such as a missing metaData bundle, is only reported, and
			// initialization continues.
			PushEvents.logError("PushManager#getMetaData", e);
		}

		// Recreated on each call, which drops interfaces registered by an earlier initialize.
		pushInterfaces = new ArrayList<>();
        // apply saves asynchronously; the alias saved here is the config value at init time.
        SharedPreferences.Editor editor = DeviceInfo.getPushPreferences(appContext).edit();
        editor.putString("devices_id", config.devicesId);
        editor.putString("push_id", config.pushAppId);
        editor.putString("alias", config.alias);
        editor.apply();
        if (async) {
            initServer();
		}
        // 隐私信息授权状态变化回调
		ZZPrivacyPolicy.INSTANCE.addListener(new AuthStateListener() {
			@Override
			public void onAuthStateChanged(@NotNull AuthState state) {
				int ordinal = state.ordinal();
				// 授权状态序号为 0 或 2 时重置推送
				if (ordinal == 0 || ordinal == 2) {
					reset(context);
				}
			}
		});
	}

	/**
	 * Holds the class lock, so it cannot run while registerChannel adds to the list;
	 * pushInterfaces is null until initialize runs.
	 */
	public static synchronized void pausePush(Context context, String type) {
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.pausePush(context, type);
			}
		}
	}

	public static void postPushClickToServer(String appUid, String msgId, String pushId, String type) {
		try {
			// Ids come from pushConfig; failures are only logged and never reach the caller.
			PushHttpClient.reportPushClick(pushConfig.pushAppId, appUid, msgId, pushConfig.devicesId, pushId, type);
		} catch (Exception e) {
			Logger2.logException(30, PushLogger.tag, e);
		}
	}

    /**
	 * 通过反射重新初始化华为推送。
	 */
	public static void reset(@NonNull Context context) {
		try {
			// The class and its static (Context, boolean) method are looked up by name, so either
			// one being absent lands in the catch.
			Class<?> clazz = Class.forName("com.ralsavex.module.push.huawei.HWPushUtil");
			Method method = clazz.getDeclaredMethod("initHuaweiPush", Context.class, boolean.class);
			// The receiver is null because the method is static; false is passed as its boolean
			// argument.
			method.invoke(null, context, false);
			Logger2.log(20, "PushManager.reset() finish");
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.logException(30, "PushManager.reset() exception", e);
			// Failures are logged and reported through a tracker instead of being thrown.
			TrackerFactory.createTracker()
					.message("PushManager.reset()方法执行失败")
					.setThrowable(e)
					.report();
		}
	}

	public static synchronized void resumePush(Context context, String type) {
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.resumePush(context, type);
			}
		}
	}

	public static synchronized void setAlias(Context context, String alias, String type) {
		// Only the in-memory config changes; the alias saved to preferences in initialize stays as
		// it was.
		pushConfig.alias = alias;
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.setAlias(context, alias, type);
			}
		}
	}

	public static void setDebug(boolean value) {
		PushConstants.debugEnabled = value;
	}

	public static void setLogger(Context ctx, PushTracker tracker) {
		// Stores the tracker that PushEvents uses for later reports.
		PushEvents.tracker = tracker;
	}

	public static synchronized void subscribe(Context context, String topic, String type) {
		// Interfaces are called in registration order.
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.subscribe(context, topic, type);
			}
		}
	}

	public static synchronized void unSubscribe(Context context, String topic, String type) {
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.unSubscribe(context, topic, type);
			}
		}
	}

	/**
	 * Unlike setAlias, this leaves pushConfig.alias unchanged.
	 */
	public static synchronized void unsetAlias(Context context, String alias, String type) {
		for (PushInterface pushInterface : pushInterfaces) {
			if (pushInterface != null) {
				pushInterface.unsetAlias(context, alias, type);
			}
		}
	}


}
