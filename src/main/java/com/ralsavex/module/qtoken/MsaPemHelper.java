/*
 * Chooses which PEM certificate content to use: the copy downloaded earlier and stored encrypted
 * in the internal cache directory, or the one supplied by an embedded provider. PemRequest.savePem
 * writes downloaded content on an IO thread, then stores its version under a key on the main
 * thread. loadPem compares that stored version with the embedded provider's version to pick a
 * source. The provider and the PemRequest are static state set through setEmbeddedPemProvider and
 * init; until they are set, the default provider is used and no version check is reported. Most
 * methods first let a registered patch redirect supply their result.
 */
package com.ralsavex.module.qtoken;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.qtoken.encrypt.FileEncrypt;
import com.ralsavex.module.qtoken.provider.DefaultEmbeddedPemProvider;
import com.ralsavex.module.qtoken.provider.IPemProvider;

import app.base.util.ServiceRegistry;
import app.log.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.functions.Func1;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * MSA 加载证书的帮助类
 */
public class MsaPemHelper {

    /**
     * Key under which the version of the last saved download is kept in falseModeSwitch; loadPem
     * reads it with an empty-string default.
     */
    private static final String KEY_PEM_VERSION = "key_oaid_pem_version";
    /**
     * Name of the file in the internal cache directory that holds the encoded downloaded PEM,
     * shared by saveHttpPem and loadHttpPem.
     */
    private static final String KEY_PEM_CONTENT_FILE_NAME = "oaid_cert_pem_content";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setEmbeddedPemProvider; while null, getNonNullEmbeddedPemProvider
     * substitutes the default provider.
     */
    private static IPemProvider sEmbeddedPemProvider;
    /**
     * Set only through init; while null, loadPem skips the checkPem callback.
     */
    private static PemRequest sRequest;
    /**
     * 保存 pem 文件内容，使用加密存储方式 {@link FileEncrypt}
     *
     * @param pemContent 原始 pem 文件内容（数字证书）
     * @return 是否保存成功
     */
    private static boolean saveHttpPem(@NonNull String pemContent) {
        // If the patch proxy reports a supported replacement, its result is returned and the body
        // below is skipped; the same pattern appears in the other proxied methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pemContent}, null, changeQuickRedirect, true, 23350, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        File file = new File(ServiceRegistry.appInfo.getInternalCacheDir(), KEY_PEM_CONTENT_FILE_NAME);
        final String encodePemContent = FileEncrypt.INSTANCE.encode(pemContent);
        // The write is attempted only when createNewFile reports success, because &&
        // short-circuits; otherwise false is returned without writing.
        return ServiceRegistry.deviceImpl.createNewFile(file) && ServiceRegistry.deviceImpl.writeBytesToFileSync(file, encodePemContent.getBytes(), false);
    }

