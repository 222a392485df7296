/*
 * Loads one bitmap on a worker thread from the first string argument, then posts a banner
 * notification built from the media message's title, description and that image. doInBackground
 * produces the bitmap, and AsyncTask hands it to onPostExecute on the UI thread, which asks for
 * the notification even when the bitmap is null. Each method first asks the patch proxy whether a
 * replacement handles the call, and returns early if it does.
 */
package app.push.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.HashMap;

import lanvolor.core.MediaMessage;

@NBSInstrumented
public class MediaBitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler;
    public final Context context;
    public final MediaMessage mediaMessage;

    public MediaBitmapLoadTask(Context context, MediaMessage mediaMessage) {
        this.nbsHandler = new NBSRunnableInspect();
        this.context = context;
        this.mediaMessage = mediaMessage;
    }

    public Bitmap doInBackground(String... strArr) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A supported patch result replaces the normal load. sufRunMethod is called on every
        // return path so that it always pairs with preRunMethod.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{strArr}, this, changeQuickRedirect, false, 23152, new Class[]{String[].class}, Bitmap.class);
        if (proxy.isSupported) {
            Bitmap result = (Bitmap) proxy.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        } else if (strArr != null && strArr.length >= 1) {
            Bitmap bitmap = PushBitmapUtil.loadBitmap(this.context, strArr[0]);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return bitmap;
        } else {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return null;
        }
    }

    public void onPostExecute(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 23153, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Text and image values go to NotificationHelper in maps keyed by name. A null bitmap is
        // still stored under "image".
        HashMap<String, String> textValues = new HashMap<>();
        textValues.put("title", this.mediaMessage.title);
        textValues.put("description", this.mediaMessage.description);
        HashMap<String, Bitmap> drawableValues = new HashMap<>();
        drawableValues.put("image", bitmap);
        NotificationHelper.showNotification(this.context, this.mediaMessage.notificationId, NotificationLayouts.notification_template_base_banner,
                this.mediaMessage.channel, this.mediaMessage.sound, this.mediaMessage.vibrate, this.mediaMessage.lights,
                this.mediaMessage.content, this.mediaMessage.businessCode, this.mediaMessage.token,
                textValues, drawableValues);
    }
}
