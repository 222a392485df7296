/*
 * Receives the storage permission result for a poster save and decides what happens next. A
 * granted result starts an Observable built on BitmapSaver. It is subscribed on the io scheduler,
 * so decoding and file writing stay off the main thread, and observed on the Android main thread,
 * so ResultSubscriber calls the ShareCallback there. A denied result goes straight to the
 * callback's onCancel.
 */
package i.d0.b.s.poster;

import androidx.fragment.app.FragmentActivity;

import app.privacy.permission.event.ResultCallback;
import app.share.ShareCallback;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SavePosterListener implements ResultCallback {
    public final byte[] imageBytes;
    public final FragmentActivity activity;
    public final ShareCallback callback;

    @Override
    public final void onResult(Object obj) {
        byte[] bArr = this.imageBytes;
        FragmentActivity fragmentActivity = this.activity;
        ShareCallback shareCallback = this.callback;
        Boolean bool = (Boolean) obj;
        // The patch hook sits under PosterImageUtil's redirect and receives all three fields plus
        // the result, so a patch can replace the whole decision.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr, fragmentActivity, shareCallback, bool}, null, PosterImageUtil.changeQuickRedirect, true, 2356, new Class[]{byte[].class, FragmentActivity.class, ShareCallback.class, Boolean.class}, Void.TYPE);
        if (!proxy.isSupported) {
            if (bool.booleanValue()) {
                // Subscribing here is what starts BitmapSaver.call on an io thread; its path or
                // error then reaches ResultSubscriber on the main thread.
                rx.Observable.create(new BitmapSaver(bArr, fragmentActivity)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(shareCallback));
            } else {
                shareCallback.onCancel();
            }
        }
    }

    public SavePosterListener(byte[] bArr, FragmentActivity fragmentActivity, ShareCallback shareCallback) {
        this.imageBytes = bArr;
        this.activity = fragmentActivity;
        this.callback = shareCallback;
    }
}
