/*
 * Lazily creates one shared background HandlerThread and exposes its Looper so handlers can post
 * work to it.
 */
package com.networkbench.agent.impl.session.screen;

import android.os.HandlerThread;
import android.os.Looper;

public class NBSUIHandlerThread {

    private static NBSUIHandlerThread instance;

    private HandlerThread uiHandlerThread;

    private NBSUIHandlerThread() {
        uiHandlerThread = new HandlerThread("nbs ui handler");
        // Started here so getLooper has a running thread to take a Looper from.
        uiHandlerThread.start();
    }

    public static synchronized NBSUIHandlerThread getInstance() {
        if (instance == null) instance = new NBSUIHandlerThread();
        return instance;
    }

    public Looper getUIHandlerLooper() {
        return uiHandlerThread.getLooper();
    }
}
