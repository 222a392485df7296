/*
 * Placeholder view that shows a loading, empty or error state: a Lottie animation while loading, a
 * static icon otherwise, and a line of text below. bindViews caches the three child views and
 * makes each one a retry target. applyState reads the texts, icons and animation from
 * lottiePlaceHolderVo. For LOADING, EMPTY and ERROR it dereferences that config without a null
 * check once viewInflated is set, so a config must exist before then, set directly or through
 * setStateText. The attach and detach hooks resume or pause the animation while the state is
 * LOADING.
 */
package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.resources2.LoadingPlaceHolderConfig;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

public class CenterLottiePlaceHolderLayout extends IPlaceHolderLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * constructor
     */
    public CenterLottiePlaceHolderLayout(@NonNull Context context) {
        super(context);
    }

    public CenterLottiePlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterLottiePlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setLottiePlaceHolderVo, setStateText or getLottiePlaceHolderVo assigns it;
     * public, so other code may also swap it directly.
     */
    public LoadingPlaceHolderConfig lottiePlaceHolderVo;
    public ImageView imageView;
    public TextView textView;
    public LottieAnimationView animationView;
    public View rootView;

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_place_holder_lottie_center;
    }

    /**
     * 绑定view
     * @param view 要绑定的{@link View}
     */
    @Override
    public void bindViews(View view) {
        // If a Robust patch is registered for this method, the call goes to the patch and the body
        // below is skipped; the same guard opens every method and listener in this class.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31898, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rootView = view;
        imageView = view.findViewById(IdResources.img);
        textView = view.findViewById(IdResources.text);
        animationView = view.findViewById(IdResources.animation);
        // The three listeners behave the same way, so a tap on the animation, the icon or the text
        // triggers the same retry.
        animationView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The exit call on this early return keeps every onClickEventEnter matched by an
                // onClickEventExit.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31904, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The click is tracked before the retry check, so it is recorded even when
                // canRetry() refuses the retry.
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // A retry needs both canRetry() and a registered callback; currentState is passed
                // so the callback knows which state was showing when tapped.
                if (canRetry()) {
                    if (retryCallback != null) {
                        retryCallback.onRetry(currentState);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same retry path as the animation listener, for the static icon.
        imageView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31905, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (canRetry()) {
                    if (retryCallback != null) {
                        retryCallback.onRetry(currentState);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same retry path again, for the text, so the whole placeholder area responds to a tap.
        textView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31906, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (canRetry()) {
                    if (retryCallback != null) {
                        retryCallback.onRetry(currentState);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 设置状态显示文本
     * @param state 需要设置文本的状态
     * @param text  需要设置的文本内容
     */
    @Override
    public void setStateText(State state, String text) {
        if (PatchProxy.proxy(new Object[]{state, text}, this, changeQuickRedirect, false, 31900, new Class[]{State.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The config is created lazily, so text can be set before any config is supplied; an
        // existing config keeps its other values.
        if (lottiePlaceHolderVo == null) {
            lottiePlaceHolderVo = new LoadingPlaceHolderConfig();
        }
        // A null state, or text that is null or "", changes nothing; GONE is also ignored. For
        // example, (EMPTY, "No data") sets emptyText, while a later (EMPTY, "") keeps "No data".
        if (state != null && !TextUtils.isEmpty(text)) {
            if (state == State.LOADING) {
                lottiePlaceHolderVo.loadingText = text;
            } else if (state == State.EMPTY) {
                lottiePlaceHolderVo.emptyText = text;
            } else if (state == State.ERROR) {
                lottiePlaceHolderVo.errorText = text;
            }
        }
    }

    /**
     * Replaces the whole config, so text set earlier through setStateText is lost unless the new
     * config carries it.
     */
    public void setLottiePlaceHolderVo(LoadingPlaceHolderConfig lottiePlaceHolderVo) {
        this.lottiePlaceHolderVo = lottiePlaceHolderVo;
    }

    public LoadingPlaceHolderConfig getLottiePlaceHolderVo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31901, new Class[0], LoadingPlaceHolderConfig.class);
        if (proxyResult.isSupported) {
            return (LoadingPlaceHolderConfig) proxyResult.result;
        }
        // setStateText(null, null) is called only for its lazy creation, so an unpatched call
        // never returns null and changes no text.
        setStateText(null, null);
        return lottiePlaceHolderVo;
    }

    /**
     * 根据切换后的状态更新视图
     *
     * @param state 切换后的状态
     */
    @Override
    public void applyState(State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31899, new Class[]{State.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null state makes this switch throw a NullPointerException, so callers must pass a
        // non-null state.
        switch (state) {
            case LOADING:
                // View updates run only when viewInflated is set, because the child fields are
                // assigned only in bindViews.
                if (viewInflated) {
                    animationView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    // The animation is reloaded from the config and started each time LOADING is
                    // applied.
                    animationView.setAnimation(lottiePlaceHolderVo.loadingAnimationPath);
                    animationView.playAnimation();
                    textView.setText(lottiePlaceHolderVo.loadingText);
                }
                break;
            case EMPTY:
                if (viewInflated) {
                    animationView.setVisibility(View.GONE);
                    // Pausing as well as hiding keeps the hidden animation from running on while
                    // the icon is shown.
                    animationView.pauseAnimation();
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(lottiePlaceHolderVo.emptyIcon);
                    textView.setText(lottiePlaceHolderVo.emptyText);
                }
                break;
            case ERROR:
                if (viewInflated) {
                    animationView.setVisibility(View.GONE);
                    animationView.pauseAnimation();
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(lottiePlaceHolderVo.errorIcon);
                    textView.setText(lottiePlaceHolderVo.errorText);
                }
                break;
            // GONE leaves the visibility and text of the children as they were and only stops the
            // animation.
            case GONE:
                if (viewInflated) {
                    animationView.pauseAnimation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Playback resumes only in LOADING, the one state in which applyState leaves the animation
        // visible; other states keep it hidden and paused.
        if (currentState == State.LOADING) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Pausing on detach matches the resume in onAttachedToWindow, so the animation does not
        // run while the view is off the window.
        if (currentState == State.LOADING) {
            animationView.pauseAnimation();
        }
    }
}
