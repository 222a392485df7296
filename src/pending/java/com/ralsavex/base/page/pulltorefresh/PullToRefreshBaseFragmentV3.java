/*
 * Hosts a pull-to-refresh RecyclerView with a load-more footer and a lazily inflated prompt area
 * for states such as errors or empty data. onCreateView inflates the root layout, wires the
 * refresh listener and the scroll listener, then creates the footer proxy. One flag,
 * mIsLoadingData, gates both paths: a pull-down refresh calls updateData, and scrolling to the
 * last data row calls loadData. Each path sets the flag and adjusts the footer. The matching
 * loadDataFinish or updateDataFinish clears the flag again and picks the footer state.
 */
package com.ralsavex.base.page.pulltorefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.uilib.common.BaseRecyclerView;
import com.ralsavex.uilib.pulltorefresh.PullToRefreshBase;
import com.ralsavex.uilib.pulltorefresh.PullToRefreshRecyclerView;
import com.ralsavex.uilib.swipemenu.SwipeMenuRecyclerView;

import app.log.Logger2;
import app.core.R;
import app.core.service.page.PageServiceOptional;
import app.lottie.anim.PullViewBase;

/**
 * 此类封装了 PullToRefreshRecyclerView 的常用功能
 * 主要用于 RecyclerView 作为父View的情况。
 */
@NBSInstrumented
public abstract class PullToRefreshBaseFragmentV3 extends BaseFragment {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; mRecyclerView is the
     * refreshable view taken from mDataPtrView.
     */
    private PullToRefreshRecyclerView mDataPtrView;
    private SwipeMenuRecyclerView mRecyclerView;

    /**
     * 用于展示 网络异常 无数据 等页面的根布局
     */
    private View mPromptViewRoot;

    /**
     * 用于展示 网络异常 无数据 等页面的VIewStub
     */
    private ViewStub mPromptViewStub;

    /**
     * Null until onCreateView runs initLoadDataFooter, so every footer setter checks it first.
     */
    public FooterLoadMoreProxy mLoadMoreProxy;

    /**
     * 是否处于 获取数据 状态
     */
    public boolean mIsLoadingData = false;
    private View mRootView;

    /**
     * The function of the footer NO_DATA view available
     */
    private boolean mFooterNoDataFunc = true;

    /**
     * onCreateView looks up ptr_recycler_view and viewstub_empty_prompt in this layout, so an
     * override must still provide both ids.
     */
    public int getRootLayoutId() {
        return R.layout.fragment_ptr_with_swipe_rv;
    }

    /**
     * A pull-down refresh goes straight to updateData; swipe refresh does nothing here.
     */
    private PullToRefreshBase.OnRefreshListener<SwipeMenuRecyclerView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<SwipeMenuRecyclerView>() {
        @Override
        public void onRefresh(final PullToRefreshBase<SwipeMenuRecyclerView> refreshView) {
            updateData();
        }

        @Override
        public void onSwipeRefresh() {

        }

    };

    /**
     * Turning the function off hides any no-data footer at once; setFooterNoData also ANDs the
     * flag, so the footer stays hidden until it is turned back on.
     */
    public final void enableFooterNoDataFunc(boolean enable) {
        mFooterNoDataFunc = enable;
        if (mLoadMoreProxy != null && !enable) {
            // 1: 无更多数据
            mLoadMoreProxy.setStateVisible(1, false);
        }
    }

    private RecyclerView.OnScrollListener mOnLoadListener = new RecyclerView.OnScrollListener() {

        // The first onScrolled callback only clears this flag and never triggers a load; a
        // callback that arrives while loading also clears it.
        public boolean isFirstTime = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (isFirstTime || isLoadingData()) {
                isFirstTime = false;
                return;
            }

            // 到达底部,进行加载

            int footerCount = 0;
            if (recyclerView instanceof BaseRecyclerView) {
                footerCount = ((BaseRecyclerView) recyclerView).getFooterCount();
            }

            // 获取最后一个可见View的位置 lastViewPosition
            boolean isLastTimeVisible = false; // 最后一条是否可见
            View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (lastView != null) {
                // 获取真正数据的最后一个位置
                int lastDataPosition = recyclerView.getAdapter().getItemCount() - 1 - footerCount;
                int lastViewPosition = recyclerView.getChildAdapterPosition(lastView);
                int outOfDataCount = lastViewPosition - lastDataPosition;
                // Continuing that example, a last child at position 20 gives 1, which is within
                // 0..1, so it counts as reaching the bottom. A last child at position 18 gives -1,
                // which does not.
                isLastTimeVisible = outOfDataCount >= 0 && outOfDataCount <= footerCount;
                Logger2.v(TAG, "onScrolled lastDataPosition=" + lastDataPosition + " lastViewPosition=" + lastViewPosition
                        + " footerCount=" + footerCount + " isLastTimeVisible=" + isLastTimeVisible);
            }

            // 如果最后一条数据完成出现在页面内，则认为触底，开始加载更多
            if (isLastTimeVisible) {
                // loadData sets mIsLoadingData, so later scroll callbacks return early until
                // loadDataFinish or updateDataFinish clears it.
                loadData();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerview, int state) {
            super.onScrollStateChanged(recyclerview, state);
        }
    };

