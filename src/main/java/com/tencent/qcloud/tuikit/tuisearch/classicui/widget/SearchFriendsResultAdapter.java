/*
 * Binds contact and group search results into a RecyclerView list, showing an avatar and a
 * subtitle in which case-insensitive occurrences of the query are tinted. Results arrive through
 * onDataSourceChanged, which drops entries matched by MeetingSearchFilter, keeps the list, stores
 * its size as the show count, records the view type and refreshes. onIsShowAllChanged switches
 * between a collapsed cap of three rows and the full list. getItemCount follows getShowCount, so
 * the switch shows after the next refresh. Highlighting happens only if setText has supplied a
 * query before rows are bound.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchResultAdapter;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.search.filter.MeetingSearchFilter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class SearchFriendsResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ISearchResultAdapter {
    private String text;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<SearchDataBean> mDataList;
    /**
     * Stays -1 until the first data arrives and is returned for every position. The value 1 limits
     * highlighting to rows flagged as subtitle matches.
     */
    private int mViewType = -1;
    /**
     * Holds the filtered list size uncapped, and getShowCount applies the three-row cap.
     */
    private int mShowCount = 0;
    private boolean mIsShowAll = false;
    /**
     * Only stored and returned, and independent of the list size.
     */
    private int mTotalCount = 0;

    public SearchFriendsResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Pattern.quote makes the query match literally, so a query of "a.b" matches only that text.
     * For "Anna" and the query "an", a single span covers characters 0 to 2. A null or empty
     * original gives an empty string.
     */
    private SpannableString matcherSearchText(int color, String originalText, String search) {
        if (originalText == null || TextUtils.isEmpty(originalText)) {
            return SpannableString.valueOf("");
        }
        String text = originalText;
        SpannableString spannableString = new SpannableString(text);
        Pattern p = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(spannableString);
        // Each non-overlapping match gets its own colour span.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<SearchDataBean> getDataSource() {
        return mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context)
                .inflate(com.tencent.qcloud.tuikit.tuisearch.R.layout.item_contact_friends_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int p) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, p);
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        // Hides the separator under the last visible row. When expanded this is the final item.
        // When collapsed it is the last of the at most three capped rows.
        if (mIsShowAll) {
            if (p == mDataList.size() - 1) {
                holder.mLine.setVisibility(View.GONE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (p == getShowCount() - 1) {
                holder.mLine.setVisibility(View.GONE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
            }
        }
        if (holder == null || mDataList == null) {
            return;
        }
        // Skips positions past the list, which can occur if the show count exceeds the list size.
        if (mDataList.size() <= 0 || p >= mDataList.size()) {
            return;
        }
        SearchDataBean bean = mDataList.get(p);
        String title = bean.getTitle();
        String subTitle = bean.getSubTitle();
        String subTitleLabel = bean.getSubTitleLabel();
        int resId;
        // Groups get a default icon chosen by group type. Users get one taken from a theme
        // attribute, so it follows the active theme.
        if (bean.isGroup()) {
            resId = TUIUtil.getDefaultGroupIconResIDByGroupType(context, bean.getGroupType());
        } else {
            resId = TUIThemeManager.getAttrResId(holder.mUserIconView.getContext(),
                    R.attr.core_default_user_icon);
        }

        String iconPath = bean.getIconPath();
        // With a path, the default icon is passed to Glide as the fallback. Without one, the
        // default is set directly.
        if (!TextUtils.isEmpty(iconPath)) {
            GlideEngine.loadImageSetDefault(holder.mUserIconView, iconPath, resId);
        } else {
            holder.mUserIconView.setImageResource(resId);
        }
        // With no query the subtitle is shown plain. View type 1 tints only rows whose
        // getIsSubTextMatch() is 1, and every other type tints all rows.
        if (text != null) {
            if (mViewType == 1) {
                if (mDataList.get(p).getIsSubTextMatch() == 1) {
                    SpannableString spannableTitle = matcherSearchText(Color.parseColor("#4065F5"), subTitle, text);
                    holder.mSubTvText.setText(spannableTitle);
                } else {
                    holder.mSubTvText.setText(subTitle);
                }
            } else {
                SpannableString spannableTitle = matcherSearchText(Color.parseColor("#4065F5"), subTitle, text);
                holder.mSubTvText.setText(spannableTitle);
            }
        } else {
            holder.mSubTvText.setText(subTitle);
        }
        // The listener receives the position captured at bind time, between the instrumentation
        // enter and exit calls.
        holder.mLlItem.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            onItemClickListener.onClick(v, p);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public int getItemCount() {
        return getShowCount();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, and onCreateViewHolder ignores it and inflates the same
        // layout.
        return mViewType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mLlItem;
        private View mLine;
        private ImageView mUserIconView;
        private TextView mSubTvText;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mLlItem = itemView.findViewById(com.tencent.qcloud.tuikit.tuisearch.R.id.ll_item);
            mUserIconView = itemView.findViewById(com.tencent.qcloud.tuikit.tuisearch.R.id.ivAvatar);
            mSubTvText = itemView.findViewById(com.tencent.qcloud.tuikit.tuisearch.R.id.conversation_sub_title);
            mLine = itemView.findViewById(com.tencent.qcloud.tuikit.tuisearch.R.id.view_line);
        }
    }

    @Override
    public void onDataSourceChanged(List<SearchDataBean> dataList, int type) {
        // removeIf changes the caller's list in place, and that same list is kept. If 5 results
        // arrive and 1 is filtered out, the show count is 4 and collapsed mode shows 3.
        if (dataList != null && !dataList.isEmpty()) {
            dataList.removeIf(MeetingSearchFilter.INSTANCE);
            mDataList = dataList;
            setShowCount(dataList.size());
        } else {
            if (mDataList != null) {
                // This clears the list held from an earlier call, which is the caller's own list
                // object.
                mDataList.clear();
                mDataList = null;
            }
            setShowCount(0);
        }
        // The type is recorded even when no data arrived.
        mViewType = type;
        notifyDataSetChanged();
    }

    public int getShowCount() {
        // With a count of 5, expanded mode returns 5 and collapsed mode returns 3.
        if (mIsShowAll) {
            return mShowCount;
        }

        // Collapsed mode shows at most three items
        return mShowCount > 3 ? 3 : mShowCount;
    }

    @Override
    public void onTotalCountChanged(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public void onIsShowAllChanged(boolean isShowAll) {
        // This does not refresh the list, so the new cap shows only after the next data set
        // change.
        mIsShowAll = isShowAll;
    }

    /**
     * Nothing caps the value against the list size here, and the bind guard skips positions beyond
     * the list.
     */
    public void setShowCount(int showCount) {
        mShowCount = showCount;
    }

    /**
     * Receives the clicked view and the adapter position it was bound with.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
