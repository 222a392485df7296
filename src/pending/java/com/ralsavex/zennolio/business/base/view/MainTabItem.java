/*
 * Builds a bottom-tab cell that stacks a Lottie animation view and a plain image view, both
 * centred in one RelativeLayout, and shows one at a time. Selection changes go from setSelected
 * into updateIcon. A selected tab plays its animation when the animation view already holds a
 * LottieDrawable; otherwise the image view gets a resource or a decoded bitmap. The shared
 * themeMode field picks the unselected icon, and when the animation ends a listener switches back
 * to the image view. Each patched method first asks PatchProxy and returns early when the call is
 * reported as supported.
 */
package com.ralsavex.zennolio.business.base.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.common.config.helper.HeroMainTabInfoManager;
import com.ralsavex.zennolio.common.util.ImageLoaderUtil;
import com.ralsavex.zennolio.common.vo.BottomTabBarVo;

@NBSInstrumented
public class MainTabItem extends RelativeLayout {
    /**
     * Static, so one value is shared by all instances and passed to each PatchProxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LottieAnimationView animationView;
    public ImageView imageView;

    @DrawableRes
    public int blackThemeId;
    /**
     * Held by this item alone: setWhiteThemeBitmap and setWhiteThemeId recycle it before replacing
     * or clearing it, so any other holder of it will see it recycled.
     */
    public Bitmap whiteThemeBitmap;

    @DrawableRes
    public int whiteThemeId;
    // 0 默认 1 黑色 2 白色
    public int themeMode = 0;
    /**
     * Only when true can setNormalTheme move the item to mode 2.
     */
    public boolean publish = false;

    public MainTabItem(Context context) {
        this(context, null);
    }

    public MainTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so init runs once for each instance.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animationView = new LottieAnimationView(getContext());
        imageView = new ImageView(getContext());
        LayoutParams animationParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationParams.addRule(CENTER_IN_PARENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(animationView, animationParams);
        // Added after the animation view, so the image draws on top when both are visible.
        addView(imageView, imageParams);
        // The static icon is shown first; the animation view stays GONE until setImageForAnimate.
        imageView.setVisibility(VISIBLE);
        animationView.setVisibility(GONE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 监听动画的结束
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event is handled, and it hands control back to the image view
                // through the static helper.
                MainTabItem.resetIconAfterAnimation(MainTabItem.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public static void resetIconAfterAnimation(MainTabItem item) {
        if (PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 3115, new Class[]{MainTabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The static entry delegates to the instance method, so the listener passes through two
        // PatchProxy checks.
        item.showIconAfterAnimation();
    }

    private void showIconAfterAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isSelected()) {
            setImageViewShow(0);
        } else {
            setImageViewShow(0);
        }
    }

    public void bindTabInfo(BottomTabBarVo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3097, new Class[]{BottomTabBarVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info leaves the cache and the icon unchanged.
        if (info == null) {
            return;
        }
        // The info is cached under its tab code before the icon load begins.
        HeroMainTabInfoManager.INSTANCE.cacheTabBarSaveInMemory(info.getTabBarCode(), info);
        ImageLoaderUtil.INSTANCE.loadTabIcon(imageView, info.getShowUrl(), info.getShowLocalImg());
    }

    private void setImageViewShow(@DrawableRes int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 3107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Showing either image hides the animation view, so only one child stays visible.
        imageView.setVisibility(VISIBLE);
        animationView.setVisibility(GONE);
        imageView.setImageResource(id);
    }

    private void setImageViewShow(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 3106, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        imageView.setVisibility(VISIBLE);
        animationView.setVisibility(GONE);
        imageView.setImageBitmap(bitmap);
    }

    public final void recycleBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 3099, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or already-recycled bitmap is skipped, so repeated calls are harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public void setPublish(boolean pulish) {
        this.publish = pulish;
    }

    public void setNormalTheme(boolean isNormal) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNormal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3113, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: publish true, isNormal true and mode 0 give mode 2, and whiteThemeId becomes
        // the unselected fallback. A second identical call finds mode 2 and does nothing. Any
        // other input resets mode to 0 with fallback id 0, unless the mode is already 0.
        if (publish && isNormal) {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3112, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (themeMode != 2) {
                themeMode = 2;
                updateIcon(isSelected(), false, 0, whiteThemeId);
            }
        } else {
            if (themeMode == 0) {
                return;
            }
            themeMode = 0;
            updateIcon(isSelected(), false, 0, 0);
        }
    }

    public void setWhiteThemeId(@DrawableRes int whiteOutlinedId) {
        if (PatchProxy.proxy(new Object[]{new Integer(whiteOutlinedId)}, this, changeQuickRedirect, false, 3104, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.whiteThemeId = whiteOutlinedId;
        // The old bitmap is recycled before the reference is dropped. Until a new bitmap is set,
        // mode 2 falls back to the resource id passed to updateIcon.
        recycleBitmap(whiteThemeBitmap);
        whiteThemeBitmap = null;
    }

    public void setBlackThemeId(@DrawableRes int blackOutlinedId) {
        if (PatchProxy.proxy(new Object[]{new Integer(blackOutlinedId)}, this, changeQuickRedirect, false, 3103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.blackThemeId = blackOutlinedId;
        recycleBitmap(null);
    }

    public void updateIcon(boolean isSelected, boolean hasAnimate, @DrawableRes int selectedId, @DrawableRes int unSelectIcon) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(hasAnimate ? (byte) 1 : (byte) 0), new Integer(selectedId), new Integer(unSelectIcon)}, this, changeQuickRedirect, false, 3114, new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSelected) {
            // The animation plays only when a selected tab asks for it and a LottieDrawable is
            // already loaded; otherwise selectedId is shown.
            if (hasAnimate && animationView.getDrawable() instanceof LottieDrawable) {
                setImageForAnimate();
            } else {
                setImageViewShow(selectedId);
            }
        } else {
            Bitmap unBitmap = null;
            // Modes 0 and 1 leave the bitmap null, so they always use unSelectIcon; only mode 2
            // can show a bitmap.
            if (themeMode == 1) {
                unBitmap = null;
            } else if (themeMode == 2) {
                unBitmap = whiteThemeBitmap;
            }

            // Example: in mode 2, a whiteThemeBitmap recycled elsewhere fails the isRecycled
            // check, so unSelectIcon is shown in its place.
            if (unBitmap == null || unBitmap.isRecycled()) {
                setImageViewShow(unSelectIcon);
            } else {
                setImageViewShow(unBitmap);
            }
        }
    }

    public void setWhiteThemeBitmap(String whitePath) {
        if (PatchProxy.proxy(new Object[]{whitePath}, this, changeQuickRedirect, false, 3102, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous bitmap is freed before decoding, so two bitmaps never stay held at once.
        recycleBitmap(whiteThemeBitmap);
        whiteThemeBitmap = null;
        whiteThemeBitmap = NBSBitmapFactoryInstrumentation.decodeFile(whitePath);
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3105, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first, so the isSelected() call below reads the new state.
        super.setSelected(selected);
        // The selected id is always 0, and the unselected fallback is blackThemeId only in mode 1.
        // Example: mode 2 with deselection passes 0, so the white bitmap is shown if it is still
        // valid.
        updateIcon(isSelected(), true, 0, themeMode == 1 ? blackThemeId : 0);
    }

    private void setImageForAnimate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageView.setVisibility(GONE);
        animationView.setVisibility(VISIBLE);
        // When this playback ends, the listener set in init restores the image view.
        animationView.playAnimation();
    }

}
