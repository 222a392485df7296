/*
 * Ties a MineEvaluateFragment to the evaluate adapter's detail-click listener type; the class
 * itself only stores the fragment it is given.
 */
package app.mine.listener2;

import com.ralsavex.zennolio.business.mine.adapter.MineEvaluateAdapter;
import com.ralsavex.zennolio.business.mine.fragment.MineEvaluateFragment;

public final class MineEvaluateListener implements MineEvaluateAdapter.OnDetailClickListener {

    /**
     * Set once in the constructor, so one listener always serves the same fragment.
     */
    public final MineEvaluateFragment evaluateFragment;

    public MineEvaluateListener(MineEvaluateFragment evaluateFragment) {
        this.evaluateFragment = evaluateFragment;
    }
}
