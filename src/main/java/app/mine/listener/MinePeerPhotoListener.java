/*
 * Bundles the adapter, the row's data object, its view holder and the row's photo list. This lets
 * a tap in a peers row's photo grid be traced back to the row it belongs to.
 */
package app.mine.listener;

import com.ralsavex.zennolio.business.mine.adapter.MinePeerPhotoAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;
import com.ralsavex.zennolio.business.mine.vo.PhotoUrlAddress;

import java.util.List;

public final class MinePeerPhotoListener implements MinePeerPhotoAdapter.OnItemClickListener2 {
    public final MinePeersAdapter adapter;
    public final MinePersonalCenterVo vo;
    public final MinePeersAdapter.MyHolder holder;
    public final List<PhotoUrlAddress> photos;

    public MinePeerPhotoListener(MinePeersAdapter adapter, MinePersonalCenterVo vo, MinePeersAdapter.MyHolder holder, List<PhotoUrlAddress> photos) {
        this.adapter = adapter;
        this.vo = vo;
        this.holder = holder;
        this.photos = photos;
    }

}
