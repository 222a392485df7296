/*
 * Lazily builds the app's single Fresco ImagePipelineConfig and caches it in a static field. Later
 * calls return the cached object. Unless a redirect supplies the config, it places two disk caches
 * under the external cache directory, or the internal one when external storage is not mounted. It
 * also wires an OkHttp network fetcher, downsampling, RGB_565 bitmaps, the memory-cache supplier,
 * a trimmable registry and request listeners. There are two redirect points: one for the whole
 * getter and one for the build step.
 */
package app.image.fresco2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.ralsavex.zzkit.entry.trigger.OkHttpClientFactory;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * ImagePipelineConfig builder
 */

public final class PipelineConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JVM's maximum heap in bytes, narrowed to int.
     */
    public static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();

    static {
        int quarterMemoryBytes = maxMemoryBytes / 4;
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static ImagePipelineConfig pipelineConfig;

    public static ImagePipelineConfig getPipelineConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null , changeQuickRedirect, true, 29928, new Class[0], ImagePipelineConfig.class);
        if (result.isSupported) {
            return (ImagePipelineConfig) result.result;
        }
        if (pipelineConfig == null) {
            Context context = ((ContextResources) ServiceRegistry.contextResources).getContext();
            // A config supplied by the build redirect is cached exactly like a locally built one.
            PatchProxyResult buildResult = PatchProxy.proxy(new Object[]{context}, null , changeQuickRedirect, true, 29930, new Class[]{Context.class}, ImagePipelineConfig.class);
            if (buildResult.isSupported) {
                pipelineConfig = (ImagePipelineConfig) buildResult.result;
            } else {
                File cacheLocation = null;
                try {
                    // External storage is used only when its state equals MEDIA_MOUNTED; any other
                    // state uses internal storage.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        cacheLocation = context.getExternalCacheDir();
                    } else {
                        cacheLocation = context.getCacheDir();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheLocation = context.getCacheDir();
                }

                // The small-image cache allows 50 MB (52,428,800 bytes), dropping to 10 MB on low
                // disk space and 5 MB on very low disk space.
                final DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(cacheLocation)
                        .setBaseDirectoryName("fresco_images_small")
                        .setMaxCacheSize(50 * 1024 * 1024)
                        .setMaxCacheSizeOnLowDiskSpace(10 * 1024 * 1024)
                        .setMaxCacheSizeOnVeryLowDiskSpace(5 * 1024 * 1024)
                        .build();
                // The main cache shares the base directory under another name, with the same 50 MB
                // cap but larger low-space caps of 30 MB and 10 MB.
                final DiskCacheConfig diskCacheConfigMain = DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(cacheLocation)
                        .setBaseDirectoryName("fresco_images")
                        .setMaxCacheSize(50 * 1024 * 1024)
                        .setMaxCacheSizeOnLowDiskSpace(30 * 1024 * 1024)
                        .setMaxCacheSizeOnVeryLowDiskSpace(10 * 1024 * 1024)
                        .build();
                Set<RequestListener> requestListeners = new HashSet<>();
                // The shared logging singleton is registered, so the same object observes every
                // request.
                requestListeners.add(RequestLoggingListener.instance);

                Set<com.facebook.imagepipeline.listener.RequestListener2> requestListener2s = new HashSet<>();
                requestListener2s.add(ImageRequestListenerDispatcher.INSTANCE);

                // A new registry is created on each build, but its trimmables list is static and
                // shared.
                final MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistryImpl();

                // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888. Downsampling
                // lets decoding shrink images toward their resize target.
                pipelineConfig = ImagePipelineConfig.newBuilder(context)
                        .setNetworkFetcher(new OkHttpNetworkFetcher(OkHttpClientFactory.INSTANCE.getClient()))
                        .setDownsampleEnabled(true)
                        .setBitmapsConfig(Bitmap.Config.RGB_565)
                        .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(context))
                        .setMainDiskCacheConfig(diskCacheConfigMain)
                        .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                        .setRequestListeners(requestListeners)
                        .setRequestListener2s(requestListener2s)
                        .setSmallImageDiskCacheConfig(diskCacheConfig)
                        .build();
            }
        }
        return pipelineConfig;
    }
}
