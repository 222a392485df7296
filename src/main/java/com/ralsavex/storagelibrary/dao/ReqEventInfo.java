/*
 * Plain holder for one collected interface-log record: a boxed id, a timestamp and log text, plus
 * two reserve strings. The fields are boxed Longs and Strings, so any of them may be null,
 * including the id when the object is built with the no-argument constructor.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 功    能：  接口日志收集
 */
@Keep
public class ReqEventInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Long id;
    /**
     * 日志时间
     */
    private Long logTime;
    /**
     * 日志内容
     */
    private String log;
    private String reserve1;
    private String reserve2;

    public ReqEventInfo() {
    }

    public Long getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public Long getLogTime() {
        return logTime;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public ReqEventInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned positionally in the order id, logTime, log, reserve1, reserve2.
     * Swapping the two Long or the three String parameters compiles, but stores the values in the
     * wrong fields.
     */
    public ReqEventInfo(Long id, Long logTime, String log, String reserve1, String reserve2) {
        this.id = id;
        this.logTime = logTime;
        this.log = log;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
    }
}
