/*
 * Works out the app's distribution channel from JSON read out of the installed APK and caches the
 * result for the whole process. getChannel calls getChannelInfo. That method returns the static
 * cache when it is set. Otherwise it reads the JSON through Logger2.readChannelJson, copies every
 * key into a map, moves the "channel" entry into ChannelInfo.channel and keeps the other keys as
 * extras. A read miss or a parse error gives a ChannelInfo with channel "unknown", and that
 * fallback is cached too.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.channel.model.ChannelInfo;
import app.util.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReader {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the first getChannelInfo call and never cleared, so every later call returns this
     * same object whatever context it gets.
     */
    public static ChannelInfo channelInfo;// 缓存渠道信息


    /**
     * 获取渠道信息，如果获取不到，则返回unknown
     */
    @NonNull
    public static String getChannel(Context context) {
        // If a loaded Robust patch handles this method, the patch's result is returned and the
        // body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19239, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        final String DEFAULT_CHANNEL_VALUE = "unknown";// 默认渠道
        ChannelInfo channelInfo = getChannelInfo(context);
        String channel = channelInfo.channel;
        // A JSON with no "channel" key leaves channel null, which TextUtils.isEmpty counts as
        // empty, so "unknown" is returned.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL_VALUE : channel;
    }

    /**
     * 获取渠道信息，如果获取不到，则返回渠道为unknown的信息
     */
    private static ChannelInfo getChannelInfo(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19237, new Class[]{Context.class}, ChannelInfo.class);
        if (proxy.isSupported) {
            return (ChannelInfo) proxy.result;
        }
        if (channelInfo != null) { // 已经得到的渠道信息，直接返回内存缓存
            return channelInfo;
        }
        if (context == null) { // 没有传context，直接返回unknown
            // This fallback is cached as well, so after a first call with a null context every
            // later call reports "unknown".
            channelInfo = new ChannelInfo("unknown", null);
            return channelInfo;
        }
        // sourceDir is the path of the installed APK file, which is handed to the channel JSON
        // reader.
        File sourceDir = new File(context.getApplicationInfo().sourceDir);
        HashMap<String, String> resultMap0;
        try {
            // 先尝试去获取channel信息，如果没有则统一返回unknown了
            String jsonStr = Logger2.readChannelJson(sourceDir);// 没有读到时为null
            if (null != jsonStr) {
                JSONObject object = new JSONObject(jsonStr);
                Iterator<String> iterator = object.keys();
                resultMap0 = new HashMap<>();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();// 这里的异常我们就不管啦，返回unknown
                    // A JSONException from here or from the JSONObject constructor drops the whole
                    // map, so a partly read result is never used.
                    String value = object.getString(key);
                    resultMap0.put(key, value);
                }
            } else {
                resultMap0 = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultMap0 = null;
        }
        ChannelInfo channelInfo0 = null;
        if (null != resultMap0) {// 解析渠道信息成功
            String channel = resultMap0.get("channel");
            // Taking "channel" out leaves only the extra keys; for example
            // {"channel":"s1","tag":"x"} gives channel "s1" and extras {"tag":"x"}.
            resultMap0.remove("channel");
            channelInfo0 = new ChannelInfo(channel, resultMap0);
        }
        ChannelReader.channelInfo = channelInfo0;// 缓存到内存
        if (ChannelReader.channelInfo == null) {
            ChannelReader.channelInfo = new ChannelInfo("unknown", null);
        }
        return ChannelReader.channelInfo;
    }

}
