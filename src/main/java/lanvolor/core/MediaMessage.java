/*
 * Holds one parsed push notification: display text, image address, alert switches, a named layout
 * with its text and drawable values, and routing fields such as channel, businessCode and token.
 * JsonHelper.openMessage fills the public fields, getDrawableValues reads the drawable group back,
 * and isHttpUrl tests an address such as image.
 */
package lanvolor.core;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 推送消息类
 */

public class MediaMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 通知id
     */
    public int notificationId;

    /**
     * 标题
     */
    public String title;

    /**
     * 提示
     */
    public String description;

    /**
     * 图片地址（http://...）
     */
    public String image;

    /**
     * 通知消息时是否显示指示灯
     */
    public boolean lights = true;

    /**
     * 震动
     */
    public boolean vibrate = true;

    /**
     * 声音
     */
    public boolean sound = true;

    /**
     * layout名称
     */
    public String layoutName;

    /**
     * layout value
     */
    public Map<String, Map<String, String>> layoutValue;

    /**
     * 内容
     */
    public String content;

    /**
     * 渠道号
     */
    public int channel;

    /**
     * 业务code
     */
    public String businessCode;

    /**
     * token
     */
    public String token;

    /**
     * 获取渲染图片 value
     * @return layoutValue 存放drawable的map对象
     */
    @Nullable
    public Map<String, String> getDrawableValues() {
        // Returns null when layoutValue is null or empty, and also when it has no drawable entry.
        // The map returned is the one held in layoutValue, so changes to it show in this message.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23235, new Class[0],
                Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        if (layoutValue == null || layoutValue.isEmpty()) {
            return null;
        }

        return layoutValue.get("drawable");
    }

    /**
     * 重写toString方法
     * @return 对象的字符串格式
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23238, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every field, including content and token, in declaration order; a null string
        // prints as 'null'.
        return "MediaMessage{" +
                "notificationId=" + notificationId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", lights=" + lights +
                ", vibrate=" + vibrate +
                ", sound=" + sound +
                ", layoutName='" + layoutName + '\'' +
                ", layoutValue=" + layoutValue +
                ", content='" + content + '\'' +
                ", channel=" + channel +
                ", businessCode='" + businessCode + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * 是否为 http url
     * @param url url地址
     * @return 是否为htttp网络
     */
    public static boolean isHttpUrl(@Nullable String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 23237,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (url == null || url.length() == 0) {
            return false;
        }

        url = url.toLowerCase();
        return url.startsWith("https") || url.startsWith("http");
    }
}
