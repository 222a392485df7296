/*
 * Turns image-load events into UI updates on the original-image label and image view. The
 * progress, failure and completion callbacks each post a runnable to the label, so UI work is
 * queued on the label's thread whichever thread reports the event. Progress posts
 * ProgressTextRunnable, failure posts LoadFailedRunnable, and completion posts
 * DownloadDoneRunnable followed 2000 ms later by FadeOutRunnable. Its static changeQuickRedirect
 * is also the one those runnables consult.
 */
package app.video.ui;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.preview.luxury.LuxuryLocalMediaPager;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.vo.MediaVo;

import app.image.fresco.FrescoImageUtils;

/**
 * 预加载图片任务
 *
 * @Packagename app.video.ui
 */
public class PrefetchCallback implements FrescoImageUtils.ProgressListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 图片下载
     */
    public final TextView textView;

    /**
     * 图片数据
     */
    public final MediaVo media;

    /**
     * 图片地址
     */
    public final String url;


    /**
     * 图片
     */
    public final ExcellentDraweeView imageView;

    /**
     * 构造方法
     *
     * @param adapter
     * @param textView
     * @param media
     * @param url
     * @param imageView
     */
    public PrefetchCallback(LuxuryLocalMediaPager.MediaPagerAdapterV2 adapter, TextView textView, MediaVo media, String url, ExcellentDraweeView imageView) {
        this.textView = textView;
        this.media = media;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(ImageRequest request, String url, Throwable throwable, boolean prefetch) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {ImageRequest.class, String.class, Throwable.class, boolean.class};
        // The boolean flag is passed to PatchProxy as a byte, 1 for true and 0 for false.
        Object[] objArray = {request, url, throwable, prefetch ? (byte) 1 : 0};
        if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 1765, argTypes, void.class).isSupported) {
            return;
        }
        TextView textView = this.textView;
        // The failure UI is posted rather than applied directly because this callback can run on a
        // non-UI thread.
        textView.post(new LoadFailedRunnable(textView));
    }

    @Override
    public void onProgress(Float percent) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {Float.class};
        // A percent of exactly 1.0 posts nothing, so the label never shows 100%. The finished
        // state comes from onFinalImageSet instead.
        if (PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 1763, argTypes, void.class).isSupported || percent == 1.0F) {
            return;
        }
        TextView textView = this.textView;
        textView.post(new ProgressTextRunnable(textView, percent));
    }

    @Override
    public void onFinalImageSet(@Nullable ImageRequest request, @Nullable String url, boolean prefetch) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {ImageRequest.class, String.class, boolean.class};
        if (PatchProxy.proxy(new Object[]{request, url, prefetch ? (byte) 1 : 0}, this, changeQuickRedirect, false, 1764, argTypes, void.class).isSupported) {
            return;
        }
        TextView textView = this.textView;
        MediaVo media = this.media;
        String url1 = this.url;
        ExcellentDraweeView view = this.imageView;
        // The completed text is posted first and the fade-out is queued 2000 ms later, so the
        // completed label stays visible for that long before it fades.
        textView.post(new DownloadDoneRunnable(textView, media, url1, view));
        textView = this.textView;
        textView.postDelayed(new FadeOutRunnable(textView), 2000L);
    }
}
