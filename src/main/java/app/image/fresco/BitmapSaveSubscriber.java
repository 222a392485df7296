/*
 * Saves a decoded bitmap as a PNG file in the public DCIM directory and reports the result to a
 * FrescoImageUtils.ResultCallback on the Android main thread. The image pipeline calls
 * onNewResultImpl with the bitmap, or calls onFailureImpl when the fetch fails. Each path sends at
 * most one onSuccess or onFailure, through a one-item Rx observable observed on the main thread.
 * The file name comes only from key, so the same key always maps to the same file, and a repeated
 * save returns the path of the file already there.
 */
package app.image.fresco;

import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.Logger2;

import rx.android.schedulers.AndroidSchedulers;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * 图片下载数据保存
 */
public class BitmapSaveSubscriber extends BaseBitmapDataSubscriber {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only its hashCode is used, to name the file. A null key throws inside the try, where the
     * exception is logged and the call ends as onFailure.
     */
    public final String key;
    /**
     * May be null. Both delivery paths check it before calling, so a null callback just drops the
     * result.
     */
    public final FrescoImageUtils.ResultCallback callback;

    public BitmapSaveSubscriber(String key, FrescoImageUtils.ResultCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (!PatchProxy.proxy(new Object[]{dataSource}, (Object) this, changeQuickRedirect, false, 31434, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
            // Closes the result reference and the data source before notifying, so the failed
            // fetch holds no pipeline resources while the callback runs.
            CloseableReference.closeSafely(dataSource.getResult());
            dataSource.close();
            // The emitted item only triggers the subscriber. Observing on the main thread makes
            // callback.onFailure run on the UI thread.
            ScalarSynchronousObservable.create("").observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, (Object) this, changeQuickRedirect, false, 31438, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!PatchProxy.proxy(new Object[]{(String) o}, (Object) this, changeQuickRedirect, false, 31437, new Class[]{String.class}, Void.TYPE).isSupported && BitmapSaveSubscriber.this.callback != null) {
                        BitmapSaveSubscriber.this.callback.onFailure(null);
                    }
                }
            });
        }
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, (Object) this, changeQuickRedirect, false, 31433, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            String savePath = null;
            // 图片文件路径
            File saveFile = null;
            // -1 means nothing usable was saved, 0 means this call wrote the PNG, and 1 means the
            // file already existed. Only 0 and 1 produce a path.
            int saveState = -1;
            FileOutputStream fileOutputStream = null;
            boolean created = false;
            if (bitmap != null && !bitmap.isRecycled()) {
                // A break to this label leaves the try early, but the finally block still runs. It
                // closes any open stream and deletes a file this call created.
                save:
                try {
                    String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                    // For example, a hashCode of -1234 gives "1234.png". Different keys with the
                    // same absolute hash share one file.
                    String fileName = Math.abs(key.hashCode()) + ".png";
                    File path = new File(dirPath);
                    if (!path.exists()) {
                        // If the directory cannot be made, saveState stays -1 and the caller gets
                        // onFailure.
                        if (!path.mkdirs()) {
                            break save;
                        }
                    }
                    saveFile = new File(dirPath, fileName);
                    // 1、文件已存在，跳过保存
                    if (saveFile.exists()) {
                        // An existing file counts as success and is not rewritten. Its contents
                        // are not checked.
                        saveState = 1;
                        break save;
                    }
                    // 2、创建文件失败
                    if (!saveFile.createNewFile()) {
                        break save;
                    }
                    // Marks that this call made the file, so the finally block deletes only files
                    // it created and never one that was already there.
                    created = true;
                    fileOutputStream = new FileOutputStream(saveFile);
                    // 3、保存图片
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        // If compress returns false, saveState stays -1, and the finally block
                        // then deletes the file that was just created.
                        saveState = 0;
                    }
                    // 4、刷新文件流
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // Any exception leaves saveState as it was. If compress already succeeded and
                    // flush then throws, saveState is still 0 and the file is kept and reported.
                    Logger2.logException(30, "downloadImageByFresco() Exception", e);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Removes a file this call created but did not fill, so a later call with the
                    // same key won't mistake the leftover file for a saved image.
                    if (saveState == -1 && created) {
                        saveFile.delete();
                    }
                }
            }
            if (saveState == 0 || saveState == 1) {
                // saveFile is always set when saveState is 0 or 1, because both values are
                // assigned only after saveFile is built.
                savePath = saveFile.getAbsolutePath();
            }
            // savePath is null for a null or recycled bitmap or any failed step, and that becomes
            // onFailure(null) on the main thread.
            ScalarSynchronousObservable.create(savePath).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, (Object) this, changeQuickRedirect, false, 31436, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String path = (String) o;
                    if (!PatchProxy.proxy(new Object[]{path}, (Object) this, changeQuickRedirect, false, 31435, new Class[]{String.class}, Void.TYPE).isSupported && BitmapSaveSubscriber.this.callback != null) {
                        if (path == null) {
                            BitmapSaveSubscriber.this.callback.onFailure(null);
                        } else {
                            BitmapSaveSubscriber.this.callback.onSuccess(path);
                        }
                    }
                }
            });


        }
    }
}
