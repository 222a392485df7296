/*
 * Generic dialog with an optional title, a content body and up to two bottom buttons, all driven
 * by DialogArgs. bindData checks which of title and message are non-empty to decide where each
 * text goes. It hides the title and centers the content when there is no title, then shows, hides
 * or relabels the buttons by how many are given. Button taps send 1001 or 1002 as the result and
 * close the dialog unless the args marked it not cancelable.
 */
package app.dialog;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;
import app.toast.CustomToast;

@DialogDataType(name = "HunterTitleContentLeftAndRightTwoBtnType")
public class TitleContentDialog extends DialogPresenter implements View.OnClickListener {
    public View verticalLine;
    public View horizontalLine;
    public ZZLinearLayout bottomButtonLayout;
    public ZZTextView titleText;
    public ZZTextView contentText;
    public ZZTextView oneButton;
    public ZZTextView twoButton;
    public ZZImageView closeButton;
    /**
     * Overwritten by DialogArgs.cancelable in bindData; true keeps the default of closing after a
     * button tap.
     */
    public boolean closeOnClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.hunter_support_dialog_layout_content_v2;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View rootView) {
        titleText = rootView.findViewById(R.id.common_dialog_title_text);
        contentText = rootView.findViewById(R.id.common_dialog_content_text);
        oneButton = rootView.findViewById(R.id.common_dialog_operate_one_btn);
        oneButton.setOnClickListener(this);
        twoButton = rootView.findViewById(R.id.common_dialog_operate_two_btn);
        twoButton.setOnClickListener(this);
        closeButton = rootView.findViewById(R.id.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        verticalLine = rootView.findViewById(R.id.ver_line);
        horizontalLine = rootView.findViewById(R.id.hor_line);
        bottomButtonLayout = rootView.findViewById(R.id.bottom_button_layout);
    }

    @Override
    public void bindData() {
        DialogArgs<?> data = dialogArgs;
        if (data == null) {
            return;
        }
        closeOnClick = data.cancelable;
        String title = data.title;
        Spanned titleSpanned = data.titleSpanned;
        String message = data.content;
        Spanned messageSpanned = data.contentSpanned;
        String[] buttons = data.buttons;
        // The close icon is hidden in every case.
        closeButton.setVisibility(View.GONE);

        // When only one of title and message is given, it is shown alone as content
        String content = null;
        Spanned contentSpanned = null;
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(titleSpanned)) {
            if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(messageSpanned)) {
                content = message;
                contentSpanned = messageSpanned;
            }
        }

        // Title-only input moves the title into content and clears both title fields; for example,
        // title "Saved" with no message shows "Saved" as body text, and the title view is hidden
        // further down.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(messageSpanned)) {
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(titleSpanned)) {
                content = title;
                contentSpanned = titleSpanned;
                title = "";
                titleSpanned = null;
            }
        }


        // Content stays empty when both title and message are present or both are empty; each text
        // then goes to its own view, with a plain string taking precedence over its spanned form.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentSpanned)) {
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(message, false)) {
                contentText.setText(message);
            } else if (messageSpanned != null) {
                contentText.setText(messageSpanned);
            }
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(title, false)) {
                titleText.setText(title);
            } else if (titleSpanned != null) {
                titleText.setText(titleSpanned);
            }
        } else if (contentText != null && contentText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
            } else if (!TextUtils.isEmpty(contentSpanned)) {
                contentText.setText(contentSpanned);
            }
            contentText.setIncludeFontPadding(false);
        }
        // With no title, the title view is hidden and the content is centered with a top and
        // bottom margin of 32 converted through platformHelper; the cast assumes the content view
        // sits in a LinearLayout.
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(title, false) && titleSpanned == null) {
            titleText.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
            layoutParams.topMargin = ServiceRegistry.platformHelper.toInt(32.0F);
            layoutParams.bottomMargin = ServiceRegistry.platformHelper.toInt(32.0F);
            layoutParams.gravity = Gravity.CENTER;
            contentText.setLayoutParams(layoutParams);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }


        // No buttons hides the whole bottom bar, including its divider.
        if (buttons == null || buttons.length == 0) {
            oneButton.setVisibility(View.GONE);
            twoButton.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);
        } else {
            // One button hides the second button and the vertical divider; if the label is blank,
            // the first button is hidden too while the bar stays.
            if (1 == buttons.length) {
                twoButton.setVisibility(View.GONE);
                verticalLine.setVisibility(View.GONE);

                if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(buttons[0], false)) {
                    oneButton.setText(buttons[0]);
                } else {
                    oneButton.setVisibility(View.GONE);
                }
            } else if (2 == buttons.length) {
                // With two labels, a blank one is hidden along with the vertical divider so the
                // other fills the bar.
                StringUtils stringUtils = (StringUtils) ServiceRegistry.stringUtils;
                if (!stringUtils.isBlank(buttons[0], false) && !stringUtils.isBlank(buttons[1], false)) {
                    oneButton.setText(buttons[0]);
                    twoButton.setText(buttons[1]);
                } else if (!stringUtils.isBlank(buttons[0], false) && stringUtils.isBlank(buttons[1], false)) {
                    oneButton.setText(buttons[0]);
                    twoButton.setVisibility(View.GONE);
                    verticalLine.setVisibility(View.GONE);
                } else if (stringUtils.isBlank(buttons[0], false) && !stringUtils.isBlank(buttons[1], false)) {
                    twoButton.setText(buttons[1]);
                    oneButton.setVisibility(View.GONE);
                    verticalLine.setVisibility(View.GONE);
                }
            } else {
                // More than two buttons only shows a short toast; no button is changed.
                CustomToast.makeText(((ContextResources) ServiceRegistry.appInfo).getContext(), "参数异常，最多只支持两个button", Toast.LENGTH_SHORT).showNow();
            }
        }
    }

    @Override
    public void onClick(View v) {
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The first button sends 1001 and the second sends 1002; the result is always sent before
        // any close.
        if (v.getId() == R.id.common_dialog_operate_one_btn) {
            sendResult(1001);
            if (closeOnClick) {
                closeDialog();
            }
        } else if (v.getId() == R.id.common_dialog_operate_two_btn) {
            sendResult(1002);
            if (closeOnClick) {
                closeDialog();
            }
        }
    }
}
