/*
 * Runs the exit of a dialog built from a mask and a background view. dismiss(), or a mask tap when
 * closeOnBackgroundTap is set, calls startShowAnimation, which plays showAnimRes on the mask and,
 * if animateBackground is set, hideAnimRes on the background. The mask animation's
 * DialogFadeOutListener posts DialogCleanupRunnable, which closes popupHost and releases the
 * views. The static Logger2.dialogAnimating flag keeps a second exit from starting while one runs.
 */
package app.ui.popup.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog.api.DialogHandle;
import app.dialog3.DialogContract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.dialog.page.DialogFragmentV2;

import app.common.log.Logger2;

/**
 * 封装基于遮罩+内容区的弹窗动画逻辑。
 *
 * <p>该类持有 {@link DialogHandle} 作为可选的弹窗宿主，用于在完成动画后关闭实际弹窗。
 *
 */
@NBSInstrumented
public class DialogPopup extends BasePopup implements View.OnClickListener {

	/**
	 * Clears dismissCallback before the exit starts, so cleanup runs no callback unless one is set
	 * again before the animation ends.
	 */
	@Override
	public void dismiss(final Runnable callback) {
		// 传入的回调不被使用
		if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 29402, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
			return;
		}
		dismissCallback = null;
		startShowAnimation();
		Logger2.log(20, tag, "弹窗关闭的处理");
	}

	/** {@inheritDoc} */
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29403, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		AutoTrackClick.INSTANCE.autoTrackOnClick(v);
		// Needs the opt-in flag and a click on the current mask; once cleanup has nulled
		// container, this test fails.
		if (closeOnBackgroundTap && v == container) {
			startShowAnimation();
			DialogFragmentV2.sDialogCloseType = 101;
			Logger2.log(20, tag, "点击弹窗背景关闭弹窗");
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 播放遮罩和背景的退出动画。
	 */
	public final void startShowAnimation() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29404, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Does nothing once cleanup has nulled the views, and starts no exit while a dialog
		// animation holds the shared flag, so repeated taps start only one exit.
		if (container == null || background == null || Logger2.dialogAnimating) {
			return;
		}
		if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29405, new Class[]{}, Void.TYPE).isSupported) {
			Animation anim = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), showAnimRes);
			container.startAnimation(anim);
			// Fill-after still applies because the animation starts on the next drawn frame; it
			// holds the mask in its end state until cleanup sets it GONE.
			anim.setFillAfter(true);
			if (disableClickWhileAnimating) {
				container.setClickable(false);
			}
			anim.setAnimationListener(new DialogFadeOutListener(this));
		}
		if (animateBackground && !PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29406, new Class[]{}, Void.TYPE).isSupported) {
			Animation anim = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), hideAnimRes);
			background.startAnimation(anim);
			anim.setFillAfter(true);
		}
	}

	/** 遮罩（最外层容器）。 */
	public ViewGroup container;
	/** 背景视图。 */
	public View background;
	/** 当前弹窗持有者。 */
	public DialogHandle popupHost;
	/** 关闭动画完成后执行的回调。 */
	public Runnable dismissCallback;
	public DialogContract pendingTask;

	public DialogPopup(final View background, final ViewGroup container, final DialogHandle pHost) {
		this.background = background;
		this.container = container;
		this.popupHost = pHost;
		this.container.setOnClickListener(this);
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
