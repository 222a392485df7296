/*
 * Wraps a root view and finds child views by id, caching each lookup in a lazily created
 * SparseArray, then sets text, visibility, click listeners and colors on them. Every setter goes
 * through findView, so repeated calls for an id that resolves to a view search the hierarchy only
 * once. Color strings are parsed with Color.parseColor, and a failed parse is logged instead of
 * thrown.
 */
package app.image.fresco;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.Logger2;

public final class ViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by findView and created on first use; entries are never removed in this class, so a
     * view detached from rootView stays cached.
     */
    public SparseArray<View> viewCache;
    public View rootView;

    /**
     * Every lookup and getContext read this view, so it must be non-null.
     */
    public ViewHelper(@NonNull View view) {
        this.rootView = view;
    }

    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31466, new Class[0],
                Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return this.rootView.getContext();
    }

    /**
     * The cast to V is unchecked, so a wrong expected type fails with ClassCastException where the
     * caller assigns the result. An id with no view caches null, and the next call searches the
     * hierarchy again.
     */
    public <V extends View> V findView(@IdRes int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                31441, new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new SparseArray<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return (V) view;
    }

    /**
     * The view must be a TextView or a subclass; an id with no view throws NullPointerException.
     */
    public void setViewText(@IdRes int resId, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), charSequence}, this, changeQuickRedirect, false, 31444,
                new Class[]{int.class, CharSequence.class}, void.class).isSupported) {
            return;
        }
        ((TextView) findView(resId)).setText(charSequence);
    }

    public void setViewVisible(@IdRes int resId, boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), new Byte(visible ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 31457, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Hiding uses GONE, so the view also gives up its layout space; an INVISIBLE view counts
        // as not visible and is switched to VISIBLE.
        if (visible) {
            // The setter is only called when the value changes.
            if (findView(resId).getVisibility() != View.VISIBLE) {
                findView(resId).setVisibility(View.VISIBLE);
            }
        } else if (findView(resId).getVisibility() != View.GONE) {
            findView(resId).setVisibility(View.GONE);
        }
    }

    public void setClickListener(@IdRes int resId, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), onClickListener}, this, changeQuickRedirect, false, 31459,
                new Class[]{int.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        // setOnClickListener also makes the view clickable, and a null listener clears the old
        // one.
        findView(resId).setOnClickListener(onClickListener);
    }

    public void setViewBackgroundColor(@IdRes int id, String color) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), color}, this, changeQuickRedirect, false, 31452,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Catching Throwable covers the IllegalArgumentException for an unknown color, the
        // NullPointerException for a null string or missing view, and logs each one. For example,
        // "#FF0000" and "red" parse, but "#F00" does not.
        try {
            findView(id).setBackgroundColor(Color.parseColor(color));
        } catch (Throwable e) {
            Logger2.log("Color.parseColor(color) fail");
        }
    }

    public void setViewTextColor(@IdRes int id, String color) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), color}, this, changeQuickRedirect, false, 31448,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // The same guard also catches the ClassCastException when the id names a view that is not
        // a TextView.
        try {
            ((TextView) findView(id)).setTextColor(Color.parseColor(color));
        } catch (Throwable e) {
            Logger2.log("Color.parseColor(color) fail");
        }
    }
}
