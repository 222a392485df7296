/*
 * Loads every image named in a media message's drawable map on a worker thread, then shows a
 * notification whose layout is looked up by name at post time. doInBackground turns each
 * key-to-source entry into a key-to-bitmap entry, and onPostExecute passes that map to
 * NotificationHelper together with the title and description. The images come from the message
 * given to execute, while the notification fields come from the message given to the constructor,
 * and the two are not checked to be the same. Both methods defer to the patch proxy first.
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
import java.util.Map;

import lanvolor.core.MediaMessage;

@NBSInstrumented
public class MediaImageMapTask extends AsyncTask<MediaMessage, Void, HashMap<String, Bitmap>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler;
    public final Context context;
    public final MediaMessage mediaMessage;
    public final String layoutName;

    public MediaImageMapTask(Context context, String layoutName, MediaMessage mediaMessage) {
        this.nbsHandler = new NBSRunnableInspect();
        this.context = context;
        this.layoutName = layoutName;
        this.mediaMessage = mediaMessage;
    }

    public HashMap<String, Bitmap> doInBackground(MediaMessage... mediaMessageArr) {
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaMessageArr}, this, changeQuickRedirect, false, 23156, new Class[]{MediaMessage[].class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap result = (HashMap) proxy.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        } else if (mediaMessageArr != null && mediaMessageArr.length >= 1 && mediaMessageArr[0] != null) {
            Map<String, String> drawableValues = mediaMessageArr[0].getDrawableValues();
            // This stays null when the message has no drawable entries, so an empty map is never
            // returned. For example, {"image": src} gives a one-entry map, while {} gives null.
            HashMap<String, Bitmap> imageMap = null;
            if (drawableValues != null && drawableValues.size() > 0) {
                imageMap = new HashMap<>();
                for (Map.Entry<String, String> entry : drawableValues.entrySet()) {
                    // Entries are loaded one after another on this thread. Whatever loadBitmap
                    // returns is stored under the same key, so the result keeps exactly the
                    // input's keys.
                    imageMap.put(entry.getKey(), PushBitmapUtil.loadBitmap(this.context, entry.getValue()));
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return imageMap;

        } else {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return null;
        }
    }

    public void onPostExecute(HashMap<String, Bitmap> resultMap) {
        if (PatchProxy.proxy(new Object[]{resultMap}, this, changeQuickRedirect, false, 23157, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // getIdentifier returns 0 when this package has no layout with that name, and that 0 is
        // passed on unchanged.
        int layoutId = this.context.getResources().getIdentifier(this.layoutName, "layout", this.context.getPackageName());
        HashMap<String, String> textValues = new HashMap<>();
        textValues.put("title", this.mediaMessage.title);
        textValues.put("description", this.mediaMessage.description);
        NotificationHelper.showNotification(this.context, this.mediaMessage.notificationId, layoutId,
                this.mediaMessage.channel, this.mediaMessage.sound, this.mediaMessage.vibrate, this.mediaMessage.lights,
                this.mediaMessage.content, this.mediaMessage.businessCode, this.mediaMessage.token,
                textValues, resultMap);
    }
}
