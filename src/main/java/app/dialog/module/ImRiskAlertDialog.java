/*
 * Shows a risk warning dialog built from a UserPunishVo: a background image, a title image, a
 * description with highlighted keywords, and up to two action buttons. initViews finds the views
 * and hides both buttons. bindData then fills the views from args and shows a button only when its
 * entry exists. A button with a positive time starts a per-second countdown that disables it and
 * shows the remaining seconds. These timers are stored by button index so closeDialog can cancel
 * them, and a click sends the button's result code together with its entry.
 */
package app.dialog.module;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZButton;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.uilib.vo.UserPunishBtnVo;
import com.ralsavex.uilib.vo.UserPunishVo;

import app.base.util.UtilRegistry;
import app.service.adapter.ServiceRegistry;
import app.res4.ColorRes2;
import app.core.ui.DrawableIds;
import app.core.ui.LayoutIds;
import app.res4.ResourceIds;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * IM风控弹窗
 */
@NBSInstrumented
@DialogDataType(name = "IMRiskAlertDialog")
public class ImRiskAlertDialog extends DialogPresenter implements View.OnClickListener {

    /**
     * Hot-patch redirect checked at the start of each method; when a patch reports a call as
     * handled, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 背景的Image
     */
    public ZZSimpleDraweeView backgroundImage;

    /**
     * 标题的Image
     */
    public ZZSimpleDraweeView titleImage;

    /**
     * 内容
     */
    public ZZTextView contentText;

    /**
     * 第一个按钮
     */
    public ZZButton firstButton;

    /**
     * 第二个按钮
     */
    public ZZButton secondButton;

    /**
     * 按钮集合
     */
    public List<UserPunishBtnVo> retButtons;

    /**
     * 描述
     */
    public String punishDesc;

    /**
     * 描述高亮关键字
     */
    public List<String> punishDescMarks;

    /**
     * 高亮文字颜色
     */
    public final int highlightColor = UtilRegistry.appInfo.getColor2(ColorRes2.colorMain);

    /**
     * 背景图
     */
    public String imageUrl;

    /**
     * 标题图
     */
    public String titleUrl;

    /**
     * 倒计时集合
     */
    public SparseArray<Subscription> subscriptions;

    /**
     * 倒计时监听器
     */
    public AlertListener listener;

    @Override
    public int getLayoutId() {
        return LayoutIds.common_dialog_layout_im_risk_alert;
    }

