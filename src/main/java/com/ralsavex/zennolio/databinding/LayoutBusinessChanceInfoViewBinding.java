/*
 * Gives typed access to the root of layout_business_chance_info_view and its two TextViews,
 * tv_title and tv_content. inflate creates the tree and always ends in bind, which resolves both
 * children or throws. The static changeQuickRedirect is shared by all methods, and each of them
 * first asks PatchProxy.proxy for a supported replacement result before running its own code.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessChanceInfoViewBinding implements ViewBinding {
    
    /**
     * A single static slot that every PatchProxy.proxy call here reads, so it governs all four
     * methods together.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private LayoutBusinessChanceInfoViewBinding(@NonNull BaseConstraintLayout rootView,
                                                @NonNull TextView tvContent, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.tvContent = tvContent;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // If the proxy marks its result supported, that value stands in for the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15851, new Class[0], View.class);
        if(proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
      return rootView;
    }

    @NonNull
    public static LayoutBusinessChanceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 15848, new Class[]{LayoutInflater.class}, LayoutBusinessChanceInfoViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceInfoViewBinding) proxyResult.result;
        }

        // Delegates with a null parent and attachToParent false, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // Encodes attachToParent as a Byte, 1 or 0, matching the Boolean.TYPE slot in the class
          // array.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 15849, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutBusinessChanceInfoViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceInfoViewBinding) proxyResult.result;
        }

        // The parent only shapes layout params here because attachToRoot is false. addView below
        // does the attaching, so a null parent with attachToParent true would throw.
        View root = inflater.inflate(R.layout.layout_business_chance_info_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceInfoViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect, true, 15850, new Class[]{View.class}, LayoutBusinessChanceInfoViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceInfoViewBinding) proxyResult.result;
        }

        // Each lookup first stores its ID in id. A break out of the labeled block therefore leaves
        // the missing one in id.
        int id;
        missingId: {
        // tv_content is checked before tv_title. If both are absent, the error names tv_content
        // only.
        id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children are now non-null. The root still has to be a BaseConstraintLayout for
            // this cast to succeed.
            return new LayoutBusinessChanceInfoViewBinding((BaseConstraintLayout) rootView, tvContent, tvTitle);
        }
        // Reached only via break; the ID is converted to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
