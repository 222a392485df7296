/*
 * Turns the item_dashboard_sjk_item layout into one object that holds typed, final references to
 * its root and its child views, so callers read fields instead of calling findViewById again. Both
 * inflate methods build the view tree from the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded. A failed lookup ends the chain with a NullPointerException that names the
 * first missing id. bind, both inflate methods and getRoot first call PatchProxy with the shared
 * static changeQuickRedirect, and they return its result instead of running their own body when
 * that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * Implementing ViewBinding lets generic code take the root through getRoot without knowing this
 * class, while code that knows the class reads the public view fields directly.
 */
public final class ItemDashboardSjkItemBinding implements ViewBinding {
    /**
     * This static field is shared by the class, all of its instances and its static methods, and
     * it is passed to every PatchProxy.proxy call here; because it is public and not final, any
     * code can replace it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This holds the same object as sjkRoot, the view that was handed to bind, and it is returned
     * by getRoot_2 and, unless it is redirected, by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat sjkActionGone;

    @NonNull
    public final ConstraintLayout sjkCost;

    @NonNull
    public final TextView sjkCostText;

    @NonNull
    public final TextView sjkCostTitle;

    @NonNull
    public final ConstraintLayout sjkDetailRoot;

    @NonNull
    public final AppCompatImageView sjkExplain;

    @NonNull
    public final AppCompatImageView sjkExplainImg;

    @NonNull
    public final AppCompatImageView sjkIcon;

    @NonNull
    public final ConstraintLayout sjkMoney;

    @NonNull
    public final TextView sjkMoneyText;

    @NonNull
    public final TextView sjkMoneyTitle;

    @NonNull
    public final FrameLayout sjkNoBindText;

    @NonNull
    public final ConstraintLayout sjkOnline;

    @NonNull
    public final TextView sjkOnlineText;

    @NonNull
    public final TextView sjkOnlineTitle;

    @NonNull
    public final ConstraintLayout sjkOut;

    @NonNull
    public final TextView sjkOutText;

    @NonNull
    public final TextView sjkOutTitle;

    @NonNull
    public final ConstraintLayout sjkProfit;

    @NonNull
    public final TextView sjkProfitText;

    @NonNull
    public final TextView sjkProfitTitle;

    /**
     * bind does not look this view up by id; it is the root view itself cast to ConstraintLayout,
     * so the reference is identical to rootView.
     */
    @NonNull
    public final ConstraintLayout sjkRoot;

    @NonNull
    public final AppCompatTextView sjkTitle;

    @NonNull
    public final ConstraintLayout sjkTitleRoot;

    @NonNull
    public final TextView sjkTitleValue;

