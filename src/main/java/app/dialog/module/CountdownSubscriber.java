/*
 * Handles the ticks of one button's countdown in the risk alert dialog and writes the remaining
 * seconds into that button's label. When the countdown completes, it re-enables the button and
 * sets its text colour back to the no-countdown state. It reads the owner dialog's listener and
 * button list, and it changes views, so the dialog delivers its calls on the main thread.
 */
package app.dialog.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.vo.UserPunishBtnVo;

import java.util.List;

import rx.Subscriber;

public class CountdownSubscriber extends Subscriber<Long> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 宿主指针
     */
    public final ImRiskAlertDialog owner;

    /**
     * 按钮
     */
    public final Button button;

    /**
     * 索引
     */
    public final int index;

    /**
     * 文本
     */
    public final String text;

    /**
     * index is the button's position in the owner's button list, where 0 means the first button
     * and any other value means the second. text is the label captured before the countdown began.
     */
    public CountdownSubscriber(ImRiskAlertDialog owner, Button button, int index, String text) {
        this.owner = owner;
        this.button = button;
        this.index = index;
        this.text = text;
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.proxy(new Object[0], this, CountdownSubscriber.changeQuickRedirect, false, 29572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs once after the last tick and undoes the disabling done when the timer was
        // subscribed.
        button.setEnabled(true);
        ImRiskAlertDialog.AlertListener currentListener = owner.listener;
        if (currentListener != null) {
            // 倒计时结束后恢复按钮文字颜色
            if (!PatchProxy.proxy(new Object[]{button, new Integer(index), new Integer(0)}, currentListener,
                    ImRiskAlertDialog.DefaultAlertListener.changeQuickRedirect, false, 29571,
                    new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                // The colour is recomputed from the entry bound at start with the countdown flag
                // false. A button with a background goes from half-transparent to opaque white,
                // and a linked button without a background turns blue.
                List<UserPunishBtnVo> retButtons = owner.retButtons;
                if (retButtons != null) {
                    UserPunishBtnVo btnItem = retButtons.get(index);
                    boolean withBg = "1".equals(btnItem.getBackground_color());
                    String mUrl = btnItem.getmUrl();
                    if (index == 0) {
                        ImRiskAlertDialog.updateButtonTextColor(owner, owner.firstButton, withBg, !TextUtils.isEmpty(mUrl), false);
                    } else {
                        ImRiskAlertDialog.updateButtonTextColor(owner, owner.secondButton, withBg, !TextUtils.isEmpty(mUrl), false);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and onCompleted does not follow onError, so after an error the
        // button stays disabled.
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29573, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Long time) {
        // Two separate patch checks guard this method, and either one can take over the call.
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 29575, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 29574, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        String timeStr = "%s (%ss)";
        // For example, with text "OK" a value of 5 shows "OK (5s)", while 0 or below shows the
        // plain "OK". The last tick therefore restores the original label.
        if (time > 0) {
            timeStr = String.format(timeStr, text, time);
        } else {
            timeStr = text;
        }

        // 默认监听不处理倒计时进度
        if (owner.listener != null) {
            time.intValue();
        }

        button.setText(timeStr);
    }
}
