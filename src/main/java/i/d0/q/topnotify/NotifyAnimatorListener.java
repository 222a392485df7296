/*
 * Removes a TopNotifyPop from its parent when its animation ends.
 */
package i.d0.q.topnotify;

import android.animation.Animator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.topnotification.TopNotifyPop;

/**
 * 动画执行监听
 */
public class NotifyAnimatorListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TopNotifyPop notifyPop;

    public NotifyAnimatorListener(TopNotifyPop topNotifyPop) {
        this.notifyPop = topNotifyPop;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Animator's contract also calls onAnimationEnd after a cancel, so a cancelled animation
     * removes the pop too. The parent null check leaves an already detached pop alone.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束后从父布局移除
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31328, new Class[]{Animator.class}, Void.TYPE).isSupported && notifyPop.getParent() != null) {
            ((ViewGroup) notifyPop.getParent()).removeView(notifyPop);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
