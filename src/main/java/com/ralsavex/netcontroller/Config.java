package com.ralsavex.netcontroller;

/**
 * 网络控制层部分配置项
 */
public class Config {
    /**
     * 网络请求参数和服务器响应的编码方式，默认UTF-8
     */
    public static String CHARSET = "utf-8";

    /**
     * 调试开关
     */
    public static boolean isDebug;

    /**
     * 统一规范该部分代码服务端出错的错误提示
     */
    public static String SERVER_DATA_ILLEGAL_TIP = "服务端数据格式不正确";

    /**
     * 超时值（单位是毫秒）
     */
    public static int TIME_OUT_VALUE = 50000;

    /**
     * 用于请求重试的最大次数
     */
    public static int MAX_RETRY_TIME;
}
