/*
 * Obtains anonymous device identifiers (OAID, VAID, AAID) through the MSA SDK, either by blocking
 * the caller or by reporting to a listener. Both request paths first check isSdkSupport's brand
 * and API-level rules, then call initSdk, which loads the native library and certificate and
 * starts the SDK with a callback. The synchronous path parks the caller on the shared mark monitor
 * until the callback runs or TIMEOUT elapses, and gets the result back through static fields. The
 * asynchronous path races the SDK callback against a main-thread timeout and lets at most one
 * outcome reach the caller. Identifiers are packed into TokenGroup, which blanks the all-zero
 * forms.
 */
package com.ralsavex.module.qtoken;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import apm.log.ApmLog;
import app.log.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 获取匿名设备标识符接口
 */
public class MsaSdkHelper {

    /**
     * 获取匿名设备标识符回调接口
     */
    public interface ITokenGeneratorListener {

        /**
         * 成功获取到标识符
         * @param tokenGroup 标识符
         */
        void onSupported(@NonNull TokenGroup tokenGroup);

        /**
         *                  -1                      品牌或系统版本不受支持
         *                  -2                      设备不受支持
         *                  -3                      设备受限
         *                  -11                     回调超时
         *                  -12                     回调异常或SDK初始化异常
         *                  其他                     SDK初始化返回的错误码
         * @param code 错误码
         * @param errorMsg 错误信息
         */
        void onUnsupported(int code, String errorMsg);
    }

    /**
     * Milliseconds; bounds both the blocking wait in requestTokenSync and the delayed timeout task
     * in requestTokenAsync.
     */
    private static final long TIMEOUT = 4000;
    /**
     * Never holds identifiers; it serves only as the monitor that the sync callback notifies and
     * requestTokenSync waits on.
     */
    private static final TokenGroup mark = new TokenGroup();
    /**
     * 证书是否已经初始化
     */
    private static boolean isCertInit;
    /**
     * Set by the sync callback to -2 or -3, and reset to 0 before each supported sync request;
     * when non-zero it replaces the init code in the end log.
     */
    private static int syncErrorCode;

    /**
     * Lets requestTokenSync skip the wait when the callback already ran, for example inside
     * initSdk, so it does not sleep the full TIMEOUT for a notify it has already missed.
     */
    private static boolean sHasCallback;
    /**
     * Hands the result from the callback thread to requestTokenSync; cleared at the start of every
     * call and set only when the filtered OAID is non-empty.
     */
    private static TokenGroup sTokenGroup;

    /**
     * Codes produced by this class rather than by the SDK; they match the values documented on
     * onUnsupported.
     */
    private static final int INIT_ERROR_ZZ_BRAND_NOT_SUPPORTED = -1;
    private static final int INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED = -2;
    private static final int INIT_ERROR_ZZ_DEVICE_LIMITED = -3;
    private static final int INIT_ERROR_ZZ_CALLBACK_TIMEOUT = -11;
    private static final int INIT_ERROR_ZZ_CALLBACK_EXCEPTION = -12;

    /**
     * Returns the SDK init code, or -12 if anything is thrown. The library and certificate are
     * loaded only while isCertInit is false, so a failed InitCert leaves the flag false and the
     * next call retries both steps. Callers handle the listener running either before or after
     * this returns.
     */
    private static int initSdk(Context context, IIdentifierListener listener) {
        Throwable throwable;
        try {
            if (!isCertInit) {
                System.loadLibrary("msaoaidsec");
                isCertInit = MdidSdkHelper.InitCert(context, MsaPemHelper.loadPem(context));
                if (!isCertInit) {
                    Logger2.logWithLevel(30, "MSA getDeviceIds: cert init failed");
                }
            }
            // An Error from setGlobalTimeout is only printed, so SDK init still goes ahead;
            // exceptions fall through to the outer catch and yield -12.
            try {
                MdidSdkHelper.setGlobalTimeout(5000L);
            } catch (Error e) {
                e.printStackTrace();
            }
            return MdidSdkHelper.InitSdk(context, false, true, false, false, listener);
        } catch (Throwable e2) {
            throwable = e2;
            throwable.printStackTrace();
            return INIT_ERROR_ZZ_CALLBACK_EXCEPTION;
        }
    }

