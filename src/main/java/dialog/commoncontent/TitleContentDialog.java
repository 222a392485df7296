/*
 * Dialog presenter that shows an optional title, a body text and zero to two bottom buttons from
 * its args, and reports which button was tapped. bindData needs initViews to have run first,
 * because it only works on the views initViews looks up and stores in the fields. bindData picks
 * one of two layouts. The text-only layout is used when exactly one of title and content has text.
 * Otherwise it uses the title-plus-content layout. It then shows, hides and restyles the buttons
 * by how many labels are non-blank. onClick turns taps into result codes through sendResult and
 * closes the dialog depending on dismissOnClick.
 */
package dialog.commoncontent;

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
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.base.util.ServiceRegistry;
import app.dialog3.DialogPresenter;

/**
 * 类描述：大标题+内容信息弹窗：1到两个按钮。如果是一个按钮的话是左右均分的，全屏的那样
 */
@DialogDataType(name = "titleContentLeftAndRightTwoBtnType")
@NBSInstrumented
public class TitleContentDialog extends DialogPresenter implements View.OnClickListener {

    /**
     * Patch redirect handle passed to every PatchProxy.proxy call in this class; whenever that
     * call reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZTextView titleText;
    public ZZTextView contentText;
    public ZZTextView confirmBtn;
    public ZZTextView cancelBtn;
    public ZZImageView closeBtn;
    public View middleDivider;

    /**
     * Set from args.cancelable in bindData. When false, the two bottom buttons still send their
     * result but leave the dialog open, while the close button always closes. Stays true if args
     * is null.
     */
    public boolean dismissOnClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.uilib_common_dialog_layout_content;
    }

    @Override
    public void initViews(DialogPresenter contentPresenter, @NonNull View rootView) {
        // If the patch proxy handles this call, none of the view fields are assigned here.
        if (PatchProxy.proxy(new Object[]{contentPresenter, rootView}, this, changeQuickRedirect, false, 4591,
                new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText = rootView.findViewById(R.id.common_dialog_title_text);
        contentText = rootView.findViewById(R.id.common_dialog_content_text);
        confirmBtn = rootView.findViewById(R.id.common_dialog_operate_one_btn);
        confirmBtn.setOnClickListener(this);
        cancelBtn = rootView.findViewById(R.id.common_dialog_operate_two_btn);
        cancelBtn.setOnClickListener(this);
        closeBtn = rootView.findViewById(R.id.common_dialog_close_btn);
        // All three tap targets share this object as listener, and onClick tells them apart by
        // view id; the close button starts hidden.
        closeBtn.setOnClickListener(this);
        closeBtn.setVisibility(View.GONE);
        middleDivider = rootView.findViewById(R.id.common_dialog_btn_middle_divider);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without args nothing is bound: the views keep their layout state and dismissOnClick
        // keeps its default of true.
        if (args == null) {
            return;
        }
        closeBtn.setVisibility(View.GONE);
        dismissOnClick = args.cancelable;

        String title = args.title;
        Spanned titleSpanned = args.titleSpanned;
        String content = args.content;
        Spanned contentSpanned = args.contentSpanned;
        String[] buttons = args.buttons;

        // Holds the single text to show when only one of title and content is present. At most one
        // of the two checks below can match, since the first needs the title empty and the second
        // needs it non-empty. Example: title "" with content "Saved" gives "Saved"; title "Notice"
        // with content "" gives "Notice", shown in the content view. When both or neither have
        // text, these stay null.
        String newContent = null;
        Spanned newContentSP = null;
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(titleSpanned) &&
                (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(contentSpanned))) {
            //title没有，content有的时候，认为是单纯的文字类型，直接展示在这个地方
            newContent = content; newContentSP = contentSpanned;
        }
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentSpanned)&&
                (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(titleSpanned))) {
            //content没有，title有的时候，认为是单纯的文字类型，直接展示在这个地方。
            newContent = title; newContentSP = titleSpanned;
        }

        if (!TextUtils.isEmpty(newContent) || !TextUtils.isEmpty(newContentSP)) {
            //展示单纯的文字信息
            titleText.setVisibility(View.GONE);
            // Text, padding and margins are only applied when the content view exists and has
            // margin layout params, since the margins are written through that cast; otherwise the
            // title is still hidden and the content view keeps its layout text.
            if (contentText != null && contentText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // The plain string wins over the spanned text when both are non-empty.
                if (!TextUtils.isEmpty(newContent)) {
                    contentText.setText(newContent);
                } else if (!TextUtils.isEmpty(newContentSP)) {
                    contentText.setText(newContentSP);
                }

                //这里把字体的间距去掉
                contentText.setIncludeFontPadding(false);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentText.getLayoutParams();
                layoutParams.topMargin = (int) ServiceRegistry.appInfo.getDimension2(R.dimen.common_dialog_content_margin_top);
                layoutParams.bottomMargin = (int) ServiceRegistry.appInfo.getDimension2(R.dimen.common_dialog_content_margin_bottom);
                contentText.setGravity(Gravity.CENTER_HORIZONTAL);
                // Needed so the changed margins take effect.
                contentText.requestLayout();
            }
        } else {
            //展示标题+内容的样式
            if (!ServiceRegistry.stringUtils.isBlank(title, false)) {
                titleText.setText(title);
            } else if (titleSpanned != null) {
                titleText.setText(titleSpanned);
            }
            if (!ServiceRegistry.stringUtils.isBlank(content, false)) {
                contentText.setText(content);
            } else if (contentSpanned != null) {
                contentText.setText(contentSpanned);
            }

            if (ServiceRegistry.stringUtils.isBlank(content, false) && contentSpanned == null) {
                contentText.setVisibility(View.GONE);
            }
        }

        // Buttons are shown or hidden by the number of labels and by which labels are non-blank.
        if (buttons == null || buttons.length == 0) {
            confirmBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        } else if (1 == buttons.length) {
            //只有一个button的时候，需要全屏展示，
            cancelBtn.setVisibility(View.GONE);
            // A single non-blank label fills the button row using the full-width background; the
            // divider is hidden whether or not the label is blank.
            if(!ServiceRegistry.stringUtils.isBlank(buttons[0], false)) {
                confirmBtn.setText(buttons[0]);
                //有文字的时候使用此背景
                confirmBtn.setBackgroundResource(R.drawable.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
            } else {
                //不显示确认按钮
                confirmBtn.setVisibility(View.GONE);
                middleDivider.setVisibility(View.GONE);
            }
        } else if (2 == buttons.length) {
            // With two non-blank labels both buttons show side by side, with the divider as laid
            // out. If only one label is non-blank, that button takes the full-width background,
            // and the other button and the divider are hidden.
            if (!ServiceRegistry.stringUtils.isBlank(buttons[0], false) &&
                    !ServiceRegistry.stringUtils.isBlank(buttons[1], false)) {
                confirmBtn.setText(buttons[0]);
                cancelBtn.setText(buttons[1]);
            } else if (!ServiceRegistry.stringUtils.isBlank(buttons[0], false) &&
                    ServiceRegistry.stringUtils.isBlank(buttons[1], false)) {
                //只显示一个按钮左边按钮
                confirmBtn.setText(buttons[0]);
                confirmBtn.setBackgroundResource(R.drawable.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
            } else if (ServiceRegistry.stringUtils.isBlank(buttons[0], false) &&
                    !ServiceRegistry.stringUtils.isBlank(buttons[1], false)) {
                //只显示一个按钮-右边按钮
                cancelBtn.setText(buttons[1]);
                cancelBtn.setBackgroundResource(R.drawable.common_dialog_bottom_button_background);
                middleDivider.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
            }

        } else {
            // More than two labels only shows this toast; the buttons keep their layout state.
            Toast.makeText(ServiceRegistry.appInfo.getContext(), "参数异常，最多只支持两个button", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each enter call is paired with onClickEventExit on both the early return and the normal
        // path, so any new return in this method must also call exit.
        NBSActionInstrumentation.onClickEventEnter(v);
        if(PatchProxy.proxy(new Object[]{v}, this,changeQuickRedirect,false,4594,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // result codes: 1001 first button, 1002 second button, 1000 close button
        if (v.getId() == R.id.common_dialog_operate_one_btn) {
            // The bottom buttons close only when dismissOnClick is true; with a non-cancelable
            // dialog the result is sent and the dialog stays open.
            sendResult(1001);
            if (this.dismissOnClick) {
                closeDialog();
            }
        } else if (v.getId() == R.id.common_dialog_operate_two_btn) {
            sendResult(1002);
            if (this.dismissOnClick) {
                closeDialog();
            }
        } else if (v.getId() == R.id.common_dialog_close_btn) {
            // Ignores dismissOnClick: the close button always sends its code and closes.
            sendResult(1000);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
