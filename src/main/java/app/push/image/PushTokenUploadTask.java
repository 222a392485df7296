/*
 * Uploads the device's stored push-channel tokens to the push server once a startup latch opens.
 * It skips the upload when every token matches the last successful one and a success was already
 * recorded today. Tokens and their last-uploaded copies live in the shared preferences passed in,
 * and a success writes the current tokens back as the new baseline with a timestamp. Tokens for
 * eight channels are gathered into a JSON map and a bit mask, and an analytics event is sent when
 * the device brand's own channel has no token. After three failed posts, the channels from the
 * last recorded channel mask are registered again through PushManager.
 */
package app.push.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.dortefen.ralsavex.brand.RomBrand;
import com.ralsavex.module.push.PushManager;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.log.Logger2;
import device.rom.RomBrandDetector;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;

/**
 * Inputs are fixed at construction, but the token values themselves are read fresh from
 * preferences each time the task runs.
 */
@NBSInstrumented
public class PushTokenUploadTask implements Runnable {
    /**
     * Robust hotfix hook: when a patch is installed here, PatchProxy may replace run() entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-instance inspector used by the NBS runnable instrumentation; transient keeps it out of
     * Java serialization.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final String pushAppId;
    /**
     * Sent under the request key "token", not inside channelTokenInfo.
     */
    public final String deviceId;
    /**
     * Channel bit mask chosen by the caller, using the same bits as validChannels; sent as
     * "channels" and saved under push_channel_last_v1 on success, the key the failure fallback
     * reads back.
     */
    public final int channelType;
    /**
     * Holds the current *_token values and the *_last_v1 copies from the last successful upload;
     * this task writes it only after a server success.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Used here only to read the fallback channel mask.
     */
    public final Context context;

