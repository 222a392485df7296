/*
 * Loads the PatchLibrary native library at class initialization and exposes its static patch
 * routine.
 */
package com.dortefen.ralsavex.bsdiff;

public class PatchUtils {
    static {
        System.loadLibrary("PatchLibrary");
    }
    public static native int patch(String oldApk, String newApk, String patch, boolean diff);
}
