/*
 * Wraps one RecyclerView item view and offers id-based setters, so adapter code can bind data
 * without keeping its own field for each child. Every id-based setter goes through getView, which
 * finds a child once with findViewById and caches it in mViewSparseArray until detach clears the
 * cache. Most methods first call PatchProxy.proxy and return at once when a hot-fix patch reports
 * that it handled the call. Otherwise they run their own body. Setters that take resource ids
 * resolve colors, drawables and dimensions through ServiceRegistry.getBaseService() rather than
 * the item view's Context.
 */
package com.ralsavex.base.page.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.image.fresco.FrescoImageUtils;
import app.service.adapter.ServiceRegistry;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class and shared by all
     * holder instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Cache of child views looked up by id
    private SparseArray<View> mViewSparseArray;

    /**
     * Nothing in this class invokes these callbacks. They give adapters a shared signature that
     * hands back the holder together with the clicked view.
     */
    public interface ItemEventListener<T> {
        void onItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder, View view, int i, T t, Object obj);

        void onItemLongClick(BaseRecyclerViewHolder baseRecyclerViewHolder, View view, int i, T t, Object obj);
    }

    /**
     * Like ItemEventListener, but the callbacks receive no clicked view.
     */
    public interface PositionEventListener<T> {
        void onChildClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, T t, Object obj);

        void onChildLongClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, T t, Object obj);
    }

    public BaseRecyclerViewHolder(View view) {
        super(view);
    }

    /**
     * Drops the cache so the holder stops referencing its child views. The next getView creates a
     * new cache and looks views up again, so calling this twice, or before any lookup, has no
     * further effect.
     */
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SparseArray<View> sparseArray = this.mViewSparseArray;
        if (sparseArray != null) {
            sparseArray.clear();
            this.mViewSparseArray = null;
        }
    }

    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965, new Class[0], Context.class);
        // When no patch handles the call, the context comes from the item view.
        return proxy.isSupported ? (Context) proxy.result : this.itemView.getContext();
    }

    public View getRootView() {
        return this.itemView;
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong type fails with
     * ClassCastException at the call site. Example: the first getView(R.id.title) runs
     * findViewById and stores the result under that id, and later calls return the stored view
     * without searching the tree.
     */
    public <V extends View> V getView(@IdRes int viewId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 964, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (V) proxy.result;
        }
        // The cache is created lazily, which also rebuilds it after detach.
        if (this.mViewSparseArray == null) {
            this.mViewSparseArray = new SparseArray<>();
        }
        View view = this.mViewSparseArray.get(viewId);
        // A missing id stores null, and because get returns null again, every later call for that
        // id repeats the search.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.mViewSparseArray.put(viewId, view);
        }
        return (V) view;
    }

    public void setAlpha(@IdRes int viewId, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Float(alpha)}, this, changeQuickRedirect, false, 966, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If no child has this id, getView returns null and this throws NullPointerException; the
        // same holds for every id-based setter here.
        getView(viewId).setAlpha(alpha);
    }

    public void setBackground(@IdRes int viewId, @DrawableRes int drawableRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(drawableRes)}, this, changeQuickRedirect, false, 975, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The drawable comes from the base service, not from this item's context.
        getView(viewId).setBackground(ServiceRegistry.getBaseService().getDrawable(drawableRes));
    }

    public void setBackgroundAlpha(@IdRes int viewId, @IntRange(from = 0, to = 255) int alpha) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(alpha)}, this, changeQuickRedirect, false, 976, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The view must already have a background. mutate() gives it its own drawable state, so
        // the alpha does not reach other views sharing that drawable. 0 is fully transparent and
        // 255 opaque.
        getView(viewId).getBackground().mutate().setAlpha(alpha);
    }

    public void setBackgroundColor(@IdRes int viewId, @ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(colorRes)}, this, changeQuickRedirect, false, 974, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(viewId).setBackgroundColor(ServiceRegistry.getBaseService().getColor(colorRes));
    }

    /**
     * The ids go straight to TextView, where 0 means no drawable on that side; start and end
     * follow the layout direction.
     */
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@IdRes int viewId, @DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
        Object[] objArr = {new Integer(viewId), new Integer(start), new Integer(top), new Integer(end), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 977, new Class[]{cls, cls, cls, cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public void setEnabled(int viewId, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 978, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(viewId).setEnabled(enabled);
    }

    /**
     * The view must be a SimpleDraweeView or the cast throws. The URL is first passed through
     * getResizedUrl with 0 and then loaded without animation.
     */
    public void setImage(@IdRes int viewId, @NonNull String url) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), url}, this, changeQuickRedirect, false, 980, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FrescoImageUtils.loadImageWithoutAnimation((SimpleDraweeView) getView(viewId), FrescoImageUtils.getResizedUrl(url, 0));
    }

    public void setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), bitmap}, this, changeQuickRedirect, false, 972, new Class[]{Integer.TYPE, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
    }

    public void setImageResource(@IdRes int viewId, @DrawableRes int drawableRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(drawableRes)}, this, changeQuickRedirect, false, 973, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) getView(viewId)).setImageResource(drawableRes);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), onClickListener}, this, changeQuickRedirect, false, 983, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        getView(viewId).setOnClickListener(onClickListener);
    }

    public void setText(@IdRes int viewId, @StringRes int textRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(textRes)}, this, changeQuickRedirect, false, 967, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setText(textRes);
    }

    public void setTextColor(@IdRes int viewId, @ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(colorRes)}, this, changeQuickRedirect, false, 971, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setTextColor(ServiceRegistry.getBaseService().getColor(colorRes));
    }

    /**
     * The size is applied with COMPLEX_UNIT_PX, so the looked-up dimension is used as raw pixels
     * and not scaled again by density or font scale.
     */
    public void setTextSize(@IdRes int viewId, @DimenRes int dimenRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(dimenRes)}, this, changeQuickRedirect, false, 970, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceRegistry.getBaseService().getDimension(dimenRes));
    }

    public void setTextType(@IdRes int viewId, Typeface typeface) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), typeface}, this, changeQuickRedirect, false, 969, new Class[]{Integer.TYPE, Typeface.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setTypeface(typeface);
    }

    /**
     * Only VISIBLE and GONE can be reached here; use the int overload for INVISIBLE.
     */
    public void setVisibility(@IdRes int viewId, boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 979, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true maps to VISIBLE and false to GONE; the current state is checked first so an
        // unchanged view is not set again.
        if (visible) {
            if (getView(viewId).getVisibility() != View.VISIBLE) {
                getView(viewId).setVisibility(View.VISIBLE);
            }
        } else if (getView(viewId).getVisibility() != View.GONE) {
            getView(viewId).setVisibility(View.GONE);
        }
    }

    /**
     * Works on the given view directly, bypassing the id cache, so the view need not belong to
     * this item.
     */
    public void setOnClickListener(View view, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{view, onClickListener}, this, changeQuickRedirect, false, 984, new Class[]{View.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * Sets the text itself, whereas setText(int, int) takes a string resource id; an int literal
     * as the second argument selects that other overload.
     */
    public void setText(@IdRes int viewId, String text) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), text}, this, changeQuickRedirect, false, 968, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Passes the value through without the unchanged-state check of the boolean overload, so any
     * of VISIBLE, INVISIBLE or GONE can be set.
     */
    public void setVisibility(@IdRes int viewId, int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(visibility)}, this, changeQuickRedirect, false, 982, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(viewId).setVisibility(visibility);
    }
}
