/*
 * Shows a dialog with a title, an image, a current price and a struck-through old price, text
 * around them, a confirm button, and a countdown that closes the dialog when it reaches zero.
 * initViews looks up the views and sets the click listeners. bindData fills the views from
 * args.data and, when the countdown is longer than one second, starts an RxJava interval whose
 * ticks are handled on the main thread. The countDownSubscription field is shared by bindData,
 * onClick and onDestroy, and the timer is stopped whenever the dialog is closed by a click or
 * destroyed.
 */
package com.ralsavex.uilib.dialog.module;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.service.adapter.ServiceRegistry;
import app.main.uilib.LayoutIds;
import app.res4.ResourceIds;
import app.res4.StringResources;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FontHolder;
import app.image.fresco.FrescoImageUtils;
import app.analytics.AppUtils;
import app.tools.common.strings.StringChecks;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时弹窗
 */
@DialogDataType(name = "countDownPopDialog")
public class CountDownPopDialog extends BaseDialog<CountDownPopDialog.CountDownPopParams> {

    /**
     * 补丁类对象
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public SimpleDraweeView imageView;
    public ConstraintLayout priceLayout;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView preTextView;
    public TextView sufTextView;
    /**
     * Set only when bindData starts a countdown and null otherwise, so every unsubscribe below is
     * guarded by a null check.
     */
    public Subscription countDownSubscription;
    /**
     * Whole seconds at the start of the countdown. The map step reads this field on every tick, so
     * changing it while the timer runs would change the values shown.
     */
    public int remainingSeconds;
    public TextView countDownView;
    public TextView confirmButton;
    @Keep
    private ZZImageView mIvClose;

