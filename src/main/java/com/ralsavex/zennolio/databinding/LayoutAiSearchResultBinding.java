/*
 * Gives typed, non-null references to the views of the layout_ai_search_result layout, whose root
 * is a ConstraintLayout. inflate builds the layout and hands the root to bind; bind can also be
 * called on a root inflated elsewhere. It resolves ten views by id and throws NullPointerException
 * with the resource name of the first one absent. layoutRoot is not looked up at all: bind reuses
 * the root, so layoutRoot and getRoot() yield the same view. Each public method defers to
 * PatchProxy first and runs its own body only when no redirect supports the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutAiSearchResultBinding implements ViewBinding {
    /**
     * One static value for the whole class. While it is null, none of the four public methods is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView imgIcon;
    
    @NonNull
    public final ImageView imgLoading;
    
    /**
     * Typed as ImageView here, so whatever view carries layout_action in this layout must be an
     * ImageView. A different widget makes the assignment in bind throw ClassCastException rather
     * than return null.
     */
    @NonNull
    public final ImageView layoutAction;
    
    @NonNull
    public final LinearLayout layoutContent;
    
    @NonNull
    public final ConstraintLayout layoutContentRoot;
    
    @NonNull
    public final View layoutLine;
    
    @NonNull
    public final ConstraintLayout layoutRoot;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvSpecial;
    
    @NonNull
    public final TextView tvSummary;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private, and reached only from bind once all lookups have succeeded.
     */
    private LayoutAiSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgIcon, @NonNull ImageView imgLoading,
            @NonNull ImageView layoutAction, @NonNull LinearLayout layoutContent,
            @NonNull ConstraintLayout layoutContentRoot, @NonNull View layoutLine,
            @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvName,
            @NonNull TextView tvSpecial, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgLoading = imgLoading;
        this.layoutAction = layoutAction;
        this.layoutContent = layoutContent;
        this.layoutContentRoot = layoutContentRoot;
        this.layoutLine = layoutLine;
        this.layoutRoot = layoutRoot;
        this.tvName = tvName;
        this.tvSpecial = tvSpecial;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Unlike the static methods, this passes the instance and false. The redirect's answer is
        // cast to ConstraintLayout despite the View.class return type given.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15823,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }
    
    @NonNull
    public static LayoutAiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15820,
                new Class[]{LayoutInflater.class}, LayoutAiSearchResultBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultBinding) result.result;
        }
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutAiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 so that it fits the Object array of
        // arguments.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15821,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutAiSearchResultBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultBinding) result.result;
        }
        // Inflating with attachToRoot false keeps the return value as this layout's root, and
        // parent, if any, only lends LayoutParams. addView attaches the root afterwards, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ai_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutAiSearchResultBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15822,
                new Class[]{View.class}, LayoutAiSearchResultBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id being searched for, so a break leaves it on the first missing
        // view. Lookups follow field order, so with img_icon and tv_title both absent, the message
        // names img_icon.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }
            
            id = R.id.img_loading;
            ImageView imgLoading = rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }
            
            id = R.id.layout_action;
            ImageView layoutAction = rootView.findViewById(id);
            if (layoutAction == null) {
                break missingId;
            }
            
            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            
            id = R.id.layout_content_root;
            ConstraintLayout layoutContentRoot = rootView.findViewById(id);
            if (layoutContentRoot == null) {
                break missingId;
            }
            
            id = R.id.layout_line;
            View layoutLine = rootView.findViewById(id);
            if (layoutLine == null) {
                break missingId;
            }
            
            // No lookup and no null check here: the root itself fills this field and id is not
            // updated, so a missing-view message can never name it. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast, after the first six lookups
            // have passed.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
            
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            
            id = R.id.tv_special;
            TextView tvSpecial = rootView.findViewById(id);
            if (tvSpecial == null) {
                break missingId;
            }
            
            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The second cast repeats the one already made for layoutRoot, so it cannot fail once
            // execution reaches this line.
            return new LayoutAiSearchResultBinding((ConstraintLayout) rootView, imgIcon, imgLoading,
                    layoutAction, layoutContent, layoutContentRoot, layoutLine, layoutRoot, tvName,
                    tvSpecial, tvSummary, tvTitle);
        }
        // getResourceName gives the full package:type/entry name, turning the numeric id into text
        // such as a name ending in id/tv_summary.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
