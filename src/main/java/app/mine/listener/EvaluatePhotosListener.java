/*
 * Handles taps in the photo grid of an evaluation row. It keeps the row's holder and its list of
 * photo URLs, and on a tap opens the image browser over the whole list, starting at the tapped
 * index, using the row view's context.
 */
package app.mine.listener;

import com.ralsavex.zennolio.business.mine.adapter.EvaluatePhotoAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MineEvaluateAdapter;

import java.util.List;

import app.util2.MediaBrowser;

/**
 * Description: 评价图片列表的回调
 */
public final class EvaluatePhotosListener implements EvaluatePhotoAdapter.OnItemClickListener2 {
    public final MineEvaluateAdapter.MyHolder holder;
    public final List<String> photos;

    public EvaluatePhotosListener(MineEvaluateAdapter.MyHolder holder, List<String> photos) {
        this.holder = holder;
        this.photos = photos;
    }

    /**
     * Opens the photo browser on the tapped photo of this row's list.
     */
    @Override
    public void onItemClick(int position) {
        MediaBrowser.INSTANCE.browseImageList(holder.itemView.getContext(), photos, position);
    }
}
