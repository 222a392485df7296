/*
 * Runs a batch of file uploads through a few reused ImageUploader workers and reports what happens
 * to a Listener through a Handler. start() pulls up to three items from pending and gives each its
 * own uploader. Each success or failure callback hands that uploader the next pending item through
 * uploadNext(). When a worker finds the queue empty it stops, and the last one to stop posts the
 * finish message and calls reset(). The cancelled flag, set by reset() and cleared by start(),
 * makes callbacks and notify methods return early without posting anything.
 */
package app.camera.upload;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import app.analytics.AppUtils;
import app.log.Logger2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.scan.upload.ImageUploader;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * desc   : 图片上传队列
 */
@NBSInstrumented
public class ImageUploadQueue implements ImageUploader.UploadCallback {

    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives upload events on the handler's thread.
     */
    public interface Listener {
        void onStarted();

        void onOverallProgress(double progress);

        void onItemFinished(UploadFileInfo item);

        void onFinished();

        void onItemStarted(UploadFileInfo item);

        void onItemQueued(UploadFileInfo item);

        void onCancelled();

        void onFailure(UploadFileInfo item);
    }

    /**
     * FIFO of items not yet handed to an uploader: items are taken from the head and addOne
     * appends at the tail.
     */
    public LinkedList<UploadFileInfo> pending = new LinkedList<UploadFileInfo>();
    public List<ImageUploader> uploaders = new LinkedList<ImageUploader>();

    /**
     * Number of uploaders still running; start() sets it to the clamped maxConcurrent, and
     * uploadNext lowers it each time a worker finds pending empty.
     */
    public volatile int activeCount;
    /**
     * Upper bound on parallel uploaders, equal to the executor's pool size; start() may lower it
     * and reset() restores it to 3.
     */
    public volatile int maxConcurrent = 3;

    public Listener listener;
    public FragmentManager fragmentManager;

    /**
     * Built when the queue is constructed, so it uses the looper of the constructing thread, and
     * every listener call runs there.
     */
    public MessageHandler handler = new MessageHandler();

    public volatile boolean cancelled;

