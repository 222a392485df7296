/*
 * Shows a title, a content text and up to two side-by-side buttons, filled from DialogArgs.
 * initViews looks up the four views and registers this object as click listener on both buttons.
 * bindData dereferences those fields without null checks apart from contentText in one path, so it
 * must run after initViews. bindData also copies args.cancelable into dismissOnClick, which
 * onClick reads to decide whether a button press closes the dialog after reporting 1001 or 1002.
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
import com.ralsavex.uilib.common.CommonStyleButton;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ServiceRegistry;
import app.dialog.countdown.Dimens;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;

/**
 * 类描述：标题、内容，左右两个按钮
 */
@NBSInstrumented
@DialogDataType(name = "HTitleContentLeftAndRightTwoBtnType")
public class TitleContentLeftRightTwoBtnDialog extends DialogPresenter  implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonStyleButton operateOneButton;
    public CommonStyleButton operateTwoButton;
    public ZZTextView titleText;
    public ZZTextView contentText;
    /**
     * Defaults to true, so buttons close the dialog when bindData returns early on null args;
     * otherwise it holds args.cancelable.
     */
    public boolean dismissOnClick = true;


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // If the object on changeQuickRedirect takes the click, return early, closing the
        // instrumentation span first.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29540, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Only the two operate buttons get this listener in initViews, so only their ids are
        // matched; any other id reports nothing.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1001);
            if (dismissOnClick) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1002);
            if (dismissOnClick) {
                closeDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_h;
    }

    @Override
    public void bindData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29538, new Class[0], void.class).isSupported) {
            return;
        }
        // Without args nothing is bound: the layout's own text stays and dismissOnClick keeps its
        // previous value.
        DialogArgs args = this.dialogArgs;
        if (args == null) {
            return;
        }
        dismissOnClick = args.cancelable;
        String titleStr = args.title;
        Spanned titleSpanned = args.titleSpanned;
        String contentStr = args.content;
        Spanned contentSpanned = args.contentSpanned;
        String[] buttonTitles = args.buttons;
        // 只有标题或只有内容时，取出该文本单独展示
        String spStr = null;
        Spanned spSpanned = null;
        // Example: an empty title with content "X" gives spStr = "X". When title and content are
        // both present, or both empty, neither block assigns, so spStr and spSpanned stay null and
        // the two-field branch runs.
        if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(titleSpanned)) {
            if (!TextUtils.isEmpty(contentStr) || !TextUtils.isEmpty(contentSpanned)) {
                spStr = contentStr;
                spSpanned = contentSpanned;
            }
        }
        if (TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(contentSpanned)) {
            if (!TextUtils.isEmpty(titleStr) || !TextUtils.isEmpty(titleSpanned)) {
                spStr = titleStr;
                spSpanned = titleSpanned;
            }
        }
        // Single-text path: the title is hidden and the text moves into contentText, with the
        // plain string preferred when both forms are set.
        if (!TextUtils.isEmpty(spStr) || !TextUtils.isEmpty(spSpanned)) {
            titleText.setVisibility(View.GONE);
            // The text is placed only when contentText exists with margin params; otherwise the
            // title is still hidden and contentText keeps its layout text.
            if (contentText != null && contentText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                if (!TextUtils.isEmpty(spStr)) {
                    contentText.setText(spStr);
                } else if (!TextUtils.isEmpty(spSpanned)) {
                    contentText.setText(spSpanned);
                }
                contentText.setIncludeFontPadding(false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentText.getLayoutParams();
                // The (int) cast drops any fraction of the dimension, e.g. 12.75 becomes 12.
                params.topMargin = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_content_margin_top);
                params.bottomMargin = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_content_margin_bottom);
                contentText.setGravity(Gravity.CENTER_HORIZONTAL);
                // requestLayout is needed because the margins were changed on the existing params
                // object rather than set anew.
                contentText.requestLayout();
            }
        } else {
            // Two-field path: a non-blank title string wins over titleSpanned; if both are
            // missing, the title keeps its layout text.
            if (ServiceRegistry.stringUtils.isBlank(titleStr, false)) {
                if (titleSpanned != null) {
                    titleText.setText(titleSpanned);
                }
            } else {
                titleText.setText(titleStr);
            }
            // Content is shown from the string when it is non-blank, else from contentSpanned;
            // with neither, the view is hidden.
            if (!ServiceRegistry.stringUtils.isBlank(contentStr, false) || contentSpanned != null) {
                if (ServiceRegistry.stringUtils.isBlank(contentStr, false)) {
                    if (contentSpanned != null) {
                        contentText.setText(contentSpanned);
                    }
                } else {
                    contentText.setText(contentStr);
                }
            } else {
                contentText.setVisibility(View.GONE);
            }
        }

        // Example: {"A", "B"} puts A on button one and B on button two. {"A"} hides button one and
        // puts A on button two. {"", ""} leaves both buttons as laid out, since neither inner
        // branch matches.
        if (buttonTitles == null || buttonTitles.length == 0) {
            operateOneButton.setVisibility(View.GONE);
            operateTwoButton.setVisibility(View.GONE);
        } else if (1 == buttonTitles.length) {
            operateOneButton.setVisibility(View.GONE);
            if (!ServiceRegistry.stringUtils.isBlank(buttonTitles[0], false)) {
                operateTwoButton.setText(buttonTitles[0]);
            } else {
                operateTwoButton.setVisibility(View.GONE);
            }
        } else if (2 == buttonTitles.length) {
            if (ServiceRegistry.stringUtils.isBlank(buttonTitles[0], false) || ServiceRegistry.stringUtils.isBlank(buttonTitles[1], false)) {
                if (!ServiceRegistry.stringUtils.isBlank(buttonTitles[0], false) && ServiceRegistry.stringUtils.isBlank(buttonTitles[1], false)) {
                    operateOneButton.setText(buttonTitles[0]);
                    operateTwoButton.setVisibility(View.GONE);
                } else if (ServiceRegistry.stringUtils.isBlank(buttonTitles[0], false) && !ServiceRegistry.stringUtils.isBlank(buttonTitles[1], false)) {
                    operateTwoButton.setText(buttonTitles[1]);
                    operateOneButton.setVisibility(View.GONE);
                }
            } else {
                operateOneButton.setText(buttonTitles[0]);
                operateTwoButton.setText(buttonTitles[1]);
            }
        } else {
            // More than two titles only shows a toast; the buttons keep their layout text and
            // visibility.
            Toast.makeText(ServiceRegistry.appInfo.getContext(), "参数异常，最多只支持两个button", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View dialogView) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, dialogView}, this, changeQuickRedirect, false, 29537, new Class[]{DialogPresenter.class, View.class}, void.class).isSupported) {
            return;
        }
        titleText = dialogView.findViewById(ViewIds.common_dialog_title_text);
        contentText = dialogView.findViewById(ViewIds.common_dialog_content_text);
        operateOneButton = dialogView.findViewById(ViewIds.common_dialog_operate_one_btn);
        // The layout must contain both operate buttons, because setOnClickListener is called on
        // each lookup result without a null check; the title and content views get no listener.
        operateOneButton.setOnClickListener(this);
        operateTwoButton = dialogView.findViewById(ViewIds.common_dialog_operate_two_btn);
        operateTwoButton.setOnClickListener(this);
    }
}
