/*
 * Shows one or two DialogContract modules in a full-screen, transparent DialogFragment, placing
 * their views in a layout slot chosen by a gravity code and animating them in through a popup
 * container. A caller builds it with getInstance, sets options through the setters and adds it.
 * onCreateView then inflates the root, finds the slots and calls showDialog, which reads those
 * options, so they must be set before the view is created. Every lifecycle callback is forwarded
 * to each module that implements DialogModuleLifecycle. Closing goes through close or
 * startClosingAnimation, which share the isClosing flag, and onDestroy reports the static close
 * reason to the modules.
 */
package com.ralsavex.uilib.dialog.page;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.CoreDialog;
import com.ralsavex.uilib.dialog.ZZDialogFrameLayout;
import com.ralsavex.uilib.manager.PopupWindowManager;

import app.log2.LogHolder;
import app.base.util.ContextResources;
import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;
import app.dialog.countdown.AnimRes;
import app.dialog.countdown.BackPressListener;
import app.common.ui.dialog.Layouts;
import app.common.ui.dialog.Styles;
import app.dialog.countdown.ViewIds;
import app.dialog.anim.DialogAnimations;
import app.dialog.api.DialogCallback;
import app.dialog.api.DialogHandle;
import app.ui.popup.animation.BasePopup;
import app.ui.popup.animation.DialogFadeInListener;
import app.ui.popup.animation.DialogPopup;
import app.ui.popup.animation.DismissController;
import app.ui.popup.animation.PanelFadeInListener;
import app.ui.popup.animation.PanelPopup;
import app.ui.popup.animation.ShowEndListener;
import app.ui.popup.animation.SlideFadeInListener;
import app.ui.popup.animation.SlidePopup;
import app.dialog3.DialogContract;
import app.dialog3.DialogModuleLifecycle;
import app.popup.PopupMessage;
import app.common.ui.util.StatusBarUtil;
import app.tool.trace.log.Logger2;

import java.util.List;

/**
 * Passes itself to CoreDialog, to every popup container and to the modules through onAction as
 * their handle. Most methods first offer the call to PatchProxy.proxy; when the result reports
 * isSupported, the method returns early, with that result where a value is expected, and skips its
 * own body.
 */
@NBSInstrumented
public class DialogFragmentV2 extends DialogFragment implements DialogHandle, BackPressListener, DialogCallback {

    /**
     * Close reasons passed to each module's dismiss in notifyEnd; sDialogCloseType holds whichever
     * one applies to the close in progress.
     */
    public static final int DIALOG_CLOSE_BY_CLICK_BACKGROUND = 101;
    public static final int DIALOG_CLOSE_BY_ON_BACK_PRESSED = 102;
    public static final int DIALOG_CLOSE_BY_CLICK_BTN = 103;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance shares it. It starts at, and is reset to,
     * DIALOG_CLOSE_BY_CLICK_BTN, so a close that sets nothing else is reported as a button click.
     * Example: a back press sets 102, onDestroy passes 102 to the modules, then notifyEnd puts 103
     * back.
     */
    public static int sDialogCloseType = DIALOG_CLOSE_BY_CLICK_BTN;
    private final String TAG = "DialogFragmentV2%s";

    /**
     * Primary module; every gravity path creates its view from this one and gives it the popup
     * container as listener. It is set only by getInstance and not through the arguments Bundle,
     * so it does not survive a recreation of the fragment.
     */
    private DialogContract<?> mModule;
    /**
     * Second module, used for views only by gravity 2 (bottom slot) and 4 (inner bottom layer). It
     * is null when the one-argument getInstance was used, and then those two paths log and show
     * nothing.
     */
    private DialogContract<?> mSecondModule;

    /**
     * Background view shared by every popup container; it also receives the BackgroundRect stored
     * by addBlankRect.
     */
    private ZZDialogFrameLayout mBgView;

    /**
     * Slots found in onCreateView; the chosen show path makes one or two of them visible and adds
     * the module views to them.
     */
    private ViewGroup mMiddleLayout;
    private ViewGroup mTopLayout;
    private ViewGroup mBottomLayout;
    private ViewGroup mFullLayout;
    private ViewGroup mRightLayout;

    // 都是在内部再套一层
    private ViewGroup mSecondBottomLayout;

    /**
     * Popup containers, one per kind of show path. A single showDialog creates at most one of
     * them, and startClosingAnimation dismisses the first non-null one in a fixed order.
     */
    private DismissController middleOnlyBgContainer;
    private SlidePopup middleAndBottomContainer;
    private PanelPopup mBottomAndBottomContainer;
    private DialogPopup commonDialogContainer;

