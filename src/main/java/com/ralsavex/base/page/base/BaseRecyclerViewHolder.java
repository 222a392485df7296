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

/**
 * Row holder that caches child views by id and offers id-based setters; every setter casts the
 * cached view, so a wrong view type for an id fails with ClassCastException at the call.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Cache of child views looked up by id
    private SparseArray<View> mViewSparseArray;

    public interface ItemEventListener<T> {
        void onItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder, View view, int i, T t, Object obj);

        void onItemLongClick(BaseRecyclerViewHolder baseRecyclerViewHolder, View view, int i, T t, Object obj);
    }

    public interface PositionEventListener<T> {
        void onChildClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, T t, Object obj);

        void onChildLongClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, T t, Object obj);
    }

    public BaseRecyclerViewHolder(View view) {
        super(view);
    }

    public void detach() {
        // When a patch redirect reports isSupported, the patched code has run and the body below
        // is skipped; the same check opens every method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops the cache so later getView calls look views up again from itemView; calling it
        // twice is harmless.
        SparseArray<View> sparseArray = this.mViewSparseArray;
        if (sparseArray != null) {
            sparseArray.clear();
            this.mViewSparseArray = null;
        }
    }

    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965, new Class[0], Context.class);
        return proxy.isSupported ? (Context) proxy.result : this.itemView.getContext();
    }

    public View getRootView() {
        return this.itemView;
    }

    /**
     * Looks up a child once and reuses it; the cast to V is unchecked, so a mismatch shows up only
     * where the caller uses the result.
     */
    public <V extends View> V getView(@IdRes int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 964, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (V) proxy.result;
        }
        if (this.mViewSparseArray == null) {
            this.mViewSparseArray = new SparseArray<>();
        }
        // A null lookup is also stored, but get returns null for it as well, so a missing id is
        // searched again on every call.
        View view = this.mViewSparseArray.get(i);
        if (view == null) {
            // May return null when the id is not under itemView; every setter below then throws
            // NullPointerException.
            view = this.itemView.findViewById(i);
            this.mViewSparseArray.put(i, view);
        }
        return (V) view;
    }

    public void setAlpha(@IdRes int i, @FloatRange(from = 0.0d, to = 1.0d) float f) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f)}, this, changeQuickRedirect, false, 966, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(i).setAlpha(f);
    }

    public void setBackground(@IdRes int i, @DrawableRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 975, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Drawable and color lookups go through the base service rather than the holder's own
        // context.
        getView(i).setBackground(ServiceRegistry.getBaseService().getDrawable(i2));
    }

    public void setBackgroundAlpha(@IdRes int i, @IntRange(from = 0, to = 255) int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 976, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws if the view has no background; mutate keeps the alpha change from spreading to
        // other views sharing the same drawable state.
        getView(i).getBackground().mutate().setAlpha(i2);
    }

    public void setBackgroundColor(@IdRes int i, @ColorRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 974, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(i).setBackgroundColor(ServiceRegistry.getBaseService().getColor(i2));
    }

    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@IdRes int i, @DrawableRes int i2, @DrawableRes int i3, @DrawableRes int i4, @DrawableRes int i5) {
        Object[] objArr = {new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 977, new Class[]{cls, cls, cls, cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setCompoundDrawablesRelativeWithIntrinsicBounds(i2, i3, i4, i5);
    }

    public void setEnabled(int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 978, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(i).setEnabled(z);
    }

    public void setImage(@IdRes int i, @NonNull String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 980, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The second argument to getResizedUrl is passed as 0 for every image loaded here.
        FrescoImageUtils.loadImageWithoutAnimation((SimpleDraweeView) getView(i), FrescoImageUtils.getResizedUrl(str, 0));
    }

    public void setImageBitmap(@IdRes int i, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), bitmap}, this, changeQuickRedirect, false, 972, new Class[]{Integer.TYPE, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) getView(i)).setImageBitmap(bitmap);
    }

    public void setImageResource(@IdRes int i, @DrawableRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 973, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) getView(i)).setImageResource(i2);
    }

    public void setOnClickListener(@IdRes int i, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), onClickListener}, this, changeQuickRedirect, false, 983, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        getView(i).setOnClickListener(onClickListener);
    }

    public void setText(@IdRes int i, @StringRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 967, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setText(i2);
    }

    public void setTextColor(@IdRes int i, @ColorRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 971, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setTextColor(ServiceRegistry.getBaseService().getColor(i2));
    }

    public void setTextSize(@IdRes int i, @DimenRes int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 970, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceRegistry.getBaseService().getDimension(i2));
    }

    public void setTextType(@IdRes int i, Typeface typeface) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), typeface}, this, changeQuickRedirect, false, 969, new Class[]{Integer.TYPE, Typeface.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setTypeface(typeface);
    }

    public void setVisibility(@IdRes int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 979, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true maps to VISIBLE and false to GONE; the current state is checked first so an
        // unchanged view is not set again.
        if (z) {
            if (getView(i).getVisibility() != View.VISIBLE) {
                getView(i).setVisibility(View.VISIBLE);
            }
        } else if (getView(i).getVisibility() != View.GONE) {
            getView(i).setVisibility(View.GONE);
        }
    }

    public void setOnClickListener(View view, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{view, onClickListener}, this, changeQuickRedirect, false, 984, new Class[]{View.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    public void setText(@IdRes int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 968, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) getView(i)).setText(str);
    }

    /**
     * Takes a raw visibility constant, so INVISIBLE can be set here, which the boolean overload
     * cannot do.
     */
    public void setVisibility(@IdRes int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 982, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getView(i).setVisibility(i2);
    }
}
