/*
 * Starts loading a full-size image when its label is clicked. The click disables the label, shows
 * 0% and builds a PrefetchCallback that drives the label and image view from the load's progress,
 * failure and completion. A non-network address is treated as already available and completes at
 * once. A network address is prefetched into the Fresco bitmap cache, with a request listener and
 * a progress subscriber both feeding that callback. PatchProxy replacements can take over the
 * whole click and, separately, the prefetch step.
 */
package app.video.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.preview.luxury.LuxuryLocalMediaPager;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.vo.MediaVo;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.image.fresco.FrescoImageUtils;
import app.image.fresco.ImageProgressSubscriber;
import app.image.fresco.ImageRequestListener;

/**
 * 原图点击监听
 *
 * @Packagename app.video.ui
 */
public final class OriginalImageClickListener implements View.OnClickListener {

    /**
     * 画廊适配器
     */
    public final LuxuryLocalMediaPager.MediaPagerAdapterV2 adapter;

    /**
     * 原图文本
     */
    public final TextView textView;

    /**
     * 原图地址
     */
    public final Uri uri;

    /**
     * 图片数据
     */
    public final MediaVo media;

    /**
     * 原图地址
     */
    public final String url;

    /**
     * 图片view
     */
    public final ExcellentDraweeView imageView;

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals so the same values reach both PatchProxy and the body.
        LuxuryLocalMediaPager.MediaPagerAdapterV2 adapter = this.adapter;
        TextView textView = this.textView;
        Uri uri = this.uri;
        MediaVo media = this.media;
        String url = this.url;
        ExcellentDraweeView imageView = this.imageView;
        NBSActionInstrumentation.onClickEventEnter(view);
        Object[] objArray = {textView, uri, media, url, imageView, view};
        ChangeQuickRedirect changeQuickRedirect = LuxuryLocalMediaPager.MediaPagerAdapterV2.changeQuickRedirect;
        Class[] argTypes = {TextView.class, Uri.class, MediaVo.class, String.class, ExcellentDraweeView.class, View.class};
        // A replacement for the click is looked up through the adapter class's
        // changeQuickRedirect, with the adapter as the call target.
        if (PatchProxy.proxy(objArray, adapter, changeQuickRedirect, false, 1760, argTypes, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick autoTrack = AutoTrackClick.INSTANCE;
        autoTrack.autoTrackOnClick(view);
        // Disabling the label stops a second click from starting a parallel load.
        // LoadFailedRunnable re-enables it after a failure.
        textView.setClickable(false);
        textView.setText("0%");
        PrefetchCallback callback = new PrefetchCallback(adapter, textView, media, url, imageView);
        // 预加载原图到内存缓存
        if (!PatchProxy.proxy(new Object[]{uri, callback}, null, FrescoImageUtils.changeQuickRedirect, true, 31392,
                new Class[]{Uri.class, FrescoImageUtils.PrefetchListener.class}, void.class).isSupported && uri != null) {
            // This point is reached only when no replacement handled the prefetch step and uri is
            // non-null. The Uri is turned into a string for the network check.
            String uriString = FrescoImageUtils.getUriString(uri);
            // A non-network address skips the pipeline. Calling onFinalImageSet directly posts the
            // completion and fade-out tasks just as a finished download would.
            if (!((StringUtils) ServiceRegistry.stringUtils).isNetworkUrl(uriString, true)) {
                callback.onFinalImageSet(null, null, true);
            } else {
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                // The request listener and the progress subscriber below wrap the same callback,
                // so outcome and progress both arrive in one place.
                builder.setRequestListener(new ImageRequestListener(callback));
                ImageRequest request = builder.build();
                if (request != null) {
                    // Prefetching fills the bitmap cache without binding the image to a view.
                    // Runnable::run delivers subscriber callbacks on whatever thread produces
                    // them, which is why the callback posts every UI change to the label.
                    Fresco.getImagePipeline().prefetchToBitmapCache(request, ((ContextResources) ServiceRegistry.contextResources).getContext())
                            .subscribe(new ImageProgressSubscriber(callback), Runnable::run);
                }
            }
        }
        // The exit call is reached on every path that got past the replacement check, pairing it
        // with the enter call.
        NBSActionInstrumentation.onClickEventExit();
    }

    public OriginalImageClickListener(LuxuryLocalMediaPager.MediaPagerAdapterV2 adapter, TextView textView, Uri uri, MediaVo media, String url, ExcellentDraweeView imageView) {
        this.adapter = adapter;
        this.textView = textView;
        this.uri = uri;
        this.media = media;
        this.url = url;
        this.imageView = imageView;
    }
}
