/*
 * After permission is granted, toggles the approval state of the peers fragment's current post. It
 * reads mPersonalCenterPostVO.isApprove() and asks the fragment's view model either to cancel an
 * existing approval or to post a new one, passing the fragment and the post id.
 */
package app.mine.listener2;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;

public class MinePeersApproveGranted extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePeersFragment peersFragment;

    public MinePeersApproveGranted(MinePeersFragment peersFragment) {
        this.peersFragment = peersFragment;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
        if (PatchProxy.proxy(new Object[]{userPermissionGrantedVo2}, this, changeQuickRedirect, false, 7737, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handler runs first; the toggle follows it.
        super.onGranted(userPermissionGrantedVo2);
        // The state is read at grant time: true sends putCancelApprove and false sends
        // postApprove, both for the same post id.
        if (peersFragment.mPersonalCenterPostVO.isApprove()) {
            peersFragment.mMineViewModel.putCancelApprove(peersFragment, peersFragment.mPersonalCenterPostVO.getPostId());
        } else {
            peersFragment.mMineViewModel.postApprove(peersFragment, peersFragment.mPersonalCenterPostVO.getPostId());
        }
    }
}
