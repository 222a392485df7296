/*
 * Drives the header of a pull-to-refresh loading layout. It moves the refreshLoading animation
 * with pull progress, sets the header text for each pull state, and starts or stops that animation
 * when refreshing begins or the layout resets. The released flag links the state callbacks:
 * releaseToRefreshImpl sets it, pullToRefreshImpl skips choosing a new prompt while it is set and
 * then clears it, and refreshingImpl clears it. The static pullHintText keeps the last prompt
 * taken from the shared PtrPromptTextProvider, so later states show the same text. The static
 * attachedLayoutHash lets one attached instance at a time claim a slot.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.lottie.anim.PtrPromptTextProvider;
import app.lottie.anim.StringResourceIds;
import app.lottie.anim.UserAgentProvider;
import app.service.adapter.ServiceRegistry;
import app.log.Logger2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class ZZPullToRefreshLayout extends LoadingLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A value of 0 means no instance holds the claim. Otherwise it holds the hashCode of the
     * instance that claimed it on attach.
     */
    public static int attachedLayoutHash = 0;
    public static String pullHintText;
    public AtomicBoolean resetPending;
    /**
     * Set once the pull passes the release point. It stops pullToRefreshImpl from picking a new
     * prompt when the user drags back.
     */
    public boolean released;

    protected ZZPullToRefreshLayout() {
        super(null, null, null, null);
    }

    @Override
    public void finishRefreshImpl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31098, new Class[0], Void.TYPE).isSupported) {
            Logger2.t("testLoading -> finishRefreshImpl");
        }
    }

    @Override
    public int getDefaultDrawableResId() {
        return UserAgentProvider.ic_user_default;
    }

    @Override
    public void onPullProgress(float pullProgress) {
        if (!PatchProxy.proxy(new Object[]{new Float(pullProgress)}, this, changeQuickRedirect, false, 31094, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // Progress is capped at 1. With a max distance of 100, a progress of 0.4 moves both
            // sides 40, and a progress of 1.5 moves them the full 100.
            if (pullProgress <= 1.0f) {
                Logger2.t("loading -> onPullImp " + pullProgress);
                this.refreshLoading.setRightMoveDistance(this.refreshLoading.getMaxDistance() * pullProgress);
                this.refreshLoading.setLeftMoveDistance(this.refreshLoading.getMaxDistance() * pullProgress);
                return;
            }
            this.refreshLoading.setRightMoveDistance(this.refreshLoading.getMaxDistance());
            this.refreshLoading.setLeftMoveDistance(this.refreshLoading.getMaxDistance());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void pullToRefreshImpl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31095, new Class[0], Void.TYPE).isSupported) {
            Logger2.t("testLoading -> pullToRefreshImpl " + this.released);
            if (!this.released) {
                PtrPromptTextProvider ptrPromptTextProvider;
                // The shared provider comes from the redirect when one is registered. Otherwise it
                // is created lazily with double-checked locking on its class.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, PtrPromptTextProvider.changeQuickRedirect, true, 30944, new Class[0], PtrPromptTextProvider.class);
                if (proxy.isSupported) {
                    ptrPromptTextProvider = (PtrPromptTextProvider) proxy.result;
                } else {
                    if (PtrPromptTextProvider.instance == null) {
                        synchronized (PtrPromptTextProvider.class) {
                            if (PtrPromptTextProvider.instance == null) {
                                PtrPromptTextProvider.instance = new PtrPromptTextProvider();
                            }
                        }
                    }
                    ptrPromptTextProvider = PtrPromptTextProvider.instance;
                }
                Objects.requireNonNull(ptrPromptTextProvider);
                String nextPrompt;
                PatchProxyResult promptProxy = PatchProxy.proxy(new Object[0], ptrPromptTextProvider, PtrPromptTextProvider.changeQuickRedirect, false, 30948, new Class[0], String.class);
                if (promptProxy.isSupported) {
                    nextPrompt = (String) promptProxy.result;
                } else {
                    String[] prompts = ptrPromptTextProvider.promptTexts;
                    // When the event service reports the prompt array empty, no prompt is chosen
                    // and the default pull-down string resource is shown.
                    if (ServiceRegistry.getEventService().isArrayEmpty(prompts)) {
                        nextPrompt = null;
                    } else {
                        // cycle through the prompts, wrapping around at the end
                        int index = ptrPromptTextProvider.pendingCount % prompts.length;
                        // The counter is stored as index plus one, so the next call moves on to
                        // the next prompt. With three prompts and a counter of 4, index is 1,
                        // prompts[1] is returned and the counter becomes 2.
                        ptrPromptTextProvider.pendingCount = index;
                        ptrPromptTextProvider.pendingCount = index + 1;
                        nextPrompt = prompts[index];
                    }
                }
                // Because this field is static, the prompt chosen here is shared by every instance
                // and reused by the release and refreshing states.
                pullHintText = nextPrompt;
                if (pullHintText == null) {
                    this.headerText.setText(StringResourceIds.ptr_pull_down_to_refresh);
                } else {
                    this.headerText.setText(pullHintText);
                }
            }
            // Clearing the flag here means the pull state after this one will choose a fresh
            // prompt.
            if (this.released) {
                this.released = false;
            }
        }
    }

    @Override
    public void refreshingImpl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31096, new Class[0], Void.TYPE).isSupported) {
            this.released = false;
            Logger2.t("testLoading -> refreshingImpl " + this.released);
            // Only show type 2 repeats the prompt during refreshing. Other types keep whatever
            // text the header already shows.
            if (getShowType() == 2 && pullHintText != null) {
                this.headerText.setText(pullHintText);
            }
            this.refreshLoading.setRunnable(true);
            this.refreshLoading.setStatus(2);
        }
    }

    @Override
    public void releaseToRefreshImpl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31097, new Class[0], Void.TYPE).isSupported) {
            this.released = true;
            Logger2.t("testLoading -> releaseToRefreshImpl " + this.released);
            if (pullHintText == null) {
                this.headerText.setText(StringResourceIds.ptr_release_to_refresh);
            } else {
                this.headerText.setText(pullHintText);
            }
        }
    }

    @Override
    public void resetImpl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31099, new Class[0], Void.TYPE).isSupported) {
            Logger2.t("testLoading -> resetImpl");
            this.refreshLoading.setRunnable(false);
            this.refreshLoading.setStatus(1);
            // resetPending stays null until the first reset, and after that it is kept rather than
            // replaced.
            if (this.resetPending == null) {
                this.resetPending = new AtomicBoolean(false);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        int claimed = 0;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31092, new Class[0], Void.TYPE).isSupported) {
            super.onAttachedToWindow();
            boolean pullFromStart;
            // A claim is made only by a show type 1 instance in PULL_FROM_START mode, and only
            // while no other instance holds it. claimed records the outcome for the log.
            if (getShowType() == 1 && attachedLayoutHash == 0) {
                PullToRefreshBase.Mode mode = this.mode;
                if (mode != null && PullToRefreshBase.Mode.PULL_FROM_START == mode) {
                    pullFromStart = true;
                } else {
                    pullFromStart = false;
                }
                if (pullFromStart) {
                    attachedLayoutHash = hashCode();
                    claimed = 1;
                }
            }
            Logger2.t("ZZPullToRefreshLayout -> onAttachedToWindow " + claimed + " " + this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        int cleared = 0;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31093, new Class[0], Void.TYPE).isSupported) {
            super.onDetachedFromWindow();
            // Only the instance whose hashCode matches the claim gives it up, so detaching other
            // instances leaves the claim in place.
            if (getShowType() == 1 && hashCode() == attachedLayoutHash) {
                attachedLayoutHash = 0;
                cleared = 1;
            }
            Logger2.t("ZZPullToRefreshLayout -> onDetachedFromWindow " + cleared + " " + this);
        }
    }

    @Override
    public void setHeaderDrawable(Drawable drawable) {
    }
}
