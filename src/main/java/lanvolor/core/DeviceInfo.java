/*
 * Collects device and app facts into a string map for a report, and wraps reads and writes of one
 * private preferences file, zz_push_config. uploadDeviceInfo starts a worker thread that fills the
 * map through buildReportParams and then posts it. buildReportParams calls urlEncode, getOs2,
 * getAppVersion, getLastChannel, putNetworkInfo and getCpuModel in that order. The config helpers
 * all open the same file, and getChannelAlias keeps its result in the static channelAlias. Every
 * method except uploadDeviceInfo first offers its call to PatchProxy and returns the patch's
 * result when the patch reports support.
 */
package lanvolor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

import app.analytics.AppUtils;
import app.push.image.PushHttpClient;
import com.ralsavex.module.push.PushManager;
import device.rom.RomBrandDetector;

/**
 * 记录设备信息类
 */
public class DeviceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CountDownLatch startupLatch = new CountDownLatch(8);

    /**
     * 渠道号
     */
    public static volatile String channelAlias;
    /**
     * 上限值，默认256m
     */
    public static volatile int cacheLimit = 256 * 1024 * 1024;

    /**
     * All puts share one try, so a failure part way keeps the keys already added and drops the
     * rest: if reading /proc/cpuinfo throws, the map holds every key but cpu_type. The body
     * returns the map in every case.
     */
    @NonNull
    public Map<String, String> buildReportParams(Context context, String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, token}, this, changeQuickRedirect, false, 23219,
                new Class[]{Context.class, String.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> params = new HashMap<>();
        try {
            // The token is left out when null or empty, as happens when uploadDeviceInfo finds no
            // push config.
            if(!TextUtils.isEmpty(token)){
                params.put("token", token);
            }
            // URL form encoding turns a space into a plus, so a brand "Foo Bar" is sent as
            // "Foo+Bar"; a null brand or model is stored as a null value.
            params.put("brand", urlEncode(Build.BRAND));
            params.put("model", urlEncode(Build.MODEL));
            params.put("osName", getOs2());
            params.put("osVersion", Build.VERSION.RELEASE);
            params.put("appVersion", getAppVersion(context));
            params.put("lastChannels", getLastChannel(context));
            // 网络环境
            putNetworkInfo(context, params);
            // 获取CPU型号
            params.put("cpu_type", getCpuModel());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 上一次使用的渠道
     * @param context 上下文
     * @return 渠道号
     */
    public final String getLastChannel(Context context) {
        // Turns the int stored under push_channel_last_v1 into text, so a stored 3 gives "3". With
        // no stored value the result is "0", and any exception also leaves the starting "0".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23220,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String lastSuccessChannel = "0";
        try {
            lastSuccessChannel = "" + getConfigInt(context, "push_channel_last_v1", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastSuccessChannel;
    }

    /**
     * 获取CPU信息
     * @return 返回CPU型号
     * @throws IOException IO异常
     */
    public final String getCpuModel() throws IOException{
        // Returns the text after the first colon, up to any second colon and untrimmed, from the
        // first line whose label contains "model name" or "Processor". For example, "Processor\t:
        // AArch64 Processor rev 4" gives " AArch64 Processor rev 4". With no such line it returns
        // an empty string, and an IOException from opening or reading reaches the caller.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23221, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 读取系统配置信息/proc/cpuinfo
        RandomAccessFile reader = new RandomAccessFile("/proc/cpuinfo", "r");
        String line = "";
        while ((line = reader.readLine()) != null) {
            // 查找Processor字符串(不同版本指代不同，需逐个匹配)
            String[] strs = line.split(":");
            // Only the label left of the colon is tested, so a line like "Hardware : Some
            // Processor" does not match.
            if(strs[0].contains("model name") || strs[0].contains("Processor")){
                // 1-1.处理器名称 （非核心频率）
                reader.close();
                return strs[1];
            }
        }
        reader.close();
        return "";
    }

    /**
     * 填充网络状态信息
     * @param context 上下文
     * @param params 参数集合
     * @throws JSONException JSON异常
     */
    public final void putNetworkInfo(Context context, Map<String, String> params)
            throws JSONException {
        // Adds net_type and net_operator only for a connected or connecting mobile or Wi-Fi
        // network. With no active network, or any other type, params is left unchanged.
        if (PatchProxy.proxy(new Object[]{context, params}, this, changeQuickRedirect, false, 23222,
                new Class[]{Context.class, Map.class}, void.class).isSupported) {
            return;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connMgr.getActiveNetworkInfo();
        if (active == null || !active.isConnectedOrConnecting()) {
            return;
        }

        int type = active.getType();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile joins the type and subtype names, as in "MOBILE|LTE", while Wi-Fi gets
                // the type name alone.
                params.put("net_type", active.getTypeName() + "|" + active.getSubtypeName());
                params.put("net_operator", active.getExtraInfo());
                break;
            case ConnectivityManager.TYPE_WIFI:
                params.put("net_type", active.getTypeName());
                params.put("net_operator", active.getExtraInfo());
                break;
            default:
                break;
        }
    }

    /**
     * 获取app版本
     * @param context 上下文
     * @return 版本号
     */
    public static String getAppVersion(Context context) {
        // Returns the versionName of the calling package, or an empty string if the lookup throws;
        // versionName itself can be null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23223,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        PackageManager manager = context.getPackageManager();
        String appVersion = "";
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            // ignore
        }

        return appVersion;
    }

    /**
     * 获取系统名称
     * @return 系统名称
     */
    public static String getOs2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23224, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return RomBrandDetector.getBrand().getOs();
    }

    /**
     * url编码
     * @param value 字符串
     * @return url编码
     */
    public static String urlEncode(@Nullable String value) {
        // Null and empty input are returned as given. Otherwise the value gets UTF-8 URL form
        // encoding, falling back to the raw value if encoding throws.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 23233,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            //ignore
        }

        return value;
    }

    /**
     * 获取渠道号
     * @param context 上下文
     * @return 渠道号
     */
    @Nullable
    public static String getChannelAlias(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23232,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The static cache is reused only when non-empty, so a null or empty alias causes a fresh
        // preferences read on each call, and a missing key keeps returning null.
        if (TextUtils.isEmpty(channelAlias)) {
            channelAlias = getConfigString(context, "alias", null);
        }

        return channelAlias;
    }

    /**
     * 获取SharedPreferences中存储的数字
     * @param context 上下文
     * @param key key
     * @param defvalue 默认值
     * @return 获取SharedPreferences中存储的数字
     */
    public static int getConfigInt(Context context, String key, int defvalue) {
        // A null context or empty key calls AppUtils.appendAndLog and returns defvalue without
        // opening preferences. Otherwise the int is read from zz_push_config, the file every
        // config helper here shares.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Integer(defvalue)}, null,
                changeQuickRedirect, true, 23230, new Class[]{Context.class, String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            AppUtils.appendAndLog(new StringBuilder(), PushLogger.tag, "context or key is null", 30);
            return defvalue;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("zz_push_config", Context.MODE_PRIVATE);
        // If the key holds a non-int value, SharedPreferences throws ClassCastException;
        // getLastChannel catches it and answers "0".
        return sharedPreferences.getInt(key, defvalue);
    }

    /**
     * 获取SharedPreferences中存储的字符串信息
     * @param context 上下文
     * @param key 字符串
     * @param defvalue 默认值
     * @return 获取SharedPreferences中存储的字符串信息
     */
    public static String getConfigString(Context context, String key, @Nullable String defvalue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, defvalue}, null, changeQuickRedirect,
                true, 23228, new Class[]{Context.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            AppUtils.appendAndLog(new StringBuilder(), PushLogger.tag, "context or key is null", 30);
            return defvalue;
        }

        final SharedPreferences sharedPreferences = context.getSharedPreferences("zz_push_config", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defvalue);
    }

    /**
     * 获取SharedPreferences对象
     * @param context 上下文（Context）
     * @return SharedPreferences对象
     */
    public static SharedPreferences getPushPreferences(@NonNull Context context) {
        // Gives direct access to the same file as the config helpers, so writes made through it
        // are seen by getConfigInt and getConfigString.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23231,
                new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        return context.getSharedPreferences("zz_push_config", Context.MODE_PRIVATE);
    }

    /**
     * 存放字符串值
     * @param context 上下文
     * @param key key
     * @param value string值
     */
    public static void putConfigString(Context context, String key, @Nullable String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getConfigString in this process sees the value. A null value removes the key.
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 23226,
                new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            AppUtils.appendAndLog(new StringBuilder(), PushLogger.tag, "context or key is null", 30);
            return;
        }
        context.getSharedPreferences("zz_push_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 存放数字
     * @param context 上下文
     * @param key key
     * @param value int值
     */
    public static void putConfigInt(Context context, String key, int value) {
        // Uses the same guard as putConfigString. An int written here under push_channel_last_v1
        // is what getLastChannel returns as text.
        if (PatchProxy.proxy(new Object[]{context, key, new Integer(value)}, null, changeQuickRedirect, true, 23229,
                new Class[]{Context.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            AppUtils.appendAndLog(new StringBuilder(), PushLogger.tag, "context or key is null", 30);
            return;
        }
        context.getSharedPreferences("zz_push_config", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * 统计设备上报: sends this device's report params (brand, model, OS, app version, last push
     * channel, network, CPU) with the push device token to the device-info report address, on a
     * worker thread; the answer is not read.
     * @param context 上下文
     */
    public static void uploadDeviceInfo(final Context context) {
        if (context == null) {
            AppUtils.appendAndLog(new StringBuilder(), PushLogger.tag, "uploadDeviceInfo context is null", 30);
            return;
        }
        // The application context is captured instead of the caller's, so the worker thread does
        // not keep an activity alive.
        final Context appContext = context.getApplicationContext();
        // The token is read on the calling thread before the worker starts. A null pushConfig
        // gives null, and the report then carries no token key.
        final String token = PushManager.pushConfig != null ? PushManager.pushConfig.devicesId : null;
        // Building the params reads /proc/cpuinfo and the post uses the network, so both run off
        // the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh DeviceInfo is created because buildReportParams is an instance method;
                // the class has no instance fields.
                Map<String, String> params = new DeviceInfo().buildReportParams(appContext, token);
                PushHttpClient.postRequest(PushConstants.reportDeviceInfoUrl, params);
            }
        }, "uploadDeviceInfo").start();
    }
}
