/*
 * A Runnable that hands one image-set event to every callback in ImageSetCallbackRegistry. The
 * event is the view, id, image path and ImageInfo captured by the constructor. On run it takes a
 * snapshot of the registry's callback set and calls onImageSet on each entry. A throwing callback
 * is logged and does not stop the rest. NBS runnable instrumentation brackets each run with pre
 * and post calls.
 */
package app.image.fresco2;

import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.log2.LogHolder;

import java.util.Iterator;
import java.util.LinkedHashSet;

@NBSInstrumented
public class ImageInfoReportTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ZZSimpleDraweeView view;
    public final String id;
    public final String imagePath;
    public final ImageInfo imageInfo;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ImageInfoReportTask(ZZSimpleDraweeView view, String id, String imagePath, ImageInfo imageInfo) {
        this.view = view;
        this.id = id;
        this.imagePath = imagePath;
        this.imageInfo = imageInfo;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29988, new Class[0], Void.TYPE).isSupported) {
            // Every exit path calls sufRunMethod so it always pairs with the preRunMethod call
            // above.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Iterate over a copy so callbacks may unregister themselves while being notified
        PatchProxyResult copyResult = PatchProxy.proxy(new Object[0], null, ImageSetCallbackRegistry.changeQuickRedirect, true, 29958, new Class[0], LinkedHashSet.class);
        // A supported redirect supplies the snapshot; otherwise a new LinkedHashSet is built from
        // the shared callbacks collection.
        LinkedHashSet<ImageSetCallbackRegistry.ImageSetCallback> callbacksCopy = copyResult.isSupported
                ? (LinkedHashSet<ImageSetCallbackRegistry.ImageSetCallback>) copyResult.result
                : new LinkedHashSet<>(ImageSetCallbackRegistry.callbacks);
        Iterator<ImageSetCallbackRegistry.ImageSetCallback> iterator = callbacksCopy.iterator();
        while (iterator.hasNext()) {
            ImageSetCallbackRegistry.ImageSetCallback callback = iterator.next();
            // Throwable is caught so that even an Error from one callback still lets the remaining
            // callbacks run.
            try {
                callback.onImageSet(this.view, this.id, this.imagePath, this.imageInfo);
            } catch (Throwable e) {
                LogHolder.logger.logError("imageInfoReport err", e);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
