/*
 * Placeholder view that shows loading, empty or error text with an optional icon. There is no
 * animation. bindViews caches the icon and the text and makes both retry targets. applyState fills
 * them from defaultPlaceHolderVo, and setStateText and setDefaultPlaceHolderVo shape that config.
 * Unlike the Lottie variant, each state branch also checks that the config is non-null, so
 * applying a state before any config exists leaves the views unchanged.
 */
package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.resources2.PlaceHolderConfig;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

public class DefaultCenterPlaceHolderLayout extends IPlaceHolderLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * constructor
     */
    public DefaultCenterPlaceHolderLayout(Context context) {
        super(context);
    }

    public DefaultCenterPlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultCenterPlaceHolderLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setDefaultPlaceHolderVo, setStateText or getDefaultPlaceHolderVo assigns it;
     * applyState skips all updates while it is null.
     */
    public PlaceHolderConfig defaultPlaceHolderVo;
    public ImageView imageView;
    public TextView textView;

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_place_holder_default_center;
    }

    /**
     * 绑定view
     *
     * @param view 要绑定的{@link View}
     */
    @Override
    public void bindViews(View view) {
        // A registered Robust patch takes over the call and the body is skipped; every method and
        // listener here opens with the same guard.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31938,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageView = view.findViewById(IdResources.img);
        textView = view.findViewById(IdResources.text);
        // Tapping the icon or the text triggers the same retry: tracked first, then passed on only
        // if canRetry() allows it and a callback is registered.
        imageView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31942,
                        new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    // The exit call on this early return keeps the instrumentation's enter and
                    // exit calls paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (canRetry()) {
                    if (retryCallback != null) {
                        // currentState tells the callback which state was showing when the tap
                        // happened.
                        retryCallback.onRetry(currentState);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Identical retry handling for the text, so either child starts a retry.
        textView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31943,
                        new Class[]{View.class},
                        Void.TYPE).isSupported) {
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
     *
     * @param state 需要设置文本的状态
     * @param text  需要设置的文本内容
     */
    @Override
    public void setStateText(State state, String text) {
        if (PatchProxy.proxy(new Object[]{state, text}, this, changeQuickRedirect, false, 31940,
                new Class[]{State.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The config is created lazily, so text can be stored before a config is supplied.
        if (defaultPlaceHolderVo == null) {
            defaultPlaceHolderVo = new PlaceHolderConfig();
        }
        // Null state, null or "" text, and GONE change nothing; for example, (ERROR, "Network
        // error") sets only errorText.
        if (state != null && !TextUtils.isEmpty(text)) {
            if (state == State.LOADING) {
                defaultPlaceHolderVo.loadingText = text;
            } else if (state == State.EMPTY) {
                defaultPlaceHolderVo.emptyText = text;
            } else if (state == State.ERROR) {
                defaultPlaceHolderVo.errorText = text;
            }
        }
    }

    /**
     * Replaces the whole config, dropping text set earlier through setStateText unless the new
     * config carries it.
     */
    public void setDefaultPlaceHolderVo(PlaceHolderConfig defaultPlaceHolderVo) {
        this.defaultPlaceHolderVo = defaultPlaceHolderVo;
    }

    public PlaceHolderConfig getDefaultPlaceHolderVo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31941,
                new Class[0], PlaceHolderConfig.class);
        if (proxyResult.isSupported) {
            return (PlaceHolderConfig) proxyResult.result;
        }
        // setStateText(null, null) only ensures the config exists, so an unpatched call never
        // returns null and changes no text.
        setStateText(null, null);
        return defaultPlaceHolderVo;
    }

    /**
     * 根据切换后的状态更新视图
     *
     * @param state 切换后的状态
     */
    @Override
    public void applyState(State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31939,
                new Class[]{State.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null state throws a NullPointerException at this switch, so callers must pass a real
        // state.
        switch (state) {
            case LOADING:
                if (viewInflated && defaultPlaceHolderVo != null) {
                    imageView.setVisibility(View.GONE);
                    // Resource id 0 clears the drawable, so no stale empty or error icon stays in
                    // the hidden ImageView.
                    imageView.setImageResource(0);
                    textView.setText(defaultPlaceHolderVo.loadingText);
                }
                break;
            case EMPTY:
                if (viewInflated && defaultPlaceHolderVo != null) {
                    // EMPTY and ERROR differ only in which icon and text fields they read from the
                    // config.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(defaultPlaceHolderVo.emptyIcon);
                    textView.setText(defaultPlaceHolderVo.emptyText);
                }
                break;
            case ERROR:
                if (viewInflated && defaultPlaceHolderVo != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(defaultPlaceHolderVo.errorIcon);
                    textView.setText(defaultPlaceHolderVo.errorText);
                }
                break;
            // GONE changes neither child; there is no animation to stop in this layout.
            case GONE:
                break;
            default:
                break;
        }
    }
}