    public PushTokenUploadTask(String pushAppId, String deviceId, int channelType, SharedPreferences sharedPreferences, Context context) {
        this.pushAppId = pushAppId;
        this.deviceId = deviceId;
        this.channelType = channelType;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    @Override
    public void run() {
        // Paired with sufRunMethod on each return path below, including the two early returns.
        NBSRunnableInstrumentation.preRunMethod(this);
        // If a Robust patch handles run(), the whole body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23199, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        CountDownLatch startupLatch = DeviceInfo.startupLatch;
        // With no latch set, nothing is uploaded and the task ends at once.
        if (startupLatch == null) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        try {
            Logger2.log(PushLogger.tag + "countDown await 前");
            // Waits at most 20 s and ignores the boolean result, so a timeout still goes on to the
            // upload; an interrupt throws and lands in the catch below.
            startupLatch.await(20000, TimeUnit.MILLISECONDS);
            Logger2.log(PushLogger.tag + "countDown await 后");
            Logger2.log(PushLogger.tag + "post token to server start");
            // Top-level form fields of the POST; the channel tokens are added later as one JSON
            // string.
            HashMap<String, String> params = new HashMap();
            params.put("appId", this.pushAppId);
            params.put("token", this.deviceId);
            params.put("type", "1");
            params.put("channels", this.channelType + "");
            HashMap<String, String> channelInfo = new HashMap();
            // Empty-string defaults keep the equals checks and isEmpty tests below free of nulls,
            // so a channel never registered reads as empty.
            String xiaomiToken = this.sharedPreferences.getString("xm_token", "");
            String xiaomiTokenLast = this.sharedPreferences.getString("xm_token_last_v1", "");
            String huaweiToken = this.sharedPreferences.getString("hw_token", "");
            String huaweiTokenLast = this.sharedPreferences.getString("hw_token_last_v1", "");
            String getuiToken = this.sharedPreferences.getString("gt_token", "");
            String getuiTokenLast = this.sharedPreferences.getString("gt_token_last_v1", "");
            String flymeToken = this.sharedPreferences.getString("flyme_token", "");
            String flymeTokenLast = this.sharedPreferences.getString("flyme_token_last_v1", "");
            String oppoToken = this.sharedPreferences.getString("oppo_token", "");
            String oppoTokenLast = this.sharedPreferences.getString("oppo_token_last_v1", "");
            String vivoToken = this.sharedPreferences.getString("vivo_token", "");
            String vivoTokenLast = this.sharedPreferences.getString("vivo_token_last_v1", "");
            String mobToken = this.sharedPreferences.getString("mob_token", "");
            String mobTokenLast = this.sharedPreferences.getString("mob_token_last_v1", "");
            String honorToken = this.sharedPreferences.getString("honor_token", "");
            String honorTokenLast = this.sharedPreferences.getString("honor_token_last_v1", "");
            // Alias defaults to null; when set, it replaces the raw token for the xiaomi, getui,
            // meizu and vivo entries.
            String alias = this.sharedPreferences.getString("alias", null);
            // A missing upload time reads as -1, which is never today, so the skip below cannot
            // apply until a timestamp has been stored.
            boolean isToday = DateUtils.isToday(this.sharedPreferences.getLong("channel_upload_time", -1));
            Logger2.log(PushLogger.tag + "settokens , xiaomi = " + xiaomiToken + " , huawei = " + huaweiToken + " , gettui = " + getuiToken + " , flyme = " + flymeToken + " , oppo = " + oppoToken + " , vivo = " + vivoToken + " , mob = " + mobToken + " , honor = " + honorToken + " , alias = " + alias);
            Logger2.log(PushLogger.tag + "settokens2 , xiaomi2 = " + xiaomiTokenLast + " , huawei2 = " + huaweiTokenLast + " , gettui2 = " + getuiTokenLast + " , flyme2 = " + flymeTokenLast + " , oppo2 = " + oppoTokenLast + " , vivo2 = " + vivoTokenLast + " , mob2 = " + mobTokenLast + " , honor2 = " + honorTokenLast);
            // Each token is compared with the copy saved by the last success; two empty strings
            // count as the same, so a channel that stayed absent does not force an upload.
            boolean xiaomiSame = xiaomiTokenLast.equals(xiaomiToken);
            boolean huaweiSame = huaweiTokenLast.equals(huaweiToken);
            boolean getuiSame = getuiTokenLast.equals(getuiToken);
            boolean flymeSame = flymeTokenLast.equals(flymeToken);
            boolean oppoSame = oppoTokenLast.equals(oppoToken);
            boolean vivoSame = vivoTokenLast.equals(vivoToken);
            boolean mobSame = mobTokenLast.equals(mobToken);
            boolean honorSame = honorTokenLast.equals(honorToken);
            // Skips only when all eight tokens are unchanged, a success was stamped today and
            // debug mode is off; with debug on, every run uploads.
            if (isToday && xiaomiSame && huaweiSame && getuiSame && flymeSame && oppoSame && vivoSame && mobSame && honorSame && !PushConstants.debugEnabled) {
                Logger2.log(PushLogger.tag + "所有通道token均相同，且当天 settoken 已经成功上报过一次，不再重复上报");
            } else {
                // The brand only decides which pushTokenLose event to report; it does not change
                // what gets uploaded.
                RomBrand brand = RomBrandDetector.getBrand();
                Logger2.logFormat(PushLogger.tag + "romBrand = %s", brand);
                // every channel with a token sets its own bit in validChannels
                int validChannels;
                boolean xiaomiEmpty;
                if (TextUtils.isEmpty(xiaomiToken)) {
                    xiaomiEmpty = true;
                    validChannels = 0;
                } else {
                    if (TextUtils.isEmpty(alias)) {
                        channelInfo.put("xiaomi", xiaomiToken);
                    } else {
                        channelInfo.put("xiaomi", alias);
                    }
                    // Xiaomi starts the mask at 1 and the later channels OR their bits onto it.
                    // For example, xiaomi plus honor ends as 1 | 2 = 3, and huawei plus oppo alone
                    // gives 256 | 1048576 = 1048832.
                    validChannels = 1;
                    xiaomiEmpty = false;
                }
                // An empty token for the device's own vendor channel is reported as pushTokenLose;
                // other empty channels are not reported.
                if (xiaomiEmpty && brand == RomBrand.MIUI) {
                    PushEvents.reportEventKeyValues("pushTokenLose", "romBrand", "xiaomi", "aliasValue", alias, "xiaomiValue", xiaomiToken);
                }
                boolean huaweiEmpty = TextUtils.isEmpty(huaweiToken);
                if (!huaweiEmpty) {
                    validChannels |= 256;
                    channelInfo.put("huawei", huaweiToken);
                }
                if (huaweiEmpty && brand == RomBrand.EMUI) {
                    PushEvents.reportEventKeyValues("pushTokenLose", "romBrand", "huawei", "huaweiValue", huaweiToken);
                }
                boolean getuiEmpty = TextUtils.isEmpty(getuiToken);
                if (!getuiEmpty) {
                    validChannels |= 4096;
                    if (TextUtils.isEmpty(alias)) {
                        channelInfo.put("getui", getuiToken);
                    } else {
                        channelInfo.put("getui", alias);
                    }
                }
                boolean flymeEmpty = TextUtils.isEmpty(flymeToken);
                if (!flymeEmpty) {
                    validChannels |= 65536;
                    if (TextUtils.isEmpty(alias)) {
                        channelInfo.put("meizu", flymeToken);
                    } else {
                        channelInfo.put("meizu", alias);
                    }
                }
                if (flymeEmpty && brand == RomBrand.MEIZU) {
                    PushEvents.reportEventKeyValues("pushTokenLose", "romBrand", "flyme", "huaweiValue", huaweiToken);
                }
                boolean oppoEmpty = TextUtils.isEmpty(oppoToken);
                if (!oppoEmpty) {
                    validChannels |= 1048576;
                    channelInfo.put("oppo", oppoToken);
                }
                if (oppoEmpty && brand == RomBrand.OPPO) {
                    PushEvents.reportEventKeyValues("pushTokenLose", "romBrand", "oppo", "oppoValue", oppoToken);
                }
                boolean vivoEmpty = TextUtils.isEmpty(vivoToken);
                if (!vivoEmpty) {
                    validChannels |= 16777216;
                    if (TextUtils.isEmpty(alias)) {
                        channelInfo.put("vivo", vivoToken);
                    } else {
                        channelInfo.put("vivo", alias);
                    }
                }
                if (vivoEmpty && brand == RomBrand.VIVO) {
                    PushEvents.reportEventKeyValues("pushTokenLose", "romBrand", "vivo", "vivoValue", vivoToken, "aliasValue", alias);
                }
                // Mob and honor entries always carry the raw token, never the alias.
                boolean mobEmpty = TextUtils.isEmpty(mobToken);
                if (!mobEmpty) {
                    validChannels |= 268435456;
                    channelInfo.put("mob", mobToken);
                }
                boolean honorEmpty = TextUtils.isEmpty(honorToken);
                if (!honorEmpty) {
                    validChannels |= 2;
                    channelInfo.put("honor", honorToken);
                }
                // With every token empty, only an error is logged: nothing is posted, nothing is
                // saved and the fallback does not run.
                if (xiaomiEmpty && huaweiEmpty && getuiEmpty && flymeEmpty && oppoEmpty && vivoEmpty && mobEmpty && honorEmpty) {
                    Logger2.logError(PushLogger.tag + "settoken执行异常，所有通道token均为空", new Exception("total tokens is empty"));
                } else {
                    // Device fields share the map with the tokens, so the server receives them
                    // inside channelTokenInfo.
                    channelInfo.put("osName", DeviceInfo.getOs2());
                    channelInfo.put("osVersion", Build.VERSION.RELEASE);
                    channelInfo.put("brand", DeviceInfo.urlEncode(Build.BRAND));
                    channelInfo.put("model", DeviceInfo.urlEncode(Build.MODEL));
                    if (channelInfo.size() > 0) {
                        // Serialised here, before channels and validChannels are added, so those
                        // two reach only the settokens analytics event and not the POST.
                        params.put("channelTokenInfo", new JSONObject(channelInfo).toString());
                    }
                    channelInfo.put("channels", this.channelType + "");
                    channelInfo.put("validChannels", validChannels + "");
                    PushEvents.reportEvent("settokens", channelInfo);
                    boolean uploaded = false;
                    // Up to three back-to-back attempts with no delay; any respCode other than 0
                    // counts as a failure.
                    for (int attempt = 0; attempt < 3; attempt++) {
                        String response = PushHttpClient.postRequest(PushConstants.setTokensUrl, params);
                        if (PushHttpClient.parseIntField(response, "respCode") == 0) {
                            Logger2.log(PushLogger.tag + "upload tokens success，tokens = " + response);
                            // Saves the current tokens as the new baseline and stamps the time,
                            // which lets a later run on the same day skip; apply() writes
                            // asynchronously.
                            this.sharedPreferences.edit().putString("xm_token_last_v1", xiaomiToken).putString("hw_token_last_v1", huaweiToken).putString("gt_token_last_v1", getuiToken).putString("flyme_token_last_v1", flymeToken).putString("oppo_token_last_v1", oppoToken).putString("vivo_token_last_v1", vivoToken).putString("mob_token_last_v1", mobToken).putString("honor_token_last_v1", honorToken).putInt("push_channel_last_v1", this.channelType).putLong("channel_upload_time", System.currentTimeMillis()).apply();
                            uploaded = true;
                            break;
                        }
                    }
                    if (!uploaded) {
                        PushEvents.logError("settokens 重试后依旧执行失败1", new Exception("retry max count 3 , rule rollback last"));
                        // fall back to the channels of the last successful upload
                        int configInt = DeviceInfo.getConfigInt(this.context, "push_channel_last_v1", 268435456);
                        if ((configInt & 1) != 0) {
                            // Xiaomi, oppo and mob get credentials from PushManager.pushConfig;
                            // the other clients are registered with empty strings.
                            PushManager.registerChannel(PushManager.context, "com.dortefen.ralsavex.push.xiaomi.XMPushClient", PushManager.pushConfig.miPushId, PushManager.pushConfig.miPushKey);
                        }
                        if ((configInt & 256) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.huawei.HWPushClient", "", "");
                        }
                        if ((configInt & 4096) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.getui.GTPushClient", "", "");
                        }
                        if ((65536 & configInt) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.flyme.FlymePushClient", "", "");
                        }
                        if ((1048576 & configInt) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.oppo.OPPushClient", PushManager.pushConfig.oppoAppKey, PushManager.pushConfig.oppoAppSecret);
                        }
                        if ((16777216 & configInt) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.vivo.VIPushClient", "", "");
                        }
                        if ((268435456 & configInt) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.mob.MobPushClient", PushManager.pushConfig.mobAppKey, PushManager.pushConfig.mobAppSecret);
                        }
                        if ((configInt & 2) != 0) {
                            PushManager.registerChannel(PushManager.context, "com.ralsavex.module.push.honor.ZZHonorPushClient", "", "");
                        }
                        // Sent after re-registering, with the fallback mask appended to the event
                        // name.
                        PushEvents.reportEvent("settoken 重试后依旧执行失败2，使用上一次配置初始化 channel=" + configInt, channelInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including an interrupted latch wait, is logged here, and the task
            // then ends normally.
            PushEvents.logError("PushNetHelper#upload_tokens", e);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
