/*
 * Passes the download progress of a Void data source to a FrescoImageUtils.ImageRequestListener.
 * It ignores result, failure and cancellation, so it only forwards progress.
 */
package app.image.fresco;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片下载进度回调
 */
public class ImageProgressSubscriber implements DataSubscriber<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FrescoImageUtils.ImageRequestListener callback;

    public ImageProgressSubscriber(FrescoImageUtils.ImageRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressUpdate(DataSource<Void> dataSource) {
        if (!PatchProxy.proxy(new Object[]{dataSource}, (Object) this, changeQuickRedirect, false, 31422, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
            ((FrescoImageUtils.ProgressListener) this.callback).onProgress(dataSource.getProgress());
        }
    }

    @Override
    public void onNewResult(DataSource<Void> dataSource) {
    }

    @Override
    public void onFailure(DataSource<Void> dataSource) {
    }

    @Override
    public void onCancellation(DataSource<Void> dataSource) {
    }
}
