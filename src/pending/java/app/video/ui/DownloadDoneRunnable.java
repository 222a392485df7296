/*
 * Applies a finished original-image load on the label's thread. It sets the label to the completed
 * text, stores the loaded address in the MediaVo and shows that address in the image view without
 * animation. PrefetchCallback.onFinalImageSet posts it. The fields are copied into locals and
 * handed to PatchProxy as a static call through PrefetchCallback's changeQuickRedirect, so a
 * replacement can take over the run.
 */
package app.video.ui;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.vo.MediaVo;

import app.image.fresco.FrescoImageUtils;

/**
 * 图片下载完成任务
 *
 * @Packagename app.video.ui
 */
public final class DownloadDoneRunnable implements Runnable {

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
    public final String content;


    /**
     * 图片
     */
    public final ExcellentDraweeView imageView;

    @Override
    public final void run() {
        TextView textView = this.textView;
        MediaVo media = this.media;
        String content = this.content;
        ExcellentDraweeView imageView = this.imageView;
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {TextView.class, MediaVo.class, String.class, ExcellentDraweeView.class};
        if (PatchProxy.proxy(new Object[]{textView, media, content, imageView}, null, changeQuickRedirect, true, 1768, argTypes, Void.TYPE).isSupported) {
            return;
        }
        // The completed text stays until the FadeOutRunnable that PrefetchCallback posts 2000 ms
        // later hides the label.
        textView.setText("已完成");
        // The media data is updated before the image loads, so later reads of media see the same
        // address the view shows.
        media.setContent(content);
        FrescoImageUtils.loadImageWithoutAnimation(imageView, content);
    }

    public DownloadDoneRunnable(TextView textView, MediaVo media, String content, ExcellentDraweeView imageView) {
        this.textView = textView;
        this.media = media;
        this.content = content;
        this.imageView = imageView;
    }
}
