/*
 * Gives typed, non-null references to the content container and three text views of
 * layout_ai_search_result_section, plus its ConstraintLayout root. inflate builds the layout and
 * passes the root to bind, which may also be called directly. bind finds four views by id and
 * throws NullPointerException naming the first one missing. layoutRoot and getRoot() both return
 * the root view itself. Each public method consults PatchProxy first, and the normal body runs
 * only when the shared redirect does not support the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutAiSearchResultSectionBinding implements ViewBinding {
    /**
     * Shared by every instance. While it stays null, PatchProxy never supports a call and each
     * method below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout layoutContent;
    
    /**
     * Not a separate child: bind assigns the root itself, so this field and getRoot() point at the
     * same view.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public final TextView tvTip;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private; bind calls it only after every lookup has succeeded, so all fields are non-null.
     */
    private LayoutAiSearchResultSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
            @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A redirect that supports this call must return a ConstraintLayout, since its result is
        // cast to one even though View.class is declared.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15827,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }
    
    @NonNull
    public static LayoutAiSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15824,
                new Class[]{LayoutInflater.class}, LayoutAiSearchResultSectionBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultSectionBinding) result.result;
        }
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutAiSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is carried as a Byte, 1 for true and 0 for false, inside the Object argument
        // array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15825,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutAiSearchResultSectionBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultSectionBinding) result.result;
        }
        // attachToRoot stays false so inflate returns this layout's root, not parent. Attaching is
        // done by addView afterwards and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ai_search_result_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutAiSearchResultSectionBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15826,
                new Class[]{View.class}, LayoutAiSearchResultSectionBinding.class);
        if (result.isSupported) {
            return (LayoutAiSearchResultSectionBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup and not changed by a break, so it names the first view
        // not found. For example, if tv_tip and tv_title are both absent, tv_tip is reported
        // because it is checked first.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            
            // The cast runs right after layout_content is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before the text views are searched.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
            
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            return new LayoutAiSearchResultSectionBinding((ConstraintLayout) rootView,
                    layoutContent, layoutRoot, tvContent, tvTip, tvTitle);
        }
        // The NullPointerException carries the full resource name, such as one ending in
        // id/tv_content, rather than the bare numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
