package app.mine.listener;

import com.ralsavex.zennolio.business.mine.adapter.EvaluatePhotoAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MineEvaluateAdapter;

import java.util.List;

/**
 * Description: 评价图片列表的回调
 */
public final class EvaluatePhotosListener implements EvaluatePhotoAdapter.OnItemClickListener2 {
    public final MineEvaluateAdapter.MyHolder holder;
    public final List<String> photos;

    /**
     * Keeps the row holder and the photo URL list it was built with; neither is replaced later.
     */
    public EvaluatePhotosListener(MineEvaluateAdapter.MyHolder holder, List<String> photos) {
        this.holder = holder;
        this.photos = photos;
    }
}
