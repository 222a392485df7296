/*
 * Observes string values and shares each one as a mini-app card from the price fragment's activity
 * through ShareCardHelper.
 */
package app.mine.listener2;

import androidx.lifecycle.Observer;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment;

import app.util2.ShareCardHelper;

public final class MinePriceToastObserver implements Observer {
    public final MinePriceFragment priceFragment;

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is cast to String before the patch check runs.
        String text = (String) obj;
        if (!PatchProxy.proxy(new Object[]{text}, this.priceFragment, MinePriceFragment.changeQuickRedirect, false, 7783, new Class[]{String.class}, Void.TYPE).isSupported) {
            ShareCardHelper.INSTANCE.shareMiniAppCard(this.priceFragment.getActivity(), text);
        }
    }

    public MinePriceToastObserver(MinePriceFragment priceFragment) {
        this.priceFragment = priceFragment;
    }
}
