package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.util.CommonUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * Logout work of UserSessionCache: runs when the cached "user.vo" cannot be read back, on the
 * scheduler the cache subscribes it on.
 */
public class UserSessionOnSubscribe implements Observable.OnSubscribe<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final UserSessionCache cache;

    public UserSessionOnSubscribe(UserSessionCache cache) {
        this.cache = cache;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 19069, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // the stored user is unreadable: sign out the same way the app does elsewhere
        CommonUtils.INSTANCE.logout(false);
        subscriber.onCompleted();
    }
}
