/*
 * This permission callback runs once a permission is granted. It then records a click on a
 * find-peer card through CommonUtils.trackCardClick, passing the card info, the fragment's
 * getLegoParams() value, the flag "1" and the stored position.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard;
import com.ralsavex.zennolio.util.CommonUtils;

public class FindPeerCardTrack extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainCardInfoVo cardInfo;
    public final FindPeerFragment fragment;
    /**
     * Passed unchanged as the position argument of trackCardClick.
     */
    public final int position;

    public FindPeerCardTrack(MainFindCard findCard, MainCardInfoVo cardInfo, FindPeerFragment fragment, int position) {
        this.cardInfo = cardInfo;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 granted) {
        // When a patch handles this call, its result stands and the tracking below is skipped.
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 4901, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base listener's grant handling runs before the click is tracked.
        super.onGranted(granted);
        CommonUtils.trackCardClick(cardInfo, fragment.getLegoParams(), "1", position);
    }
}
