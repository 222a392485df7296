/*
 * Plain data holder for one button, kept by @Keep, with a getter and a setter per field and a
 * static changeQuickRedirect hook for the Robust hot-patch library.
 */
package com.ralsavex.uilib.zzcommand;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ZZCmdButtonVo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 按钮名称
     */
    private String btnText;
    /**
     * 信息id
     */
    private String infoId;
    /**
     * Carried as an opaque string; nothing in this class parses or checks it.
     */
    private String metric;
    /**
     * 操作ID
     */
    private int operationId;
    /**
     * 跳转地址
     */
    private String url;

    public String getBtnText() {
        return btnText;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getMetric() {
        return metric;
    }

    public int getOperationId() {
        return operationId;
    }

    public String getUrl() {
        return url;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