    @Override
    public void initViews(DialogPresenter dialog, @NonNull View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 29561, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        backgroundImage = v.findViewById(ResourceIds.common_dialog_bg_image);
        titleImage = v.findViewById(ResourceIds.common_dialog_title_image);
        contentText = v.findViewById(ResourceIds.common_dialog_content_text);
        firstButton = v.findViewById(ResourceIds.common_dialog_operate_one_btn);
        secondButton = v.findViewById(ResourceIds.common_dialog_operate_two_btn);
        // Both buttons start hidden; only a non-null entry at index 0 or 1 makes its button
        // visible, so unused slots stay gone.
        firstButton.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);
        // One listener serves both buttons, and onClick tells them apart by view id.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without args no fields are set, and subscriptions stays null, which closeDialog allows
        // for.
        if (args == null) {
            return;
        }
        // A new array and a new default listener are created on every bind. CountdownSubscriber
        // needs the listener to be non-null before it restores a button's text colour.
        subscriptions = new SparseArray<>();
        listener = new DefaultAlertListener();
        // The cast assumes args carries a UserPunishVo. If data is null, the images and text are
        // not filled and both buttons stay hidden.
        UserPunishVo data = (UserPunishVo) args.data;
        if (data != null) {
            imageUrl = data.getImageUrl();
            titleUrl = data.getTitleUrl();
            punishDesc = data.getPunishDesc();
            punishDescMarks = data.getPunishDesc_mark();
            retButtons = data.getRetButtons();

            // An empty or null URL leaves that image view untouched. The background is loaded as
            // an animated image and the title image without animation.
            if (!TextUtils.isEmpty(imageUrl)) {
                FrescoImageUtils.loadAnimatedImage(backgroundImage, imageUrl);
            }
            if (!TextUtils.isEmpty(titleUrl)) {
                FrescoImageUtils.loadImageWithoutAnimation(titleImage, titleUrl);
            }

            // 描述里面的高亮关键字
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29566, new Class[0], Void.TYPE).isSupported) {
                // Without a description the content text is left as laid out. Without keywords the
                // plain description is shown.
                if (punishDesc != null) {
                    if (!ServiceRegistry.getEventService().isEmpty(punishDescMarks)) {
                        SpannableString ss = new SpannableString(punishDesc);
                        for (String mark : punishDescMarks) {
                            if (TextUtils.isEmpty(mark)) {
                                continue;
                            }

                            // indexOf finds only the first occurrence of each keyword. For
                            // example, in "please stop now" the mark "stop" gives start 7 and a
                            // coloured range from 7 to 11.
                            final int start = punishDesc.indexOf(mark);
                            if (start < 0) {
                                continue;
                            }

                            // EXCLUSIVE_INCLUSIVE keeps the colour from spreading to text inserted
                            // before the keyword but lets it grow over text inserted right after
                            // it.
                            ss.setSpan(new ForegroundColorSpan(highlightColor), start, start + mark.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        contentText.setText(ss);
                    } else {
                        contentText.setText(punishDesc);
                    }
                }
            }

            // 绑定按钮
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29563, new Class[0], Void.TYPE).isSupported) {
                if (retButtons != null) {
                    int count = 0;
                    // Positions are fixed: entry 0 always goes to the first button and entry 1 to
                    // the second. A null entry leaves its slot hidden, and entries past index 1
                    // are ignored. count records how many buttons were bound.
                    for (int i = 0; i < retButtons.size(); i++) {
                        UserPunishBtnVo btnItem = retButtons.get(i);
                        if (btnItem == null) {
                            continue;
                        }

                        if (i < 2) {
                            if (i == 0) {
                                count++;
                                bindButton(firstButton, btnItem, i);
                            }
                            if (i == 1) {
                                count++;
                                bindButton(secondButton, btnItem, i);
                            }
                        }
                    }

                    // With exactly one bound button, a 45dp top margin is set on the first
                    // button's layout params.
                    if (count == 1) {
                        // 1个按钮时，需要下移
                        ViewGroup.LayoutParams lp = firstButton.getLayoutParams();
                        if (lp != null && (lp instanceof ViewGroup.MarginLayoutParams)) {
                            int topMargin = ServiceRegistry.getNetworkService().dpToPx(45.0F);
                            ((ViewGroup.MarginLayoutParams) lp).topMargin = topMargin;
                        }
                    }
                }
            }
        }
    }

    /**
     * 应用于按钮
     *
     * @param button
     * @param btnItem
     * @param index
     */
    public final void bindButton(Button button, UserPunishBtnVo btnItem, int index) {
        if (PatchProxy.proxy(new Object[]{button, btnItem, new Integer(index)}, this, changeQuickRedirect, false, 29564, new Class[]{Button.class, UserPunishBtnVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tag is what onClick sends back with the result, so each click reports the entry
        // bound here.
        button.setTag(btnItem);
        button.setVisibility(View.VISIBLE);
        button.setText(btnItem.getButtonDesc());

        // 按钮背景颜色，"1"时使用背景图，否则透明
        String bg_color = btnItem.getBackground_color();
        boolean withBg = false;
        // A value of exactly "1" selects the drawable background; any other value, including null,
        // gives a transparent one.
        if ("1".equals(bg_color)) {
            // 背景内容
            withBg = true;
            button.setBackgroundResource(DrawableIds.btn_im_risk_alert);
        } else {
            // 透明背景
            button.setBackgroundColor(Color.TRANSPARENT);
        }

        // 时间倒计时
        final int time = btnItem.getTime();
        // A zero or negative time starts no timer. The call has to come after setText above,
        // because startCountdownTimer reads the current label as the base text for its ticks.
        if (time > 0) {
            Integer mTime = time;
            startCountdownTimer(index, button, mTime);
        }

        // 链接
        final String mUrl = btnItem.getmUrl();
        boolean withUrl = !TextUtils.isEmpty(mUrl);

        // 文字颜色
        setButtonTextColor(button, withBg, withUrl, time > 0);
    }

    /**
     * 设置按钮文字颜色
     *
     * @param button
     * @param withBg      是否由背景颜色
     * @param withUrl     是否有链接
     * @param hasCountdown 否有倒计时
     */
    public final void setButtonTextColor(Button button, boolean withBg, boolean withUrl, boolean hasCountdown) {
        if (PatchProxy.proxy(new Object[]{button, new Byte(withBg ? (byte) 1 : (byte) 0),
                new Byte(withUrl ? (byte) 1 : (byte) 0),
                new Byte(hasCountdown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29565, new Class[]{Button.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The eight branches cover every flag combination. Without a background the text is grey
        // 0xFF999999, except a link with no countdown, which is 0xFF4A90E2. With a background it
        // is opaque white, dropped to alpha 0x7F during a countdown. For example, withBg, withUrl
        // and hasCountdown all true give 0x7FFFFFFF.
        if (!withBg && !withUrl && !hasCountdown) {
            button.setTextColor(0xFF999999);
        } else if (!withBg && withUrl && !hasCountdown) {
            button.setTextColor(0xFF4A90E2);
        } else if (withBg && !withUrl && !hasCountdown) {
            button.setTextColor(0xFFFFFFFF);
        } else if (!withBg && !withUrl && hasCountdown) {
            button.setTextColor(0xFF999999);
        } else if (withBg && withUrl && !hasCountdown) {
            button.setTextColor(0xFFFFFFFF);
        } else if (!withBg && withUrl && hasCountdown) {
            button.setTextColor(0xFF999999);
        } else if (withBg && !withUrl && hasCountdown) {
            button.setTextColor(0x7FFFFFFF);
        } else if (withBg && withUrl && hasCountdown) {
            button.setTextColor(0x7FFFFFFF);
        } else {
            button.setTextColor(0xFF999999);
        }
    }

    /**
     * 供倒计时结束时设置按钮文字颜色
     */
    public static void updateButtonTextColor(ImRiskAlertDialog dialog, Button button, boolean withBg, boolean withUrl, boolean hasCountdown) {
        if (PatchProxy.proxy(new Object[]{dialog, button, new Byte(withBg ? (byte) 1 : (byte) 0),
                new Byte(withUrl ? (byte) 1 : (byte) 0),
                new Byte(hasCountdown ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 29570, new Class[]{ImRiskAlertDialog.class, Button.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Static entry point for CountdownSubscriber. It only forwards to the instance method, so
        // any patch on setButtonTextColor still applies.
        dialog.setButtonTextColor(button, withBg, withUrl, hasCountdown);
    }

    /**
     * 开启定时器
     *
     * @param button
     * @param timeObj
     */
    private void startCountdownTimer(int index, Button button, Integer timeObj) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), button, timeObj}, this, changeQuickRedirect, false, 29567, new Class[]{Integer.TYPE, Button.class, Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Repeats the positive-time check, so a direct call with zero or less creates no
        // subscription.
        if (timeObj.intValue() <= 0) {
            return;
        }
        // The label is read once, before ticks overwrite it. The interval emits immediately and
        // then every second, and take(time + 1) limits it, so a time of 3 gives four ticks over
        // about three seconds before completion. The later subscribeOn(mainThread) runs the
        // disabling doOnSubscribe action on the main thread. observeOn delivers ticks and
        // completion there, so the subscriber can change the button.
        final String text = button.getText().toString();
        // 每秒一次的倒计时，订阅时禁用按钮
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(timeObj.intValue() + 1)
                .map(new IntegerSubtractFunction(this, timeObj))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ButtonDisableAction(this, button))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(this, button, index, text));

        // 默认监听不处理倒计时开始
        if (listener != null) {
            timeObj.intValue();
        }

        // The subscription is stored under the button index so closeDialog can find it and cancel
        // it.
        subscriptions.append(index, subscription);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29568, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The two ids are checked separately and the dialog stays open after either click. The
        // button's entry is sent with code 1003 for the first button and 1004 for the second.
        if (v.getId() == ResourceIds.common_dialog_operate_one_btn) {
            final Object tag = v.getTag();
            sendResultWithData(1003, tag);
        }
        if (v.getId() == ResourceIds.common_dialog_operate_two_btn) {
            final Object tag = v.getTag();
            sendResultWithData(1004, tag);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void closeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 关闭的时候，取消倒计时
        for (int index = 0; subscriptions != null && index < subscriptions.size(); index++) {
            int key = subscriptions.keyAt(index);
            Subscription subscription = subscriptions.get(key);
            if (subscription == null) {
                continue;
            }

            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // All timers are cancelled before the parent close runs, so CountdownSubscriber gets no
        // further tick or completion from them.
        super.closeDialog();
    }

    /**
     * 监听
     */
    public interface AlertListener {
    }

    /**
     * 默认监听
     */
    public static class DefaultAlertListener implements AlertListener {
        /**
         * CountdownSubscriber checks this redirect before restoring a button's text colour, so a
         * patch here can replace that step.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
