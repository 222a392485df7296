/*
 * Binds layout_clue_publish, whose HeroConstraintLayout root contains a PublishAnimView, an image
 * view and a text view. Either inflate overload builds the views and feeds the root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up the three children by ID,
 * throws naming the first one missing, and otherwise creates the binding. Each public method
 * except getRootView first lets PatchProxy, configured by changeQuickRedirect, supply the return
 * value.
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
import com.ralsavex.zennolio.business.clue.view.PublishAnimView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutCluePublishBinding implements ViewBinding {
    /**
     * When this makes PatchProxy report isSupported, callers get its result and none of the code
     * below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final PublishAnimView animPublish;

    @NonNull
    public final AppCompatImageView clueLeft;

    @NonNull
    public final AppCompatTextView toPublish;

    private LayoutCluePublishBinding(@NonNull HeroConstraintLayout rootView,
                                     @NonNull PublishAnimView animPublish,
                                     @NonNull AppCompatImageView clueLeft,
                                     @NonNull AppCompatTextView toPublish) {
        this.rootView = rootView;
        this.animPublish = animPublish;
        this.clueLeft = clueLeft;
        this.toPublish = toPublish;
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutCluePublishBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15910, new Class[]{LayoutInflater.class}, LayoutCluePublishBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCluePublishBinding) proxyResult.result;
        }
        // No parent means no layout params for the root and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCluePublishBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15911, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutCluePublishBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCluePublishBinding) proxyResult.result;
        }
        // The third argument is false even when attaching, so the returned view is the layout
        // root, not parent. bind depends on that.
        View root = inflater.inflate(R.layout.layout_clue_publish, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCluePublishBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15912, new Class[]{View.class}, LayoutCluePublishBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCluePublishBinding) proxyResult.result;
        }
        int id;
        // A labeled block stands in for nested ifs: any null lookup breaks out with id set to the
        // ID just tried. For example, id holds R.id.clue_left if anim_publish was found but
        // clue_left was not.
        missingId:
        {
            id = R.id.anim_publish;
            PublishAnimView animPublish = rootView.findViewById(id);
            if (animPublish == null) {
                break missingId;
            }
            id = R.id.clue_left;
            AppCompatImageView clueLeft = rootView.findViewById(id);
            if (clueLeft == null) {
                break missingId;
            }
            id = R.id.to_publish;
            AppCompatTextView toPublish = rootView.findViewById(id);
            if (toPublish == null) {
                break missingId;
            }
            // All three children are non-null at this point, so only the root cast can still fail.
            return new LayoutCluePublishBinding((HeroConstraintLayout) rootView, animPublish, clueLeft, toPublish);
        }
        // Only the break path reaches this. getResourceName resolves the ID so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15913, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same root view that bind cast and stored.
        return getRootView();
    }
}