    /**
     * Volatile flag set by close and by the first startClosingAnimation. Once it is true,
     * startClosingAnimation does nothing and onDestroy skips removing the fragment by hand.
     */
    private volatile boolean isClosing = false;
    /**
     * Kept until onCreateView, which copies it to the background view only when it was set before
     * then.
     */
    private ZZDialogFrameLayout.BackgroundRect rect;

    /**
     * Animation resource ids, where 0 means unset. The show paths and handleDialogCommonConfig
     * replace 0 with a default and write that default back into the field.
     */
    private int dialogInAnimation;
    private int dialogOutAnimation;
    private int dialogBackgroundInAnimation;
    private int dialogBackgroundOutAnimation;
    // 0 top... see showDialog() for the position values
    private int mGravityPosition = 0;

    /**
     * Most options are read once, while the view is created or the dialog shown;
     * needCloseWhenBackPress is read again on every back press.
     */
    private boolean canCloseByClickBg = false;
    private boolean needCloseWhenBackPress = true;
    private boolean needDialogBackground = true;
    private boolean needConsumeClickEvent = true;
    private boolean needInterceptDownWhenOut;
    /**
     * -1 leaves the window's soft input mode as it is; any other value is applied in
     * onViewCreated.
     */
    private int softInputMode = -1;
    private boolean needDialogInAnimation = true;
    private boolean needDialogOutAnimation = true;
    private boolean needTranslucentStatus = true;
    private boolean needStatusBarDarkMode = false;
    private boolean needChangeGray = false;
    /**
     * Dialog window captured in onViewCreated and used again in onStart; null until then.
     */
    private Window mWindow;
    private ViewGroup mRootView;
    private String dialogType;
    /**
     * When set, close asks PopupWindowManager to poll the next message at this message's position.
     */
    private PopupMessage popupMessage;
    private CloseListener mCloseListener;

