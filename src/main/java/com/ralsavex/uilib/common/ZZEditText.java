/*
 * Adds two behaviours to EditText: on devices whose brand is huawei or honor with the
 * accessibility high-contrast text option on, a light hint color is replaced by #C6C6C5, and a
 * back key caught before the input method is reported to an optional listener. Each constructor
 * runs initHintColorState to fill the shared hintColorFixNeeded flag, which onDraw then checks on
 * every draw. Most methods first offer their call to PatchProxy and return that result instead
 * when it reports isSupported.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import lib.common.base.device.DeviceUtil;
import lib.common.base.device.info.DeviceInfo;
import lib.common.base.device.info.DeviceInfoRegistry;
import app.log.Logger2;

/**
 * 华为、荣耀机型开启高对比度文本时，将过浅的 hint 颜色重置为 #C6C6C5
 */
public class ZZEditText extends EditText {

    /**
     * Shared by every instance in the process: null until the first ZZEditText is constructed,
     * then fixed, so a later change to the device's contrast setting is not seen by views built
     * afterwards.
     */
    public static Boolean hintColorFixNeeded;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives onKeyboardDismiss when the back key is released before the input method handles it;
     * while null, back keys go straight to the superclass.
     */
    public OnKeyboardDismissListener keyboardDismissListener;

    public ZZEditText(Context context) {
        super(context);
        initHintColorState();
    }

    public ZZEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHintColorState();
    }

    public ZZEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHintColorState();
    }

    public final void initHintColorState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29136, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first construction pays for the brand check and the reflection; the &&
        // short-circuits, so other brands never reach the accessibility query.
        if (hintColorFixNeeded == null) {
            // 检查是否满足条件
            hintColorFixNeeded =
                    // 要求厂商是华为或荣耀
                    isHuaweiOrHonor() &&
                    // 要求 a11y 设置中的开启了高对比度文字
                    isHighTextContrastEnabled(getContext());
        }
    }

    private boolean isHuaweiOrHonor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29140, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        ChangeQuickRedirect deviceUtilRedirect = DeviceUtil.changeQuickRedirect;
        DeviceInfoRegistry registry = DeviceInfoRegistry.instance;
        String brand = DeviceInfo.instance.getBrand();
        // equalsIgnoreCase accepts any case, such as HUAWEI, and a null brand yields false rather
        // than throwing.
        return "huawei".equalsIgnoreCase(brand) || "honor".equalsIgnoreCase(brand);
    }

    private static boolean isHighTextContrastEnabled(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29139, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Boolean enabled = null;
        try {
            // Any Throwable here, such as the method not existing or a null manager, is caught
            // below, reported through Logger2 and treated as off; a result that is not a Boolean
            // is treated as off too.
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
            // 隐藏 API，只能通过反射读取
            Object result = accessibilityManager.getClass().getMethod("isHighTextContrastEnabled", (Class<?>[]) null)
                    .invoke(accessibilityManager, (Object[]) null);
            if (result instanceof Boolean) {
                enabled = (Boolean) result;
            }
        } catch (Throwable e) {
            Logger2.reportError(30, "isHighTextContrast", e);
        }
        return enabled != null && enabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29138, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The RGB bits are compared as one integer after masking off alpha: 0xFFCCCCCC gives
        // 0xCCCCCC, which passes, while the replacement 0xFFC6C6C5 gives 0xC6C6C5, which is below
        // the bound, so once reset the hint no longer triggers another post.
        if (hintColorFixNeeded != null && hintColorFixNeeded && getHintTextColors() != null
                && (getHintTextColors().getDefaultColor() & 0x00FFFFFF) >= 0xC6C6C6) {
            // 重置 hint 颜色
            post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29141, new Class[0], Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    setHintTextColor(Color.parseColor("#C6C6C5"));
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 29137, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Both the down and up events of back return false without reaching the superclass, so the
        // input method still receives the key; the listener fires once, on the up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardDismissListener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                keyboardDismissListener.onKeyboardDismiss();
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener keyboardDismissListener) {
        this.keyboardDismissListener = keyboardDismissListener;
    }

    public interface OnKeyboardDismissListener {
        void onKeyboardDismiss();
    }
}
