/*
 * Binds a MineEvaluateFragment to the quick adapter's OnItemClickListener2 type; the class itself
 * only stores the fragment given to its constructor.
 */
package app.mine.listener2;

import com.ralsavex.zennolio.business.mine.adapter.MineQuickAdapter;
import com.ralsavex.zennolio.business.mine.fragment.MineEvaluateFragment;

public final class MineQuickEvaluateListener implements MineQuickAdapter.OnItemClickListener2 {

    /**
     * Set once at construction and never reassigned.
     */
    public final MineEvaluateFragment evaluateFragment;

    public MineQuickEvaluateListener(MineEvaluateFragment evaluateFragment) {
        this.evaluateFragment = evaluateFragment;
    }
}
