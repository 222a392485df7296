/*
 * Drives a pull-to-refresh header whose Lottie animation follows the pull and then loops while
 * refreshing. As the header moves, the pull layout calls onUIPositionChange. There, ptrResult maps
 * pendingCount from the LoadStateTracker onto the first half of the animation while state is 1,
 * and sets state to 2 once pendingCount passes maxCount. onUIRefreshBegin then posts a task that,
 * if state is still 2, sets state 3 and loops frames 30 to 60. resetHeader returns to state 1; it
 * is reached from onUIReset, from onViewDetachedFromWindow, and when ptrResult reports a maxCount
 * of 0.
 */
package app.ui.refresh.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import app.base.util.ContextResources;
import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;
import app.ui.ids3.DrawableIds;
import app.ui.ids3.LayoutIds;
import app.ui.ids3.PtrHandler;
import app.ui.ids3.PtrStringIds;
import app.ui.ids3.ViewIds;
import app.ui.loadstate.LoadStateTracker;

/**
 * Registered as the header view's attach listener and as the animation's listener in
 * createHeaderView. The position and refresh callbacks do nothing to the animation until
 * createHeaderView has set lottieView.
 */
public class LottieRefreshHeader
        implements PtrHandler, View.OnAttachStateChangeListener,
        Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public String ptRefreshing;
    public String ptRefreshLine;
    public String notPtRefreshLine;
    public String tipText;
    public TextView tipView;
    public View headerView;
    public View bgView;
    public LottieAnimationView lottieView;
    public SimpleDraweeView extraImage;
    /**
     * 1 while following the pull, 2 once pendingCount has passed maxCount with the animation
     * paused, 3 while the refresh loop plays; only resetHeader sets it back to 1.
     */
    public int state = 1;
    /**
     * Set in onUIRefreshBegin and cleared in onUIReset after resetHeader has run.
     */
    public boolean refreshing = false;

    public LottieRefreshHeader() {
        // The three texts are read once at construction and kept in fields; tipText starts empty.
        ContextResources resources = (ContextResources) ServiceRegistry.resources;
        notPtRefreshLine = resources.getString2(PtrStringIds.has_not_pt_refresh_line);
        ptRefreshLine = resources.getString2(PtrStringIds.has_pt_refresh_line);
        ptRefreshing = resources.getString2(PtrStringIds.has_pt_refreshing);
        tipText = "";
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Each callback with a body first offers the call to PatchProxy; when the redirect reports
        // support, its result replaces the whole body, so refreshing is left unchanged here.
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 30857, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshing = true;

        if (lottieView != null) {
            // Posting defers the state check to the view's message queue; if a reset has put state
            // back to 1 by the time it runs, no loop is started.
            lottieView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // The pre and post instrumentation calls are paired on both exit paths,
                    // including the early return after a supported redirect.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30868, new Class[0], Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    //下拉超过刷新位置后，开始循环播放刷新动画
                    if (state == 2) {
                        resetAnimator(LottieRefreshHeader.this);
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    public void onUIRefreshStart(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 30856, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        resetHeader();
        refreshing = false;
    }

    @Override
    public void onUIReleased(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, LoadStateTracker ift) {
        if (PatchProxy.proxy(new Object[]{frame, Byte.valueOf(isUnderTouch ? (byte) 1 : (byte) 0), Byte.valueOf(status), ift},
                this, changeQuickRedirect, false, 30858,
                new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, LoadStateTracker.class}, Void.TYPE).isSupported) {
            return;
        }
        if (lottieView == null) {
            return;
        }
        // The animation view is made visible on every position change, before any progress is
        // applied.
        lottieView.setVisibility(View.VISIBLE);

        // ptrResult returns true only when maxCount is 0, which sends the animation back to its
        // start.
        if (ptrResult(ift)) {
            resetHeader();
        }
    }

    public View createHeaderView(ViewGroup container) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 30855, new Class[]{ViewGroup.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Later calls return the cached view, so the listeners below are added once per header
        // instance.
        if (headerView != null) {
            return headerView;
        }

        // Inflating with a parent and attachToRoot false gives the root layout params generated
        // from container, which getLayoutParams relies on below.
        headerView = LayoutInflater.from(container.getContext()).inflate(
                LayoutIds.view_ptr_lottie_header, container, false);
        lottieView = (LottieAnimationView) headerView.findViewById(ViewIds.lav_ptr_lottie_animation_view);
        headerView.addOnAttachStateChangeListener(this);
        ViewGroup.LayoutParams layLp = headerView.getLayoutParams();
        DeviceInfo deviceInfo = (DeviceInfo) ServiceRegistry.deviceInfo;
        // The header is as tall as the screen; extraImage takes this height and the screen width
        // so the image spans the whole header.
        layLp.height = deviceInfo.getScreenHeight();

        lottieView.addAnimatorListener(this);

        bgView = headerView.findViewById(ViewIds.sdv_ptr_lottie_header_bg);
        bgView.setBackgroundResource(DrawableIds.refresh_header_repeat_bg);

        extraImage = (SimpleDraweeView) headerView.findViewById(ViewIds.ptr_header_extra_img);
        extraImage.getLayoutParams().width = deviceInfo.getScreenWidth();
        extraImage.getLayoutParams().height = headerView.getLayoutParams().height;

        tipView = (TextView) headerView.findViewById(ViewIds.tv_ptr_tip_view);

        return headerView;
    }

    public final void resetHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // State drops to 1 before the animation is cancelled, so a posted refresh task that runs
        // after this sees state 1 and does not restart the loop.
        state = 1;
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setProgress(0);
            // Repeat count 0 undoes the INFINITE set by resetAnimator, so the next playback runs
            // once.
            lottieView.setRepeatCount(0);
            lottieView.setMinAndMaxProgress(0, 30);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据下拉位置更新动画进度
     *
     * @param ift 下拉位置信息
     * @return 是否需要重置头部
     */
    private boolean ptrResult(LoadStateTracker ift) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ift}, this, changeQuickRedirect, false, 30860, new Class[]{LoadStateTracker.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Returns false without touching state when either the tracker or the animation view is
        // missing.
        if (ift == null || lottieView == null) {
            return false;
        }
        // A maxCount of 0 is reported to the caller as a request to reset the header.
        if (ift.maxCount == 0) {
            return true;
        }
        // Progress follows the pull only in state 1 and up to maxCount. Below the status bar
        // height it stays 0; above it, the remaining range is scaled into 0 to 0.5. For example,
        // with a status bar height of 60, maxCount 300 and pendingCount 180: (180 - 60) * 1.0 /
        // (300 - 60) * 0.5 = 0.25. Progress reaches 0.5 when pendingCount equals maxCount.
        if (state == 1 && ift.pendingCount <= ift.maxCount) {
            StatusBarImpl statusBar = (StatusBarImpl) ServiceRegistry.statusBar;
            if (ift.pendingCount < statusBar.getStatusBarHeight()) {
                lottieView.setProgress(0);
            } else {
                // Multiplying by 1.0F before dividing makes this a float division; with plain ints
                // the quotient would truncate to 0 for every pull short of maxCount.
                lottieView.setProgress((ift.pendingCount - statusBar.getStatusBarHeight()) * 1.0F
                        / (ift.maxCount - statusBar.getStatusBarHeight()) * 0.5F);
            }
        }
        // Only the first crossing of maxCount acts while in state 1: state becomes 2 and the
        // animation pauses until onUIRefreshBegin starts the loop or a reset returns to state 1.
        if (state == 1 && ift.pendingCount > ift.maxCount) {
            state = 2;
            lottieView.pauseAnimation();
        }
        return false;

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30862, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each repeat lowers the minimum frame to 0, so only the first pass of the loop starts at
        // frame 30. Later passes play from frame 0 up to the maximum set in resetAnimator.
        lottieView.setMinFrame(0);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30861, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resetting on detach makes a reattached header start again from state 1 with progress 0.
        resetHeader();
    }

    //------ Anim ------

    /**
     * 开始循环播放刷新动画
     */
    private static void resetAnimator(final LottieRefreshHeader self) {
        // Static entry point used from the posted Runnable; the redirect is asked with a null
        // target and the static flag set, and otherwise the call goes on to the instance method.
        if (PatchProxy.proxy(new Object[]{self}, null, changeQuickRedirect, true, 30866, new Class[]{LottieRefreshHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        self.resetAnimator();
    }

    private void resetAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (lottieView != null) {
            // State is set to 3 only when the view exists, so a missing view leaves state at 2.
            state = 3;
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setMinAndMaxFrame(30, 60);
            lottieView.playAnimation();
        }
    }
}
