/*
 * Observes pairs of an EditCheckVo and a post id. When the check says the post is editable, it
 * opens the moment publishing route for that post in the peers fragment's context.
 */
package app.mine.listener2;

import androidx.lifecycle.Observer;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment;
import com.ralsavex.zennolio.business.mine.vo.EditCheckVo;

import app.router2.RouteDispatcher;
import app.util2.RouteUrlBuilder;

import java.util.HashMap;

import kotlin.Pair;

public final class MinePeersEditObserver implements Observer {
    public final MinePeersFragment peersFragment;

    @Override
    public final void onChanged(Object obj) {
        MinePeersFragment peersFragment = this.peersFragment;
        Pair pair = (Pair) obj;
        // Navigation happens only if no patch handles the call, the fragment is visible to the
        // user, both halves of the pair are non-null, and isEdit() equals Boolean.TRUE. A null
        // isEdit counts as not editable because Boolean.TRUE.equals(null) is false.
        if (!PatchProxy.proxy(new Object[]{pair}, peersFragment, MinePeersFragment.changeQuickRedirect, false, 7728, new Class[]{Pair.class}, Void.TYPE).isSupported
                && peersFragment.isVisibleToUser() && pair.getFirst() != null && pair.getSecond() != null
                && Boolean.TRUE.equals(((EditCheckVo) pair.getFirst()).isEdit())) {
            HashMap<String, String> map = new HashMap<>();
            // The second half of the pair is cast directly to String for postId.
            map.put("postId", (String) pair.getSecond());
            // The edit type is passed as its decimal string under key_publish_type; for example, 2
            // becomes "2".
            map.put("key_publish_type", String.valueOf(((EditCheckVo) pair.getFirst()).getEditType()));
            RouteDispatcher.buildBusFromString(RouteUrlBuilder.instance.appendParams("zzheroclub://jump/core/publishMoments/jump", map)).navigate(peersFragment.getContext());
        }
    }

    public MinePeersEditObserver(MinePeersFragment minePeersFragment) {
        this.peersFragment = minePeersFragment;
    }
}
