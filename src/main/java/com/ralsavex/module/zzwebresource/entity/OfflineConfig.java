/*
 * Shrink-protected config with two public string fields, bizid and ver, that PackageConfig
 * inherits and prints; they can be set directly or through the accessors.
 */
package com.ralsavex.module.zzwebresource.entity;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class OfflineConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bizid;
    public String ver;

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
