/*
 * Wraps an OkHttp RequestBody to report upload progress. The type and content come from the
 * wrapped body, while writeTo routes its bytes through a CountingSink that totals bytes written
 * and hands progress to ImageUploader's progress callback, which forwards it to
 * ImageUploadQueue.onProgress. The wrapped body's length is cached, and each override first offers
 * the call to the Robust patch hook.
 */
package app.camera.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.scan.upload.ImageUploader;
import com.ralsavex.zennolio.scan.upload.ImageUploader$ProgressCallback;

import java.io.IOException;

import app.log.Logger2;
import app.analytics.AppUtils;
import lib.io.sink.util.SinkHelper;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadRequestBody extends RequestBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RequestBody requestBody;
    public UploadProgressListener progressListener;
    public long cachedLength = 0;

    public UploadRequestBody(RequestBody requestBody, UploadProgressListener progressListener) {
        super();
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 17531, new Class[]{}, Long.TYPE);
        if (proxy.isSupported) {
            return ((long) proxy.result);
        }
        try {
            // Zero means not yet fetched, so a body whose real length is 0 is asked again on each
            // call; any other length is fetched once and reused.
            if (cachedLength == 0) cachedLength = requestBody.contentLength();
            return cachedLength;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is printed and reported as -1, which OkHttp treats as an unknown
            // length.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 17532, new Class[]{}, MediaType.class);
        if (proxy.isSupported) {
            return ((MediaType) proxy.result);
        }
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (PatchProxy.proxy(new Object[]{sink}, this, changeQuickRedirect, false, 17533,
                new Class[]{BufferedSink.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each writeTo builds a new CountingSink, so a repeated write counts from zero again.
        BufferedSink invoke = SinkHelper.buffer(new CountingSink(sink));
        requestBody.writeTo(invoke);
        // Flushing pushes bytes still held by the wrapper through the counting sink to the real
        // sink, so the last bytes are counted and sent before writeTo returns.
        invoke.flush();
    }

    public interface UploadProgressListener {
    }

    public final class CountingSink extends ForwardingSink {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Running total over all write calls on this sink instance.
         */
        public long bytesWritten = 0;


        public CountingSink(Sink delegate) {
            super(delegate);
        }

        // 每次向 Sink「写入」字节时都会调用此方法
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (PatchProxy
                    .proxy(new Object[]{source, new Long(byteCount)}, this, changeQuickRedirect,
                            false, 17534, new Class[]{Buffer.class, long.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // Bytes are counted only after the delegate accepts them, so a failed write throws
            // before the total moves.
            super.write(source, byteCount);

            // 计算完成的百分比，并将其传递回到监听器
            bytesWritten += byteCount;
            long written = bytesWritten;
            // The total comes from the enclosing body's cached length; it is logged but not used
            // in the fraction below.
            long total = contentLength();
            // progressListener must be an ImageUploader$ProgressCallback or this cast throws, and
            // the block below runs only when no patch claims that callback's hook.
            ImageUploader$ProgressCallback callback = (ImageUploader$ProgressCallback) progressListener;
            if (!PatchProxy.proxy(new Object[]{new Long(written), new Long(total)}, callback,
                    ImageUploader$ProgressCallback.changeQuickRedirect, false, 17573,
                    new Class[]{long.class, long.class}, Void.TYPE).isSupported) {
                Logger2.log(AppUtils.newBuilderFromStringLongString("Tag---", written, "/").append(total)
                        .toString());
                // The fraction uses the uploading file's length, not contentLength. Example:
                // length 1000 and notifiedSteps 0; after 300 bytes progress is 0.3, 30 exceeds 0,
                // so the queue is told and steps becomes 1; at 400 bytes 40 exceeds 5 and it fires
                // again. Steps rise by one per notice, so large writes notify on every write.
                float progress = (float) written / callback.this$0.currentUploadingFile.length();
                // notify roughly every 5 percent and once at completion
                if (100.0F * progress > callback.notifiedSteps * 5 || progress == 1.0F) {
                    ImageUploader.ChangeHandler handler = callback.this$0.changeHandler;
                    ImageUploader uploader = callback.this$0;
                    UploadFileInfo fileInfo = uploader.currentUploadingFilePath;
                    ((ImageUploadQueue) handler).onProgress(progress, uploader, fileInfo);
                    callback.notifiedSteps++;
                }
            }
        }
    }
}
