/*
 * Reads push message JSON into plain Java objects. openMessage parses message text into a
 * MediaMessage, using putStringMap to copy the text and drawable groups under layoutValue into
 * nested string maps. putStringMap uses hasNonEmptyString as its first filter. addBiz pulls a biz
 * value out of a message's JSON content.
 */
package lanvolor.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.ralsavex.module.push.core.LanvoLorMessage;

/**
 * 包含一些操作Json的帮助方法
 */
public class JsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否存在对应的值且不为空
     * @param jsonObject json对象
     * @param name 键名
     * @return 是否存在非空值
     */
    public static boolean hasNonEmptyString(JSONObject jsonObject, String name) {
        // optString turns any present value into text, so a number or nested object also counts:
        // {"n":0} gives "0", which is true. A missing key or "" gives false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject, name}, null, changeQuickRedirect, true,
                23247, new Class[]{JSONObject.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (jsonObject != null && jsonObject.has(name)) {
            String val = jsonObject.optString(name);
            if (null != val && val.length() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置键值对
     * @param msgObj 消息对象
     * @param data 需要设置的集合
     * @param key key
     */
    public static void putStringMap(JSONObject msgObj, Map<String, Map<String, String>> data,
                                    String key) {
        // Copies one nested object's entries into data under key, with each value turned to text,
        // so {"text":{"t1":"Hi","n":5}} gives data["text"] = {t1=Hi, n=5}. Nothing is stored when
        // the key is missing, is not an object, or holds an empty object.
        if (PatchProxy.proxy(new Object[]{msgObj, data, key}, null, changeQuickRedirect, true, 23251,
                new Class[]{JSONObject.class, Map.class, String.class}, void.class).isSupported) {
            return;
        }
        // Any present object passes here, even {}, because its text form is non-empty. The
        // optJSONObject null check below is what rejects values that are not objects.
        if (!JsonHelper.hasNonEmptyString(msgObj, key)) {
            return;
        }

        Map<String, String> m = new HashMap<String, String>();
        JSONObject tempObj = msgObj.optJSONObject(key);
        if (tempObj == null) {
            return;
        }

        Iterator<String> iterator = tempObj.keys();
        while (iterator.hasNext()) {
            Object objKey = iterator.next();
            if (objKey != null) {
                String keyStr = objKey.toString();
                String value = tempObj.optString(keyStr, "");
                m.put(keyStr, value);
            }
        }

        if (m.size() > 0) {
            data.put(key, m);
        }
    }

    /**
     * 解析富媒体消息：消息内容是 json，键名同 MediaMessage 的字段；layoutValue 下的 text、drawable 各是一组键值
     * @param content 消息内容
     * @param channel 渠道号
     * @return 解析失败或内容为空时为 null
     */
    public static MediaMessage openMessage(String content, int channel) {
        // Missing strings come back as empty, and lights, vibrate and sound default to true.
        // layoutValue stays null without a layoutValue object, and notificationId is not set here,
        // so it stays 0. Invalid JSON returns null instead of throwing.
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            JSONObject msgObj = new JSONObject(content);
            MediaMessage mediaMessage = new MediaMessage();
            mediaMessage.title = msgObj.optString("title");
            mediaMessage.description = msgObj.optString("description");
            mediaMessage.image = msgObj.optString("image");
            mediaMessage.lights = msgObj.optBoolean("lights", true);
            mediaMessage.vibrate = msgObj.optBoolean("vibrate", true);
            mediaMessage.sound = msgObj.optBoolean("sound", true);
            mediaMessage.layoutName = msgObj.optString("layoutName");
            JSONObject layoutObj = msgObj.optJSONObject("layoutValue");
            if (layoutObj != null) {
                Map<String, Map<String, String>> layoutValue = new HashMap<String, Map<String, String>>();
                putStringMap(layoutObj, layoutValue, "text");
                putStringMap(layoutObj, layoutValue, "drawable");
                mediaMessage.layoutValue = layoutValue;
            }
            mediaMessage.content = msgObj.optString("content");
            mediaMessage.businessCode = msgObj.optString("businessCode");
            mediaMessage.token = msgObj.optString("token");
            mediaMessage.channel = channel;
            return mediaMessage;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 消息没有业务标识时，从消息内容（json）的 biz 取
     */
    public static void addBiz(LanvoLorMessage message) {
        // Overwrites message.biz only when the content is JSON with a non-empty biz. Null, empty
        // or unparsable content leaves the message unchanged.
        if (message == null || message.content == null || message.content.length() == 0) {
            return;
        }
        try {
            JSONObject msgObj = new JSONObject(message.content);
            if (hasNonEmptyString(msgObj, "biz")) {
                message.biz = msgObj.optString("biz");
            }
        } catch (Exception ignored) {
        }
    }
}