    public class MessageHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,17563,new Class[]{Message.class},Void.TYPE).isSupported)return;
            super.handleMessage(msg);
            // Messages are dropped here when no listener is set.
            if (listener == null) return;
            // Every message except the per-item queued code 5 is written to the log.
            if(msg.what != 5)
                Logger2.log(AppUtils.newBuilderFromString("test -> ").append(msg.obj == null ? "null":msg.obj).toString());
            // Codes match the posting methods: 1 progress, 2 item finished, 3 finished, 4 item
            // started, 5 item queued, 6 cancelled, 7 item failure.
            switch (msg.what) {
                case 1:
                    listener.onOverallProgress((Double) msg.obj);
                    break;
                case 2:
                    listener.onItemFinished((UploadFileInfo) msg.obj);
                    break;
                case 3:
                    listener.onFinished();
                    break;
                case 4:
                    listener.onItemStarted((UploadFileInfo) msg.obj);
                    break;
                case 5:
                    listener.onItemQueued((UploadFileInfo) msg.obj);
                    break;
                case 6:
                    listener.onCancelled();
                    break;
                case 7:
                    listener.onFailure((UploadFileInfo) msg.obj);
                    break;
            }
        }
    }

    /**
     * Running total: onProgress adds each reported value and onSuccess adds 1, so three successful
     * items with no progress reports leave it at 3.0.
     */
    public volatile double progress;

    public boolean autoStart = true;

    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Copies the given items into pending.
     */
    public ImageUploadQueue(List<UploadFileInfo> infos, Listener listener, FragmentManager fragmentManager) {

        pending.addAll(infos);
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        infos.size();
    }

    @Override
    public void onFailure2(ImageUploader uploader, UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{uploader,item},this,changeQuickRedirect,false,17547,new Class[]{ImageUploader.class, UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        notifyItemFailure(item);
        uploadNext(uploader);

    }




    @Override
    public void onProgress(float progress, ImageUploader uploader, UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{new Float(progress),uploader,item},this,changeQuickRedirect,false,17550,new Class[]{float.class, ImageUploader.class, UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        notifyItemQueued(item);
        this.progress += progress;
        notifyProgress();
    }

    @Override
    public void onSuccess(ImageUploader uploader, UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{uploader,item},this,changeQuickRedirect,false,17549,new Class[]{ImageUploader.class, UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        notifyItemQueued(item);
        this.progress += 1;
        notifyProgress();
        notifyItemFinished(item);
        uploadNext(uploader);
    }


    /**
     * Queues one more file; it is picked up by start() or by the next free uploader.
     */
    public final synchronized void addOne(UploadFileInfo item) {
        pending.add(item);
    }

    /**
     * Returns null when pending is empty, because pollFirst does that.
     */
    public final UploadFileInfo nextItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17552,new Class[0],UploadFileInfo.class);
        if(result.isSupported){
            return (UploadFileInfo) result.result;
        }
        return this.pending.pollFirst();
    }


    public final void notifyItemStarted(UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,17557,new Class[]{UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 4;
        message.obj = item;
        handler.sendMessage(message);
    }

    public final void notifyItemQueued(UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,17558,new Class[]{UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 5;
        message.obj = item;
        handler.sendMessage(message);
    }

    private void notifyItemFinished(UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,17555,new Class[]{UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 2;
        message.obj = item;
        handler.sendMessage(message);
    }

    private void notifyItemFailure(UploadFileInfo item) {
        if(PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,17554,new Class[]{UploadFileInfo.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 7;
        message.obj = item;
        handler.sendMessage(message);
    }

    /**
     * Posts code 3, which the handler delivers as onFinished.
     */
    private void notifyItemCancelled() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17556,new Class[0],Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
    }


    public final void notifyProgress() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17553,new Class[0],Void.TYPE).isSupported)return;
        if (cancelled) return;
        Message message = new Message();
        message.what = 1;
        // The handler receives the accumulated progress field.
        message.obj = progress;
        handler.sendMessage(message);
    }

    /**
     * Must be called for any upload to happen; it clears cancelled and rebuilds the executor if an
     * earlier reset() shut it down.
     */
    public final void start() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17544,new Class[0],Void.TYPE).isSupported)return;
        cancelled = false;
        if (executor.isShutdown()) executor = Executors.newFixedThreadPool(3);
        if (listener != null) listener.onStarted();

        // With 2 pending items the limit becomes 2, and with 5 it stays 3, leaving 2 items for
        // uploadNext.
        if (maxConcurrent > pending.size()) maxConcurrent = pending.size();
        activeCount = maxConcurrent;
        uploaders.clear();

        // An empty queue starts nothing; it posts the finished message at once and then resets.
        if (maxConcurrent == 0) {
            // The message is posted before reset() because reset sets cancelled, after which
            // notifyItemCancelled would return without posting.
            notifyItemCancelled();
            reset();
            return;
        }

        UploadFileInfo item;
        ImageUploader uploader;
        // Starts one uploader per slot; each one takes the next item from pending and runs on the
        // shared executor.
        for (int i = 0; i < maxConcurrent; i++) {
            item = nextItem();
            uploader = new ImageUploader(item, this);
            uploaders.add(uploader);
            notifyItemStarted(item);
            uploader.startAsynTaskToUpload(executor);
        }
    }


    /**
     * Called by an uploader's success or failure callback; the lock stops two workers from taking
     * the same item or both seeing the last decrement.
     */
    public final void uploadNext(ImageUploader uploader) {
        if(PatchProxy.proxy(new Object[]{uploader},this,changeQuickRedirect,false,17551,new Class[]{ImageUploader.class},Void.TYPE).isSupported)return;
        if (cancelled) return;
        synchronized (this) {
            if (pending.size() > 0) {
                // The same uploader object is reused with a new item rather than making a new one.
                uploader.setPath(nextItem());
                uploader.startAsynTaskToUpload(executor);
            } else {
                // Example: 3 workers and an empty queue means the third worker to arrive here
                // brings the count to 0 and ends the batch.
                --activeCount;
                if (activeCount == 0 && listener != null) {
                    // As in start(), the finish message goes out before reset() sets cancelled.
                    notifyItemCancelled();
                }
                if (activeCount == 0) {
                    reset();
                }
            }
        }
    }


    /**
     * Ends the batch: from here on, callbacks and notify methods post nothing until start() clears
     * cancelled, and any pending items are dropped.
     */
    public final synchronized void reset() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17542,new Class[0],Void.TYPE).isSupported)return;
        cancelled = true;
        executor.shutdown();
        uploaders.clear();
        pending.clear();
        activeCount = 0;
        maxConcurrent = 3;
        progress = 0;
    }
}
