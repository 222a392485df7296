/*
 * Moves a background view up and down and slides a content view in from and out to the bottom. A
 * tap on the background toggles: if shown is false it calls show(0), which lifts the background by
 * computeOffset() pixels and slides the content in; if shown is true it moves the background down
 * and calls hideContent(). hide(true), reached from dismiss() or onClick, fades the mask, shrinks
 * the background and slides the content out. The toggle and hide() skip work while the static
 * Logger2.panelAnimating flag, shared with PanelPopup, is set.
 */
package app.ui.popup.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog.countdown.AnimRes;
import app.dialog.api.DialogHandle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.common.log.Logger2;

@NBSInstrumented
public class SlidePopup implements View.OnClickListener, Dismissible {

    /**
     * Same as a close tap, except that dismissCallback is cleared first.
     */
    @Override
    public void dismiss(final Runnable callback) {
        // 传入的回调不被使用
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 29430, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissCallback = null;
        hide(true);
    }

    /**
     * 点击时关闭弹窗。
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29429, new Class[]{View.class}, Void.TYPE).isSupported) {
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

    static {
        ServiceRegistry.platformHelper.dpToPx(160.0F);
    }

    /**
     * Makes both the background and the mask clickable and attaches the toggle to the background;
     * the popup opens through that toggle, since the constructor does not call show().
     */
    public SlidePopup(final View background, final View content, final ViewGroup container, final DialogHandle pHost) {
        this.background = background;
        this.content = content;
        this.container = container;
        container.getBackground();
        this.background.setClickable(true);
        this.popupHost = pHost;
        this.container.setClickable(true);
        this.background.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29442, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                SlidePopup popup = SlidePopup.this;
                // 已展开则收起，否则展开
                if (!PatchProxy.proxy(new Object[]{popup}, null, SlidePopup.changeQuickRedirect, true, 29439, new Class[]{SlidePopup.class}, Void.TYPE).isSupported) {
                    // Ignores the tap while any panel animation holds the shared flag, so a tap
                    // during a slide cannot start the opposite one.
                    if (!PatchProxy.proxy(new Object[]{}, popup, SlidePopup.changeQuickRedirect, false, 29431, new Class[]{}, Void.TYPE).isSupported && !Logger2.panelAnimating) {
                        if (popup.shown) {
                            if (!PatchProxy.proxy(new Object[]{}, popup, SlidePopup.changeQuickRedirect, false, 29433, new Class[]{}, Void.TYPE).isSupported) {
                                if (!PatchProxy.proxy(new Object[]{}, popup, SlidePopup.changeQuickRedirect, false, 29436, new Class[]{}, Void.TYPE).isSupported && popup.background != null && popup.shown) {
                                    // Moves the background downward from its layout position by
                                    // computeOffset() pixels over 200 ms, easing in and out, and
                                    // holds the end position.
                                    final TranslateAnimation backAnimation = new TranslateAnimation(0, 0, 0, popup.computeOffset());
                                    backAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                                    backAnimation.setDuration(200);
                                    backAnimation.setFillAfter(true);
                                    popup.background.startAnimation(backAnimation);
                                    backAnimation.setAnimationListener(new SlideDownListener(popup));
                                }
                                // The content slides out whether or not the background step above
                                // ran; hideContent checks content and shown itself.
                                popup.hideContent();
                            }
                        } else {
                            popup.show(0);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }

            public static ChangeQuickRedirect changeQuickRedirect;
        });
    }

