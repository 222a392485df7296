/*
 * Shows a placeholder panel made of an icon, a message and a background colour, standing in for
 * content while it loads, when it is empty, or after an error. bindViews must run first. It looks
 * up the image, text and container views in the inflated layout and wires the image and the text
 * to request a retry. updateState then fills those views from a shared PlaceHolderConfig, but only
 * when useDefaultContent is set and a config exists. setPlaceHolderText and
 * getDefaultPlaceHolderVo create that config lazily, and setDefaultPlaceHolderVo replaces it
 * whole.
 */
package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.PlaceHolderConfig;

public class DefaultPlaceHolderLayout extends IPlaceHolderLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the per-state texts, icons and background colour that updateState reads; it is null
     * until set or lazily created, and while it is null updateState leaves the views as they are.
     */
    public PlaceHolderConfig defaultPlaceHolderVo;
    public ImageView imageView;
    public TextView textView;
    public LinearLayout container;

    public DefaultPlaceHolderLayout(@NonNull Context context) {
        super(context);
    }

    public DefaultPlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultPlaceHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateState(State state) {
        // When the redirect reports the call as supported, the call has been handled there and
        // this body is skipped; each method here starts with the same check.
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31945, new Class[]{State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every state but SUCCESS re-applies imageTopMargin; the cast requires the image's parent
        // to give it LinearLayout params.
        if (state != State.SUCCESS) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = imageTopMargin;
            imageView.setLayoutParams(layoutParams);
        }
        // SUCCESS has no branch, so for it only the margin step above is skipped and the views
        // keep their last content.
        switch (state) {
            case LOADING:
                // Loading shows text only: the image is hidden and its drawable cleared with
                // resource 0, so an old empty or error icon cannot reappear once the image is made
                // visible again.
                if (useDefaultContent && defaultPlaceHolderVo != null) {
                    imageView.setVisibility(View.GONE);
                    imageView.setImageResource(0);
                    textView.setText(defaultPlaceHolderVo.loadingText);
                    container.setBackgroundColor(defaultPlaceHolderVo.backgroundColor);
                }
                break;
            case EMPTY:
                if (useDefaultContent && defaultPlaceHolderVo != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(defaultPlaceHolderVo.emptyIcon);
                    textView.setText(defaultPlaceHolderVo.emptyText);
                    container.setBackgroundColor(defaultPlaceHolderVo.backgroundColor);
                }
                break;
            case ERROR:
                if (useDefaultContent && defaultPlaceHolderVo != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(defaultPlaceHolderVo.errorIcon);
                    textView.setText(defaultPlaceHolderVo.errorText);
                    container.setBackgroundColor(defaultPlaceHolderVo.backgroundColor);
                }
                break;
        }
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31944, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views are found by id in the inflated layout, so the layout from getLayoutId must
        // contain img, text and place_holder, and updateState relies on these fields being set
        // here first.
        imageView = (ImageView) view.findViewById(IdResources.img);
        textView = (TextView) view.findViewById(IdResources.text);
        container = (LinearLayout) view.findViewById(IdResources.place_holder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and exit of the click instrumentation are paired, so exit is also called
                // on the early return below.
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31948, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // A retry fires only while isRetryEnabled is true and a callback is set, and it
                // passes the state being shown at the moment of the click.
                if(isRetryEnabled()&&placeHolderCallback != null){
                    placeHolderCallback.onRetry(currentState);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The message text gets the same retry behaviour as the image, so tapping either one
        // retries.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31949, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if(isRetryEnabled()&&placeHolderCallback != null){
                    placeHolderCallback.onRetry(currentState);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setPlaceHolderText(State state, String text) {
        if (PatchProxy.proxy(new Object[]{state, text}, this, changeQuickRedirect, false, 31946, new Class[]{State.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creating the config here keeps a text set before any config was supplied; a later
        // setDefaultPlaceHolderVo call replaces it.
        if (defaultPlaceHolderVo == null) {
            defaultPlaceHolderVo = new PlaceHolderConfig();
        }
        // A null state or empty text only ensures the config exists, and SUCCESS matches no
        // branch. For example, (EMPTY, "No data") stores emptyText, which the next
        // updateState(EMPTY) shows if useDefaultContent is set.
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

    public PlaceHolderConfig getDefaultPlaceHolderVo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31947, new Class[0], PlaceHolderConfig.class);
        if (result.isSupported) {
            return (PlaceHolderConfig) result.result;
        }
        // creates the config if it does not exist yet
        setPlaceHolderText(null, null);
        return defaultPlaceHolderVo;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_place_holder_default;
    }

    /**
     * Passing null makes updateState keep the current view content until a config is set again or
     * created by setPlaceHolderText.
     */
    public void setDefaultPlaceHolderVo(PlaceHolderConfig defaultPlaceHolderVo) {
        this.defaultPlaceHolderVo = defaultPlaceHolderVo;
    }

}