    /**
     * Reads the asset line by line and adds '\n' after every line, so a file without a trailing
     * newline gains one; returns "" when opening or reading fails.
     */
    private static String loadPemFromAssetFile(Context ctx, String pemAssetName) {
        try (InputStream is = ctx.getAssets().open(pemAssetName);
             // read pem cert file
             BufferedReader bufReader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Logger2.logErrorWithLevel(30, "MSA loadPemFromAssetFile failed", e);
        }

        return "";
    }

    private static void ZLogd(String msg, Object... args) {
        String.format(msg, args);
    }

    /**
     * 是否调用成功
     */
    public static boolean isCodeSuccess(int code) {
        // Gives true for 0 and the two SDK codes listed here. In these cases the callers expect
        // the listener to fire later: the sync path waits and the async path keeps its timeout
        // armed.
        boolean bSuccess = false;
        if (code == 0
                || 1008614 == code
                || 1008610 == code) {
            bSuccess = true;
        }
        return bSuccess;
    }

    public static class TokenGroup {
        /**
         * 移动安全联盟的匿名 Device Identifier
         */
        private String oaid;
        private String vaid;
        private String aaid;

        @Deprecated
        private String oaidOriginal;

        /**
         * Both all-zero forms, with and without dashes, become ""; null and every other value pass
         * through unchanged.
         */
        private String filter(String raw) {
            if ("00000000-0000-0000-0000-000000000000".equals(raw)) {
                return "";
            }
            if ("00000000000000000000000000000000".equals(raw)) {
                return "";
            }
            return raw;
        }

        /**
         * 未经过滤的原始oaid，不推荐使用
         *
         * @deprecated 请使用 {@link #getOAID()}
         */
        @Deprecated
        @Nullable
        public String getOAIDoriginal() {
            return oaidOriginal;
        }

        /**
         * 过滤掉全零值后的oaid
         *
         * @return oaid 或者null
         */
        @Nullable
        public String getOAID() {
            return oaid;
        }

        public void setOAID(String oaid) {
            // The raw value is kept before filtering, only for the deprecated getOAIDoriginal.
            oaidOriginal = oaid;
            this.oaid = filter(oaid);
        }

        /**
         * 开发者匿名标识符
         *
         * @return vaid 或者null
         */
        @Nullable
        public String getVAID() {
            return vaid;
        }

        public void setVAID(String vaid) {
            this.vaid = filter(vaid);
        }

        /**
         * 应用匿名标识符
         *
         * @return aaid 或者null
         */
        @Nullable
        public String getAAID() {
            return aaid;
        }

        public void setAAID(String aaid) {
            this.aaid = filter(aaid);
        }
    }

    /**
     * 同步获取匿名设备标识符，最多等待回调4秒
     *
     * @return null就是没有获取到
     */
    @Nullable
    public synchronized static TokenGroup requestTokenSync(Context context) {
        // Resets the shared static state; the class-level synchronized stops two sync requests
        // from overwriting each other's result.
        sHasCallback = false;
        sTokenGroup = null;

        long starttime = SystemClock.elapsedRealtime();
        ApmLog.logInfoParams("msasdk", "start", "type", "sync");

        int code = -1;
        String errorMsg = "default_err_msg";
        if (isSdkSupport()) {
            syncErrorCode = 0;
            code = initSdk(context, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier idSupplier) {
                    // tokenGroup stays null on every failure branch, so the finally block
                    // publishes nothing and only wakes the waiter.
                    TokenGroup tokenGroup = null;
                    try {
                        if (idSupplier != null) {
                            ZLogd("MSA requestTokenSync isSupportRequestOAIDPermission="+idSupplier.isSupportRequestOAIDPermission());
                            if (idSupplier.isSupported()) {
                                if (idSupplier.isLimited()) {
                                    syncErrorCode = INIT_ERROR_ZZ_DEVICE_LIMITED;
                                    ZLogd(
                                            "MSA requestTokenSync onUnsupported: code=" +
                                            INIT_ERROR_ZZ_DEVICE_LIMITED +
                                            " " +
                                            "callback_error");
                                } else {
                                    ZLogd("MSA requestTokenSync onSupported");

                                    tokenGroup = new TokenGroup();
                                    tokenGroup.setOAID(idSupplier.getOAID());
                                    tokenGroup.setVAID(idSupplier.getVAID());
                                    tokenGroup.setAAID(idSupplier.getAAID());
                                }
                            } else {
                                syncErrorCode = INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED;
                                ZLogd(
                                        "MSA requestTokenSync onUnsupported: code=" +
                                        INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED +
                                        " " +
                                        "callback_error");
                            }
                        } else {
                            ZLogd(
                                    "MSA requestTokenSync onUnsupported: code=-1 " +
                                    "callback_error");
                        }
                    } catch (Throwable throwable) {
                        Logger2.log("requestTokenSync throwable " + throwable);
                    } finally {
                        // Running in finally means the waiter is notified even if reading the ids
                        // throws. Setting sHasCallback under the same lock as the wait check means
                        // the callback is either seen as done or notifies an already waiting
                        // caller.
                        synchronized (mark) {
                            if (tokenGroup != null && !TextUtils.isEmpty(tokenGroup.getOAID())) {
                                sTokenGroup = tokenGroup;
                            }
                            mark.notifyAll();
                            sHasCallback = true;
                            ZLogd("MSA requestTokenSync finally");
                        }
                    }
                }
            });

