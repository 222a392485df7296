/*
 * Extends OfflineConfig with string fields for a base and a diff download, each with its own URL
 * and MD5, plus an overall MD5, a base version, a name and a list of offline paths. Apart from
 * canDownloadBaseNoWifi and toString, the members are plain getters and setters. The no-wifi flag
 * is stored as a string and exposed only as a boolean. Both non-trivial methods first ask the
 * Robust patch proxy, and a patched result replaces the code below.
 */
package com.ralsavex.module.zzwebresource.entity;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Keep
public class PackageConfig extends OfflineConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    /**
     * getOfflinePath returns this same list object, so changes a caller makes to it change this
     * config.
     */
    private List<String> offlinePath;
    private String baseVersion;
    private String baseUrl;
    private String diffUrl;
    private String baseMd5;
    private String diffMd5;
    private String allMd5;
    /**
     * There is no getter or setter for this field here; only canDownloadBaseNoWifi and toString
     * read it.
     */
    private String canDownloadBaseNoWifi;

    /**
     * Returns true only for the exact string "1". Null, "0", "true" and " 1" all give false, and a
     * null field cannot throw because equals is called on the literal.
     */
    public boolean canDownloadBaseNoWifi() {
        // If a patch handles this method, its boxed Boolean result is unboxed and returned in
        // place of the string check.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27963, new Class[]{}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        return "1".equals(canDownloadBaseNoWifi);
    }

    public String getAllMd5() {
        return allMd5;
    }

    public String getBaseMd5() {
        return baseMd5;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public String getDiffMd5() {
        return diffMd5;
    }

    public String getDiffUrl() {
        return diffUrl;
    }

    public String getName() {
        return name;
    }

    public List<String> getOfflinePath() {
        return offlinePath;
    }

    public void setAllMd5(String allMd5) {
        this.allMd5 = allMd5;
    }

    public void setBaseMd5(String baseMd5) {
        this.baseMd5 = baseMd5;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public void setDiffMd5(String diffMd5) {
        this.diffMd5 = diffMd5;
    }

    public void setDiffUrl(String diffUrl) {
        this.diffUrl = diffUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflinePath(List<String> offlinePath) {
        this.offlinePath = offlinePath;
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27964, new Class[]{}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Includes the inherited bizid and ver and the raw flag string rather than its boolean
        // reading; null fields print as null.
        return "PackageConfig{" +
                "bizid='" + bizid + '\'' +
                ", name='" + name + '\'' +
                ", offlinePath=" + offlinePath +
                ", ver='" + ver + '\'' +
                ", baseVersion='" + baseVersion + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", diffUrl='" + diffUrl + '\'' +
                ", baseMd5='" + baseMd5 + '\'' +
                ", diffMd5='" + diffMd5 + '\'' +
                ", allMd5='" + allMd5 + '\'' +
                ", canDownloadBaseNoWifi='" + canDownloadBaseNoWifi + '\'' +
                '}';
    }
}
