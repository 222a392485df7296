/*
 * Extends the default placeholder with a button whose label follows the empty and error states and
 * whose clicks go to a button-aware callback. bindViews binds the parent's views first and then
 * the button. updateState lets the parent fill the icon, text and background before it sets the
 * button label, so bindViews has to run before any state update.
 */
package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.PlaceHolderButtonCallback;

/**
 * 默认的空态Layout
 */

public class DefaultPlaceHolderLayoutWithButton extends DefaultPlaceHolderLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultPlaceHolderLayoutWithButton(@NonNull Context context) {
        super(context);
    }

    public DefaultPlaceHolderLayoutWithButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultPlaceHolderLayoutWithButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateState(State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31951, new Class[]{State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent runs first so the shared views are updated. Only EMPTY and ERROR then relabel
        // the button; LOADING and SUCCESS leave its last label in place.
        super.updateState(state);
        switch (state) {
            case EMPTY:
                // As in the parent, the label comes from the config only when useDefaultContent is
                // set and a config exists; EMPTY uses blankText and ERROR uses defaultErrorText.
                if (useDefaultContent && defaultPlaceHolderVo != null) {
                    button.setText(defaultPlaceHolderVo.blankText);
                }
                break;
            case ERROR:
                if (useDefaultContent && defaultPlaceHolderVo != null) {
                    button.setText(defaultPlaceHolderVo.defaultErrorText);
                }
                break;
        }
    }


    /**
     * Assigned in bindViews and null before it runs, which is why updateState needs bindViews to
     * have been called.
     */
    public Button button;

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31950, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindViews(view);
        // The layout from getLayoutId must contain the button id alongside the ids the parent
        // looks up.
        button = (Button) view.findViewById(IdResources.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31954, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // Unlike the image and text, the button does not check isRetryEnabled. It hands
                // itself and the current state to the callback only when that callback implements
                // PlaceHolderButtonCallback, and otherwise does nothing.
                if (placeHolderCallback instanceof PlaceHolderButtonCallback) {
                    ((PlaceHolderButtonCallback) placeHolderCallback).bindButton(button, currentState);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Chooses the layout variant that includes the button, replacing the parent's default
        // layout for this class.
        return LayoutIds.layout_place_holder_default_with_button;
    }


}
