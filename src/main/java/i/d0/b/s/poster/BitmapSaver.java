/*
 * Writes poster bytes to a JPEG file under the public DCIM directory, acting as an RxJava
 * OnSubscribe so the file work runs on whichever scheduler the Observable is subscribed on. call
 * decodes imageBytes into a Bitmap, writes it at full JPEG quality and recycles the Bitmap. It
 * then either emits the saved path and completes, or emits one error. On success it also sends a
 * media-scanner broadcast through the activity so the new image gets indexed.
 */
package i.d0.b.s.poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AppUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;

@NBSInstrumented
public class BitmapSaver implements rx.Observable.OnSubscribe {
    /**
     * When PatchProxy reports a call as supported through this hook, the code takes the patched
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final byte[] imageBytes;

    public BitmapSaver(byte[] bArr, FragmentActivity fragmentActivity) {
        this.imageBytes = bArr;
        this.activity = fragmentActivity;
    }

    @Override
    public void call(Object obj) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A supported patch replaces the whole save, and this early return still closes the
        // instrumentation bracket opened just above.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2361, new Class[]{Object.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        File file;
        // RxJava hands the Subscriber over as a raw Object, so it is cast before any events are
        // emitted.
        rx.Observer subscriber = (Subscriber) obj;
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 2360, new Class[]{Subscriber.class}, Void.TYPE);
        if (!proxy.isSupported) {
            String appendTimeAndString = AppUtils.appendTimeAndString(AppUtils.newBuilderFromString("sampleapp_poster_"), ".jpg");
            // The target path joins the DCIM absolute path, "/sampleapp", "/" and the name
            // AppUtils builds from the "sampleapp_poster_" prefix and the ".jpg" suffix; onNext
            // emits this same string.
            String concatFourStrings = AppUtils.concatFourStrings(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "/sampleapp", "/", appendTimeAndString);
            byte[] bArr = this.imageBytes;
            Bitmap byteArray = NBSBitmapFactoryInstrumentation.decodeByteArray(bArr, 0, bArr.length);
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{byteArray, new Integer(100), concatFourStrings}, null, PosterImageUtil.changeQuickRedirect, true, 2350, new Class[]{Bitmap.class, Integer.TYPE, String.class}, File.class);
            if (proxy2.isSupported) {
                file = (File) proxy2.result;
            } else {
                FileOutputStream fileOutputStream = null;
                File file2 = new File(concatFourStrings);
                try {
                    // If a file already exists at that path, nothing is written, and the existing
                    // file still counts as a success below.
                    if (!file2.exists()) {
                        // When LogLevels.prepareFile returns false, the save is treated as failed
                        // by clearing file2.
                        if (LogLevels.prepareFile(file2)) {
                            fileOutputStream = new FileOutputStream(file2);
                            // Quality 100 is the highest JPEG setting; flush pushes the bytes out
                            // before the stream is closed in finally.
                            byteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } else {
                            file2 = null;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Any exception while opening or writing the file turns into a null file,
                    // which is reported through onError below.
                    file2 = null;
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                    // The decoded Bitmap is recycled only on this local write path, once the write
                    // is done with it.
                    if (!(byteArray == null || byteArray.isRecycled())) {
                        byteArray.recycle();
                    }
                }
                file = file2;
            }
            // Success needs a non-null file that exists on disk, and then onNext and onCompleted
            // are emitted in that order; a failure emits only onError.
            if (file == null || !file.exists()) {
                subscriber.onError(new Throwable("保存失败"));
            } else {
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                subscriber.onNext(concatFourStrings);
                subscriber.onCompleted();
            }
        }
        // closes both preRunMethod brackets opened above
        NBSRunnableInstrumentation.sufRunMethod(this);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
