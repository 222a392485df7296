/*
 * Binds one evaluation record per list row, in either owner or non-owner mode. convert fills the
 * reviewer's avatar, frame, rating, identity badge, name, order status, content, date, location,
 * image grid, a joined source/number/tip line and member-level badge. It then hands any reply to
 * setReplyData to fill the nested reply block. The mIsOwner flag, fixed at construction, decides
 * whether the detail button and status dot can appear. A detail tap runs openPackageDetail, which
 * flags the registered listener's fragment with markNeedRefresh and then routes to the record's
 * package-detail URL, while MyHolder looks up every child view once so binding only sets values.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.vo.EvaluateListVo;
import com.ralsavex.zennolio.business.mine.vo.EvaluateReply;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.base.util.ServiceRegistry;
import app.mine.listener.EvaluatePhotosListener;
import app.mine.listener.EvaluateReplyPhotoListener;
import app.mine.listener2.MineEvaluateListener;
import app.util2.ImageUrlUtils;
import app.router2.RouteDispatcher;

import java.util.List;

/**
 * 评价的适配器：评价主人和评价客人适配器
 */
@NBSInstrumented
public class MineEvaluateAdapter extends BaseQuickAdapter<EvaluateListVo, MineEvaluateAdapter.MyHolder> {
    /**
     * Robust hot-patch hook read by every PatchProxy.proxy check in this class: while it is null
     * each check reports unsupported and the normal body runs, and when a loaded patch covers a
     * method the patched code runs and the normal body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setOnDetailClickListener; while it is null a detail tap only navigates and marks
     * nothing for refresh.
     */
    private OnDetailClickListener mOnDetailClickListener;

    // 是否是主人界面的标记
    private boolean mIsOwner;

    /**
     * Passes the single row layout to BaseQuickAdapter, which inflates it for each new row; the
     * owner flag is kept for the adapter's lifetime and read on every bind.
     */
    public MineEvaluateAdapter(boolean isOwner) {
        super(R.layout.layout_mine_evaluate_item);
        this.mIsOwner = isOwner;
    }

