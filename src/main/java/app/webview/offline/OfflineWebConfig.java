/*
 * Carries offline package settings as public, mutable fields: a Context, the updater, loader and
 * listener callbacks, a name, and useCache and debug, which start false.
 */
package app.webview.offline;

import android.content.Context;

import i.d0.i.h0.g.callback.ErrorCallback;
import i.d0.i.h0.g.callback.Logger2;
import i.d0.i.h0.g.callback.MapCallback;

/**
 * 离线包配置
 */
public class OfflineWebConfig {
    public Context context;
    public Logger2 updater;
    public MapCallback loader;
    public ErrorCallback listener;
    public String name;
    public boolean useCache = false;
    public boolean debug = false;

    /**
     * Mirrors the outer class's fields and their defaults.
     */
    public static class Builder {
        public boolean useCache = false;
        public boolean debug = false;
        public Context context;
        public Logger2 updater;
        public MapCallback loader;
        public ErrorCallback listener;
        public String name;
    }
}
