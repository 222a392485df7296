/*
 * Exposes four string fields of an update check result through getters only; each starts null, and
 * no method here assigns it.
 */
package com.ralsavex.zennolio.update.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Result of an APK update check.
 */
@Keep
public class CheckApkUpdateResultVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getUpdateType returns a String, so compare it to this value with equals rather than with ==.
     */
    public static final String TYPE_FORCE_UPDATE = "1";
    private String versionNumber = null;
    private String updateType = null;
    private String description = null;
    private String url = null;

    public String getDescription() {
        return description;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
