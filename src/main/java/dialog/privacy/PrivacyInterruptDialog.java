/*
 * Presents the "privacyChangeInterrupt" dialog with a title, a content area and up to two bottom
 * buttons. initViews must run first to look up the views and register this class as their click
 * listener. bindData then fills the views from dialogArgs, and onClick reports the pressed control
 * through sendResult and may close the dialog. When only one of title or content has text, that
 * text is shown alone in the content area, centred and with adjusted margins. The close button is
 * hidden in both initViews and bindData.
 */
package dialog.privacy;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

import app.main.module.base.util.BaseServices;
import app.base.util.ContextResources;
import app.res.dimen2.ColorRes2;
import app.res.dimen2.DialogDrawableRes;
import app.res.dimen2.DialogLayoutRes;
import app.res.dimen2.DimenRes2;
import app.res.dimen2.ViewIds;
import app.service.adapter.ServiceRegistry;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "privacyChangeInterrupt")
public class PrivacyInterruptDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标题 content区域 左边 单个button 右边左右两个button
     */
    public ZZTextView titleView, contentView, primaryButton, secondaryButton;

    /**
     * 关闭button
     */
    public ZZImageView closeButton;
    /**
     * 底部按钮区域中间的分割线
     */
    public View dividerView;

    /**
     * 点击按钮后是否自动关闭弹窗
     */
    public boolean dismissOnClick = true;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23077, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Click tracking runs for every clicked view, before any result is sent.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // 结果码：1001 左边按钮，1002 右边按钮，1000 关闭按钮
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
        } else if (v.getId() == ViewIds.common_dialog_close_btn) {
            // Unlike the two bottom buttons, the close button always closes the dialog, whatever
            // dismissOnClick says.
            sendResult(1000);
            closeDialog();
        }
        // Clicks on any other view send no result. The exit hook pairs with the enter hook here
        // and on the patched early return.
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public int getLayoutId() {
        // This layout must contain every id that initViews looks up, because initViews calls
        // methods on each view it finds.
        return DialogLayoutRes.uilib_common_dialog_layout_content;
    }

    /**
     * 绑定数据
     *
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogArgs args = dialogArgs;
        // Without arguments nothing is bound, and the views keep the state that the layout and
        // initViews gave them.
        if (args == null) {
            return;
        }
        DialogArgs data;

        // 关闭按钮
        closeButton.setVisibility(View.GONE);
        data = dialogArgs;
        // cancelable serves as the auto-dismiss flag for the two bottom buttons only.
        dismissOnClick = data.cancelable;
        String title = data.title; //标题的纯文本
        Spanned   titleSpanned = data.titleSpanned; //标题的富文本
        String   content =data.content; //文本内容
        Spanned   contentSpanned = data.contentSpanned; //富文本内容
        String[] operationArray = data.buttons; //按钮

        // These are set only when exactly one of title and content has text. For example, an empty
        // title with content "Terms changed" puts that content alone in the content area, while a
        // non-empty title and content leave both null.
        String contentText = null;
        Spanned contentTextSpanned = null;
        // 没有标题只有内容时，内容单独显示
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(titleSpanned)
                && (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(contentSpanned))) {
            contentText = content;
            contentTextSpanned = contentSpanned;
        }
        // 没有内容只有标题时，标题放到内容区域显示
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentSpanned) &&
                (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(titleSpanned))) {
            contentText = title;
            contentTextSpanned = titleSpanned;
        }

        // This is the two-part layout. For each view plain text takes precedence over spanned
        // text, and the content view is hidden when there is no content. It is also reached when
        // title and content are both empty, which leaves the title at its layout text and hides
        // the content.
        if (TextUtils.isEmpty(contentText) && TextUtils.isEmpty(contentTextSpanned)) {
            if (!ServiceRegistry.getRouteService().isEmpty(title, false)) {
                titleView.setText(title);
            } else if (titleSpanned != null) {
                titleView.setText(titleSpanned);
            }
            if (ServiceRegistry.getRouteService().isEmpty(content, false) && contentSpanned == null) {
                contentView.setVisibility(View.GONE);
            } else if (!ServiceRegistry.getRouteService().isEmpty(content, false)) {
                contentView.setText(content);
            } else if (contentSpanned != null) {
                contentView.setText(contentSpanned);
            }
        } else {
            // This is the single-text layout. If the content view is missing or its layout params
            // carry no margins, the text is never set and only the title view ends up hidden.
            titleView.setVisibility(View.GONE);
            if (contentView != null && contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                if (!TextUtils.isEmpty(contentText)) {
                    contentView.setText(contentText);
                } else if (!TextUtils.isEmpty(contentTextSpanned)) {
                    contentView.setText(contentTextSpanned);
                }
                contentView.setIncludeFontPadding(false);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                // Dimension values are truncated to whole pixels. requestLayout then makes the
                // changed margins take effect.
                marginLayoutParams.topMargin = (int) ServiceRegistry.getBaseService().getDimension(DimenRes2.common_dialog_content_margin_top);
                marginLayoutParams.bottomMargin = (int) ServiceRegistry.getBaseService().getDimension(DimenRes2.common_dialog_content_margin_bottom);
                contentView.setGravity(Gravity.CENTER_HORIZONTAL);
                contentView.requestLayout();
            }
        }

        // With one entry, only the primary button is used. With more than two entries, only a
        // warning toast appears and the buttons keep their layout state. With a null or empty
        // array, both buttons are hidden.
        if (operationArray != null && operationArray.length != 0) {
            if (1 == operationArray.length) {
                secondaryButton.setVisibility(View.GONE);
                if (!ServiceRegistry.getRouteService().isEmpty(operationArray[0], false)) {
                    primaryButton.setText(operationArray[0]);
                    // The standalone background replaces the split style, so the divider between
                    // the buttons is hidden.
                    primaryButton.setBackgroundResource(DialogDrawableRes.common_dialog_bottom_button_background);
                    dividerView.setVisibility(View.GONE);
                } else {
                    primaryButton.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }
            } else if (2 == operationArray.length) {
                // Both labels present shows both buttons. If only one is present, that button is
                // shown alone without a divider. If neither is present, no branch matches and both
                // buttons stay as laid out.
                if (!ServiceRegistry.getRouteService().isEmpty(operationArray[0], false) && !ServiceRegistry.getRouteService().isEmpty(operationArray[1], false)) {
                    primaryButton.setText(operationArray[0]);
                    secondaryButton.setText(operationArray[1]);
                } else if (!ServiceRegistry.getRouteService().isEmpty(operationArray[0], false) && ServiceRegistry.getRouteService().isEmpty(operationArray[1], false)) {
                    primaryButton.setText(operationArray[0]);
                    primaryButton.setBackgroundResource(DialogDrawableRes.common_dialog_bottom_button_background);
                    dividerView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                } else if (ServiceRegistry.getRouteService().isEmpty(operationArray[0], false) && !ServiceRegistry.getRouteService().isEmpty(operationArray[1], false)) {
                    secondaryButton.setText(operationArray[1]);
                    secondaryButton.setBackgroundResource(DialogDrawableRes.common_dialog_bottom_button_background);
                    dividerView.setVisibility(View.GONE);
                    primaryButton.setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(ServiceRegistry.getBaseService().getContext(), "参数异常，最多只支持两个button", Toast.LENGTH_SHORT).show();
            }
        } else {
            primaryButton.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews(DialogPresenter dialogFragment, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{dialogFragment, rootView}, this, changeQuickRedirect, false, 23074, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each id must exist in the layout from getLayoutId, because the calls that follow use the
        // views without null checks.
        titleView = rootView.findViewById(ViewIds.common_dialog_title_text);
        contentView = rootView.findViewById(ViewIds.common_dialog_content_text);
        // Content starts left-aligned, and bindData switches it to centred only in the single-text
        // case.
        contentView.setGravity(Gravity.LEFT);
        // LinkMovementMethod lets links inside spanned content respond to taps.
        contentView.setMovementMethod(new LinkMovementMethod());
        primaryButton = rootView.findViewById(ViewIds.common_dialog_operate_one_btn);
        primaryButton.setOnClickListener(this);
        secondaryButton = rootView.findViewById(ViewIds.common_dialog_operate_two_btn);
        secondaryButton.setOnClickListener(this);
        secondaryButton.setTextColor(((ContextResources) BaseServices.appInfo).getColor2(ColorRes2.common_dialog_btn_color_black));
        closeButton = rootView.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        // The close button is hidden here and again in bindData, so the 1000 result code is sent
        // only if something else makes it visible.
        closeButton.setVisibility(View.GONE);
        dividerView = rootView.findViewById(ViewIds.common_dialog_btn_middle_divider);
    }

}
