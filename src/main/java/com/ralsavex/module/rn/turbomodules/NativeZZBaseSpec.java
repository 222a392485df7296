/*
 * Abstract React Native module base that registers under a fixed name and leaves executeCmd, a
 * JavaScript-callable method taking a command string and an argument string, for subclasses to
 * implement.
 */
package com.ralsavex.module.rn.turbomodules;

import androidx.annotation.NonNull;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class NativeZZBaseSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    /**
     * Returned by getName, so JavaScript looks the module up by this string.
     */
    public static final String NAME = "ZZNativeBaseModule";
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeZZBaseSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    
            @NonNull
        
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The void return means JavaScript receives no value back from this call.
     */
    @ReactMethod
    @DoNotStrip
    public abstract void executeCmd(String cmd, String args);
}