    /**
     * Called by BaseQuickAdapter for each row shown. Holders are recycled, so every view gets its
     * visibility and content set on each path and nothing from an earlier record stays.
     * vo.getEvaluateUser() is read many times without a check, so it must be non-null.
     */
    @Override
    public void convert(@NonNull MyHolder holder, EvaluateListVo vo) {
        // Returns at once when a hot patch has replaced this method.
        if (PatchProxy.proxy(new Object[]{holder, vo}, this, changeQuickRedirect, false, 7249, new Class[]{MyHolder.class, EvaluateListVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar URL goes through buildImageUrl with 0 before loading, while the avatar frame
        // is loaded from the value as given.
        ImageUrlUtils.loadImage(holder.ivHeader, ImageUrlUtils.buildImageUrl(vo.getEvaluateUser().getUserImage(), 0));
        ImageUrlUtils.loadImage(holder.iv_head_bottom, vo.getEvaluateUser().getAvatarFrame());

        // A null score hides the bar and sets it to zero. Otherwise the value from intValue serves
        // as both star count and rating, so every shown star is filled: a score of 4 gives four
        // stars, all lit.
        holder.ratingBar.setVisibility(vo.getEvaluateScore() == null ? View.GONE : View.VISIBLE);
        holder.ratingBar.setNumStars(vo.getEvaluateScore() == null ? 0 : vo.getEvaluateScore().intValue());
        holder.ratingBar.setRating(vo.getEvaluateScore() == null ? 0 : vo.getEvaluateScore().intValue());

        // A null identity description becomes empty text; identity 1 picks RGB_E46724 and the
        // buyer background, and any other value gets RGB_6D7DAD and the seller background.
        holder.tv_identity.setText(vo.getEvaluateUser().getIdentityDesc() == null ? "" : vo.getEvaluateUser().getIdentityDesc());
        holder.tv_identity.setTextColor(ServiceRegistry.appInfo.getColor2(vo.getEvaluateUser().getIdentity() == 1 ? R.color.RGB_E46724 : R.color.RGB_6D7DAD));
        holder.tv_identity.setBackgroundResource(vo.getEvaluateUser().getIdentity() == 1 ? R.drawable.bg_evalute_identify_buyer : R.drawable.bg_evalute_identify_seller);
        // A blank nickname falls back to the user name.
        if (ServiceRegistry.stringUtils.isBlank(vo.getEvaluateUser().getNickName(), true)) {
            holder.tv_user_name.setText(vo.getEvaluateUser().getUserName());
        } else {
            holder.tv_user_name.setText(vo.getEvaluateUser().getNickName());
        }

        // A blank status hides and empties the label; the same test drives view_dot further down
        // in owner mode.
        holder.tv_order_status.setVisibility(ServiceRegistry.stringUtils.isBlank(vo.getOrderStatus(), true) ? View.GONE : View.VISIBLE);
        holder.tv_order_status.setText(ServiceRegistry.stringUtils.isBlank(vo.getOrderStatus(), true) ? "" : vo.getOrderStatus());
        holder.tv_user_score.setText(vo.getEvaluateStarStr());
        // Blank content hides the text view; its old text is left in place but is not visible.
        if (ServiceRegistry.stringUtils.isBlank(vo.getEvaluateContent(), true)) {
            holder.tv_latest_content.setVisibility(View.GONE);
        } else {
            holder.tv_latest_content.setVisibility(View.VISIBLE);
            holder.tv_latest_content.setText(vo.getEvaluateContent());
        }
        holder.tv_data.setText("" + vo.getEvaluateTime());
        holder.tv_location.setText(vo.getEvaluateUser().getAddress());
        holder.tv_user_score.setTextColor(vo.getEvaluateUser().getMemberLevel() == 2 ? ServiceRegistry.appInfo.getColor2(R.color.RGB_ff000000) :
                ServiceRegistry.appInfo.getColor2(R.color.RGB_ff000000));
        // The lambda captures this bind's vo and holder and is replaced on every bind, so a
        // recycled row opens the record it now shows; it is attached even in non-owner mode, where
        // the button is hidden.
        holder.tv_detail.setOnClickListener(view -> openPackageDetail(vo, holder, view));
        if (mIsOwner) {
            holder.tv_detail.setVisibility(View.VISIBLE);
        } else {
            holder.tv_detail.setVisibility(View.GONE);
        }
        // Clears the head frame's background and attaches a handler whose only effect is reporting
        // the tap to AutoTrackClick and the click instrumentation.
        holder.fm_head.setBackgroundResource(R.color.transparent);
        holder.fm_head.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // Enter and exit calls bracket the handler, so the early-return path must also
                // call onClickEventExit.
                NBSActionInstrumentation.onClickEventEnter(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7255, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A fresh 4-column GridLayoutManager and EvaluatePhotoAdapter are made on each bind so a
        // recycled row never shows the previous record's images; a list that isListEmpty reports
        // as empty hides the grid instead.
        List<String> imageUrlList = vo.getEvaluateImgList();
        if (!ServiceRegistry.displayUtils.isListEmpty(imageUrlList)) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
            EvaluatePhotoAdapter adapter = new EvaluatePhotoAdapter(imageUrlList);
            adapter.setOnItemClick(new EvaluatePhotosListener(holder, imageUrlList));
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        //交易来源 | 交易编号 | 提示
        StringBuilder level = new StringBuilder();
        // Joins source, transaction number and tip with " | ", adding a separator only when a
        // later non-blank part follows: source A, blank number and tip C give "A | C"; all three
        // give "A | B | C"; only a tip gives "C"; all blank gives empty text.
        if (!ServiceRegistry.stringUtils.isBlank(vo.getOrderSourceStr(), true)) {
            level.append(vo.getOrderSourceStr());
            if (!ServiceRegistry.stringUtils.isBlank(vo.getTransactionNumberStr(), true)) {
                level.append(" | ");
            } else {
                if (!ServiceRegistry.stringUtils.isBlank(vo.getTip(), true)) {
                    level.append(" | ");
                }
            }
        }
        if (!ServiceRegistry.stringUtils.isBlank(vo.getTransactionNumberStr(), true)) {
            level.append(vo.getTransactionNumberStr());
            if (!ServiceRegistry.stringUtils.isBlank(vo.getTip(), true)) {
                level.append(" | ");
            }
        }
        if (!ServiceRegistry.stringUtils.isBlank(vo.getTip(), true)) {
            level.append(vo.getTip());
        }
        holder.tv_level.setText(level.toString());
        // The dot shows only in owner mode and only alongside a non-blank order status, matching
        // tv_order_status.
        if (mIsOwner) {
            holder.view_dot.setVisibility(ServiceRegistry.stringUtils.isBlank(vo.getOrderStatus(), true) ? View.GONE : View.VISIBLE);
        } else {
            holder.view_dot.setVisibility(View.GONE);
        }
        // The member-level badge is loaded with Glide using the row's context; a null picture
        // hides the view.
        if (vo.getEvaluateUser().getMemberLevelPic() != null) {
            holder.zz_level.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(vo.getEvaluateUser().getMemberLevelPic())
                    .into(holder.zz_level);
        } else {
            holder.zz_level.setVisibility(View.GONE);
        }
        // A missing reply hides the whole reply block; otherwise setReplyData fills it, so the
        // block's visibility is reset for every recycled row.
        if (vo.getEvaluateReply() == null) {
            holder.reply_parent.setVisibility(View.GONE);
        } else {
            holder.reply_parent.setVisibility(View.VISIBLE);
            setReplyData(holder, vo.getEvaluateReply());
        }
    }

    /**
     * Called from convert only when a reply exists, so evaluateReply is non-null here. It fills
     * the reply block with the main record's rules: the nickname falls back to the user name,
     * identity 1 gets buyer styling, blank content is hidden and a fresh 4-column grid is built.
     * The avatar frame URL also goes through buildImageUrl.
     */
    private void setReplyData(MyHolder holder, EvaluateReply evaluateReply) {
        if (PatchProxy.proxy(new Object[]{holder, evaluateReply}, this, changeQuickRedirect, false, 7250, new Class[]{MyHolder.class, EvaluateReply.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageUrlUtils.loadImage(holder.zdReplyHeader, ImageUrlUtils.buildImageUrl(evaluateReply.getUserImage(), 0));
        ImageUrlUtils.loadImage(holder.iv_head_reply_bottom, ImageUrlUtils.buildImageUrl(evaluateReply.getAvatarFrame(), 0));

        if (ServiceRegistry.stringUtils.isBlank(evaluateReply.getNickName(), true)) {
            holder.tv_reply_user_name.setText(evaluateReply.getUserName());
        } else {
            holder.tv_reply_user_name.setText(evaluateReply.getNickName());
        }
        holder.tv_reply_identity.setText(evaluateReply.getIdentityDesc() == null ? "" : evaluateReply.getIdentityDesc());
        holder.tv_reply_identity.setTextColor(ServiceRegistry.appInfo.getColor2(evaluateReply.getIdentity() == 1 ? R.color.RGB_E46724 : R.color.RGB_6D7DAD));
        holder.tv_reply_identity.setBackgroundResource(evaluateReply.getIdentity() == 1 ? R.drawable.bg_evalute_identify_buyer : R.drawable.bg_evalute_identify_seller);

        if (ServiceRegistry.stringUtils.isBlank(evaluateReply.getEvaluateContent(), true)) {
            holder.tv_reply_latest_content.setVisibility(View.GONE);
        } else {
            holder.tv_reply_latest_content.setVisibility(View.VISIBLE);
            holder.tv_reply_latest_content.setText(evaluateReply.getEvaluateContent());
        }
        List<String> imageUrlList = evaluateReply.getEvaluateImgList();
        if (!ServiceRegistry.displayUtils.isListEmpty(imageUrlList)) {
            holder.rvReplyRecyclerView.setVisibility(View.VISIBLE);
            holder.rvReplyRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
            holder.rvReplyRecyclerView.setPadding(ServiceRegistry.platformHelper.toInt(10), 0, ServiceRegistry.platformHelper.toInt(6), 0);
            EvaluateReplyPhotoAdapter adapter = new EvaluateReplyPhotoAdapter(evaluateReply.getEvaluateImgList());
            adapter.setOnItemClick(new EvaluateReplyPhotoListener(holder, evaluateReply));
            holder.rvReplyRecyclerView.setAdapter(adapter);
        } else {
            holder.rvReplyRecyclerView.setVisibility(View.GONE);
        }
        // Time and address are joined by one space, with null parts as empty text, so a reply with
        // only an address starts with a space and one with neither shows a single space.
        String locationTitle = new StringBuilder()
                .append(evaluateReply.getEvaluateTime() == null ? "" : evaluateReply.getEvaluateTime())
                .append(" ")
                .append(evaluateReply.getAddress() == null ? "" : evaluateReply.getAddress()).toString();
        holder.tv_reply_data_location.setText(locationTitle);
        // The reply's level badge follows the main badge's rule: Glide loads it when non-null,
        // otherwise it is hidden.
        if (evaluateReply.getMemberLevelPic() != null) {
            holder.zz_reply_level.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(evaluateReply.getMemberLevelPic())
                    .into(holder.zz_reply_level);
        } else {
            holder.zz_reply_level.setVisibility(View.GONE);
        }
    }

    /**
     * Runs for the detail tap wired in convert. A registered listener is cast to
     * MineEvaluateListener without a check, so any listener set here must be of that type. Its
     * evaluateFragment is then flagged with markNeedRefresh before the route built from the
     * record's jump URL is started from the row's context.
     */
    public void openPackageDetail(EvaluateListVo vo, MyHolder holder, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{vo, holder, view}, this, changeQuickRedirect, false, 7254, new Class[]{EvaluateListVo.class, MyHolder.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (mOnDetailClickListener != null) {
            ((MineEvaluateListener) mOnDetailClickListener).evaluateFragment.markNeedRefresh();
        }
        RouteDispatcher.buildBusFromString(vo.getJumpPackageDetailUrl()).navigate(holder.itemView.getContext());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the listener read by openPackageDetail; passing null stops the refresh flagging but
     * not the navigation.
     */
    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.mOnDetailClickListener = listener;
    }

    /**
     * Declares no methods and only types the stored listener; openPackageDetail reaches the
     * fragment through its cast.
     */
    public interface OnDetailClickListener {
    }

    /**
     * BaseQuickAdapter builds this holder from the adapter's type argument, which is why it is a
     * public static nested class taking only the item view. Its fields are private, but convert
     * and setReplyData in the enclosing adapter read them directly.
     */
    public static class MyHolder extends BaseViewHolder {
        private ZZSimpleDraweeView ivHeader;
        private HTSimpleDraweeView iv_head_bottom;
        private TextView tv_user_name;
        private TextView tv_level;
        private TextView tv_user_score;
        private TextView tv_latest_content;
        private TextView tv_data;
        private TextView tv_location;
        private TextView tv_detail;
        private RecyclerView recyclerView;
        private FrameLayout fm_head;
        private RatingBar ratingBar;
        private TextView tv_order_status;
        private View view_dot;
        private TextView tv_identity;
        private ImageView zz_level;

        private ZZSimpleDraweeView zdReplyHeader;
        private HTSimpleDraweeView iv_head_reply_bottom;
        private TextView tv_reply_user_name;
        private TextView tv_reply_identity;
        private TextView tv_reply_latest_content;
        private TextView tv_reply_data_location;
        private RecyclerView rvReplyRecyclerView;
        private RelativeLayout reply_parent;
        private ImageView zz_reply_level;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Main-record views; some field names differ from their ids, for example ivHeader is
            // zd_header and recyclerView is rv_img.
            ivHeader = itemView.findViewById(R.id.zd_header);
            iv_head_bottom = itemView.findViewById(R.id.iv_head_bottom);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_user_score = itemView.findViewById(R.id.tv_user_score);
            tv_latest_content = itemView.findViewById(R.id.tv_latest_content);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            recyclerView = itemView.findViewById(R.id.rv_img);
            fm_head = itemView.findViewById(R.id.fm_head);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            view_dot = itemView.findViewById(R.id.view_dot);
            tv_identity = itemView.findViewById(R.id.tv_identity);
            zz_level = itemView.findViewById(R.id.zz_level);

            // Reply-block views, filled by setReplyData; reply_parent is the view whose visibility
            // convert toggles.
            zdReplyHeader = itemView.findViewById(R.id.zd_reply_header);
            iv_head_reply_bottom = itemView.findViewById(R.id.iv_head_reply_bottom);
            tv_reply_user_name = itemView.findViewById(R.id.tv_reply_user_name);
            tv_reply_identity = itemView.findViewById(R.id.tv_reply_identity);
            tv_reply_latest_content = itemView.findViewById(R.id.tv_reply_latest_content);
            tv_reply_data_location = itemView.findViewById(R.id.tv_reply_data_location);
            rvReplyRecyclerView = itemView.findViewById(R.id.rv_reply_img);
            reply_parent = itemView.findViewById(R.id.reply_parent);
            zz_reply_level = itemView.findViewById(R.id.zz_reply_level);
        }
    }
}
