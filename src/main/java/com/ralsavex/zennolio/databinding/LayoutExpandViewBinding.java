/*
 * Binds the expand view layout to typed fields: a HeroLinearLayout root with two line views and an
 * AppCompatTextView. inflate loads layout_expand_view and hands the root to bind. bind looks up
 * left_line, right_line and tv_expand in that order and throws, naming the first one that is
 * absent. Each public method first asks PatchProxy.proxy, passing the shared changeQuickRedirect,
 * and returns its result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

/**
 * <p>布局绑定器</p>
 *
 */
public final class LayoutExpandViewBinding implements ViewBinding {
    /**
     * Static hook read by every method here before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final View leftLine;

    @NonNull
    public final View rightLine;

    @NonNull
    public final AppCompatTextView tvExpand;

    private LayoutExpandViewBinding(@NonNull HeroLinearLayout rootView, @NonNull View leftLine, @NonNull View rightLine, @NonNull AppCompatTextView tvExpand) {
        this.rootView = rootView;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.tvExpand = tvExpand;
    }

    @NonNull
    public static LayoutExpandViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15972, new Class[]{View.class}, LayoutExpandViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutExpandViewBinding) proxyResult.result;
        }
        // missingId always holds the id of the lookup in progress; for example, with left_line
        // found and right_line missing, the exception names R.id.right_line and tv_expand is never
        // searched.
        int missingId;
        missingId = R.id.left_line;
        View leftLine = rootView.findViewById(R.id.left_line);
        if (leftLine != null) {
            missingId = R.id.right_line;
            View rightLine = rootView.findViewById(R.id.right_line);
            if (rightLine != null) {
                missingId = R.id.tv_expand;
                AppCompatTextView tvExpand = rootView.findViewById(R.id.tv_expand);
                if (tvExpand != null) {
                    // All three children were found; the root is cast to HeroLinearLayout, so a
                    // root of any other type throws ClassCastException.
                    return new LayoutExpandViewBinding((HeroLinearLayout) rootView, leftLine, rightLine, tvExpand);
                }
            }
        }

        // Only reached after a null lookup; the id is turned into its resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @NonNull
    public static LayoutExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15970, new Class[]{LayoutInflater.class}, LayoutExpandViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutExpandViewBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15973, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the stored HeroLinearLayout as a plain View for the ViewBinding interface.
        return this.getRootView();
    }

    @NonNull
    public static LayoutExpandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte of 1 or 0 in the arguments, while the signature array
        // declares Boolean.TYPE; the true flag and null target mark a static call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15971, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutExpandViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutExpandViewBinding) proxyResult.result;
        }
        // Inflates unattached so the returned view is the layout root, then attaches by hand; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_expand_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public HeroLinearLayout getRootView() {
        return this.rootView;
    }
}
