package com.ralsavex.netcontroller.interfaces;

import okhttp3.Request;

/**
 * 用于监听http整个请求过程的监听器
 */
public interface IHttpReqMonitor {

    /**
     * 开始请求
     */
    void onStartReq(Request request);

    /**
     * 开始dns
     */
    void onStartDns(Request request);

    /**
     * 结束dns
     */
    void onEndDns(Request request);

    /**
     * 开始建立tcp连接
     */
    void onStartTcp(Request request);

    /**
     * 结束建立tcp连接
     */
    void onEndTcp(Request request, boolean success);

    /**
     * 开始https加密
     */
    void onStartSSL(Request request);

    /**
     * 结束https加密
     */
    void onEndSSL(Request request, boolean success);

    /**
     * 开始数据传输
     */
    void onStartWaitResponse(Request request);

    /**
     * 结束数据传输
     * @param duration 数据传输的用时
     */
    void onEndWaitResponse(Request tag, boolean success, long duration);

    /**
     * 开始gzip解压
     */
    void onStartGzip(Request request);

    /**
     * 结束gzip解压
     */
    void onEndGzip(Request request, boolean success);

    /**
     * 开始Gson解析
     */
    void onStartGson(Request request);

    /**
     * 结束Gson解析
     */
    void onEndGson(Request request, boolean success);


}