    /**
     * The constructor is private, so bind is the only way to get an instance and every field is
     * non-null once it exists. The order of the arguments must match the order in the new call in
     * bind, because many neighbouring parameters share a type and a swap would still compile.
     */
    private ItemDashboardSjkItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat sjkActionGone, @NonNull ConstraintLayout sjkCost, @NonNull TextView sjkCostText, @NonNull TextView sjkCostTitle, @NonNull ConstraintLayout sjkDetailRoot, @NonNull AppCompatImageView sjkExplain, @NonNull AppCompatImageView sjkExplainImg, @NonNull AppCompatImageView sjkIcon, @NonNull ConstraintLayout sjkMoney, @NonNull TextView sjkMoneyText, @NonNull TextView sjkMoneyTitle, @NonNull FrameLayout sjkNoBindText, @NonNull ConstraintLayout sjkOnline, @NonNull TextView sjkOnlineText, @NonNull TextView sjkOnlineTitle, @NonNull ConstraintLayout sjkOut, @NonNull TextView sjkOutText, @NonNull TextView sjkOutTitle, @NonNull ConstraintLayout sjkProfit, @NonNull TextView sjkProfitText, @NonNull TextView sjkProfitTitle, @NonNull ConstraintLayout sjkRoot, @NonNull AppCompatTextView sjkTitle, @NonNull ConstraintLayout sjkTitleRoot, @NonNull TextView sjkTitleValue) {
        this.rootView = rootView;
        this.sjkActionGone = sjkActionGone;
        this.sjkCost = sjkCost;
        this.sjkCostText = sjkCostText;
        this.sjkCostTitle = sjkCostTitle;
        this.sjkDetailRoot = sjkDetailRoot;
        this.sjkExplain = sjkExplain;
        this.sjkExplainImg = sjkExplainImg;
        this.sjkIcon = sjkIcon;
        this.sjkMoney = sjkMoney;
        this.sjkMoneyText = sjkMoneyText;
        this.sjkMoneyTitle = sjkMoneyTitle;
        this.sjkNoBindText = sjkNoBindText;
        this.sjkOnline = sjkOnline;
        this.sjkOnlineText = sjkOnlineText;
        this.sjkOnlineTitle = sjkOnlineTitle;
        this.sjkOut = sjkOut;
        this.sjkOutText = sjkOutText;
        this.sjkOutTitle = sjkOutTitle;
        this.sjkProfit = sjkProfit;
        this.sjkProfitText = sjkProfitText;
        this.sjkProfitTitle = sjkProfitTitle;
        this.sjkRoot = sjkRoot;
        this.sjkTitle = sjkTitle;
        this.sjkTitleRoot = sjkTitleRoot;
        this.sjkTitleValue = sjkTitleValue;
    }

    /**
     * bind gets its result by checking that every required child exists before it builds anything,
     * so a caller never receives a partly filled binding; the first lookup that returns null makes
     * it throw.
     */
    @NonNull
    public static ItemDashboardSjkItemBinding bind(@NonNull View view) {
        // When the redirect returns a result marked supported, that object is returned as it is
        // and none of the lookups below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15478, new Class[]{View.class}, ItemDashboardSjkItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardSjkItemBinding) proxy.result;
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.sjk_action_gone;
        // Each lookup is cast to the type declared for its field. If a view with this id exists
        // but has another class, the cast throws a ClassCastException instead of reaching the
        // missing-id message.
        LinearLayoutCompat sjkActionGone = (LinearLayoutCompat) view.findViewById(R.id.sjk_action_gone);
        if (sjkActionGone != null) {
            // missingId is reassigned just before each lookup, so at the throw it holds the id
            // whose lookup returned null. For example, if sjk_action_gone and sjk_cost are found
            // but sjk_cost_text is not, control drops out of the nested ifs with missingId equal
            // to R.id.sjk_cost_text, and later ids are never looked up.
            missingId = R.id.sjk_cost;
            ConstraintLayout sjkCost = (ConstraintLayout) view.findViewById(R.id.sjk_cost);
            if (sjkCost != null) {
                missingId = R.id.sjk_cost_text;
                TextView sjkCostText = (TextView) view.findViewById(R.id.sjk_cost_text);
                if (sjkCostText != null) {
                    missingId = R.id.sjk_cost_title;
                    TextView sjkCostTitle = (TextView) view.findViewById(R.id.sjk_cost_title);
                    if (sjkCostTitle != null) {
                        missingId = R.id.sjk_detail_root;
                        ConstraintLayout sjkDetailRoot = (ConstraintLayout) view.findViewById(R.id.sjk_detail_root);
                        if (sjkDetailRoot != null) {
                            missingId = R.id.sjk_explain;
                            AppCompatImageView sjkExplain = (AppCompatImageView) view.findViewById(R.id.sjk_explain);
                            if (sjkExplain != null) {
                                missingId = R.id.sjk_explain_img;
                                AppCompatImageView sjkExplainImg = (AppCompatImageView) view.findViewById(R.id.sjk_explain_img);
                                if (sjkExplainImg != null) {
                                    missingId = R.id.sjk_icon;
                                    AppCompatImageView sjkIcon = (AppCompatImageView) view.findViewById(R.id.sjk_icon);
                                    if (sjkIcon != null) {
                                        missingId = R.id.sjk_money;
                                        ConstraintLayout sjkMoney = (ConstraintLayout) view.findViewById(R.id.sjk_money);
                                        if (sjkMoney != null) {
                                            missingId = R.id.sjk_money_text;
                                            TextView sjkMoneyText = (TextView) view.findViewById(R.id.sjk_money_text);
                                            if (sjkMoneyText != null) {
                                                missingId = R.id.sjk_money_title;
                                                TextView sjkMoneyTitle = (TextView) view.findViewById(R.id.sjk_money_title);
                                                if (sjkMoneyTitle != null) {
                                                    missingId = R.id.sjk_no_bind_text;
                                                    // This id is bound as a FrameLayout, unlike the
                                                    // title and text views around it, so the layout must
                                                    // declare a FrameLayout or a subclass of it here.
                                                    FrameLayout sjkNoBindText = (FrameLayout) view.findViewById(R.id.sjk_no_bind_text);
                                                    if (sjkNoBindText != null) {
                                                        missingId = R.id.sjk_online;
                                                        ConstraintLayout sjkOnline = (ConstraintLayout) view.findViewById(R.id.sjk_online);
                                                        if (sjkOnline != null) {
                                                            missingId = R.id.sjk_online_text;
                                                            TextView sjkOnlineText = (TextView) view.findViewById(R.id.sjk_online_text);
                                                            if (sjkOnlineText != null) {
                                                                missingId = R.id.sjk_online_title;
                                                                TextView sjkOnlineTitle = (TextView) view.findViewById(R.id.sjk_online_title);
                                                                if (sjkOnlineTitle != null) {
                                                                    missingId = R.id.sjk_out;
                                                                    ConstraintLayout sjkOut = (ConstraintLayout) view.findViewById(R.id.sjk_out);
                                                                    if (sjkOut != null) {
                                                                        missingId = R.id.sjk_out_text;
                                                                        TextView sjkOutText = (TextView) view.findViewById(R.id.sjk_out_text);
                                                                        if (sjkOutText != null) {
                                                                            missingId = R.id.sjk_out_title;
                                                                            TextView sjkOutTitle = (TextView) view.findViewById(R.id.sjk_out_title);
                                                                            if (sjkOutTitle != null) {
                                                                                missingId = R.id.sjk_profit;
                                                                                ConstraintLayout sjkProfit = (ConstraintLayout) view.findViewById(R.id.sjk_profit);
                                                                                if (sjkProfit != null) {
                                                                                    missingId = R.id.sjk_profit_text;
                                                                                    TextView sjkProfitText = (TextView) view.findViewById(R.id.sjk_profit_text);
                                                                                    if (sjkProfitText != null) {
                                                                                        missingId = R.id.sjk_profit_title;
                                                                                        TextView sjkProfitTitle = (TextView) view.findViewById(R.id.sjk_profit_title);
                                                                                        if (sjkProfitTitle != null) {
                                                                                            // The root is cast only after the sjk_profit_title
                                                                                            // lookup succeeds, and missingId is not changed for
                                                                                            // it, so a root that is not a ConstraintLayout fails
                                                                                            // here with a ClassCastException, even though the
                                                                                            // earlier child lookups passed.
                                                                                            ConstraintLayout sjkRoot = (ConstraintLayout) view;
                                                                                            missingId = R.id.sjk_title;
                                                                                            AppCompatTextView sjkTitle = (AppCompatTextView) view.findViewById(R.id.sjk_title);
                                                                                            if (sjkTitle != null) {
                                                                                                missingId = R.id.sjk_title_root;
                                                                                                ConstraintLayout sjkTitleRoot = (ConstraintLayout) view.findViewById(R.id.sjk_title_root);
                                                                                                if (sjkTitleRoot != null) {
                                                                                                    missingId = R.id.sjk_title_value;
                                                                                                    TextView sjkTitleValue = (TextView) view.findViewById(R.id.sjk_title_value);
                                                                                                    if (sjkTitleValue != null) {
                                                                                                        // This is reached only when all 24 child lookups
                                                                                                        // returned non-null. sjkRoot appears twice because
                                                                                                        // it fills both the private rootView field and the
                                                                                                        // public sjkRoot field.
                                                                                                        return new ItemDashboardSjkItemBinding(sjkRoot, sjkActionGone, sjkCost, sjkCostText, sjkCostTitle, sjkDetailRoot, sjkExplain, sjkExplainImg, sjkIcon, sjkMoney, sjkMoneyText, sjkMoneyTitle, sjkNoBindText, sjkOnline, sjkOnlineText, sjkOnlineTitle, sjkOut, sjkOutText, sjkOutTitle, sjkProfit, sjkProfitText, sjkProfitTitle, sjkRoot, sjkTitle, sjkTitleRoot, sjkTitleValue);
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
        // This is reached only through a null lookup. getResourceName turns the numeric id into
        // its full resource name in package:type/entry form, so the message shows the readable id
        // from the layout instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This delegates to the three-argument inflate with no parent and attachToParent false, so the
     * root has no parent to take layout parameters from and must be added to a container by the
     * caller.
     */
    @NonNull
    public static ItemDashboardSjkItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15476, new Class[]{LayoutInflater.class}, ItemDashboardSjkItemBinding.class);
        return proxy.isSupported ? (ItemDashboardSjkItemBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    /**
     * This is the interface method, typed as a plain View. When it is not redirected, it defers to
     * getRoot_2.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15479, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRoot_2();
    }

    /**
     * This returns the same root typed as ConstraintLayout. Unlike getRoot, it does not consult
     * PatchProxy, so calling it directly always returns rootView.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * The caller owns the parent. When attachToParent is true, viewGroup must be non-null, because
     * the addView call below dereferences it.
     */
    @NonNull
    public static ItemDashboardSjkItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, while
        // its declared parameter type is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15477, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashboardSjkItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardSjkItemBinding) proxy.result;
        }
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view; attaching is done separately below, so bind always
        // receives the inflated layout root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.item_dashboard_sjk_item, viewGroup, false);
        // The view is added before bind runs, so if bind throws for a missing child, the inflated
        // view stays in viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
