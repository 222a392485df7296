/* Stand-in for com.tencent.tauth.Tencent of the QQ Open SDK: no QQ client is reached here, so every share ends in the listener's onError. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_UNAVAILABLE = -6;
    private static boolean permissionGranted;
    private static String deviceModel;
    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
        deviceModel = model;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        if (appId == null || context == null) return null;
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context, authorities);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "shareToQzone");
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "publishToQzone");
    }

    /**
     * This stub always returns false and never calls the listener, whereas the QQ Open SDK hands a
     * share or login result that comes back to the activity on to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void fail(IUiListener listener, String action) {
        if (listener == null) return;
        String detail = permissionGranted ? action : action + ": privacy permission not granted";
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ is not available", detail));
    }
}
