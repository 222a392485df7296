/*
 * Base title-and-content dialog with up to two action buttons and a close button, and the parent
 * of the TitleContentDialog variants here. initViews must run before bindData: it looks up the
 * views, makes this object their click listener and hides the close button. bindData then fills
 * the title, content and buttons from dialogArgs, moving a lone title or content into the content
 * view, and copies dialogArgs.cancelable into autoDismiss. onClick turns each tap into a result
 * code through sendResult and closes the dialog as autoDismiss allows.
 */
package app.dialog.module;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.base.util.ServiceRegistry;
import app.dialog.countdown.Dimens;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "titleContentLeftAndRightTwoBtnType")
public class TitleContentDialog extends DialogPresenter implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZTextView titleText;
    public ZZTextView contentText;
    public ZZTextView firstButton;
    public ZZTextView secondButton;
    public ZZImageView closeButton;
    public View middleDivider;
    /**
     * Whether a button tap also closes the dialog. It starts true and is overwritten with
     * dialogArgs.cancelable in bindData, and the subclasses' onClick overrides read it as well.
     */
    public boolean autoDismiss = true;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // If PatchProxy reports the call as supported, nothing below runs, but the exit hook keeps
        // the instrumentation calls balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29532, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tap goes to AutoTrackClick before routing; the overrides in TopBottomTwoBtnDialog
        // and BottomHighlightTwoBtnDialog do not make this call.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The first and second buttons report 1001 and 1002 and close only when autoDismiss is
        // true. The close button reports 1000 and always closes. A tap on any other view reports
        // nothing.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1001);
            if (autoDismiss) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1002);
            if (autoDismiss) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        // Any layout returned here or by a subclass must contain the ids initViews looks up,
        // because the buttons are dereferenced there without null checks.
        return LayoutRes2.uilib_common_dialog_layout_content;
    }

    @Override
    public void initViews(DialogPresenter dialog, @NonNull View rootView) {
        // A supported PatchProxy result skips the view lookup.
        if (PatchProxy.proxy(new Object[]{dialog, rootView}, this, changeQuickRedirect, false, 29529, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText = rootView.findViewById(ViewIds.common_dialog_title_text);
        contentText = rootView.findViewById(ViewIds.common_dialog_content_text);

        firstButton = rootView.findViewById(ViewIds.common_dialog_operate_one_btn);
        firstButton.setOnClickListener(this);
        secondButton = rootView.findViewById(ViewIds.common_dialog_operate_two_btn);
        secondButton.setOnClickListener(this);
        closeButton = rootView.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        //默认隐藏他
        closeButton.setVisibility(View.GONE);
        // bindData calls setVisibility on the divider without a null check in its one-button
        // cases, so the layout must provide this id.
        middleDivider = rootView.findViewById(ViewIds.common_dialog_btn_middle_divider);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without dialogArgs nothing is bound and the views keep their layout defaults.
        if (dialogArgs == null) {
            return;
        }
        closeButton.setVisibility(View.GONE);
        // Button taps close the dialog only when the arguments mark it as cancelable.
        autoDismiss = dialogArgs.cancelable;
        String title = dialogArgs.title;
        Spanned titleSpanned = dialogArgs.titleSpanned;
        String content = dialogArgs.content;
        Spanned contentSpanned = dialogArgs.contentSpanned;
        String[] buttons = dialogArgs.buttons;

        // when only one of title/content is given, it is shown alone in the content view
        String realContent = null;
        Spanned realContentSpanned = null;
        //是否title内容为空，以及content内容不为空
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(titleSpanned) && (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(contentSpanned))) {
            realContent = content;
            realContentSpanned = contentSpanned;
        }
        // No content but a title moves the title into the content view. For example, title
        // "Notice" with null content gives realContent "Notice": the title view is hidden and
        // "Notice" is centred in the content view. When both title and content are present, or
        // both are absent, realContent stays null.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentSpanned) && (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(titleSpanned))) {
            realContent = title;
            realContentSpanned = titleSpanned;
        }
        // Normal two-part layout. The plain title string is preferred over its Spanned form. The
        // content view is hidden when neither content form is given, and if no title is given
        // either, the title view keeps its layout text.
        if (TextUtils.isEmpty(realContent) && TextUtils.isEmpty(realContentSpanned)) {
            if (!ServiceRegistry.stringUtil.isEmpty(title, false)) {
                titleText.setText(title);
            } else if (titleSpanned != null) {
                titleText.setText(titleSpanned);
            }
            if (ServiceRegistry.stringUtil.isEmpty(content, false) && contentSpanned == null) {
                contentText.setVisibility(View.GONE);
            } else if (!ServiceRegistry.stringUtil.isEmpty(content, false)) {
                contentText.setText(content);
            } else if (contentSpanned != null) {
                contentText.setText(contentSpanned);
            }
        } else {
            //把标题模块优化掉
            titleText.setVisibility(View.GONE);
            // The lone text and its margins are applied together, and only when the content view's
            // params support margins.
            if (contentText != null) {
                if (contentText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    if (!TextUtils.isEmpty(realContent)) {
                        contentText.setText(realContent);
                    } else if (!TextUtils.isEmpty(realContentSpanned)) {
                        contentText.setText(realContentSpanned);
                    }
                    // Font padding is dropped and the top and bottom margins come from dimension
                    // resources, so the single text is spaced on its own. requestLayout makes the
                    // changed params take effect.
                    contentText.setIncludeFontPadding(false);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentText.getLayoutParams();
                    layoutParams.topMargin = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_content_margin_top);
                    layoutParams.bottomMargin = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_content_margin_bottom);
                    contentText.setGravity(Gravity.CENTER_HORIZONTAL);
                    contentText.requestLayout();

                }
            }
        }
        // With no buttons both are hidden and the divider is left as laid out.
        if (buttons == null || buttons.length == 0) {
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
        } else if (1 == buttons.length) {
            secondButton.setVisibility(View.GONE);
            if (!ServiceRegistry.stringUtil.isEmpty(buttons[0], false)) {
                firstButton.setText(buttons[0]);
                firstButton.setBackgroundResource(DrawableRes2.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
            } else {
                firstButton.setVisibility(View.GONE);
                middleDivider.setVisibility(View.GONE);
            }
        } else if (2 == buttons.length) {
            // When both labels are non-empty, both buttons keep their layout backgrounds and the
            // divider stays.
            if (!ServiceRegistry.stringUtil.isEmpty(buttons[0], false) && !ServiceRegistry.stringUtil.isEmpty(buttons[1], false)) {
                firstButton.setText(buttons[0]);
                secondButton.setText(buttons[1]);
                return;
            }
            // With only the first label, it takes the single-button background, and the second
            // button and the divider are hidden.
            if (!ServiceRegistry.stringUtil.isEmpty(buttons[0], false) && ServiceRegistry.stringUtil.isEmpty(buttons[1], false)) {
                firstButton.setText(buttons[0]);
                firstButton.setBackgroundResource(DrawableRes2.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                return;
            }
            // This mirrors the case above for the second label. If both labels are empty, none of
            // the three branches matches and no view is changed.
            if (ServiceRegistry.stringUtil.isEmpty(buttons[0], false) && !ServiceRegistry.stringUtil.isEmpty(buttons[1], false)) {
                secondButton.setText(buttons[1]);
                secondButton.setBackgroundResource(DrawableRes2.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
                firstButton.setVisibility(View.GONE);
            }
        } else {
            // With more than two buttons, a short toast says at most two buttons are supported,
            // and no button view is changed.
            Toast.makeText(ServiceRegistry.appInfo.getContext(), "参数异常，最多只支持两个button", Toast.LENGTH_SHORT).show();
        }
    }
}
