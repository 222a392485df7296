/*
 * Gives typed, non-null references to eighteen views inside the item_leads_chat_group layout, plus
 * its ConstraintLayout root, so list or screen code can fill them without repeated lookups. An
 * instance comes from inflate, which builds the layout and passes its root to bind, or from bind
 * called directly on a root inflated elsewhere. bind resolves each view by id and throws as soon
 * as one is absent, so an instance never holds a partial set. Every public method first offers its
 * call through PatchProxy with the shared static changeQuickRedirect, and runs its own body only
 * when that call reports no support.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.leads.view.LeadsChatGroupUserView;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;

public final class ItemLeadsChatGroupBinding implements ViewBinding {
    /**
     * Static, so one value serves all instances and all four public methods. While it is null,
     * PatchProxy reports no support and each method runs its normal body; once it is set, it can
     * answer those calls with its own results.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Only getRoot exposes this field. bind stores the exact view it was given, so getRoot returns
     * the caller's own view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final HeroGloryFlipperView fvLabel;
    
    @NonNull
    public final ImageView imgAvatar;
    
    @NonNull
    public final FrameLayout layoutAction;
    
    @NonNull
    public final View layoutDashLine;
    
    /**
     * A ConstraintLayout Group is a helper that refers to sibling views by id, so setting its
     * visibility changes all of those views at once. It holds no children of its own.
     */
    @NonNull
    public final Group layoutGroupUser;
    
    @NonNull
    public final TextView layoutHistoryOrder;
    
    @NonNull
    public final LeadsChatGroupUserView layoutOwner;
    
    @NonNull
    public final FlexboxLayout layoutRootName;
    
    @NonNull
    public final ConstraintLayout layoutUser;
    
    @NonNull
    public final ClickableRecyclerView rvUser;
    
    @NonNull
    public final TextView tvAction;
    
    @NonNull
    public final TextView tvInfo;
    
    @NonNull
    public final TextView tvMainCategory;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvPreference;
    
    @NonNull
    public final TextView tvTipsOwner;
    
    @NonNull
    public final TextView tvTipsUser;
    
    @NonNull
    public final TextView tvUserNum;
    
    /**
     * Private, so the only way in is through bind, which has already confirmed that every argument
     * is non-null. The body only stores references.
     */
    private ItemLeadsChatGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeroGloryFlipperView fvLabel, @NonNull ImageView imgAvatar,
            @NonNull FrameLayout layoutAction, @NonNull View layoutDashLine,
            @NonNull Group layoutGroupUser, @NonNull TextView layoutHistoryOrder,
            @NonNull LeadsChatGroupUserView layoutOwner, @NonNull FlexboxLayout layoutRootName,
            @NonNull ConstraintLayout layoutUser, @NonNull ClickableRecyclerView rvUser,
            @NonNull TextView tvAction, @NonNull TextView tvInfo, @NonNull TextView tvMainCategory,
            @NonNull TextView tvName, @NonNull TextView tvPreference, @NonNull TextView tvTipsOwner,
            @NonNull TextView tvTipsUser, @NonNull TextView tvUserNum) {
        this.rootView = rootView;
        this.fvLabel = fvLabel;
        this.imgAvatar = imgAvatar;
        this.layoutAction = layoutAction;
        this.layoutDashLine = layoutDashLine;
        this.layoutGroupUser = layoutGroupUser;
        this.layoutHistoryOrder = layoutHistoryOrder;
        this.layoutOwner = layoutOwner;
        this.layoutRootName = layoutRootName;
        this.layoutUser = layoutUser;
        this.rvUser = rvUser;
        this.tvAction = tvAction;
        this.tvInfo = tvInfo;
        this.tvMainCategory = tvMainCategory;
        this.tvName = tvName;
        this.tvPreference = tvPreference;
        this.tvTipsOwner = tvTipsOwner;
        this.tvTipsUser = tvTipsUser;
        this.tvUserNum = tvUserNum;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Passes this and false because this is an instance method, where the static methods pass
        // null and true. A redirect result is cast to ConstraintLayout even though View.class is
        // declared, so a redirect must return a ConstraintLayout or the cast throws
        // ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15551,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }
    
    @NonNull
    public static ItemLeadsChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15548,
                new Class[]{LayoutInflater.class}, ItemLeadsChatGroupBinding.class);
        if (result.isSupported) {
            return (ItemLeadsChatGroupBinding) result.result;
        }
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemLeadsChatGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte of 1 or 0 because the arguments are packed into an Object
        // array, while boolean.class still records its declared type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15549,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLeadsChatGroupBinding.class);
        if (result.isSupported) {
            return (ItemLeadsChatGroupBinding) result.result;
        }
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // instead of parent, and a given parent only supplies LayoutParams; the root is then added
        // by hand. With attachToParent true, a null parent makes addView throw
        // NullPointerException, so callers must pass one.
        View root = inflater.inflate(R.layout.item_leads_chat_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemLeadsChatGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15550,
                new Class[]{View.class}, ItemLeadsChatGroupBinding.class);
        if (result.isSupported) {
            return (ItemLeadsChatGroupBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id before searching and a break leaves it untouched, so after the
        // block id names the first view not found. Lookups run in field order, so if tv_info and
        // tv_name are both absent, tv_info is reported.
        missingId: {
            id = R.id.fv_label;
            HeroGloryFlipperView fvLabel = rootView.findViewById(id);
            if (fvLabel == null) {
                break missingId;
            }
            
            id = R.id.img_avatar;
            ImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }
            
            id = R.id.layout_action;
            FrameLayout layoutAction = rootView.findViewById(id);
            if (layoutAction == null) {
                break missingId;
            }
            
            id = R.id.layout_dash_line;
            View layoutDashLine = rootView.findViewById(id);
            if (layoutDashLine == null) {
                break missingId;
            }
            
            id = R.id.layout_group_user;
            Group layoutGroupUser = rootView.findViewById(id);
            if (layoutGroupUser == null) {
                break missingId;
            }
            
            id = R.id.layout_history_order;
            TextView layoutHistoryOrder = rootView.findViewById(id);
            if (layoutHistoryOrder == null) {
                break missingId;
            }
            
            id = R.id.layout_owner;
            LeadsChatGroupUserView layoutOwner = rootView.findViewById(id);
            if (layoutOwner == null) {
                break missingId;
            }
            
            id = R.id.layout_root_name;
            FlexboxLayout layoutRootName = rootView.findViewById(id);
            if (layoutRootName == null) {
                break missingId;
            }
            
            id = R.id.layout_user;
            ConstraintLayout layoutUser = rootView.findViewById(id);
            if (layoutUser == null) {
                break missingId;
            }
            
            id = R.id.rv_user;
            ClickableRecyclerView rvUser = rootView.findViewById(id);
            if (rvUser == null) {
                break missingId;
            }
            
            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }
            
            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            
            id = R.id.tv_main_category;
            TextView tvMainCategory = rootView.findViewById(id);
            if (tvMainCategory == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            
            id = R.id.tv_preference;
            TextView tvPreference = rootView.findViewById(id);
            if (tvPreference == null) {
                break missingId;
            }
            
            id = R.id.tv_tips_owner;
            TextView tvTipsOwner = rootView.findViewById(id);
            if (tvTipsOwner == null) {
                break missingId;
            }
            
            id = R.id.tv_tips_user;
            TextView tvTipsUser = rootView.findViewById(id);
            if (tvTipsUser == null) {
                break missingId;
            }
            
            id = R.id.tv_user_num;
            TextView tvUserNum = rootView.findViewById(id);
            if (tvUserNum == null) {
                break missingId;
            }
            
            // The cast comes after every lookup has passed, so a root of another type still clears
            // all the checks and only then fails with ClassCastException.
            return new ItemLeadsChatGroupBinding((ConstraintLayout) rootView, fvLabel, imgAvatar,
                    layoutAction, layoutDashLine, layoutGroupUser, layoutHistoryOrder, layoutOwner,
                    layoutRootName, layoutUser, rvUser, tvAction, tvInfo, tvMainCategory, tvName,
                    tvPreference, tvTipsOwner, tvTipsUser, tvUserNum);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like id/tv_user_num and points to the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
