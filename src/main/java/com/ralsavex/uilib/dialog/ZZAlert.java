/*
 * A Dialog base class with a fixed lifecycle. On creation it stores the window's content view,
 * loads an entry animation and creates a map of subscriptions. Each start plays that animation on
 * the content view, and each show looks up three buttons inside it. Dismissal unsubscribes every
 * live subscription still in the map. show depends on onCreate having run, which Dialog.show does
 * on the first display before it returns.
 */
package com.ralsavex.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.dialog.countdown.AnimRes;
import app.dialog.countdown.ViewIds;

import rx.Subscription;

@Deprecated
public class ZZAlert extends Dialog {
	public static ChangeQuickRedirect changeQuickRedirect;

    public Animation inAnimation;
    // 订阅组，dismiss的时候自动进行清退
    public SparseArray<Subscription> subscriptions;
    public View decorView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;

    /**
     * Protected, so instances come only from subclasses or from code in this package.
     */
    protected ZZAlert(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
        // subscriptions is only created in onCreate, so a dialog that was never created has
        // nothing to unsubscribe here.
        for (int i = 0; subscriptions != null && i < subscriptions.size(); i++) {
            int key = subscriptions.keyAt(i);
            // get the object by the key.
            Subscription subscription = subscriptions.get(key);
            // An entry may be null or already ended; only live entries are unsubscribed, and the
            // map itself is kept, not cleared.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29351, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
        this.inAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.common_dialog_in);
        this.subscriptions = new SparseArray<>();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Covers the case where onCreate's body did not run, which leaves decorView null.
        if (decorView != null) {
            decorView.startAnimation(inAnimation);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.show();
        // The lookups come after super.show(), because the first show runs onCreate, which sets
        // decorView; an id missing from the layout leaves its button null.
        positiveButton = decorView.findViewById(ViewIds.zz_alert_positive);
        neutralButton = decorView.findViewById(ViewIds.zz_alert_neutral);
        negativeButton = decorView.findViewById(ViewIds.zz_alert_negative);
    }

}
