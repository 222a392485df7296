/*
 * Wraps the views of R.layout.item_price_card_more in one object so callers reach the avatar
 * frame, its two drawee images and three text views through typed fields. Callers get an instance
 * from inflate, which builds the view tree and then hands it to bind, or call bind directly on a
 * tree they already have. bind looks up each child by id and throws as soon as one is missing, so
 * a returned binding always has every field set. Each public method first offers the call to
 * PatchProxy with the shared changeQuickRedirect, and runs its own body only when the proxy result
 * reports isSupported false.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemPriceCardMoreBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each method passes it to PatchProxy.proxy. Whether that
     * returns a supported result decides if the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout avatar;

    @NonNull
    public final HTSimpleDraweeView avatarIcon;

    @NonNull
    public final HTSimpleDraweeView avatarLevel;

    @NonNull
    public final TextView tvDealTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView visitOnlineState;

    private ItemPriceCardMoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatar,
            @NonNull HTSimpleDraweeView avatarIcon, @NonNull HTSimpleDraweeView avatarLevel,
            @NonNull TextView tvDealTitle, @NonNull TextView tvTitle,
            @NonNull TextView visitOnlineState) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarIcon = avatarIcon;
        this.avatarLevel = avatarLevel;
        this.tvDealTitle = tvDealTitle;
        this.tvTitle = tvTitle;
        this.visitOnlineState = visitOnlineState;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports a supported result, that result is returned as the root.
        // Otherwise the stored root is returned through getRoot_2.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15687, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // getRoot must return View to satisfy ViewBinding, while getRoot_2 gives callers the root
        // as a LinearLayout without a cast.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemPriceCardMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15684, new Class[]{LayoutInflater.class}, ItemPriceCardMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceCardMoreBinding) proxyResult.result;
        }

        // A null parent with false means the tree gets no layout params from any parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceCardMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte of 1 or 0 so it fits the Object[] argument
        // array, and it is matched by boolean.class in the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15685, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceCardMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceCardMoreBinding) proxyResult.result;
        }

        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root, and attaching is then done by hand below. A true attachToParent needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_price_card_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceCardMoreBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15686, new Class[]{View.class}, ItemPriceCardMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceCardMoreBinding) proxyResult.result;
        }

        int id;
        // id is set before each lookup, so a break leaves it holding the first id that was not
        // found. The lookups run avatar, avatar_icon, avatar_level, tv_deal_title, tv_title,
        // visit_online_state, and that order decides which missing id gets reported.
        missingId: {
            id = R.id.avatar;
            FrameLayout avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_icon;
            HTSimpleDraweeView avatarIcon = rootView.findViewById(id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.avatar_level;
            HTSimpleDraweeView avatarLevel = rootView.findViewById(id);
            if (avatarLevel == null) {
                break missingId;
            }

            id = R.id.tv_deal_title;
            TextView tvDealTitle = rootView.findViewById(id);
            if (tvDealTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.visit_online_state;
            TextView visitOnlineState = rootView.findViewById(id);
            if (visitOnlineState == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Any other view type makes this cast throw
            // ClassCastException after all six children were found.
            return new ItemPriceCardMoreBinding((LinearLayout) rootView, avatar, avatarIcon,
                    avatarLevel, tvDealTitle, tvTitle, visitOnlineState);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if avatar_level is absent, id still holds R.id.avatar_level and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
