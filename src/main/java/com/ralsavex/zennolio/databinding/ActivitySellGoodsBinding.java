/*
 * Binds the activity_sell_goods layout. inflate builds the view tree and hands its root to bind,
 * which looks up the back image, title bar, tab strip, title text and ViewPager2 and keeps each in
 * a final field. bind throws if any of those views is absent. Every public method first offers its
 * call to PatchProxy through the shared static changeQuickRedirect, and runs its own body only
 * when the proxy result is not supported. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ActivitySellGoodsBinding implements ViewBinding {

    /**
     * Shared by all static methods and instances of this class and passed to every
     * PatchProxy.proxy call, which decides whether a replacement body handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivitySellGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed as a Byte of 1 or 0, while the type array below still declares
        // boolean, so the proxy receives the argument in that form.
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class<ActivitySellGoodsBinding> cls = ActivitySellGoodsBinding.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14886,
                clsArr,
                cls);
        // A supported result is returned as is, and the inflation below is skipped.
        if (proxy.isSupported) {
            return (ActivitySellGoodsBinding) proxy.result;
        }
        // attachToRoot is false so that the returned view is the layout root rather than the
        // parent, which bind needs. A non-null parent still supplies the root's layout params.
        View inflate = inflater.inflate(R.layout.activity_sell_goods, parent, false);
        // Attaching is done by hand here. A true flag with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySellGoodsBinding bind(@NonNull View rootView) {
        Class<ActivitySellGoodsBinding> cls = ActivitySellGoodsBinding.class;
        Object[] objArr = new Object[]{rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{View.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14887,
                clsArr, cls);
        if (proxy.isSupported) {
            return (ActivitySellGoodsBinding) proxy.result;
        }
        // id always holds the ID being looked up, so the exception below names the first missing
        // view. For example, if img_back and layout_title are found but tab_layout is not, the
        // message names tab_layout.
        int id = R.id.img_back;
        ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
        if (imgBack != null) {
            id = R.id.layout_title;
            ConstraintLayout layoutTitle = (ConstraintLayout) rootView
                    .findViewById(R.id.layout_title);
            if (layoutTitle != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
                        if (viewPager != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type fails here with ClassCastException.
                            return new ActivitySellGoodsBinding((ConstraintLayout) rootView, imgBack,
                                    layoutTitle, tabLayout, tvTitle, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the resource name comes from
        // the id left over from the failed step.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(id)));
    }

    /**
     * Convenience form with no parent and no attach, so the view stays detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivitySellGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        Class<ActivitySellGoodsBinding> cls = ActivitySellGoodsBinding.class;
        Object[] objArr = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14885,
                new Class[]{LayoutInflater.class}, cls);
        if (proxy.isSupported) {
            return (ActivitySellGoodsBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The root is private, so callers reach it through getRoot or getRootView. The child views are
     * public and final, each set once when bind succeeds.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ConstraintLayout layoutTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivitySellGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutTitle,
            @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * getRoot is proxied like the static methods. Otherwise it delegates to getRootView, which
     * returns the root typed as ConstraintLayout with no proxy check.
     */
    @Override
    @NonNull
    public View getRoot() {
        Object[] objArr = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14888,
                new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
