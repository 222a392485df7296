/*
 * Plays a peers row's video once permission is granted. It passes the row's video URL and cover
 * URL to the media browser, using the row view's context to launch playback.
 */
package app.mine.listener;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.util2.MediaBrowser;

public class VideoPlayGrantedAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePeersAdapter.MyHolder holder;
    public final MinePersonalCenterVo vo;

    public VideoPlayGrantedAction(MinePeersAdapter adapter, MinePeersAdapter.MyHolder holder, MinePersonalCenterVo vo) {
        this.holder = holder;
        this.vo = vo;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 grantedEvent) {
        // When a patch supports this method, it replaces playback entirely and the method returns
        // at once.
        if (PatchProxy.proxy(new Object[]{grantedEvent}, this, changeQuickRedirect, false, 7302, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(grantedEvent);
        // Both URLs are read from the data object when permission is granted, not when the action
        // was built.
        MediaBrowser.INSTANCE.browseVideo(holder.itemView.getContext(), vo.getVideoUrlAddress(), vo.getVideoCoverUrlAddress());
    }
}
