/*
 * Shows the server's judgment of scanned or pasted content: a title, scrollable content text, an
 * optional icon and one or two action buttons, all bound from a JudgeContentVo. initViews looks up
 * the views and installs a height cap on the content area, bindData fills them from the dialog
 * argument, and a click maps the button's position to the matching entry of the button list.
 * handleButtonClick acts on that entry's operation id: 1 opens an info detail page, 2 opens a web
 * page and 3 sends a report whose outcome ReportCallback feeds back into this dialog. Every
 * handled click is tracked.
 */
package app.qrscan.report;

import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZScrollView;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.uilib.zzcommand.JudgeContentVo;
import com.ralsavex.uilib.zzcommand.ZZCmdButtonVo;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.router2.RouteDispatcher;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.service.adapter.ServiceRegistry;

import java.util.List;

@NBSInstrumented
@DialogDataType(name = "zzCommandControllerResultDialog")
public class ResultDialog extends DialogPresenter<JudgeContentVo> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from args.rightButton in bindData and sent along with click tracking.
     */
    public String from;
    public int dialogWidth;
    /**
     * On a 2340 px tall screen at density 3, this is 2340 - 3 * 350 = 1290 px.
     */
    public int maxHeight;
    public View rootView;
    /**
     * Null until bindData receives a non-null argument; handleButtonClick does nothing while it is
     * null.
     */
    public JudgeContentVo judgeData;
    public ZZSimpleDraweeView iconView;
    public ZZTextView titleText;
    public ZZScrollView contentScroll;
    public ZZTextView contentText;
    public ZZLinearLayout topButtons;
    public ZZTextView leftButton;
    public ZZTextView rightButton;
    public ZZTextView singleButton;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31852, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        int id = view.getId();
        // Left and single buttons both map to index 0, because the single button is bound from the
        // first entry when the list holds exactly one button.
        if (id == ResourceIds.dialog_judge_left_button) {
            handleButtonClick(0);
        } else if (id == ResourceIds.dialog_judge_right_button) {
            handleButtonClick(1);
        } else if (id == ResourceIds.dialog_judge_single_button) {
            handleButtonClick(0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.dialog_judge;
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31850, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is bound when args or its data is null, which leaves judgeData null.
        if (args != null && args.data != null) {
            from = args.rightButton;
            judgeData = args.data;
            titleText.setText(judgeData.getResultTitle());
            contentText.setText(judgeData.getContent());
            // The icon is shown only for a non-empty URL and is loaded through the thumbnail URL
            // helper; otherwise it is set to GONE and takes no space.
            if (!TextUtils.isEmpty(judgeData.getIconUrl())) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageURI(Uri.parse(FrescoImageUtils.getThumbnailUrl(judgeData.getIconUrl())));
            } else {
                iconView.setVisibility(View.GONE);
            }
            List<ZZCmdButtonVo> buttons = judgeData.getButtons();
            // Only lists of exactly one or two buttons are bound; an empty list or three or more
            // buttons leaves the layout's default visibility and text in place.
            if (!ServiceRegistry.getEventService().isEmpty(buttons)) {
                if (buttons.size() == 1) {
                    topButtons.setVisibility(View.GONE);
                    singleButton.setVisibility(View.VISIBLE);
                    bindButton(singleButton, buttons.get(0));
                } else if (buttons.size() == 2) {
                    topButtons.setVisibility(View.VISIBLE);
                    singleButton.setVisibility(View.GONE);
                    bindButton(leftButton, buttons.get(0));
                    bindButton(rightButton, buttons.get(1));
                }
            }
        }
    }

    @Override
    public void initViews(DialogPresenter<JudgeContentVo> dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 31849, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics displayMetrics = ServiceRegistry.getBaseService().getAppContext().getResources().getDisplayMetrics();
        // A 1080 px wide screen gives 1080 * 64 / 75 = 921 px after integer division.
        dialogWidth = (displayMetrics.widthPixels * 64) / 75;
        // content area may use the screen height minus 350dp
        maxHeight = (int) (displayMetrics.heightPixels - (displayMetrics.density * 350));
        rootView = view;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView = rootView.findViewById(ResourceIds.dialog_judge_result_ico);
        titleText = rootView.findViewById(ResourceIds.dialog_judge_result_title);
        contentScroll = rootView.findViewById(ResourceIds.dialog_judge_content_container);
        contentText = rootView.findViewById(ResourceIds.dialog_judge_content);
        topButtons = rootView.findViewById(ResourceIds.dialog_judge_top_buttons);
        leftButton = rootView.findViewById(ResourceIds.dialog_judge_left_button);
        rightButton = rootView.findViewById(ResourceIds.dialog_judge_right_button);
        singleButton = rootView.findViewById(ResourceIds.dialog_judge_single_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
        // Runs on every layout pass and shrinks contentScroll to maxHeight only once its measured
        // height exceeds the cap. For example, a measured 1500 against a cap of 1290 sets the
        // height to 1290, while shorter content keeps its own height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31858, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int contentHeight = contentScroll.getMeasuredHeight();
                if (contentHeight > maxHeight) {
                    ViewGroup.LayoutParams params = contentScroll.getLayoutParams();
                    params.height = maxHeight;
                    contentScroll.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Colors the button black for operation id 0 and link blue for any other id, sets its text and
     * attaches this dialog as click listener. A null view or null data leaves the button
     * unchanged.
     */
    public final void bindButton(ZZTextView btnView, ZZCmdButtonVo btnVo) {
        if (PatchProxy.proxy(new Object[]{btnView, btnVo}, this, changeQuickRedirect, false, 31851, new Class[]{ZZTextView.class, ZZCmdButtonVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (btnView == null || btnVo == null) {
            return;
        }
        if (btnVo.getOperationId() == 0) {
            btnView.setTextColor(ContextCompat.getColor(btnView.getContext(), ColorRes2.zzBlackColorForText));
        } else {
            btnView.setTextColor(ContextCompat.getColor(btnView.getContext(), ColorRes2.zzBlueColorForLink));
        }
        btnView.setText(btnVo.getBtnText());
        btnView.setOnClickListener(this);
    }

    /**
     * Indexes past the end of the list are ignored, e.g. index 1 when only one button exists.
     */
    public final void handleButtonClick(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31853, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (judgeData != null && !ServiceRegistry.getEventService().isEmpty(judgeData.getButtons()) && judgeData.getButtons().size() > index) {
            ZZCmdButtonVo buttonVo = judgeData.getButtons().get(index);
            int operationId = buttonVo.getOperationId();
            // Operation 1 routes to core/infoDetail with the info id, FROM "34" and the metric
            // (empty string when missing); 2 routes to core/web with the button URL; 3 reports;
            // other ids only close and track.
            if (operationId != 1) {
                if (operationId != 2) {
                    // Result 1 is sent before the report request, and the dialog stays open so
                    // that ReportCallback can later send 2 and, on success, -1.
                    if (operationId == 3) {
                        sendResult(1);
                        reportCommand(buttonVo.getUrl(), judgeData.getTouid());
                    }
                } else {
                    RouteBus targetRoute = RouteDispatcher.newBus();
                    targetRoute.group = "core";
                    targetRoute.page = "web";
                    targetRoute.action = "jump";
                    targetRoute.putString("url", buttonVo.getUrl()).jumpFromContext(context);
                }
            } else {
                RouteBus targetRoute = RouteDispatcher.newBus();
                targetRoute.group = "core";
                targetRoute.page = "infoDetail";
                targetRoute.action = "jump";
                targetRoute.putString("infoId", buttonVo.getInfoId()).putString("FROM", "34").putString("metric", TextUtils.isEmpty(buttonVo.getMetric()) ? "" : buttonVo.getMetric()).jumpFromContext(context);
            }
            // Every operation except 3 closes with -1, including unknown ids that trigger nothing
            // else.
            if (buttonVo.getOperationId() != 3) {
                sendResult(-1);
            }
            // Tracks the click with from, the result title and the operation id.
            QRScanController.showCmdDialog("zzCmdResultDialogClick", "from", String.valueOf(from), "result", judgeData.getResultTitle(), "operation", String.valueOf(buttonVo.getOperationId()));
        }
    }

    /**
     * Builds a form request with the button's URL as content, report type "3" and the target uid.
     * It sends the request under this dialog's cancellable, so ReportCallback receives the
     * outcome.
     */
    private void reportCommand(String content, String touid) {
        if (PatchProxy.proxy(new Object[]{content, touid}, this, changeQuickRedirect, false, 31854, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportRequestDefiner req = FormRequestEntity.get()
                .addReqParamInfo(ReportRequestDefiner.class)
                .setContent(content)
                .setReportType("3")
                .setTouid(touid);
        req.send(cancellable, new ReportCallback(this));
    }
}
