/*
 * Previews a peers row's photos once permission is granted. It turns each PhotoUrlAddress into its
 * URL string and opens the image browser at the stored position. Nothing opens when displayUtils
 * reports the list empty.
 */
package app.mine.listener;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.PhotoUrlAddress;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.util2.MediaBrowser;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewGrantedAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<PhotoUrlAddress> photoList;
    public final MinePeersAdapter.MyHolder holder;
    /**
     * The index of the tapped photo, fixed when the action is created, so it refers to photoList
     * as it was at that moment.
     */
    public final int position;

    public PhotoPreviewGrantedAction(MinePeersAdapter adapter,
                                     List<PhotoUrlAddress> photoList, MinePeersAdapter.MyHolder holder, int position) {
        this.photoList = photoList;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 grantedEvent) {
        // A supported patch replaces the body, so neither super nor the preview runs.
        if (PatchProxy.proxy(new Object[]{grantedEvent}, this, changeQuickRedirect, false, 7301, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(grantedEvent);
        if (!ServiceRegistry.displayUtils.isListEmpty(photoList)) {
            // The conversion keeps the list order, so position still points at the same photo. For
            // example, three entries give three URLs, and a position of 1 opens the second one.
            ArrayList<String> photos = new ArrayList<>();
            for (PhotoUrlAddress item : photoList) {
                photos.add(item.getPhotoUrlAddress());
            }
            MediaBrowser.INSTANCE.browseImageList(holder.itemView.getContext(), photos, position);
        }
    }
}
