/*
 * Reads the application from the KitGlobals field at each call, without caching it.
 */
package app.welsatix.activity;

import android.content.Context;

import app.welsatix.KitGlobals;

/**
 * @description 工具内部取应用 Context（ZZKit 安装时记下的 Application）
 */
public final class AppContextProvider {

    public static Context getContext() {
        return KitGlobals.application;
    }
}