    /**
     * Static form of popup.computeOffset(); a loaded patch may return the value instead.
     */
    public static int computeOffsetOf(SlidePopup popup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{popup}, null, changeQuickRedirect, true, 29441, new Class[]{SlidePopup.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return popup.computeOffset();
    }

    /**
     * Skips each part that is missing, and skips both parts when shown is already true; show()
     * itself never sets shown.
     */
    public final void show(final int startTime) {
        if (PatchProxy.proxy(new Object[]{startTime}, this, changeQuickRedirect, false, 29432, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{startTime}, this, changeQuickRedirect, false, 29434, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (background != null && !shown) {
                // A negative y end point means upward, so the background rises by computeOffset()
                // pixels over 200 ms and stays there because of fill-after.
                final TranslateAnimation backAnimation = new TranslateAnimation(0, 0, 0, -computeOffset());
                backAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                backAnimation.setDuration(200);
                backAnimation.setFillAfter(true);
                backAnimation.setStartTime(startTime);
                background.startAnimation(backAnimation);
                backAnimation.setAnimationListener(new SlideBackListener(this));
            }
        }
        if (!PatchProxy.proxy(new Object[]{startTime}, this, changeQuickRedirect, false, 29435, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (content != null && !shown) {
                // The content must be made VISIBLE before its slide-in, since hideContent leaves
                // it GONE.
                content.setVisibility(View.VISIBLE);
                final Animation toTopAnimation = AnimationUtils.loadAnimation(content.getContext(), AnimRes.slide_in_from_bottom);
                toTopAnimation.setFillAfter(true);
                toTopAnimation.setStartTime(startTime);
                content.startAnimation(toTopAnimation);
                toTopAnimation.setAnimationListener(new AnimationDoneListener(this));
            }
        }
    }

    /**
     * 播放内容与背景的隐藏动画。
     *
     * @param shouldHideContent 同时淡出遮罩
     */
    public final void hide(boolean shouldHideContent) {
        if (PatchProxy.proxy(new Object[]{new Byte(shouldHideContent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29428, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (container == null || background == null || Logger2.panelAnimating) {
            return;
        }
        // With false, the mask keeps its state and no HideEndListener is attached; only the
        // background shrink and the content slide run.
        if (shouldHideContent) {
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29426, new Class[]{}, Void.TYPE).isSupported) {
                Animation anim = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.popwindow_layout_alpha_out);
                container.startAnimation(anim);
                anim.setFillAfter(true);
                anim.setAnimationListener(new HideEndListener(this));
            }
        }
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29427, new Class[]{}, Void.TYPE).isSupported) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.scale_from_big_to_small);
            background.startAnimation(scaleAnimation);
            scaleAnimation.setFillAfter(true);
            // hideContent acts only when shown is true, so hiding a collapsed popup animates just
            // the mask and the background.
            hideContent();
        }
    }

    /**
     * True while the content is up; cleared only by the slide-out listener in hideContent, and
     * read by show(), hideContent() and the toggle.
     */
    public boolean shown;

    /**
     * Unlike hide(), this does not check the shared flag before starting, but its listener sets
     * the flag for the slide's duration.
     */
    public final void hideContent() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29437, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (content == null || !shown) {
            return;
        }
        final Animation toBottomAnimation = AnimationUtils.loadAnimation(content.getContext(), AnimRes.slide_out_to_bottom);
        toBottomAnimation.setFillAfter(true);
        content.startAnimation(toBottomAnimation);
        toBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                Logger2.panelAnimating = true;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29450, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cleared at the end of the slide, so shown stays true during it; the flag set in
                // onAnimationStart blocks the toggle meanwhile.
                shown = false;
                Logger2.panelAnimating = false;
                if (content != null) {
                    // clearAnimation drops the held slid-out transform before the view is set
                    // GONE.
                    content.clearAnimation();
                    content.setVisibility(View.GONE);
                }
            }

            public static ChangeQuickRedirect changeQuickRedirect;
        });
    }

    /**
     * Gives half the vertical space left after the background's height and a 150 dp margin.
     * Example: screen 1920 px, background 600 px, 150 dp = 450 px, so (1920 - 1050) / 2 = 435.
     */
    public final int computeOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29438, new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 whenever any of the three views is null, which makes the translations
        // zero-length.
        if (content == null || background == null || container == null) {
            return 0;
        }
        final int contentHeight = background.getHeight();
        final int margin = ServiceRegistry.platformHelper.dpToPx((float) 150);
        final int screenHeight = ((WindowManager) (((ContextResources) ServiceRegistry.appInfo).getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();
        // Integer division runs before 0.5 is added, so an odd difference loses its half: 871 / 2
        // = 435, and 435.5 casts to 435; a difference of -3 gives -1, and -0.5 casts to 0.
        return (int) (0.5F + ((screenHeight - (contentHeight + margin)) / 2));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
