/*
 * Loads a skeleton image file, scales it to the screen width and crops its height, stores the
 * result in the manager's LruCache under cacheKey, then posts a DeliverBitmapTask so the callback
 * gets it on the main thread. The callback is reached even when decoding fails: it then receives
 * null and nothing is cached.
 */
package app.skeleton;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.webres.util.DisplayHelper;
import app.webres.util.FileUtils;
import app.webres.util.ThreadUtils;
import i.d0.i.h0.g.callback.ResultCallback;

import java.io.File;
import java.io.FileInputStream;

@NBSInstrumented
public class SkeletonDecodeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResultCallback callback;
    public final String cacheKey;
    public final SkeletonManager manager;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Target height in pixels after scaling; zero or negative means the screen height is used
     * instead.
     */
    public final int skeletonHeight;
    public final File skeletonFile;

    public SkeletonDecodeTask(SkeletonManager skeletonManager, File file, int height, String cacheKey, ResultCallback resultCallback) {
        this.manager = skeletonManager;
        this.skeletonFile = file;
        this.skeletonHeight = height;
        this.cacheKey = cacheKey;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27844, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(this.skeletonFile.getAbsolutePath());
                // If the stream cannot be decoded, source is null and getWidth throws; the catch
                // below turns that into a logged failure and a null bitmap.
                Bitmap source = NBSBitmapFactoryInstrumentation.decodeStream(fileInputStream);
                int width = source.getWidth();
                int height = source.getHeight();
                // Scale to the screen width and crop to the requested (or screen) height
                float screenWidth = DisplayHelper.getDisplayMetrics().widthPixels;
                int targetHeight = this.skeletonHeight;
                float maxHeight = targetHeight <= 0 ? (float) DisplayHelper.getDisplayMetrics().heightPixels : targetHeight;
                float scale = screenWidth / width;
                int scaledHeight = (int) (height * scale);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // Cropping is done in source rows: a 540x2000 image on a 1080-wide screen gives
                // scale 2.0 and scaledHeight 4000. With maxHeight 2160, only the top 1080 source
                // rows are kept, producing a 1080x2160 bitmap.
                if (scaledHeight > maxHeight) {
                    height = (int) (maxHeight / scale);
                }
                bitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
                SkeletonManager.logMessage(this.manager, "骨架屏：命中" + this.cacheKey);
            } catch (Exception e) {
                e.printStackTrace();
                SkeletonManager.logMessage(this.manager, "骨架屏：bitmap转换异常");
            }
        } catch (Throwable th) {
            FileUtils.closeQuietly(fileInputStream);
            NBSRunnableInstrumentation.sufRunMethod(this);
            throw th;
        }
        FileUtils.closeQuietly(fileInputStream);
        if (bitmap != null) {
            this.manager.cache.put(this.cacheKey, bitmap);
        }
        ThreadUtils.runOnMainThread(new DeliverBitmapTask(this, bitmap));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
