/*
 * A dropdown filter panel. The constructor inflates its layout into this view, and setupViews
 * wires the background, reset and confirm taps to their listener classes and then hides the panel.
 * show and hide toggle it by sliding the content container in or out. The isShown flag turns
 * repeated show or hide calls into no-ops, and confirm forwards an action to the listener given
 * through setEvent.
 */
package com.ralsavex.zennolio.common.uilib.filter.box;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;

import app.callback.AnimationEndListener;
import app.filter.anim.SlideAnimator;
import filter.view.boxclick.CancelClickListener;
import filter.view.boxclick.FilterActionListener;
import filter.view.boxclick.FilterBoxClickListener;
import filter.view.boxclick.ResetClickListener;

@NBSInstrumented
public class FilterDropdownBox extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isShown = false;

    public TextView resetText;
    public TextView confirmText;
    public View boxBg;
    public LinearLayout container;
    public LinearLayout footer;

    public View rootView;

    public FilterActionListener eventListener;

    public FilterDropdownBox(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout to the box and returns the box
        // itself, so rootView and this are the same view.
        rootView = RelativeLayout.inflate(getContext(), R.layout.widget_filter_dropdown_box, this);
        boxBg = rootView.findViewById(R.id.v_box_bg);
        container = (LinearLayout) rootView.findViewById(R.id.ll_container);
        footer = (LinearLayout) rootView.findViewById(R.id.ll_footer);

        resetText = footer.findViewById(R.id.tv_reset);
        confirmText = footer.findViewById(R.id.tv_confirm);
    }

    public void setupViews(boolean isShowFooter) {
        // When PatchProxy reports the call as supported, the redirected body has already run and
        // this one is skipped; the other guarded methods follow the same pattern.
        if (PatchProxy.proxy(new Object[]{new Byte(isShowFooter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12746, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The footer is only ever made visible here; passing false leaves it at whatever
        // visibility the layout gives it.
        if (isShowFooter) {
            footer.setVisibility(VISIBLE);
        }
        boxBg.setOnClickListener(new CancelClickListener(this));
        resetText.setOnClickListener(new ResetClickListener(this));
        confirmText.setOnClickListener(new FilterBoxClickListener(this));

        // The panel starts hidden; show later makes it visible again through rootView.
        setVisibility(GONE);
    }

    public void setEvent(FilterActionListener eventListener) {
        this.eventListener = eventListener;
    }

    public void confirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setEvent must have been called first, or eventListener is null here.
        eventListener.onAction("confirm");
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIsShown()) {
            return;
        }
        // The flag is set before the animation starts, so a second show during the slide returns
        // early.
        setIsShown(true);
        rootView.setVisibility(VISIBLE);
        boxBg.setVisibility(VISIBLE);
        SlideAnimator.show(container, new AnimationEndListener() {});
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!getIsShown()) {
            return;
        }
        // Only the background is hidden and the container slid out; the box's own visibility stays
        // as show left it.
        setIsShown(false);
        boxBg.setVisibility(GONE);
        SlideAnimator.hide(container, new AnimationEndListener() {});
    }


    public boolean getIsShown() {
        return isShown;
    }
    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }
}