    /**
     * Starts the out animation only when back presses may close the dialog, but still tells both
     * modules about the press when the dialog stays open.
     */
    private void backPressDealer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (needCloseWhenBackPress) {
            startClosingAnimation();
            // The close type is a static shared by every instance and is read in notifyEnd, so it
            // must hold the right value before onDestroy runs; notifyEnd resets it after reporting.
            sDialogCloseType = DIALOG_CLOSE_BY_ON_BACK_PRESSED;
        }
        if (mModule != null) {
            mModule.onBackPressed();
        }
        if (mSecondModule != null) {
            mSecondModule.onBackPressed();
        }
        Logger2.log(20, TAG, "触发物理返回键");
    }

    /**
     * Turns off the root view's hardware layer, which also removes any gray paint that configGray
     * set on that layer.
     */
    private void closeHardWare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRootView != null) {
            mRootView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    private void closeInputMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides a keyboard left open by the page below, using the activity window's token since
        // this dialog's view is not attached yet.
        if (this.isAdded() && null != this.getActivity()) {
            InputMethodManager imm = (InputMethodManager) ((ContextResources) ServiceRegistry.appInfo).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Turns the whole dialog gray: a color matrix with saturation 0 maps each pixel to its gray
     * level, and the hardware layer draws the root view through that paint. It must run after
     * openHardWare, which sets the same layer with no paint and would otherwise replace the gray
     * one.
     */
    private void configGray() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRootView != null && needChangeGray) {
            Paint grayPaint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
            mRootView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        }
    }

    /**
     * With no background wanted, the background view's drawable becomes a fully transparent color.
     * This runs from onViewCreated, after showDialog has already run in onCreateView.
     */
    private void dealBgVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mBgView != null && !needDialogBackground) {
            mBgView.setBackground(new ColorDrawable(0x0));
        }
    }

    /**
     * Builds a dialog for one module; mSecondModule stays null, so gravity 2 and 4 show nothing
     * with this instance.
     */
    public static DialogFragmentV2 getInstance(DialogContract<?> module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 29754, new Class[]{DialogContract.class}, DialogFragmentV2.class);
        if (result.isSupported) {
            return (DialogFragmentV2) result.result;
        }
        DialogFragmentV2 fragment = new DialogFragmentV2();
        fragment.mModule = module;
        return fragment;
    }

    /**
     * Copies the stored options into the common DialogPopup. It returns at once when there is no
     * such container, so it only affects gravity 3, 0, 1, 7 and 8. A background animation still at
     * 0 gets the pop default, which is written back to the field for later shows.
     */
    private void handleDialogCommonConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BasePopup container = this.commonDialogContainer;
        if (container == null) {
            return;
        }
        container.closeOnBackgroundTap = canCloseByClickBg;
        container.disableClickWhileAnimating = needInterceptDownWhenOut;
        container.animateContent = needDialogInAnimation;
        container.animateBackground = needDialogOutAnimation;
        if (dialogBackgroundInAnimation == 0) {
            dialogBackgroundInAnimation = DialogAnimations.popInAnim;
        }
        if (dialogBackgroundInAnimation != 0) {
            container.backgroundAnimRes = dialogBackgroundInAnimation;
        }
        if (dialogBackgroundOutAnimation == 0) {
            dialogBackgroundOutAnimation = DialogAnimations.popOutAnim;
        }
        if (dialogBackgroundOutAnimation != 0) {
            container.showAnimRes = dialogBackgroundOutAnimation;
        }
    }

    /**
     * Passes the current close reason to both modules, then resets the shared reason to the button
     * value so the next close, by this or any other instance, starts from the default.
     */
    private void notifyEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mModule != null) {
            mModule.dismiss(sDialogCloseType);
        }
        if (mSecondModule != null) {
            mSecondModule.dismiss(sDialogCloseType);
        }
        sDialogCloseType = DIALOG_CLOSE_BY_CLICK_BTN;
    }

    /**
     * Draws the root view in a hardware layer while the dialog is shown; startClosingAnimation
     * turns the layer off before dismissing.
     */
    private void openHardWare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRootView != null) {
            mRootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    private void removeDialogFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes this dialog only, so a dialog that replaced it stays. State loss is allowed
        // because this can run during onCreate and onDestroy, when the state may already be saved.
        List<Fragment> fragmentList = this.getFragmentManager().getFragments();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        // Only the entry that is this very fragment is removed; if the list lacks it, an empty
        // transaction is committed.
        for (Fragment fragment : fragmentList) {
            if (fragment != this) {
                continue;
            }
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears the global showing flag on Logger2; called from onDestroy.
     */
    private void setShowStateClose() {
        Logger2.dialogShowing = false;
    }

    /**
     * Gravity 4: the primary module's view goes into the bottom slot and the second module's view
     * into the inner bottom layer. Both modules must exist, and a null view from either closes the
     * dialog at once.
     */
    private void showBottomAndBottomView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mModule == null || mSecondModule == null) {
            Logger2.log(20, TAG, "mModule或mSecondModule为空");
            return;
        }
        View outerView = mModule.createView(mBottomLayout);
        View commonView = mSecondModule.createView(mSecondBottomLayout);
        // Visibility is set only after both views exist, so a failed creation leaves both slots
        // hidden.
        if (outerView == null || commonView == null) {
            this.close();
            Logger2.log(20, TAG, "bottomOuterView或bottomInnerView为空");
            return;
        }
        mBottomLayout.setVisibility(View.VISIBLE);
        mSecondBottomLayout.setVisibility(View.VISIBLE);
        mBottomLayout.addView(outerView);
        mSecondBottomLayout.addView(commonView);
        mBottomAndBottomContainer = new PanelPopup(mBottomLayout, mSecondBottomLayout, mBgView, this);
        mModule.setListener(mBottomAndBottomContainer);
        PanelPopup container = mBottomAndBottomContainer;
        // Fade in the background, then slide both bottom layers in
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, container, PanelPopup.changeQuickRedirect, false, 29409, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported
                && container.container != null && container.background != null && container.content != null) {
            if (!PatchProxy.proxy(new Object[0], container, PanelPopup.changeQuickRedirect, false, 29410, new Class[0], Void.TYPE).isSupported) {
                container.container.setVisibility(View.VISIBLE);
                container.container.setBackgroundDrawable(new ColorDrawable(0xB0000000));
                Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.popwindow_layout_alpha_in);
                container.container.startAnimation(animation);
                animation.setFillAfter(true);
                animation.setAnimationListener(new PanelFadeInListener(container));
            }
            if (!PatchProxy.proxy(new Object[0], container, PanelPopup.changeQuickRedirect, false, 29415, new Class[0], Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[0], container, PanelPopup.changeQuickRedirect, false, 29417, new Class[0], Void.TYPE).isSupported) {
                    Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.slide_in_from_bottom);
                    container.background.startAnimation(animation);
                    // Delays the first layer's slide by 200 ms, while the second layer's slide
                    // starts without an offset.
                    animation.setStartOffset(200L);
                    animation.setFillAfter(true);
                }
                if (!PatchProxy.proxy(new Object[0], container, PanelPopup.changeQuickRedirect, false, 29418, new Class[0], Void.TYPE).isSupported) {
                    Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.slide_in_from_bottom_test);
                    animation.setFillAfter(true);
                    container.content.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Gravity 1: the primary module in the bottom slot, sliding in and out at the bottom unless
     * other animations were set.
     */
    private void showBottomView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogInAnimation == 0) {
            dialogInAnimation = DialogAnimations.slideInBottomAnim;
        }
        if (dialogOutAnimation == 0) {
            dialogOutAnimation = DialogAnimations.slideOutBottomAnim;
        }
        showCommonDialogView(mBottomLayout, dialogInAnimation, dialogOutAnimation);
    }

    /**
     * Shared path for the single-slot gravities. It creates the primary module's view in the given
     * slot, wraps slot and background in a DialogPopup, applies the options, and then starts the
     * module and the in-animations. A 0 animation id leaves the DialogPopup's own value in place.
     */
    private void showCommonDialogView(ViewGroup container, int commonInAnim, int commonOutAnim) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(commonInAnim), new Integer(commonOutAnim)}, this, changeQuickRedirect, false, 29784, new Class[]{ViewGroup.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null == mModule) {
            Logger2.log(20, TAG, "mModule为空");
            return;
        }
        View commonView = mModule.createView(container);
        // A module that returns no view closes the whole dialog and no container is created.
        if (null == commonView) {
            this.close();
            Logger2.log(20, TAG, "commonView为空");
            return;
        }
        container.setVisibility(View.VISIBLE);
        container.addView(commonView);
        // A clickable view consumes the touches it gets even while disabled, so taps on the
        // content stop here and do not reach the background view behind it.
        if (needConsumeClickEvent) {
            container.setEnabled(false);
            container.setClickable(true);
        }
        commonDialogContainer = new DialogPopup(container, mBgView, this);
        // Runs after the DialogPopup exists and before the animation overrides below, so the
        // options are in place when the show starts.
        handleDialogCommonConfig();
        if (commonInAnim != 0) {
            commonDialogContainer.contentAnimRes = commonInAnim;
        }
        if (commonOutAnim != 0) {
            commonDialogContainer.hideAnimRes = commonOutAnim;
        }
        mModule.setListener(commonDialogContainer);
        DialogPopup popup = commonDialogContainer;
        // The module is stored as the popup's pending task so the show step below can start it.
        popup.pendingTask = mModule;
        // Fade in the background and run the content in-animation
        if (!PatchProxy.proxy(new Object[0], popup, DialogPopup.changeQuickRedirect, false, 29399, new Class[0], Void.TYPE).isSupported) {
            // If the slot or background is missing, neither the module nor any animation starts;
            // only a log line is written.
            if (popup.container != null && popup.background != null) {
                DialogContract<?> module = popup.pendingTask;
                if (module != null) {
                    module.start();
                }
                if (!PatchProxy.proxy(new Object[0], popup, DialogPopup.changeQuickRedirect, false, 29400, new Class[0], Void.TYPE).isSupported) {
                    popup.container.setVisibility(View.VISIBLE);
                    popup.container.setBackgroundDrawable(new ColorDrawable(0xB0000000));
                    Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), popup.backgroundAnimRes);
                    popup.container.startAnimation(animation);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new DialogFadeInListener(popup));
                }
                // Runs only when animateContent is set, which handleDialogCommonConfig copied from
                // needDialogInAnimation.
                if (popup.animateContent && !PatchProxy.proxy(new Object[0], popup, DialogPopup.changeQuickRedirect, false, 29401, new Class[0], Void.TYPE).isSupported) {
                    Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), popup.contentAnimRes);
                    popup.background.startAnimation(animation);
                    animation.setFillAfter(true);
                }
                Logger2.log(20, popup.tag, "弹窗显示的处理");
            } else {
                Logger2.log(30, popup.tag, "弹窗显示的处理: mParent or mSon is null");
            }
        }
    }

    /**
     * Runs from onCreateView once every slot is found. It hides an open keyboard, gives the
     * primary module this fragment, builds the layout for mGravityPosition, and then sets up the
     * hardware layer and the gray filter.
     */
    private void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.closeInputMethod();
        if (mModule != null) {
            mModule.setFragment(this);
        }
        // Gravity codes: 3 top, 0 middle, 5 middle under a DismissController, 1 bottom, 2 middle
        // plus bottom, 4 two bottom layers, 7 full, 8 right. Any other value shows no content but
        // still sets up the layer.
        if (mGravityPosition == 3) {
            showTopView();
        } else if (mGravityPosition == 0) {
            showMiddleView();
        } else if (mGravityPosition == 5) {
            showMiddleOnlyBgView();
        } else if (mGravityPosition == 1) {
            showBottomView();
        } else if (mGravityPosition == 2) {
            showMiddleAndBottomView();
        } else if (mGravityPosition == 4) {
            showBottomAndBottomView();
        } else if (mGravityPosition == 7) {
            showFullView();
        } else if (mGravityPosition == 8) {
            showRightView();
        }
        openHardWare();
        configGray();
        Logger2.log(20, TAG, "开始展示弹窗");
    }

    /**
     * Gravity 7: the primary module in the full-screen slot, using the bottom slide animations
     * unless others were set.
     */
    private void showFullView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogInAnimation == 0) {
            dialogInAnimation = DialogAnimations.slideInBottomAnim;
        }
        if (dialogOutAnimation == 0) {
            dialogOutAnimation = DialogAnimations.slideOutBottomAnim;
        }
        showCommonDialogView(mFullLayout, dialogInAnimation, dialogOutAnimation);
    }

    /**
     * Gravity 2: the primary module's view goes into the middle slot and the second module's view
     * into the bottom slot; both modules and both views are required.
     */
    private void showMiddleAndBottomView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mModule == null || mSecondModule == null) {
            Logger2.log(20, TAG, "mModule或mSecondModule为空");
            return;
        }
        View outerView = mModule.createView(mMiddleLayout);
        View commonView = mSecondModule.createView(mBottomLayout);
        if (outerView == null || commonView == null) {
            this.close();
            Logger2.log(20, TAG, "middleView或bottomView为空");
            return;
        }
        mMiddleLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mMiddleLayout.addView(outerView);
        mBottomLayout.addView(commonView);
        middleAndBottomContainer = new SlidePopup(mMiddleLayout, mBottomLayout, mBgView, this);
        mModule.setListener(middleAndBottomContainer);
        SlidePopup container = middleAndBottomContainer;
        // Fade in the background, then scale the middle view in with the bottom view hidden
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, container, SlidePopup.changeQuickRedirect, false, 29423, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported
                && container.container != null && container.background != null && container.content != null) {
            container.shown = false;
            if (!PatchProxy.proxy(new Object[0], container, SlidePopup.changeQuickRedirect, false, 29424, new Class[0], Void.TYPE).isSupported) {
                container.container.setVisibility(View.VISIBLE);
                container.container.setBackgroundDrawable(new ColorDrawable(0xB0000000));
                Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.popwindow_layout_alpha_in);
                container.container.startAnimation(animation);
                animation.setFillAfter(true);
                animation.setAnimationListener(new SlideFadeInListener(container));
            }
            if (!PatchProxy.proxy(new Object[0], container, SlidePopup.changeQuickRedirect, false, 29425, new Class[0], Void.TYPE).isSupported) {
                container.background.setVisibility(View.VISIBLE);
                // The bottom slot is hidden while the middle view scales in; the scale's end is
                // passed to ShowEndListener for this container.
                container.content.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(((ContextResources) ServiceRegistry.appInfo).getContext(), AnimRes.scale_from_small_to_big);
                container.background.startAnimation(animation);
                animation.setFillAfter(true);
                animation.setAnimationListener(new ShowEndListener(container));
            }
        }
    }

    /**
     * Gravity 5: the primary module in the middle slot under a DismissController, with no
     * animation started here. The background-tap choice is fixed when the controller is built, so
     * a later setCloseOnTouchOutside does not change it.
     */
    private void showMiddleOnlyBgView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == mModule) {
            Logger2.log(20, TAG, "mModule为空");
            return;
        }
        View commonView = mModule.createView(mMiddleLayout);
        if (null == commonView) {
            this.close();
            Logger2.log(20, TAG, "middleView为空");
            return;
        }
        mMiddleLayout.setVisibility(View.VISIBLE);
        mMiddleLayout.addView(commonView);
        middleOnlyBgContainer = new DismissController(mMiddleLayout, mBgView, this, canCloseByClickBg);
        mModule.setListener(middleOnlyBgContainer);
        if (middleOnlyBgContainer.container != null) {
            View contentView = middleOnlyBgContainer.contentView;
        }
    }

    /**
     * Gravity 0: the primary module in the middle slot, scaling in and out unless other animations
     * were set.
     */
    private void showMiddleView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogInAnimation == 0) {
            dialogInAnimation = DialogAnimations.scaleInAnim;
        }
        if (dialogOutAnimation == 0) {
            dialogOutAnimation = DialogAnimations.scaleOutAnim;
        }
        showCommonDialogView(mMiddleLayout, dialogInAnimation, dialogOutAnimation);
    }

    /**
     * Gravity 8: the primary module in the right slot, sliding in and out at the right unless
     * other animations were set.
     */
    private void showRightView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogInAnimation == 0) {
            dialogInAnimation = DialogAnimations.slideInRightAnim;
        }
        if (dialogOutAnimation == 0) {
            dialogOutAnimation = DialogAnimations.slideOutRightAnim;
        }
        showCommonDialogView(mRightLayout, dialogInAnimation, dialogOutAnimation);
    }

    /**
     * Gravity 3: the primary module in the top slot, sliding in and out at the top unless other
     * animations were set.
     */
    private void showTopView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogInAnimation == 0) {
            dialogInAnimation = DialogAnimations.slideInTopAnim;
        }
        if (dialogOutAnimation == 0) {
            dialogOutAnimation = DialogAnimations.slideOutTopAnim;
        }
        showCommonDialogView(mTopLayout, dialogInAnimation, dialogOutAnimation);
    }

    /**
     * Starts the out animation at most once per dialog: the first call sets isClosing, turns off
     * the hardware layer and dismisses the container that exists. After close has run, isClosing
     * is already true and this does nothing.
     */
    private void startClosingAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isClosing) {
            isClosing = true;
            closeHardWare();
            if (commonDialogContainer != null) {
                commonDialogContainer.dismiss(null);
            } else if (middleOnlyBgContainer != null) {
                middleOnlyBgContainer.dismiss(null);
            } else if (middleAndBottomContainer != null) {
                middleAndBottomContainer.dismiss(null);
            } else if (mBottomAndBottomContainer != null) {
                mBottomAndBottomContainer.dismiss(null);
            }
        }
    }

    /**
     * Must be called before the view is created; onCreateView copies the rect to the background
     * view only once.
     */
    public void addBlankRect(ZZDialogFrameLayout.BackgroundRect rect) {
        this.rect = rect;
    }

    /**
     * Dismisses at once without an out animation; state loss is allowed, so this also works after
     * the activity has saved its state. isClosing is set first so the onDestroy that follows does
     * not remove the fragment a second time. A failed dismiss is logged, and the close listener
     * and the popup queue are still told.
     */
    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isClosing = true;
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.log(30, TAG, "弹窗关闭出错：" + e);
            LogHolder.logger.logError("弹窗关闭出错: ", e);
        }
        if (null != mCloseListener) {
            mCloseListener.close();
        }
        Logger2.log(20, TAG, "弹窗开始关闭");
        if (this.popupMessage != null) {
            PopupWindowManager.Companion.getInstance().pollMessage(popupMessage.getPosition());
        }
    }

    /**
     * Public entry for the animated close; a second call, or a call after close, does nothing.
     */
    public void closeWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.startClosingAnimation();
    }

    public String getDialogType() {
        return this.dialogType;
    }

    public DialogContract<?> getDialogView() {
        return mModule;
    }

    public int getGravityPosition() {
        return this.mGravityPosition;
    }

    /**
     * Forwards to each module that implements DialogModuleLifecycle, primary first; the other
     * lifecycle callbacks below follow the same pattern.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29763, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onActivityCreated(savedInstanceState);
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Gives both modules this fragment through onAction before forwarding onAttach; onDetach later
     * passes null, so the modules hold the handle only while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29757, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        if (mModule != null) {
            mModule.onAction(this);
        }
        if (mSecondModule != null) {
            mSecondModule.onAction(this);
        }
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onAttach(context);
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onAttach(context);
        }
    }

    /**
     * Back-press entry from BackPressListener; the work is in backPressDealer.
     */
    @Override
    public void onBackPressDeal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backPressDealer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // On restore after process death or a configuration change the modules held in fields are
        // gone, so each DialogFragmentV2 left in the manager removes itself instead of being shown
        // again without content.
        if (savedInstanceState != null && getFragmentManager() != null) {
            this.removeDialogFragment();
        }
        super.onCreate(savedInstanceState);
        // The style is set here so the theme is ready when onCreateDialog reads getTheme.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, Styles.dialog_style);
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onCreate(savedInstanceState);
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onCreate(savedInstanceState);
        }
    }

    /**
     * Builds a CoreDialog that receives this fragment and lets each module see the dialog before
     * any view exists.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29760, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        CoreDialog dialog = new CoreDialog(getActivity(), getTheme(), this);
        if (mModule != null) {
            mModule.onDialogCreated(dialog);
        }
        if (mSecondModule != null) {
            mSecondModule.onDialogCreated(dialog);
        }
        return dialog;
    }

    /**
     * Inflates the dialog layout, finds every slot and the background view, and runs showDialog
     * before returning the root, so the module views are already in place when the framework
     * attaches it. getActivity must be non-null here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29761, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onCreateView(inflater, container, savedInstanceState);
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = (ViewGroup) getActivity().getLayoutInflater().inflate(Layouts.uilib_fragment_dialog, container, false);
        mMiddleLayout = mRootView.findViewById(ViewIds.middle_layout);
        mBottomLayout = mRootView.findViewById(ViewIds.bottom_layout);
        mTopLayout = mRootView.findViewById(ViewIds.top_layout);
        mFullLayout = mRootView.findViewById(ViewIds.all_layout);
        mRightLayout = mRootView.findViewById(ViewIds.right_layout);
        mBgView = mRootView.findViewById(ViewIds.dialog_bg);
        if (null != rect) {
            mBgView.backgroundRect = rect;
        }

        // Pad the bottom of the root view by the navigation bar inset
        mRootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, insets}, this, changeQuickRedirect, false, 29793, new Class[]{View.class, WindowInsets.class}, WindowInsets.class);
                if (result.isSupported) {
                    return (WindowInsets) result.result;
                }
                int bottom;
                // From API 30 the navigation-bar inset is read directly. Older versions use the
                // system-window bottom inset only when it does not exceed the navigation bar
                // height, and pad 0 otherwise. Example: inset 120 with bar height 120 pads 120,
                // while inset 900 pads 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                } else {
                    if (insets.getSystemWindowInsetBottom() > ((DeviceInfo) ServiceRegistry.deviceInfo).getNavigationBarHeight()) {
                        bottom = 0;
                    } else {
                        bottom = insets.getSystemWindowInsetBottom();
                    }
                }
                mRootView.setPadding(0, 0, 0, bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;

            }

        });

        // Found before showDialog because gravity 4 adds the second module's view to this layer.
        mSecondBottomLayout = mRootView.findViewById(ViewIds.bottom_layout_layer_2);
        showDialog();
        ViewGroup viewGroup = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return viewGroup;

    }

    /**
     * After forwarding, reports the close reason through notifyEnd and clears the showing flag.
     * When the dialog went away without close or startClosingAnimation, isClosing is still false,
     * and the fragment is removed from its manager explicitly.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onDestroy();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onDestroy();
        }
        notifyEnd();
        setShowStateClose();
        if (!isClosing) {
            removeDialogFragment();
            Logger2.log(20, TAG, "手动移除DialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onDestroyView();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onDestroyView();
        }
    }

    /**
     * Clears each module's handle after forwarding onDetach, pairing with onAttach.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onDetach();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onDetach();
        }
        if (mModule != null) {
            mModule.onAction(null);
        }
        if (mSecondModule != null) {
            mSecondModule.onAction(null);
        }
    }

    /**
     * Reports hidden-state changes to the fragment tracking helper.
     */
    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * The pause is reported to the tracking helper on both the early-return path and the normal
     * path.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29766, new Class[0], Void.TYPE).isSupported) {
            FragmentTrackHelper.trackFragmentPause(this);
            return;
        }
        super.onPause();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onPause();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onPause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Begin and end are reported on both paths, so each begin is matched by an end.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29765, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onResume();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onResume();
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * Each start makes the dialog window transparent and full screen, overriding the size the
     * dialog theme gives it. mWindow was captured in onViewCreated, which runs before onStart.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29764, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this);
            return;
        }
        super.onStart();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onStart();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onStart();
        }
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onStop();
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onStop();
        }
    }

    /**
     * Captures the dialog window and applies the window options in order: soft input mode, dark
     * status bar, translucent status bar with cutout handling, then the background choice.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 29762, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (mModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mModule).onViewCreated(view, savedInstanceState);
        }
        if (mSecondModule instanceof DialogModuleLifecycle) {
            ((DialogModuleLifecycle) mSecondModule).onViewCreated(view, savedInstanceState);
        }
        if (getDialog() != null) {
            mWindow = getDialog().getWindow();
        }

        if (softInputMode != -1 && mWindow != null) {
            try {
                // A failure here is swallowed, so the remaining window options are still applied.
                mWindow.setSoftInputMode(softInputMode);
            } catch (Exception e) {
                // Failures while setting the soft input mode are ignored
            }
        }
        if (needStatusBarDarkMode && mWindow != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mWindow, new Byte((byte) 1)}, null, StatusBarUtil.changeQuickRedirect, true, 31482, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                ((Boolean) result.result).booleanValue();
            } else {
                ((StatusBarImpl) ServiceRegistry.statusBarHelper).applyDarkMode(mWindow, true);
            }
        }
        // The transparent status bar is set only when the window is not already immersive; the
        // cutout check below runs either way.
        if (needTranslucentStatus && mWindow != null) {
            if (!((StatusBarImpl) ServiceRegistry.statusBarHelper).isImmersiveWindow(mWindow)) {
                ((StatusBarImpl) ServiceRegistry.statusBarHelper).setTransparentStatusBar(mWindow);
            }

            // A cutout counts as found only on API 28 and later, through the current activity's
            // root window insets. Missing insets, no cutout or an empty rect list all count as
            // none, and an exception is printed and also counts as none.
            boolean findCutout = false;
            DeviceInfo deviceInfo = (DeviceInfo) ServiceRegistry.deviceInfo;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], deviceInfo, DeviceInfo.changeQuickRedirect, false, 19647, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                findCutout = (Boolean) result.result;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    WindowInsets windowInsets = ((ContextResources) ServiceRegistry.appInfo).getCurrentActivity().getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets != null) {
                        DisplayCutout cutout = windowInsets.getDisplayCutout();
                        if (cutout != null) {
                            List<Rect> rects = cutout.getBoundingRects();
                            if (rects != null && rects.size() > 0) {
                                findCutout = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With a cutout, short-edges mode lets the dialog window extend into the cutout area
            // on API 28 and later; on older versions the attributes are set back unchanged.
            if (findCutout) {
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                mWindow.setAttributes(lp);
            }
        }
        // Runs last, after showDialog has already created the containers in onCreateView.
        dealBgVisible();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Only stores the flag, which reaches a container when one is created, so unlike
     * setCloseOnTouchOutside it does not change a dialog already shown.
     */
    public void setCanCloseByClickBg(boolean canCloseByClickBg) {
        this.canCloseByClickBg = canCloseByClickBg;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

    /**
     * Also updates a common container that is already showing; the DismissController used by
     * gravity 5 keeps the value it was built with.
     */
    public void setCloseOnTouchOutside(boolean close) {
        if (PatchProxy.proxy(new Object[]{new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29756, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        canCloseByClickBg = close;
        if (commonDialogContainer != null) {
            commonDialogContainer.closeOnBackgroundTap = close;
        }
    }

    /**
     * Ignores 0, so this setter cannot put an animation back to its default; the other three
     * animation setters do the same.
     */
    public void setDialogBackgroundInAnimation(int animation) {
        if (animation != 0) {
            this.dialogBackgroundInAnimation = animation;
        }
    }

    public void setDialogBackgroundOutAnimation(int animation) {
        if (animation != 0) {
            this.dialogBackgroundOutAnimation = animation;
        }
    }

    public void setDialogInAnimation(int animation) {
        if (animation != 0) {
            this.dialogInAnimation = animation;
        }
    }

    public void setDialogOutAnimation(int animation) {
        if (animation != 0) {
            this.dialogOutAnimation = animation;
        }
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * Read once by showDialog, which lists the codes.
     */
    public void setGravityPosition(int gravityPosition) {
        this.mGravityPosition = gravityPosition;
    }

    public void setNeedChangeGray(boolean needChangeGray) {
        this.needChangeGray = needChangeGray;
    }

    public void setNeedCloseWhenBackPress(boolean needCloseWhenBackPress) {
        this.needCloseWhenBackPress = needCloseWhenBackPress;
    }

    public void setNeedConsumeClickEvent(boolean needConsumeClickEvent) {
        this.needConsumeClickEvent = needConsumeClickEvent;
    }

    /**
     * Read in onViewCreated through dealBgVisible.
     */
    public void setNeedDialogBackground(boolean needDialogBackground) {
        this.needDialogBackground = needDialogBackground;
    }

    public void setNeedDialogInAnimation(boolean needDialogInAnimation) {
        this.needDialogInAnimation = needDialogInAnimation;
    }

    public void setNeedDialogOutAnimation(boolean needDialogOutAnimation) {
        this.needDialogOutAnimation = needDialogOutAnimation;
    }

    public void setNeedInterceptDownWhenOut(boolean needInterceptDownWhenOut) {
        this.needInterceptDownWhenOut = needInterceptDownWhenOut;
    }

    public void setNeedStatusBarDarkMode(boolean needStatusBarDarkMode) {
        this.needStatusBarDarkMode = needStatusBarDarkMode;
    }

    public void setNeedTranslucentStatus(boolean needTranslucentStatus) {
        this.needTranslucentStatus = needTranslucentStatus;
    }

    public void setPopupMessage(PopupMessage popupMessage) {
        this.popupMessage = popupMessage;
    }

    public void setSoftInputMode(int softInputMode) {
        this.softInputMode = softInputMode;
    }

    /**
     * Builds a dialog for two modules, as gravity 2 and 4 need. Other gravities show only the
     * first module's view but still forward lifecycle calls and the close reason to both.
     */
    public static DialogFragmentV2 getInstance(DialogContract<?> module, DialogContract<?> module2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module, module2}, null, changeQuickRedirect, true, 29755, new Class[]{DialogContract.class, DialogContract.class}, DialogFragmentV2.class);
        if (result.isSupported) {
            return (DialogFragmentV2) result.result;
        }
        DialogFragmentV2 dialogFragment = new DialogFragmentV2();
        dialogFragment.mModule = module;
        dialogFragment.mSecondModule = module2;
        return dialogFragment;
    }

    /**
     * Reports the visibility hint to the tracking helper after the framework stores it.
     */
    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Called by close after the dismiss request, whether or not that request failed.
     */
    public interface CloseListener {
        void close();
    }


}