    /**
     * Copied from args.cancelable in bindData; it decides whether the confirm button also closes
     * the dialog and stops the timer.
     */
    public boolean needAutoClose;

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_count_down_coupon_dialog;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View rootView) {
        // When a patch in changeQuickRedirect reports support for this method, the patch has
        // handled the call and the body is skipped; the other methods here open with the same
        // guard.
        if (PatchProxy.proxy(new Object[]{dialogPresenter, rootView}, this, changeQuickRedirect, false, 29541, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout constraintLayout = rootView.findViewById(ResourceIds.countdown_layout_content);
        titleView = rootView.findViewById(ResourceIds.countdown_tv_title);
        imageView = rootView.findViewById(ResourceIds.countdown_sdv_img);
        priceLayout = rootView.findViewById(ResourceIds.countdown_layout_price);
        priceView = rootView.findViewById(ResourceIds.countdown_tv_price);
        oldPriceView = rootView.findViewById(ResourceIds.countdown_tv_old_price);
        preTextView = rootView.findViewById(ResourceIds.countdown_tv_pre);
        sufTextView = rootView.findViewById(ResourceIds.countdown_tv_suf);
        countDownView = rootView.findViewById(ResourceIds.countdown_tv_countdown);
        countDownView.setTypeface(FontHolder.akrobatTypeface);
        confirmButton = rootView.findViewById(ResourceIds.countdown_btn_confirm);
        confirmButton.setOnClickListener(this);
        mIvClose = rootView.findViewById(ResourceIds.common_dialog_close_btn);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29542, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Without args nothing is bound and needAutoClose keeps its default of false, so the
        // confirm button only reports its result.
        if (args==null){
            return;
        }
        needAutoClose=args.cancelable;

        final CountDownPopParams params = args.data;
        if (null != params) {
            if (StringChecks.isEmpty(params.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(params.getTitle());
            }
            FrescoImageUtils.loadImageWithoutAnimation(imageView, FrescoImageUtils.getResizedUrl(params.getImg(), 0));
            // The price row is hidden only when both price and oldPrice are blank as judged by the
            // route service. If only one of them is blank, the row is shown and the blank value
            // still goes through its formatter.
            if (ServiceRegistry.getRouteService().isBlankText(params.price) && ServiceRegistry.getRouteService().isBlankText(params.oldPrice)) {
                priceLayout.setVisibility(View.GONE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                priceView.setText(ServiceRegistry.getPaymentService().highlightRange(params.price, 10, 14));
                // The old price passes through toPlainText and then formatPrice, so it appears
                // inside the price_prefix format string, struck through.
                oldPriceView.setText(formatPrice(ServiceRegistry.getPaymentService().toPlainText(params.oldPrice)));
            }
            preTextView.setText(params.preText);
            sufTextView.setText(params.sufText);

            // Only the first button's text is used; with an empty list the button keeps its layout
            // text.
            if (!ServiceRegistry.getEventService().isEmpty(params.buttons)) {
                confirmButton.setText(params.buttons.get(0).getButtonText());
            }
            // countDown is in milliseconds. A value of 1000 or less starts no timer, so the dialog
            // neither counts down nor closes itself.
            if (params.countDown <= 1000) {
                return;
            }
            //倒计时逻辑
            remainingSeconds = (int) (params.countDown / 1000);
            // interval emits 0, 1, 2 and so on, the first at once and then one each second; take
            // keeps remainingSeconds + 1 values, and map turns each one into the seconds left. For
            // countDown 5500, remainingSeconds is 5 because integer division drops the 500 ms, the
            // values shown are 5, 4, 3, 2, 1, 0, and the stream completes after the 0.
            Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS).
                    take(remainingSeconds + 1)
                    .map(new Func1<Long, Long>() {
                        @Override
                        public Long call(Long aLong) {
                            return remainingSeconds - aLong;
                        }
                    });
            // Results are observed on the Android main thread because onNext writes to a TextView.
            // Completion after the final 0 closes the dialog, while an error only prints its stack
            // trace and leaves the dialog open.
            countDownSubscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29548, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    closeDialog();
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29549, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (e != null) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNext(Long aLong) {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 29551, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showRemainingTime(aLong);
                }

                private void showRemainingTime(Long aLong) {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 29550, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // For 3725 seconds left, hour is 1 and remainSecond is 125, which gives 2
                    // minutes and 5 seconds. Minutes and seconds go through formatTimeUnit, the
                    // hour is turned into text by concatenation, and all three fill the
                    // countdown_text format string.
                    long hour = aLong / 3600;
                    Long remainSecond = aLong % 3600;
                    String minute = formatTimeUnit(remainSecond / 60);
                    String second = formatTimeUnit(remainSecond % 60);
                    if (null != countDownView) {
                        countDownView.setText(ServiceRegistry.getBaseService().getFormattedString(StringResources.countdown_text, (hour + ""), minute, second));
                    }
                }

            });

        }
    }

    /**
     * Numbers above 9 are returned as their decimal text. Numbers from 0 to 9 are passed, together
     * with the string "0", to AppUtils.concatStringLong.
     */
    private String formatTimeUnit(long num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 29543, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (num > 9 ? String.valueOf(num) : AppUtils.concatStringLong("0", num));
    }

    /**
     * Both branches send their result with the whole args object before closing. Confirm closes
     * the dialog and stops the timer only when needAutoClose is set; otherwise the dialog stays
     * open and the countdown keeps running.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29544, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == ResourceIds.countdown_btn_confirm) {
            sendResultWithData(1004, args);
            if (needAutoClose) {
                closeDialog();
                if (null != countDownSubscription && !countDownSubscription.isUnsubscribed()) {
                    countDownSubscription.unsubscribe();
                }
            }
            return;
        }

        if (view.getId() == ResourceIds.common_dialog_close_btn) {
            sendResultWithData(1000, args);
            closeDialog();
            if (null != countDownSubscription && !countDownSubscription.isUnsubscribed()) {
                countDownSubscription.unsubscribe();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops a countdown that is still running, so that no tick updates the views or calls
        // closeDialog after destruction.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != countDownSubscription && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    /**
     * Fills price_prefix with the price through the base service, then puts one strikethrough span
     * over the whole result, from index 0 to its length.
     */
    private Spanned formatPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 29546, new Class[]{String.class}, Spanned.class);
        if (result.isSupported) {
            return (Spanned) result.result;
        }
        String priceText = ServiceRegistry.getBaseService().getFormattedString(StringResources.price_prefix, price);
        SpannableString spannableString = new SpannableString(priceText);
        StrikethroughSpan ss = new StrikethroughSpan();
        spannableString.setSpan(ss, 0, priceText.length(), 33);
        return spannableString;
    }

    @Keep
    public static class CountDownPopParams {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;
        private String img;
        private String price;
        private String oldPrice;
        private String preText;
        private String sufText;
        /**
         * 倒计时，单位ms(毫秒)
         */
        private long countDown;

        /**
         * 按钮文案和跳转链接
         */
        private List<ButtonVo> buttons;

        public List<ButtonVo> getButtons() {
            return buttons;
        }

        public long getCountDown() {
            return countDown;
        }

        public String getImg() {
            return img;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getPreText() {
            return preText;
        }

        public String getPrice() {
            return price;
        }

        public String getSufText() {
            return sufText;
        }

        public String getTitle() {
            return title;
        }

        public void setButtons(List<ButtonVo> buttons) {
            this.buttons = buttons;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPreText(String preText) {
            this.preText = preText;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSufText(String sufText) {
            this.sufText = sufText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Text and link for one entry of CountDownPopParams.buttons.
     */
    @Keep
    public static class ButtonVo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String buttonText;
        private String jumpUrl;

        public String getButtonText() {
            return buttonText;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
