package com.ralsavex.uilib.zzplaceholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import app.resources2.PlaceHolderRetryCallback;

/**
 * Wraps a content view and lays a placeholder over it for the loading, empty and error states.
 * The placeholder layout (getLayoutId) is inflated on the first state other than SUCCESS and GONE,
 * handed to bindViews, and every state change goes to updateState. Subclasses override the name
 * of each hook they know: bindViews or bindView, updateState, applyState or setState, and
 * setStateText, setPlaceHolderText or setSubtitle; the first name of each passes on to the next.
 * The callback fields retryCallback, placeHolderCallback and placeholderCallback always hold the
 * same callback, and currentState and state the same state.
 */
public abstract class IPlaceHolderLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum State {
        LOADING, EMPTY, ERROR, SUCCESS, GONE, FAILURE
    }

    public PlaceHolderRetryCallback retryCallback;
    public PlaceHolderRetryCallback placeHolderCallback;
    public PlaceHolderRetryCallback placeholderCallback;
    public State currentState;
    public State state;
    /** Set once the placeholder layout is inflated and bound; viewInflated and initialized agree. */
    public boolean viewInflated;
    public boolean initialized;
    /** Subclasses fill their views from their config only while this is on. */
    public boolean useDefaultContent = true;
    /** With this off the placeholder is never shown. */
    public boolean placeholderEnabled = true;
    /** Top margin of the placeholder image; imageTopMargin and placeHolderTopMargin agree. */
    public int imageTopMargin;
    public int placeHolderTopMargin;
    public View placeHolderView;
    public View contentView;
    public ViewGroup attachParent;
    public int attachIndex;
    public ViewGroup.LayoutParams attachParams;
    private Integer placeHolderBackgroundColor;
    private final Set<State> clickableStates = EnumSet.of(State.EMPTY, State.ERROR);

    public IPlaceHolderLayout(Context context) {
        super(context);
    }

    public IPlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPlaceHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    public void bindViews(View view) {
        bindView(view);
    }

    public void bindView(View view) {
    }

    public void updateState(State state) {
        applyState(state);
    }

    public void applyState(State state) {
        setState(state);
    }

    /** Fills the placeholder views for a state; called on every state change. */
    public void setState(State state) {
    }

    public void setStateText(State state, String text) {
        setPlaceHolderText(state, text);
    }

    public void setPlaceHolderText(State state, String text) {
        setSubtitle(state, text);
    }

    public void setSubtitle(State state, String text) {
    }

    // ---- callback ----

    public void setRetryCallback(PlaceHolderRetryCallback callback) {
        retryCallback = callback;
        placeHolderCallback = callback;
        placeholderCallback = callback;
    }

    public void setPlaceHolderCallback(PlaceHolderRetryCallback callback) {
        setRetryCallback(callback);
    }

    public PlaceHolderRetryCallback getCallback() {
        return retryCallback;
    }

    /** The states in which a tap on the placeholder asks the callback to retry. */
    public void setAvailableStateForClick(State[] states) {
        clickableStates.clear();
        if (states != null) {
            clickableStates.addAll(Arrays.asList(states));
        }
    }

    public boolean canRetry() {
        return currentState != null && clickableStates.contains(currentState);
    }

    public boolean isRetryEnabled() {
        return canRetry();
    }

    public State getState() {
        return currentState;
    }

    public void setImageTopMargin(int margin) {
        imageTopMargin = margin;
        placeHolderTopMargin = margin;
    }

    public void setPlaceHolderBackgroundColor(int color) {
        placeHolderBackgroundColor = color;
        if (placeHolderView != null) {
            placeHolderView.setBackgroundColor(color);
        }
    }

    // ---- content ----

    /** Where the content view stood before this layout took its place. */
    public void setAttachInfo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        attachParent = parent;
        attachIndex = index;
        attachParams = params;
    }

    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- states ----

    public void showLoading() {
        showState(State.LOADING);
    }

    public void showEmpty() {
        showState(State.EMPTY);
    }

    public void showError() {
        showState(State.ERROR);
    }

    public void showSuccess() {
        showState(State.SUCCESS);
    }

    /** Shows the placeholder again in the state it had. */
    public void show() {
        showState(currentState == null || currentState == State.SUCCESS || currentState == State.GONE
                ? State.LOADING : currentState);
    }

    /** Hides the placeholder and shows the content. */
    public void hide() {
        showState(State.GONE);
    }

    public void showState(State newState) {
        if (newState == null) {
            return;
        }
        currentState = newState;
        state = newState;
        boolean shown = placeholderEnabled && newState != State.SUCCESS && newState != State.GONE;
        if (shown && !viewInflated) {
            inflatePlaceHolder();
        }
        if (placeHolderView != null) {
            placeHolderView.setVisibility(shown ? VISIBLE : GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(shown ? GONE : VISIBLE);
        }
        if (viewInflated) {
            updateState(newState);
        }
    }

    private void inflatePlaceHolder() {
        placeHolderView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        if (placeHolderBackgroundColor != null) {
            placeHolderView.setBackgroundColor(placeHolderBackgroundColor);
        }
        addView(placeHolderView);
        bindViews(placeHolderView);
        viewInflated = true;
        initialized = true;
    }
}