    public SwipeMenuRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public PullToRefreshRecyclerView getPullToRefreshView() {
        return mDataPtrView;
    }

    /**
     * 初始化脚部
     */
    public void initLoadDataFooter() {
        mLoadMoreProxy = new FooterLoadMoreProxy(mRecyclerView, true);
    }

    /**
     * @return true 说明完成 false 则未进行配置
     */
    public boolean initPromptView(PullViewBase promptView) {

        // A null promptView or a missing stub returns false without inflating anything.
        if (promptView != null) {
            // 如果已经初始化了，则不再进行初始化
            if (promptView.enabled) {
                return true;
            }

            // The value from getPullDistance() is used as the stub's layout resource, so a
            // non-positive value skips inflation.
            if (promptView.getPullDistance() > 0 && mPromptViewStub != null) {
                // 进行初始化

                mPromptViewStub.setLayoutResource(promptView.getPullDistance());
                mPromptViewRoot = mPromptViewStub.inflate();
                promptView.updateView(mPromptViewRoot);
                promptView.enabled = true;
                return true;
            }
        }

        return false;
    }


    public void initPullToRefreshView() {
        mDataPtrView.setOnRefreshListener(mOnRefreshListener);
        // This must run before initLoadDataFooter, which builds the footer proxy on mRecyclerView.
        mRecyclerView = mDataPtrView.getRefreshableView();
        mRecyclerView.setBackgroundColor(PageServiceOptional.getService().getColor(R.color.zzGrayColorForBackground));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 没有滑动到头的水波纹效果
        mRecyclerView.setVerticalFadingEdgeEnabled(false); // 上下边框效果
        mRecyclerView.addOnScrollListener(mOnLoadListener);
    }

    /**
     * If loading data, do nothing
     * <p/>
     * that is, you can't load data when getting data from server
     */
    public final boolean isLoadingData() {
        return mIsLoadingData;
    }

    /**
     * Marks loading as in progress so scrolling cannot start another load, and shows the loading
     * footer.
     */
    public void loadData() {
        // 表示请求数据
        setAutoLoadData(false);
        setFooterLoading(true);
    }

    /**
     * Clears the loading flag so the next scroll to the bottom can load again.
     */
    public void loadDataFinish() {
        setAutoLoadData(true);
        setFooterLoading(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getRootLayoutId(), container, false);
        mDataPtrView = mRootView.findViewById(R.id.ptr_recycler_view);

        // 初始化 PromptView
        mPromptViewStub = mRootView.findViewById(R.id.viewstub_empty_prompt);

        // This order matters: initPullToRefreshView sets mRecyclerView, and initLoadDataFooter
        // reads it.
        initPullToRefreshView();

        initLoadDataFooter();

        View view = mRootView;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPromptViewStub = null;
        mPromptViewRoot = null;
        mDataPtrView = null;
        mRecyclerView = null;
    }

    /**
     * Blocks scroll-triggered loads while a refresh runs; updateDataFinish releases the block.
     */
    public void updateData() {
        setAutoLoadData(false);
    }

    /**
     * @param canUpdate If the Boolean value is true, it could update data by flipping the page
     */
    public void updateDataFinish(boolean canUpdate) {

        // After onDestroyView this returns null, so a late finish call changes nothing.
        if (getPullToRefreshView() != null) {

            if (getPullToRefreshView().isRefreshing()) {
                getPullToRefreshView().setRefreshing(false);
            }

            // With canUpdate false the loading flag stays set, so scrolling no longer loads, and
            // the no-data footer is shown instead.
            setAutoLoadData(canUpdate);

            // if it can't update data, then it will show NO_DATA layer in the footer view
            setFooterNoData(!canUpdate);
        }
    }

    public View getHeaderView() {
        return getHeaderView(-1);
    }

    public View getHeaderView(int height) {
        View headerView = new View(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        // 未指定高度时使用分割线高度
        layoutParams.height = height < 0 ? getResources().getDimensionPixelOffset(R.dimen.normal_divider_height) : height;
        headerView.setLayoutParams(layoutParams);
        headerView.setBackgroundColor(PageServiceOptional.getService().getColor(R.color.zzGrayColorForBackground));
        return headerView;
    }

    public final void setAutoLoadData(boolean isAuto) {
        // Inverted: "auto" loading allowed means not currently loading.
        mIsLoadingData = !isAuto;
    }

    public final void setFooterLoading(boolean isLoading) {
        if (mLoadMoreProxy != null) {
            // 0: 加载中, 1: 无更多数据
            mLoadMoreProxy.setStateVisible(0, isLoading);
            // The loading and no-data footers are exclusive, so showing one always hides the
            // other.
            mLoadMoreProxy.setStateVisible(1, false);
        }
    }

    public final void setFooterNoData(boolean isVisible) {
        if (mLoadMoreProxy != null) {
            // 1: 无更多数据, 0: 加载中
            mLoadMoreProxy.setStateVisible(1, mFooterNoDataFunc && isVisible);
            mLoadMoreProxy.setStateVisible(0, false);
        }
    }
}
