package com.dortefen.api.filter.common;

import android.os.Build;

/**
 * Platform features the camera filters depend on, by API level.
 */
public class ApiHelper {
    public static final boolean HAS_CAMERAINFO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    public static final boolean HAS_SURFACE_TEXTURE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
}
