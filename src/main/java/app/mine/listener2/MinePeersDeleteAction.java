/*
 * Zero-argument action that deletes one post of the peers fragment through its view model. It
 * passes the fragment, the stored postId, 1 and an empty string.
 */
package app.mine.listener2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MinePeersDeleteAction implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePeersFragment owner;
    /**
     * Id of the post to delete, fixed at construction.
     */
    public final long postId;

    public MinePeersDeleteAction(MinePeersFragment owner, long postId) {
        this.owner = owner;
        this.postId = postId;
    }

    @Override
    public Object invoke() {
        // Two patch checks come first. A supported Object-typed result is returned as is, then a
        // supported Unit-typed result is returned cast to Unit; only when neither is supported
        // does the delete run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7742, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        PatchProxyResult unitResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7741, new Class[0], Unit.class);
        if (unitResult.isSupported) {
            return (Unit) unitResult.result;
        }
        owner.mMineViewModel.delete(owner, postId, 1, "");
        return null;
    }
}
