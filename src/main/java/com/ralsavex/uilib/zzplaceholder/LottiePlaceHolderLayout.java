/*
 * Shows a loading, empty or error placeholder inside an inflated layout, using a Lottie animation
 * while loading and a static icon for empty and error. bindViews must run before anything else: it
 * keeps the root, the image container, the icon, the text and the animation views, and wires all
 * three views to the retry callback. updateState then switches visibility, content and sizing
 * using the texts, icons and animation path held in lottiePlaceHolderVo. setStateText fills that
 * config in, and getLottiePlaceHolderVo creates it on demand. Attaching to or detaching from the
 * window resumes or pauses the animation while the state is loading.
 */
package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.base.util.ServiceRegistry;
import app.resources2.LoadingPlaceHolderConfig;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

import java.util.Objects;

public class LottiePlaceHolderLayout extends IPlaceHolderLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView imageView;
    public TextView textView;
    public LottieAnimationView animationView;
    public LoadingPlaceHolderConfig lottiePlaceHolderVo;
    public View rootView;
    public View imageLayout;
    /**
     * Side length in pixels given to the image container for empty and error. It is 600 in the
     * layout editor and otherwise 200dp converted to pixels, and bindViews replaces it with the
     * container's declared width.
     */
    public int imageSize = isInEditMode() ? 600 : ServiceRegistry.platformHelper.dp2px(200.0F);

    public LottiePlaceHolderLayout(@NonNull Context context) {
        super(context);
    }

    public LottiePlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LottiePlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateState(State state) {
        // When the patch hook reports the call as handled, the body is skipped. The same guard
        // opens every method below that carries it, and the ones returning a value hand back the
        // hook's result instead.
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31979, new Class[]{State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every state other than SUCCESS resets the image container's top margin to
        // placeHolderTopMargin. The cast needs the container's parent to be a ConstraintLayout,
        // because layout params take the parent's type.
        if (state != State.SUCCESS && rootView != null) {
            FrameLayout frameLayout = rootView.findViewById(IdResources.imageLayout);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
            params.topMargin = placeHolderTopMargin;
            frameLayout.setLayoutParams(params);
        }
        switch (state) {
            case LOADING:
                // Views change only once the base class marks the layout initialized, and
                // lottiePlaceHolderVo must then be non-null, since its fields are read directly.
                if (initialized) {
                    animationView.setVisibility(VISIBLE);
                    imageView.setVisibility(GONE);
                    // The animation is reloaded from the configured path and restarted each time
                    // loading is entered.
                    animationView.setAnimation(lottiePlaceHolderVo.loadingAnimationPath);
                    animationView.playAnimation();
                    textView.setText(lottiePlaceHolderVo.loadingText);
                }

                break;
            case EMPTY:
                if (initialized) {
                    animationView.setVisibility(GONE);
                    animationView.pauseAnimation();
                    imageView.setVisibility(VISIBLE);
                    imageView.setImageResource(lottiePlaceHolderVo.emptyIcon);
                    Objects.requireNonNull(lottiePlaceHolderVo);
                    int newImageSize = this.imageSize;
                    // Forces the container square at imageSize: with imageSize 600 it becomes 600
                    // by 600 pixels, and requestLayout applies the change. The resize is skipped
                    // when the container or its params are absent.
                    if (imageLayout != null && imageLayout.getLayoutParams() != null) {
                        ViewGroup.LayoutParams vp = imageLayout.getLayoutParams();
                        imageLayout.getLayoutParams().height = newImageSize;
                        vp.width = newImageSize;
                        imageLayout.requestLayout();
                    }
                    textView.setText(lottiePlaceHolderVo.emptyText);
                }
                break;
            case ERROR:
                if (initialized) {
                    animationView.setVisibility(GONE);
                    animationView.pauseAnimation();
                    imageView.setVisibility(VISIBLE);
                    // Mirrors the empty branch and differs only in the icon and the text taken
                    // from the config.
                    imageView.setImageResource(lottiePlaceHolderVo.errorIcon);
                    Objects.requireNonNull(lottiePlaceHolderVo);
                    int newImageSize = this.imageSize;
                    if (imageLayout != null && imageLayout.getLayoutParams() != null) {
                        ViewGroup.LayoutParams vp = imageLayout.getLayoutParams();
                        imageLayout.getLayoutParams().height = newImageSize;
                        vp.width = newImageSize;
                        imageLayout.requestLayout();
                    }
                    textView.setText(lottiePlaceHolderVo.errorText);
                }
                break;
            default:
                // The state with ordinal 4 only pauses the animation.
                if (state.ordinal() == 4 && initialized) {
                    animationView.pauseAnimation();
                }
                break;
        }

    }

    @Override
    public void bindViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 31978, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The root is kept so updateState can look up the image container again when it sets the
        // margin.
        this.rootView = rootView;
        imageLayout = rootView.findViewById(IdResources.imageLayout);
        if (imageLayout != null && imageLayout.getLayoutParams() != null) {
            // The container's declared layout width overrides the 200dp default, so the empty and
            // error square matches the width set in the layout.
            imageSize = imageLayout.getLayoutParams().width;
        }
        imageView = rootView.findViewById(IdResources.img);
        textView = rootView.findViewById(IdResources.text);
        animationView = rootView.findViewById(IdResources.animation);
        // The animation, image and text views share the same click handling. It is bracketed by
        // instrumentation enter and exit calls and reports the click for auto-tracking. It
        // forwards currentState to onRetry only when retry is enabled and a callback is set.
        animationView.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            if (isRetryEnabled()) {
                if (retryCallback != null) {
                    retryCallback.onRetry(currentState);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        imageView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            if (isRetryEnabled()) {
                if (retryCallback != null) {
                    retryCallback.onRetry(currentState);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        textView.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            if (isRetryEnabled()) {
                if (retryCallback != null) {
                    retryCallback.onRetry(currentState);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void setStateText(State state, String s) {
        if (PatchProxy.proxy(new Object[]{state, s}, this, changeQuickRedirect, false, 31980, new Class[]{State.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creating the config lazily here also lets getLottiePlaceHolderVo use this method just to
        // make sure a config exists.
        if (lottiePlaceHolderVo == null) {
            lottiePlaceHolderVo = new LoadingPlaceHolderConfig();
        }
        // A null state, or a null or empty text, changes nothing, and so does any state other than
        // the three handled. New text appears only at the next updateState for that state.
        if (state != null && !TextUtils.isEmpty(s)) {
            if (state == State.LOADING) {
                lottiePlaceHolderVo.loadingText = s;
            } else if (state == State.EMPTY) {
                lottiePlaceHolderVo.emptyText = s;
            } else if (state == State.ERROR) {
                lottiePlaceHolderVo.errorText = s;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_place_holder_lottie;
    }

    public LoadingPlaceHolderConfig getLottiePlaceHolderVo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31981, new Class[0], LoadingPlaceHolderConfig.class);
        if (result.isSupported) {
            return (LoadingPlaceHolderConfig) result.result;
        }
        // With both arguments null, every text branch is skipped and only the lazy creation runs,
        // so the config returned is non-null unless the patch hook answers instead.
        setStateText(null, null);
        return lottiePlaceHolderVo;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Only loading runs an animation, so only that state resumes it. bindViews must already
        // have set animationView.
        if (currentState == State.LOADING) animationView.playAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Pairs with the attach handler, so a detached placeholder does not keep animating.
        if (currentState == State.LOADING) animationView.pauseAnimation();
    }

    public void setLottiePlaceHolderVo(LoadingPlaceHolderConfig lottiePlaceHolderVo) {
        // A null set here is replaced by a fresh default config at the next setStateText or
        // getLottiePlaceHolderVo call.
        this.lottiePlaceHolderVo = lottiePlaceHolderVo;
    }
}
