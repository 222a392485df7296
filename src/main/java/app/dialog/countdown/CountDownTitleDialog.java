/*
 * Adds to a title-and-content dialog a label-plus-seconds format and a held RxJava subscription,
 * which dismiss releases after the parent closes the dialog.
 */
package app.dialog.countdown;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.module.TitleContentDialog;
import rx.Subscription;

import java.util.Objects;

/**
 * 带倒计时的对话框：标题、内容、左右两个按钮
 */
@DialogDataType(name = "countDownTitleContentLeftAndRightTwoButtonType")
public class CountDownTitleDialog extends TitleContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two %s slots filled in order, e.g. "OK" and 5 give "OK (5秒)".
     */
    public String countDownFormat = "%s (%s秒)";
    public Subscription countDownSubscription;

    @Override
    public void dismiss(int reason) {
        // If the redirect reports the call handled, return at once, skipping both the parent
        // dismiss and the unsubscribe.
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 29322, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.dismiss(reason);
        // These checks let dismiss run before any countdown starts or again after one was
        // released.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.bindData();
        if (args != null) {
            Objects.requireNonNull(args);
        }
    }
}