    /**
     * 加载（解密）上次下载的 pem 文件内容
     */
    @Nullable
    private static String loadHttpPem() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23349, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays null when the file is unreadable, empty or throws, so callers see null rather than
        // an empty string.
        String result = null;
        try {
            File file = new File(ServiceRegistry.appInfo.getInternalCacheDir(), KEY_PEM_CONTENT_FILE_NAME);
            byte[] bytes = ServiceRegistry.deviceImpl.readFileBytes(file);
            if (bytes != null && bytes.length > 0) {
                result = new String(bytes);
            }
        } catch (Exception e) {
            Logger2.logException(30, "loadHttpPem Exception", e);
        }
        // 以 "-----" 开头的内容是未加密的 pem，直接返回
        return result != null && !result.startsWith("-----") ? FileEncrypt.INSTANCE.decode(result) : result;
    }

    /**
     * Falls back to DefaultEmbeddedPemProvider.INSTANCE so callers never need a null check, even
     * before setEmbeddedPemProvider is called.
     */
    @NonNull
    private static IPemProvider getNonNullEmbeddedPemProvider() {
        return sEmbeddedPemProvider == null ? DefaultEmbeddedPemProvider.INSTANCE : sEmbeddedPemProvider;
    }

    /**
     * 加载内置的 pem 文件内容并解密
     *
     * @return content
     */
    @NonNull
    private static String loadEmbeddedPem(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23351, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The provider's content is expected in encoded form; unlike loadHttpPem, no check for an
        // unencoded "-----" prefix is made here.
        String pemContent = getNonNullEmbeddedPemProvider().getPemContent(context);
        return FileEncrypt.INSTANCE.decode(pemContent);
    }

    /**
     * 加载 pem 文件内容的逻辑：<br/>
     * 1. 如果下载的版本大于内置版本，则读取下载的 pem 文件内容。<br/>
     * 2. 如果读取失败，或下载的版本不大于内置版本，则返回内置的 pem 文件内容。<br/>
     * 3. 最后用实际使用的版本调用 {@link PemRequest#checkPem(String)}。
     */
    public static @NonNull
    String loadPem(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23348, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The empty default makes a device with no saved download compare below any non-empty
        // embedded version, so the embedded PEM is chosen.
        String httpPemVersion = ServiceRegistry.falseModeSwitch.getString(KEY_PEM_VERSION, "");
        String embeddedPemVersion = getNonNullEmbeddedPemProvider().getPemVersion(context);
        Logger2.logFormat("MsaPemHelper loadPem: httpPemVersion=%s embeddedPemVersion=%s", httpPemVersion, embeddedPemVersion);
        String content;
        // Versions are compared as strings, character by character: a stored "v2" against an
        // embedded "v1" gives a positive result and the download is tried, while equal versions
        // use the embedded copy.
        if (httpPemVersion.compareTo(embeddedPemVersion) > 0) {
            content = loadHttpPem();
            // Covers a version that was recorded while the cached file is missing, empty or
            // unreadable; the embedded content is used instead.
            if (content == null || content.isEmpty()) {
                content = loadEmbeddedPem(context);
                // Reset so that checkPem reports the version of the content actually returned, not
                // the stored download version.
                httpPemVersion = embeddedPemVersion;
                Logger2.log("MsaPemHelper loadPem: useHttpPem fail, downgrade to useEmbeddedPem");
            } else {
                Logger2.log("MsaPemHelper loadPem: useHttpPem");
            }
        } else {
            Logger2.log("MsaPemHelper loadPem: useEmbeddedPem");
            content = loadEmbeddedPem(context);
            httpPemVersion = embeddedPemVersion;
        }
        PemRequest request = sRequest;
        if (request != null) {
            // Called after every load that reaches this point, so the request learns which version
            // is in use on each call.
            request.checkPem(httpPemVersion);
        }
        return content;
    }

    /**
     * 读取 assets 目录下指定文件的内容，读取失败时返回空字符串。
     *
     * @param context  context
     * @param fileName 文件名
     * @return String
     */
    public static @NonNull
    String loadPemFromAssetFile(Context context, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fileName}, null, changeQuickRedirect, true, 23352, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Both the stream and the reader are closed by try-with-resources. The reader uses the
        // platform default charset.
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, and the last one is removed below. For
                // example, lines "A" and "B" become "A\nB\n", then "A\nB". "\r\n" endings become
                // "\n".
                buffer.append(line).append('\n');
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        } catch (IOException e) {
            Logger2.logException(30, "MSA loadPemFromAssetFile failed", e);
        }
        // Reached only after an IOException, which has already been logged; an empty file instead
        // returns "" from inside the try.
        return "";
    }

    /**
     * 初始化设置
     */
    public static void init(@NonNull PemRequest request) {
        // Replaces any earlier request; later loadPem calls report their chosen version to this
        // one.
        MsaPemHelper.sRequest = request;
    }

    public static void setEmbeddedPemProvider(@NonNull IPemProvider embeddedPemProvider) {
        MsaPemHelper.sEmbeddedPemProvider = embeddedPemProvider;
    }

    @Keep
    public static abstract class PemRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 保存从服务器获取的 pem 文件内容及其版本
         *
         * @param content 原始 pem 文件内容（数字证书）
         * @param version 版本
         */
        public void savePem(@NonNull final String version, @NonNull final String content) {
            if (PatchProxy.proxy(new Object[]{version, content}, this, changeQuickRedirect, false, 23354, new Class[]{String.class, String.class}, void.class).isSupported) {
                return;
            }
            Logger2.logFormat("MsaPemHelper saveHttpPem=%s", version);
            // Emits a single empty string on an IO thread; the value only triggers the save and is
            // ignored by the map function.
            rx.Observable observable = ScalarSynchronousObservable.create("").observeOn(rx.schedulers.Schedulers.io());
            Func1 saveFunc = new Func1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on the IO thread and encodes and writes the captured content, returning
                // whether saveHttpPem succeeded. The pre and post instrumentation calls bracket
                // the body.
                public Boolean call(String s) {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 23357, new Class[]{String.class}, Boolean.class);
                    Boolean saved = proxyResult.isSupported ? (Boolean) proxyResult.result : Boolean.valueOf(saveHttpPem(content));
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return saved;
                }

                @Override
                public Object call(Object o) {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 23358, new Class[]{Object.class}, Object.class);
                    Object value = proxyResult.isSupported ? proxyResult.result : call((String) o);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return value;
                }
            };
            // Switching back to the main thread makes the version write happen only after the
            // content write on the IO thread has run.
            observable.map(saveFunc).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Object o) {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 23356, new Class[]{Object.class}, void.class).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    // Converts the mapped Boolean to its string form and passes it to the typed
                    // overload, which does not read it.
                    call(String.valueOf(o));
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }

                public void call(String s) {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 23355, new Class[]{String.class}, void.class).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    // Records the version under the same key that loadPem compares against the
                    // embedded version on later loads.
                    ServiceRegistry.falseModeSwitch.putString(KEY_PEM_VERSION, version);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        /**
         * 检查当前使用的 pem 版本
         *
         * @param httpPemVersion 当前使用的 pem 版本
         */
        public abstract void checkPem(@Nullable String httpPemVersion);
    }
}
