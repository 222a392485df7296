/*
 * Shows a share dialog with a four-column photo grid, a confirm button and three close targets,
 * and routes each tap to a poster action. onBindView looks up the views, registers the dialog as
 * their click listener and installs the grid layout, spacing decoration and
 * GoodsPhotoAlbumAdapter. onPopupShow reads the dialog state and the optional from extra into
 * shareFrom. onClick reports the tap and closes the dialog, then calls onPosterAction with whether
 * the tap was a close. On close, the share is handed to the SharePosterManager singleton together
 * with the dialog state and shareFrom.
 */
package com.ralsavex.base.share.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.poster.manager.SharePosterManager;
import com.ralsavex.uilib.common.ZZRecyclerView;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.core.base.LayoutIds;
import app.color.ViewIds;
import app.share.personal.PosterShareInfo;
import app.share.personal.ShareDialog;
import app.share.personal.ShareTarget;
import app.share.dialog.ShareDialogState;
import app.service.adapter.ServiceRegistry;
import app.core.tools.lang.impl.UtilHolder;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;
import i.trace.core.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品编辑式分享弹窗
 *
 */
@NBSInstrumented
@DialogDataType(name = "posterEditShareDialog")
public class EditGoodsShareDialog extends ShareDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView closeButton;
    public ZZTextView confirmButton;
    public ZZRecyclerView recyclerView;
    public View backgroundView;
    public FrameLayout closeLayout;
    public GoodsPhotoAlbumAdapter adapter;
    public List<PosterShareInfo> photoList;
    /**
     * Source tag sent with the click report and with the poster share. It is "2" unless the dialog
     * args carry a non-empty from extra.
     */
    public String shareFrom = "2";
    public int selectedIndex = -1;

    /**
     * Gives every grid cell the same padding on all four sides. Neighbouring cells therefore end
     * up twice the padding apart, and outer cells sit one padding from the edge.
     */
    public static class GoodsGridItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private int padding = 0;

        public GoodsGridItemDecoration(Context context) {
            this.context = context;
            // getItemDecorationWidth is 5, halved to 2.5 and truncated to 2 before conversion, so
            // the padding is 2 dp. At density 3.0 that is 6 px, which makes a 12 px gap between
            // cells.
            this.padding = dip2px((int) (getItemDecorationWidth() / 2.f));
        }

        private int dip2px(int dpValue) {
            Object[] objArr = {new Integer(dpValue)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class[] clsArr = new Class[1];
            clsArr[0] = Integer.TYPE;
            PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2292, clsArr, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6 px.
            // The density comes from the application context's display metrics.
            return (int) ((((float) dpValue) * this.context.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
        }

        /** 获取偏移量 */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2291, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            outRect.set(this.padding, this.padding, this.padding, this.padding);
        }

        /** 绘制 */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 2290, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Draws nothing extra; the spacing comes only from the offsets.
            super.onDraw(c, parent, state);
        }

        private float getItemDecorationWidth() {
            return 5.0f;
        }
    }

    @Override
    public void onClick(View view) {
        // The enter call is paired with onClickEventExit on both the patched early return and the
        // normal end.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2275, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // Tracking and the parent's click handling run before this dialog's own branches, for
        // every view.
        super.onClick(view);
        // Confirm reports postPosterCustomClickDone with shareFrom as its type, closes the dialog,
        // then runs the non-close poster action.
        if (view.getId() == ViewIds.tv_poster_share_layout_sure) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "pagePosterShare", "postPosterCustomClickDone", "type", shareFrom);
            closeDialog();
            onPosterAction(false);
        } else if (view.getId() == ViewIds.iv_close || view.getId() == ViewIds.view_bg||view.getId()==ViewIds.fl_close) {
            closeDialog();
            onPosterAction(true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getIconLayoutId() {
        return LayoutIds.dialog_poster_edit_share;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPopupShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareDialogState state = args.data;
        // Nothing is set up when the dialog args carry no state.
        if (state == null) {
            return;
        }
        // The list is created once and kept across later shows.
        if (photoList == null) {
            photoList = new ArrayList<>();
        }

        if (!UtilHolder.STRING.isEmpty(args.getExtraString("from"))) {
            shareFrom = args.getExtraString("from");
        }
        ServiceRegistry.getEventService();
        throw null;
    }

    public final void onPosterAction(boolean isClose) {
        // Does nothing when a patch handles the call or when there is no share info.
        if (PatchProxy.proxy(new Object[]{isClose ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2276, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || getShareInfo() == null) {
            return;
        }
        List<Object> shareInfoList = new ArrayList<>();
        List<String> destUriList = new ArrayList<>();
        List<String> showList = new ArrayList<>();
        List<String> extraList = new ArrayList<>();
        if (isClose) {
            // Only an activity context is passed on; any other context returns without sharing. A
            // missing args or state becomes null for the manager.
            if ((context instanceof BaseActivity)) {
                SharePosterManager.Companion companion = SharePosterManager.Companion;
                SharePosterManager companion2 = companion.getInstance();
                BaseActivity activity = (BaseActivity) context;
                DialogArgs<ShareDialogState> dialogArgs = this.args;
                companion2.share(getShareInfo(),activity, (dialogArgs == null || dialogArgs.data == null) ? null : this.args.data, shareFrom, "1", true);
            }
            return;
        }
        throw null;
    }

    @Override
    public void onBindView(DialogPresenter dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 2277, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // All four clickable views register this dialog as their listener, and onClick tells them
        // apart by id.
        this.recyclerView = (ZZRecyclerView) view.findViewById(ViewIds.show_picture_list);
        this.confirmButton = (ZZTextView) view.findViewById(ViewIds.tv_poster_share_layout_sure);
        this.confirmButton.setOnClickListener(this);
        this.backgroundView = view.findViewById(ViewIds.view_bg);
        this.backgroundView.setOnClickListener(this);
        this.closeButton = (ImageView) view.findViewById(ViewIds.iv_close);
        this.closeButton.setOnClickListener(this);
        this.closeLayout = (FrameLayout) view.findViewById(ViewIds.fl_close);
        this.closeLayout.setOnClickListener(this);
        // The grid has four columns, and the spacing decoration reads its density from this same
        // context.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
        this.recyclerView.addItemDecoration(new GoodsGridItemDecoration(this.context));
        // 初始化适配器
        this.adapter = new GoodsPhotoAlbumAdapter();
        // 设置适配器
        this.recyclerView.setAdapter(this.adapter);
        // 设置适配器上传图片监听
        this.adapter.setOnUpdatePictureListener(new ShareTarget() {
            public static ChangeQuickRedirect changeQuickRedirect;
        });
    }
}
