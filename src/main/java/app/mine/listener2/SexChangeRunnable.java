/*
 * When run, applies the sex selected in a SexDialog to the base-info fragment by passing the
 * dialog's selectedSex to onSexChange.
 */
package app.mine.listener2;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MineBaseInfoFragment;

import app.dialog.SexDialog;

public final class SexChangeRunnable implements Runnable {
    public final MineBaseInfoFragment fragment;
    public final SexDialog sexInfo;

    @Override
    public final void run() {
        // selectedSex is read when the runnable executes, not when it is built, so it reflects the
        // dialog's choice at that moment; a supported patch result skips the change.
        if (!PatchProxy.proxy(new Object[]{this.sexInfo}, this.fragment, MineBaseInfoFragment.changeQuickRedirect, false, 7425, new Class[]{SexDialog.class}, Void.TYPE).isSupported) {
            this.fragment.onSexChange(this.sexInfo.selectedSex);
        }
    }

    public SexChangeRunnable(MineBaseInfoFragment fragment, SexDialog sexInfo) {
        this.fragment = fragment;
        this.sexInfo = sexInfo;
    }
}