            // Used only for logging; known failure codes get a name, and any other code keeps the
            // default message.
            switch (code) {
                case 1008612:
                    errorMsg = "INIT_ERROR_DEVICE_NOSUPPORT";
                    break;
                case 1008611:
                    errorMsg = "INIT_ERROR_MANUFACTURER_NOSUPPORT";
                    break;
                case 1008613:
                    errorMsg = "INIT_ERROR_LOAD_CONFIGFILE";
                    break;
                case 1008616:
                    errorMsg = "INIT_ERROR_CERT_ERROR";
                    break;
                case 1008615:
                    errorMsg = "INIT_ERROR_SDK_CALL_ERROR";
                    break;
                default:
                    break;
            }
            ZLogd("MSA requestTokenSync code=%s %s", code, errorMsg);

            // Waits only when the SDK accepted the request, with a single wait of at most 4000 ms;
            // if the callback already ran, sHasCallback is true and the wait is skipped.
            if (isCodeSuccess(code)) {
                try {
                    ZLogd("MSA requestTokenSync wait start");
                    synchronized (mark) {
                        if (!sHasCallback) {
                            mark.wait(TIMEOUT);
                        }
                    }
                    ZLogd("MSA requestTokenSync wait end");
                } catch (InterruptedException e) {
                    ZLogd("MSA requestTokenSync wait exception " + e);
                    e.printStackTrace();
                }
            }
        } else {
            code = INIT_ERROR_ZZ_BRAND_NOT_SUPPORTED;
            ZLogd("MSA requestTokenSync onUnsupported: code=" + code + " sdk_unsupported");
        }

        // Example: init returns 0 and the callback reports a limited device, so syncErrorCode is
        // -3 and -3 is logged. A supported device leaves syncErrorCode at 0, so the init code 0 is
        // logged.
        long timecast = SystemClock.elapsedRealtime() - starttime;
        int resultCode = syncErrorCode;
        if (resultCode == 0) {
            resultCode = code;
        }
        ApmLog.logInfoParams(
                "msasdk",
                "end",
                "type", "sync",
                "result", sTokenGroup != null ? "ok" : "fail",
                "errorCode", resultCode + "",
                "timecost", timecast + "");

        // Null when the brand is unsupported, init fails, the wait times out, the device is
        // limited or unsupported, or the filtered OAID is empty.
        return sTokenGroup;
    }

    /**
     * 异步获取匿名设备标识符，4秒内没有回调时以 -11 回调 onUnsupported
     */
    public static void requestTokenAsync(Context context, final ITokenGeneratorListener tkl) {

        final long starttime = SystemClock.elapsedRealtime();
        ApmLog.logInfoParams("msasdk", "start", "type", "async");

        // Forwards to the caller's listener, which may be null, and logs the end event with
        // elapsed time for every outcome, including the brand-unsupported path.
        ITokenGeneratorListener wrapTkl = new ITokenGeneratorListener() {

            @Override
            public void onSupported(@NonNull TokenGroup tokenGroup) {
                if (tkl != null) {
                    tkl.onSupported(tokenGroup);
                }
                ApmLog.logInfoParams(
                        "msasdk",
                        "end",
                        "type", "async",
                        "result", "ok",
                        "timecost", SystemClock.elapsedRealtime() - starttime + "");
            }

            @Override
            public void onUnsupported(int code, String errorMsg) {
                if (tkl != null) {
                    tkl.onUnsupported(code, errorMsg);
                }
                ApmLog.logInfoParams(
                        "msasdk",
                        "end",
                        "type", "async",
                        "result", "fail",
                        "errorCode", code + "",
                        "timecost", SystemClock.elapsedRealtime() - starttime + "");
            }
        };

        if (isSdkSupport()) {

            final ITokenGeneratorListener listener = wrapTkl;

            // The timeout task, the SDK callback and the init-failure branch may each try to
            // report; getAndSet lets only the first through. For example, the timeout fires at
            // 4000 ms and a later SDK callback is dropped.
            final ITokenGeneratorListener listenerWrapper = new ITokenGeneratorListener() {
                private final AtomicBoolean callbackExecuted = new AtomicBoolean(false); // 线程安全保护

                @Override
                public void onSupported(@NonNull TokenGroup tokenGroup) {
                    if (!callbackExecuted.getAndSet(true)) {
                        if (listener != null) {
                            listener.onSupported(tokenGroup);
                        }
                    }
                }

                @Override
                public void onUnsupported(int code, String errorMsg) {
                    if (!callbackExecuted.getAndSet(true)) {
                        if (listener != null) {
                            listener.onUnsupported(code, errorMsg);
                        }
                    }
                }
            };

            // 初始化Handler
            final Handler handler = new Handler(Looper.getMainLooper());

            // 定义超时任务
            final Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    listenerWrapper.onUnsupported(INIT_ERROR_ZZ_CALLBACK_TIMEOUT, "callback_timeout");
                }
            };

            // 启动超时任务（4秒后执行）
            handler.postDelayed(timeoutRunnable, TIMEOUT);

            int code = initSdk(context, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier idSupplier) {
                    ZLogd("MSA requestTokenAsync callback isSupport=%s isLimited=%s isSupportRequestPermission=%s",
                          idSupplier != null && idSupplier.isSupported(),
                          idSupplier != null && idSupplier.isLimited(),
                          idSupplier != null && idSupplier.isSupportRequestOAIDPermission());

                    // 在回调中取消超时任务
                    handler.removeCallbacks(timeoutRunnable);

                    // Checks run in the same order as the sync path: null, unsupported, limited.
                    // Unlike the sync path, onSupported is delivered even when the filtered OAID
                    // is empty.
                    if (idSupplier == null) {
                        listenerWrapper.onUnsupported(INIT_ERROR_ZZ_CALLBACK_EXCEPTION, "idSupplier is null");
                        Logger2.log("MSA requestTokenAsync onUnsupported: code=INIT_ERROR_ZZ_CALLBACK_EXCEPTION");
                        return;
                    }
                    if (!idSupplier.isSupported()) {
                        listenerWrapper.onUnsupported(INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED, "INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED");
                        Logger2.log("MSA requestTokenAsync onUnsupported: code=INIT_ERROR_ZZ_DEVICE_NOT_SUPPORTED");
                        return;
                    }
                    if (idSupplier.isLimited()) {
                        listenerWrapper.onUnsupported(INIT_ERROR_ZZ_DEVICE_LIMITED, "INIT_ERROR_ZZ_DEVICE_LIMITED");
                        Logger2.log("MSA requestTokenAsync onUnsupported: code=INIT_ERROR_ZZ_DEVICE_LIMITED");
                        return;
                    }
                    Logger2.log("MSA requestTokenAsync onSupported");

                    TokenGroup tokenGroup = new TokenGroup();
                    tokenGroup.setOAID(idSupplier.getOAID());
                    tokenGroup.setVAID(idSupplier.getVAID());
                    tokenGroup.setAAID(idSupplier.getAAID());
                    listenerWrapper.onSupported(tokenGroup);
                }
            });

            String errorMsg = "default_err_msg";
            switch (code) {
                case 1008612:
                    errorMsg = "INIT_ERROR_DEVICE_NOSUPPORT";
                    break;
                case 1008611:
                    errorMsg = "INIT_ERROR_MANUFACTURER_NOSUPPORT";
                    break;
                case 1008613:
                    errorMsg = "INIT_ERROR_LOAD_CONFIGFILE";
                    break;
                case 1008616:
                    errorMsg = "INIT_ERROR_CERT_ERROR";
                    break;
                case 1008615:
                    errorMsg = "INIT_ERROR_SDK_CALL_ERROR";
                    break;
                default:
                    break;
            }
            Logger2.logFormat("MSA requestTokenAsync code=%s %s", code, errorMsg);

            // If the callback already reported during initSdk, this failure report is dropped by
            // the wrapper; removing the timeout keeps it from firing later.
            if (!isCodeSuccess(code)) {
                handler.removeCallbacks(timeoutRunnable);
                listenerWrapper.onUnsupported(code, errorMsg);
            }

        } else {
            // No timeout is posted here; the caller gets -1 at once, on the calling thread.
            Logger2.log("MSA requestTokenAsync onUnsupported: code=-1 sdk_unsupported");
            wrapTkl.onUnsupported(INIT_ERROR_ZZ_BRAND_NOT_SUPPORTED, "sdk_unsupported");
        }
    }

    /**
     * 根据品牌、型号和系统版本判断是否支持 MSA SDK
     */
    public static boolean isSdkSupport() {
        // Below API 28 this always returns false; at exactly 28 only six brands pass; above 28
        // more brands pass, plus Samsung models ending in a digit. Brand matching ignores case.
        String token_brand = Build.BRAND;
        String model = Build.MODEL;
        if (null == token_brand) {
            return false;
        }
        boolean result = false;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion == Build.VERSION_CODES.P) {
            if (token_brand.equalsIgnoreCase("huawei") ||
                token_brand.equalsIgnoreCase("honor") ||
                token_brand.equalsIgnoreCase("xiaomi") ||
                token_brand.equalsIgnoreCase("redmi") ||
                token_brand.equalsIgnoreCase("vivo") ||
                token_brand.equalsIgnoreCase("oppo")) {
                result = true;
            }
        } else if (sdkVersion > Build.VERSION_CODES.P) {
            if (token_brand.equalsIgnoreCase("samsung")) {
                // Example: model "SM-G9910" ends in '0' and passes, while "Galaxy" ends in 'y' and
                // fails; a null model is treated as ending in a space and fails.
                char lastchar = model != null ? model.charAt(model.length() - 1) : ' ';
                if (lastchar >= '0' && lastchar <= '9') {
                    result = true;// 型号以数字结尾的三星
                }
            } else if (token_brand.equalsIgnoreCase("huawei") ||
                       token_brand.equalsIgnoreCase("honor") ||
                       token_brand.equalsIgnoreCase("xiaomi") ||
                       token_brand.equalsIgnoreCase("redmi") ||
                       token_brand.equalsIgnoreCase("vivo") ||
                       token_brand.equalsIgnoreCase("oppo")) {
                result = true;
            } else if (token_brand.equalsIgnoreCase("realme")) {
                result = true;// realme
            } else if (token_brand.equalsIgnoreCase("oneplus")) {
                result = true; // 一加
            } else if (token_brand.equalsIgnoreCase("meizu")) {
                result = true; // 魅族
            } else if (token_brand.equalsIgnoreCase("zte")) {
                result = true; // 中兴
            } else if (token_brand.equalsIgnoreCase("nubia")) {
                result = true; // 努比亚
            } else if (token_brand.equalsIgnoreCase("asus")) {
                result = true; // 华硕
            } else if (token_brand.equalsIgnoreCase("blackshark")) {
                result = true; // 黑鲨
            } else if (token_brand.equalsIgnoreCase("coolpad")) {
                result = true; // 酷派
            } else if (token_brand.equalsIgnoreCase("lenovo")) {
                result = true; // 联想
            } else if (token_brand.equalsIgnoreCase("motorola")) {
                result = true; // 摩托罗拉
            }
        }
        return result;
    }
}
