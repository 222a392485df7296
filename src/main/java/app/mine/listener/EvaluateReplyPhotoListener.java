/*
 * Handles taps on photos attached to a reply in an evaluation row. It keeps the row holder and the
 * reply, and on a tap opens the image browser over the reply's images at the tapped index.
 */
package app.mine.listener;

import com.ralsavex.zennolio.business.mine.adapter.EvaluateReplyPhotoAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MineEvaluateAdapter;
import com.ralsavex.zennolio.business.mine.vo.EvaluateReply;

import app.util2.MediaBrowser;

/**
 * Description: 评价回复图片列表的回调，持有所在条目与回复
 */
public final class EvaluateReplyPhotoListener implements EvaluateReplyPhotoAdapter.OnItemClickListener2 {
    public final MineEvaluateAdapter.MyHolder holder;
    public final EvaluateReply reply;

    public EvaluateReplyPhotoListener(MineEvaluateAdapter.MyHolder holder, EvaluateReply reply) {
        this.holder = holder;
        this.reply = reply;
    }


    /**
     * Opens the photo browser on the tapped photo of the reply's list.
     */
    @Override
    public void onItemClick(int position) {
        // The image list is read from the reply when the tap happens, not when the listener is
        // built.
        MediaBrowser.INSTANCE.browseImageList(holder.itemView.getContext(), reply.getEvaluateImgList(), position);
    }
}
