/*
 * Reacts to a popup's result code by steering an ImageUploadQueue. Codes 1000 and 1001 post
 * message 6 to the queue's handler unless the queue is cancelled, code 1002 calls the queue's
 * start(), and any other code does nothing. The handler keeps no state beyond the queue it was
 * built with.
 */
package app.camera.upload;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.dialog3.DialogCallback;
import app.dialog.model2.PopupInfo;

public class UploadMessageHandler extends DialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageUploadQueue uploader;

    public UploadMessageHandler(ImageUploadQueue uploader) {
        super();
        this.uploader = uploader;
    }

    @Override
    public void onResult(PopupInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17562,
                new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // info must be non-null, since its code is read before any check.
        switch (info.code) {
            case 1000:
            case 1001:
                {
                    ImageUploadQueue queue = uploader;
                    // These two hook calls use ImageUploadQueue's own patch field and indexes, so
                    // a patch installed for the queue's methods also cuts this branch short; the
                    // second check also stops the send when the queue is cancelled.
                    if (PatchProxy.proxy(new Object[]{queue}, null, ImageUploadQueue.changeQuickRedirect,
                            true, 17560, new Class[]{ImageUploadQueue.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    if (PatchProxy.proxy(new Object[0], queue, ImageUploadQueue.changeQuickRedirect, false,
                            17559, new Class[0], Void.TYPE).isSupported || queue.cancelled) {
                        break;
                    }
                    // Only what is set on the Message; what code 6 does is decided by the queue's
                    // handler, on that handler's looper thread, not here.
                    Message message = new Message();
                    message.what = 6;
                    queue.handler.sendMessage(message);
                    break;
                }
            case 1002:
                {
                    ImageUploadQueue queue = uploader;
                    if (PatchProxy.proxy(new Object[]{queue}, null, ImageUploadQueue.changeQuickRedirect,
                            true, 17561, new Class[]{ImageUploadQueue.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    queue.start();
                    break;
                }
            default:
        }
    }
}
