/*
 * Closes a bottom panel made of a mask, a background and a content view. A mask click or dismiss()
 * calls hide(true), which fades the mask out and slides the background and then the content down.
 * When the mask fade ends, PanelFadeOutListener posts PanelCleanupRunnable to close the host and
 * release the views. The static Logger2.panelAnimating flag, shared with SlidePopup, blocks a
 * second hide while a panel animation runs.
 */
package app.ui.popup.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog.countdown.AnimRes;
import app.dialog.api.DialogHandle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.common.log.Logger2;

/**
 * 用于管理底部弹出面板的动画与点击事件。
 *
 */
@NBSInstrumented
public class PanelPopup implements View.OnClickListener, Dismissible {

    /**
     * Drops dismissCallback, so the cleanup after this hide runs no callback unless one is set
     * again before the fade ends.
     */
    public void dismiss(final Runnable callback) {
        // 传入的回调不被使用
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 29414, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissCallback = null;
        hide(true);
    }

    /**
     * 播放内容与背景的隐藏动画。
     *
     * @param shouldHideContent 同时淡出遮罩
     */
    public final void hide(boolean shouldHideContent) {
        if (PatchProxy.proxy(new Object[]{new Byte(shouldHideContent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29412, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns once cleanup has nulled the views and while any panel animation runs, so a
        // second tap during the fade is ignored.
        if (container == null || background == null || Logger2.panelAnimating) {
            return;
        }
        // With false, only the two slide-outs run and no fade-out listener is attached, so cleanup
        // does not run from this call.
        if (shouldHideContent) {
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29411, new Class[]{}, Void.TYPE).isSupported) {
                Animation anim = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.popwindow_layout_alpha_out);
                container.startAnimation(anim);
                anim.setFillAfter(true);
                // Only the mask animation carries the cleanup listener, so teardown waits for the
                // fade and not for the slides.
                anim.setAnimationListener(new PanelFadeOutListener(this));
            }
        }
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29416, new Class[]{}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29419, new Class[]{}, Void.TYPE).isSupported) {
                Animation anim = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.slide_out_to_bottom);
                background.startAnimation(anim);
                anim.setFillAfter(true);
            }
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29420, new Class[]{}, Void.TYPE).isSupported) {
                Animation toBottom = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.slide_out_to_bottom_test);
                toBottom.setFillAfter(true);
                // The content starts 150 ms after the background, so the two move out staggered.
                toBottom.setStartOffset(150);
                content.startAnimation(toBottom);

            }
        }
    }

    /**
     * 点击遮罩时关闭弹窗。
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29413, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        hide(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    /** 遮罩（最外层容器）。 */
    public ViewGroup container;
    /** 背景视图。 */
    public View background;
    /** 弹窗内容区域。 */
    public View content;
    /** 当前弹窗的宿主内容。 */
    public DialogHandle popupHost;
    /** 关闭动画完成后执行的回调。 */
    public Runnable dismissCallback;

    public PanelPopup(final View background, final View content, final ViewGroup container, final DialogHandle pHost) {
        this.background = background;
        this.content = content;
        this.container = container;
        this.popupHost = pHost;
        // Makes the mask take clicks so onClick can close the panel; only the mask is registered
        // here.
        this.container.setClickable(true);
        this.container.setOnClickListener(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
