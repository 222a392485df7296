/*
 * Shows a feature guide dialog whose category row scrolls endlessly. initViews looks up the views
 * and makes the dialog itself the click listener of the button and the close icon. bindData then
 * fills the views, starts the category row near the middle of its position range, and stores the
 * jump url as the button's tag. onClick reads that tag back, so bindData must have run before a
 * button click can route anywhere.
 */
package com.ralsavex.uilib.dialog.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.R;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.res4.ResourceIds;
import app.router2.RouteDispatcher;

import java.util.List;

/**
 * 新功能引导弹窗: background, title, an endless row of category cards (FeatureGuideAdapter) and a
 * jump button. Shown under data type "newFeatureGuideDialog"; close reports 1000, the button 1004.
 */
@DialogDataType(name = "newFeatureGuideDialog")
@NBSInstrumented
public class NewFeatureGuideDialog extends BaseDialog<NewFeatureGuideDialog.NewFeatureGuideDialogParams> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSimpleDraweeView backgroundImage;
    public ZZTextView titleText;
    public RecyclerView cateList;
    public ZZTextView actionButton;
    public ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.new_feature_guide_dialog;
    }

    @Override
    public void initViews(DialogPresenter<NewFeatureGuideDialogParams> dialogPresenter, @NonNull View view) {
        backgroundImage = view.findViewById(ResourceIds.iv_background);
        titleText = view.findViewById(ResourceIds.tv_title);
        cateList = view.findViewById(ResourceIds.rv_idle_goods);
        actionButton = view.findViewById(ResourceIds.tv_btn);
        // The dialog is the listener for both the button and the close icon; onClick tells them
        // apart by view id.
        actionButton.setOnClickListener(this);
        closeButton = view.findViewById(ResourceIds.iv_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        // Missing arguments or data leave the layout unbound.
        if (null == this.dialogArgs) {
            return;
        }
        final NewFeatureGuideDialogParams data = dialogArgs.data;
        if (null == data) {
            return;
        }
        // The background url passes through getResizedUrl with size argument 0; a null title
        // clears the text view.
        FrescoImageUtils.loadImageWithoutAnimation(backgroundImage, FrescoImageUtils.getResizedUrl(data.backgroundUrl, 0));
        titleText.setText(data.title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(cateList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        cateList.setLayoutManager(layoutManager);
        cateList.setAdapter(new FeatureGuideAdapter(data.cateList));
        // The adapter repeats the categories endlessly; starting in the middle lets the row scroll
        // both ways.
        if (data.cateList != null && !data.cateList.isEmpty()) {
            // Worked example: Integer.MAX_VALUE / 2 is 1073741823; with 4 categories 1073741823 %
            // 4 is 3, so the start is 1073741820, a multiple of the list size, leaving the row
            // aligned to the first category.
            int middle = Integer.MAX_VALUE / 2;
            layoutManager.scrollToPosition(middle - middle % data.cateList.size());
        }
        // A null or empty buttonText keeps the layout's default label.
        if (!TextUtils.isEmpty(data.buttonText)) {
            actionButton.setText(data.buttonText);
        }
        // A null jumpUrl sets a null tag, which fails the instanceof check in onClick, so the
        // click only closes.
        actionButton.setTag(data.jumpUrl);
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every click, whichever branch runs.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Views other than the button and close icon fall through with no action.
        if (v.getId() == ResourceIds.tv_btn) {
            closeDialog();
            sendResult(1004);
            // Only a String tag is routed; without a jump url the click just closes the dialog.
            if (v.getTag() instanceof String) {
                RouteDispatcher.buildBusFromString((String) v.getTag()).navigate(v.getContext());
            }
        } else if (v.getId() == ResourceIds.iv_close) {
            // Closing reports 1000, the same result the class comment gives for the other dialogs'
            // close buttons.
            closeDialog();
            sendResult(1000);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Keep
    public static class NewFeatureGuideDialogParams {
        public String title;
        public String backgroundUrl;
        public List<NewFeatureGuideCateVo> cateList;
        public String buttonText;
        public String jumpUrl;
    }

    @Keep
    public static class NewFeatureGuideCateVo {
        public String cateImgUrl;
        public String cateWantDesc;
    }
}
