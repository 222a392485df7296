/*
 * Handles child-view clicks in the peers list. It acts only on clicks on the view with id tv_like,
 * and those go through a 500 ms throttle before calling the fragment's onLikeClick with the item
 * position and view.
 */
package app.mine.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment;
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils;

public final class MinePeersItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MinePeersFragment peersFragment;

    public MinePeersItemChildClickListener(MinePeersFragment peersFragment) {
        this.peersFragment = peersFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MinePeersFragment peersFragment = this.peersFragment;
        // Patched calls and clicks on any other child id fall through with no action.
        if (!PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(position)}, peersFragment, MinePeersFragment.changeQuickRedirect, false, 7731, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported
                && view.getId() == R.id.tv_like) {
            // Throttled per view with a 500 millisecond window; the lambda captures both position
            // and view for the deferred call.
            DebounceThrottleUtils.INSTANCE.throttle(view, 500L, () -> peersFragment.onLikeClick(position, view));
        }
    }
}
