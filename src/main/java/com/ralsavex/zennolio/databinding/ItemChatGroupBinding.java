/*
 * Holds typed references to the root ConstraintLayout of the item_chat_group layout and to
 * twenty-seven of its child views, so callers reach each view through a field instead of looking
 * it up again. Callers can use either inflate method, and both end in bind, or they can pass an
 * already inflated root straight to bind. bind looks up each child by its resource ID and builds
 * the holder only when every lookup succeeds; otherwise it throws, naming the first ID it could
 * not find. getRoot, both inflate methods and bind first hand the call to PatchProxy.proxy, and
 * when the result reports isSupported they return that result instead of running their own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemChatGroupBinding implements ViewBinding {
    /**
     * Shared by every instance and every static method of the class, and passed to each
     * PatchProxy.proxy call below; whether a call is taken over depends on what the proxy reports
     * for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view handed to bind, kept as a ConstraintLayout; it is private, so getRoot and
     * getTypedRoot are the only ways to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a helper whose position follows the edge of the views it
     * references, so it lays nothing out itself; bind looks it up first.
     */
    @NonNull
    public final Barrier barrierAction;

    @NonNull
    public final ZZSimpleDraweeView imgAvatarGroup;

    @NonNull
    public final ZZSimpleDraweeView imgAvatarOwner;

    @NonNull
    public final AutoFitDraweeView imgMemberOwner;

    @NonNull
    public final ZZSimpleDraweeView imgTag;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final FrameLayout layoutAction;

    /**
     * A ConstraintLayout Group is not a parent of its views; changing its visibility applies that
     * change to each view it references.
     */
    @NonNull
    public final Group layoutAttention;

    @NonNull
    public final LinearLayout layoutAvatarAttention;

    /**
     * Typed as a plain View, so bind does no cast for this ID and a view of any class with that ID
     * binds.
     */
    @NonNull
    public final View layoutLine;

    @NonNull
    public final View layoutLineAttention;

    @NonNull
    public final LinearLayout layoutOwner;

    /**
     * A FlexboxLayout can wrap its children onto further lines when they do not fit on one.
     */
    @NonNull
    public final FlexboxLayout layoutRootName;

    @NonNull
    public final FrameLayout layoutSetting;

    @NonNull
    public final View layoutSpace;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final LinearLayout layoutType;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvNameGroup;

    @NonNull
    public final TextView tvNameOwner;

    @NonNull
    public final TextView tvOnlineUserNum;

    @NonNull
    public final TextView tvOtherMsg;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTipsAttention;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUserNum;

    private ItemChatGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierAction, @NonNull ZZSimpleDraweeView imgAvatarGroup, @NonNull ZZSimpleDraweeView imgAvatarOwner, @NonNull AutoFitDraweeView imgMemberOwner, @NonNull ZZSimpleDraweeView imgTag, @NonNull ImageView imgType, @NonNull FrameLayout layoutAction, @NonNull Group layoutAttention, @NonNull LinearLayout layoutAvatarAttention, @NonNull View layoutLine, @NonNull View layoutLineAttention, @NonNull LinearLayout layoutOwner, @NonNull FlexboxLayout layoutRootName, @NonNull FrameLayout layoutSetting, @NonNull View layoutSpace, @NonNull LinearLayout layoutTag, @NonNull LinearLayout layoutType, @NonNull TextView tvAction, @NonNull TextView tvDescribe, @NonNull TextView tvNameGroup, @NonNull TextView tvNameOwner, @NonNull TextView tvOnlineUserNum, @NonNull TextView tvOtherMsg, @NonNull TextView tvTag, @NonNull TextView tvTipsAttention, @NonNull TextView tvType, @NonNull TextView tvUserNum) {
        this.rootView = rootView;
        this.barrierAction = barrierAction;
        this.imgAvatarGroup = imgAvatarGroup;
        this.imgAvatarOwner = imgAvatarOwner;
        this.imgMemberOwner = imgMemberOwner;
        this.imgTag = imgTag;
        this.imgType = imgType;
        this.layoutAction = layoutAction;
        this.layoutAttention = layoutAttention;
        this.layoutAvatarAttention = layoutAvatarAttention;
        this.layoutLine = layoutLine;
        this.layoutLineAttention = layoutLineAttention;
        this.layoutOwner = layoutOwner;
        this.layoutRootName = layoutRootName;
        this.layoutSetting = layoutSetting;
        this.layoutSpace = layoutSpace;
        this.layoutTag = layoutTag;
        this.layoutType = layoutType;
        this.tvAction = tvAction;
        this.tvDescribe = tvDescribe;
        this.tvNameGroup = tvNameGroup;
        this.tvNameOwner = tvNameOwner;
        this.tvOnlineUserNum = tvOnlineUserNum;
        this.tvOtherMsg = tvOtherMsg;
        this.tvTag = tvTag;
        this.tvTipsAttention = tvTipsAttention;
        this.tvType = tvType;
        this.tvUserNum = tvUserNum;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same object as getTypedRoot, unless the
     * proxy takes the call.
     */
    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports isSupported, its result, cast to View, is returned and
        // getTypedRoot is not called.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15360, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getTypedRoot();
    }

    /**
     * Returns the root with its ConstraintLayout type. Unlike getRoot it does not go through
     * PatchProxy, so it always returns the stored field.
     */
    @NonNull
    public ConstraintLayout getTypedRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is left without a parent.
     * LayoutInflater then does not turn the root's own layout_ attributes into layout parameters.
     */
    @NonNull
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15357, new Class[]{LayoutInflater.class}, ItemChatGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemChatGroupBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed for the proxy as a Byte of 1 or 0, and Boolean.TYPE is listed as
        // its parameter type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15358, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemChatGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemChatGroupBinding) patchProxyResult.result;
        }
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout parameters for the root, and LayoutInflater returns the root itself rather than
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_chat_group, parent, false);
        // Passing true requires a non-null parent; with a null parent the addView call throws
        // NullPointerException. The root is added before bind runs, so a later bind failure leaves
        // it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Callers pass an already inflated item_chat_group root. A null rootView fails at the first
     * findViewById, because no separate null check is made.
     */
    @NonNull
    public static ItemChatGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15359, new Class[]{View.class}, ItemChatGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemChatGroupBinding) patchProxyResult.result;
        }
        // id is set to each ID just before that ID is looked up, so when the chain stops it still
        // holds the ID that failed. For example, if the barrier and both avatar views are found
        // but img_member_owner is absent, id is R.id.img_member_owner when the throw is reached.
        int id = R.id.barrier_action;
        // findViewById searches rootView and its descendants. Each cast throws ClassCastException
        // if the view found under an ID is not of the field's class.
        Barrier barrierAction = (Barrier) rootView.findViewById(R.id.barrier_action);
        if (barrierAction != null) {
            id = R.id.img_avatar_group;
            ZZSimpleDraweeView imgAvatarGroup = (ZZSimpleDraweeView) rootView.findViewById(R.id.img_avatar_group);
            if (imgAvatarGroup != null) {
                id = R.id.img_avatar_owner;
                ZZSimpleDraweeView imgAvatarOwner = (ZZSimpleDraweeView) rootView.findViewById(R.id.img_avatar_owner);
                if (imgAvatarOwner != null) {
                    id = R.id.img_member_owner;
                    AutoFitDraweeView imgMemberOwner = (AutoFitDraweeView) rootView.findViewById(R.id.img_member_owner);
                    if (imgMemberOwner != null) {
                        id = R.id.img_tag;
                        ZZSimpleDraweeView imgTag = (ZZSimpleDraweeView) rootView.findViewById(R.id.img_tag);
                        if (imgTag != null) {
                            id = R.id.img_type;
                            ImageView imgType = (ImageView) rootView.findViewById(R.id.img_type);
                            if (imgType != null) {
                                id = R.id.layout_action;
                                FrameLayout layoutAction = (FrameLayout) rootView.findViewById(R.id.layout_action);
                                if (layoutAction != null) {
                                    id = R.id.layout_attention;
                                    Group layoutAttention = (Group) rootView.findViewById(R.id.layout_attention);
                                    if (layoutAttention != null) {
                                        id = R.id.layout_avatar_attention;
                                        LinearLayout layoutAvatarAttention = (LinearLayout) rootView.findViewById(R.id.layout_avatar_attention);
                                        if (layoutAvatarAttention != null) {
                                            id = R.id.layout_line;
                                            // No cast is needed here because the field is a plain
                                            // View.
                                            View layoutLine = rootView.findViewById(R.id.layout_line);
                                            if (layoutLine != null) {
                                                id = R.id.layout_line_attention;
                                                View layoutLineAttention = rootView.findViewById(R.id.layout_line_attention);
                                                if (layoutLineAttention != null) {
                                                    id = R.id.layout_owner;
                                                    LinearLayout layoutOwner = (LinearLayout) rootView.findViewById(R.id.layout_owner);
                                                    if (layoutOwner != null) {
                                                        id = R.id.layout_root_name;
                                                        FlexboxLayout layoutRootName = (FlexboxLayout) rootView.findViewById(R.id.layout_root_name);
                                                        if (layoutRootName != null) {
                                                            id = R.id.layout_setting;
                                                            FrameLayout layoutSetting = (FrameLayout) rootView.findViewById(R.id.layout_setting);
                                                            if (layoutSetting != null) {
                                                                id = R.id.layout_space;
                                                                View layoutSpace = rootView.findViewById(R.id.layout_space);
                                                                if (layoutSpace != null) {
                                                                    id = R.id.layout_tag;
                                                                    LinearLayout layoutTag = (LinearLayout) rootView.findViewById(R.id.layout_tag);
                                                                    if (layoutTag != null) {
                                                                        id = R.id.layout_type;
                                                                        LinearLayout layoutType = (LinearLayout) rootView.findViewById(R.id.layout_type);
                                                                        if (layoutType != null) {
                                                                            id = R.id.tv_action;
                                                                            TextView tvAction = (TextView) rootView.findViewById(R.id.tv_action);
                                                                            if (tvAction != null) {
                                                                                id = R.id.tv_describe;
                                                                                TextView tvDescribe = (TextView) rootView.findViewById(R.id.tv_describe);
                                                                                if (tvDescribe != null) {
                                                                                    id = R.id.tv_name_group;
                                                                                    TextView tvNameGroup = (TextView) rootView.findViewById(R.id.tv_name_group);
                                                                                    if (tvNameGroup != null) {
                                                                                        id = R.id.tv_name_owner;
                                                                                        TextView tvNameOwner = (TextView) rootView.findViewById(R.id.tv_name_owner);
                                                                                        if (tvNameOwner != null) {
                                                                                            id = R.id.tv_online_user_num;
                                                                                            TextView tvOnlineUserNum = (TextView) rootView.findViewById(R.id.tv_online_user_num);
                                                                                            if (tvOnlineUserNum != null) {
                                                                                                id = R.id.tv_other_msg;
                                                                                                TextView tvOtherMsg = (TextView) rootView.findViewById(R.id.tv_other_msg);
                                                                                                if (tvOtherMsg != null) {
                                                                                                    id = R.id.tv_tag;
                                                                                                    TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
                                                                                                    if (tvTag != null) {
                                                                                                        id = R.id.tv_tips_attention;
                                                                                                        TextView tvTipsAttention = (TextView) rootView.findViewById(R.id.tv_tips_attention);
                                                                                                        if (tvTipsAttention != null) {
                                                                                                            id = R.id.tv_type;
                                                                                                            TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
                                                                                                            if (tvType != null) {
                                                                                                                id = R.id.tv_user_num;
                                                                                                                TextView tvUserNum = (TextView) rootView.findViewById(R.id.tv_user_num);
                                                                                                                if (tvUserNum != null) {
                                                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                                                    // after every lookup has succeeded, so a root of
                                                                                                                    // another class throws ClassCastException only once
                                                                                                                    // all IDs have been found. Arguments follow the
                                                                                                                    // constructor's parameter order, and several share a
                                                                                                                    // type, so swapping two of them would compile but
                                                                                                                    // bind the wrong views.
                                                                                                                    return new ItemChatGroupBinding((ConstraintLayout) rootView, barrierAction, imgAvatarGroup, imgAvatarOwner, imgMemberOwner, imgTag, imgType, layoutAction, layoutAttention, layoutAvatarAttention, layoutLine, layoutLineAttention, layoutOwner, layoutRootName, layoutSetting, layoutSpace, layoutTag, layoutType, tvAction, tvDescribe, tvNameGroup, tvNameOwner, tvOnlineUserNum, tvOtherMsg, tvTag, tvTipsAttention, tvType, tvUserNum);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored ID into
        // its full name, in the form package:type/entry, for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name, rather than returning a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
