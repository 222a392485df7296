/*
 * Hands a decoded skeleton bitmap to the callback held by the SkeletonDecodeTask that produced it.
 * SkeletonDecodeTask posts this task to the main thread, so onResult runs there, and the bitmap is
 * null when decoding failed.
 */
package app.skeleton;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class DeliverBitmapTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SkeletonDecodeTask decodeTask;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final Bitmap skeletonBitmap;

    public DeliverBitmapTask(SkeletonDecodeTask skeletonDecodeTask, Bitmap bitmap) {
        this.decodeTask = skeletonDecodeTask;
        this.skeletonBitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // When PatchProxy reports the call as handled, the callback is skipped, but the
        // instrumentation exit hook still runs so that preRunMethod and sufRunMethod stay paired.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27845, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
        } else {
            this.decodeTask.callback.onResult(this.skeletonBitmap);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
