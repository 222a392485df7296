/*
 * Holds mutable static push settings: a debug flag, the log tag copied into PushLogger.tag, and
 * server addresses, including the report address that DeviceInfo.uploadDeviceInfo posts to.
 */
package lanvolor.core;

/**
 * 服务端地址
 */

public final class PushConstants {
    public static boolean debugEnabled;
    public static String logTag = "LanvoLorLogger" + " --> ";

    // 一些接口地址
    /** 上报设备信息 */
    public static String reportDeviceInfoUrl = "https://app.market.example/v2/pushlogic/reportdeviceinfo";
    /** 获取设备推送渠道 */
    public static String getChannelUrl = "https://app.market.example/v2/pushlogic/getchannel";
    /** 设置token */
    public static String setTokensUrl = "https://app.market.example/v2/pushlogic/settokens";
    /** 上报推送消息点击 */
    public static String onClickPushUrl = "https://app.market.example/v2/pushlogic/onclickpush";
}
