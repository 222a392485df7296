/*
 * Holds typed references to the ten child views of the layout_clue_quick_access_view layout and to
 * its HeroConstraintLayout root, so callers reach them as fields instead of looking each one up.
 * Both inflate overloads end in bind, which finds every child by ID and builds the binding only
 * when all ten are present. getRoot, both inflate overloads and bind first hand their arguments to
 * PatchProxy.proxy with the class-wide changeQuickRedirect. Only when the returned result is not
 * supported does the local body run.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessInfoView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClueQuickAccessViewBinding implements ViewBinding {

    /**
     * One static slot shared by every instance and static method of this class. PatchProxy.proxy
     * consults it on each proxied call, and whatever it holds can answer a call in place of the
     * local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated layout root, typed as HeroConstraintLayout so getRootLayout can return it
     * without a cast; getRoot exposes the same object as a plain View.
     */
    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icGo;

    @NonNull
    public final AppCompatImageView icQuickTop;

    @NonNull
    public final AppCompatTextView ignoreNotify;

    /**
     * Declared as a plain View, so bind accepts any view type under this ID, unlike the typed
     * fields around it.
     */
    @NonNull
    public final View ignoreNotifyClick;

    @NonNull
    public final HeroClueQuickAccessInfoView info;

    @NonNull
    public final AppCompatImageView messageLeft;

    @NonNull
    public final AppCompatImageView messageRight;

    @NonNull
    public final AppCompatTextView messageSku;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final AppCompatTextView tvUnread;

    /**
     * Private, so every instance comes from bind after all ten lookups have succeeded; no field
     * here can hold null.
     */
    private LayoutClueQuickAccessViewBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull AppCompatImageView icGo, @NonNull AppCompatImageView icQuickTop,
            @NonNull AppCompatTextView ignoreNotify, @NonNull View ignoreNotifyClick,
            @NonNull HeroClueQuickAccessInfoView info, @NonNull AppCompatImageView messageLeft,
            @NonNull AppCompatImageView messageRight, @NonNull AppCompatTextView messageSku,
            @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvUnread) {
        this.rootView = rootView;
        this.icGo = icGo;
        this.icQuickTop = icQuickTop;
        this.ignoreNotify = ignoreNotify;
        this.ignoreNotifyClick = ignoreNotifyClick;
        this.info = info;
        this.messageLeft = messageLeft;
        this.messageRight = messageRight;
        this.messageSku = messageSku;
        this.tvRight = tvRight;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Empty argument and type arrays because getRoot takes no parameters; passing this marks
        // it as an instance call, unlike the static factories below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15921, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public HeroConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutClueQuickAccessViewBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15918, new Class[]{LayoutInflater.class}, LayoutClueQuickAccessViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueQuickAccessViewBinding) result.result;
        }
        // A null parent with attachToParent false gives a root that belongs to no parent; layout
        // parameters that would come from a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueQuickAccessViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels in the proxy's Object[] as a Byte of 1 or 0, while the matching
        // Class[] entry still declares boolean.class.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15919, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueQuickAccessViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueQuickAccessViewBinding) result.result;
        }
        // Inflates without attaching even when attachToParent is true. With attach set,
        // LayoutInflater.inflate returns the parent rather than the layout root, and bind needs
        // the layout root.
        View root = inflater.inflate(R.layout.layout_clue_quick_access_view, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since this line dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueQuickAccessViewBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15920, new Class[]{View.class}, LayoutClueQuickAccessViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueQuickAccessViewBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup breaks out of this labeled block on the first null, skipping the constructor
        // and falling through to the throw below.
        missingId: {
            // id is set before every lookup so that after a break it still names the view that was
            // not found. For example, if ic_go is found but ic_quick_top is not, id holds
            // R.id.ic_quick_top when control leaves the block.
            id = R.id.ic_go;
            AppCompatImageView icGo = rootView.findViewById(id);
            if (icGo == null) {
                break missingId;
            }

            id = R.id.ic_quick_top;
            AppCompatImageView icQuickTop = rootView.findViewById(id);
            if (icQuickTop == null) {
                break missingId;
            }

            id = R.id.ignore_notify;
            AppCompatTextView ignoreNotify = rootView.findViewById(id);
            if (ignoreNotify == null) {
                break missingId;
            }

            id = R.id.ignore_notify_click;
            View ignoreNotifyClick = rootView.findViewById(id);
            if (ignoreNotifyClick == null) {
                break missingId;
            }

            id = R.id.info;
            HeroClueQuickAccessInfoView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.message_left;
            AppCompatImageView messageLeft = rootView.findViewById(id);
            if (messageLeft == null) {
                break missingId;
            }

            id = R.id.message_right;
            AppCompatImageView messageRight = rootView.findViewById(id);
            if (messageRight == null) {
                break missingId;
            }

            id = R.id.message_sku;
            AppCompatTextView messageSku = rootView.findViewById(id);
            if (messageSku == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AppCompatTextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            AppCompatTextView tvUnread = rootView.findViewById(id);
            if (tvUnread == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // HeroConstraintLayout, even after every child was found.
            return new LayoutClueQuickAccessViewBinding((HeroConstraintLayout) rootView, icGo,
                    icQuickTop, ignoreNotify, ignoreNotifyClick, info, messageLeft, messageRight,
                    messageSku, tvRight, tvUnread);
        }
        // Turns the numeric ID left in id into its resource name so the message identifies the
        // missing view; only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
