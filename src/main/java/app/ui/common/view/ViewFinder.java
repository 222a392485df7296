/*
 * Looks up views under one root by id and keeps each found view in a SparseArray, so later lookups
 * skip findViewById. bindClick and setVisible both go through findView. The cache is created on
 * the first lookup and never cleared, so it keeps the views found the first time each id was
 * looked up.
 */
package app.ui.common.view;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @description 封装FindViewById和setOnclickListener
 */
public class ViewFinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View root;
    public SparseArray<View> viewCache;

    public ViewFinder(@NonNull View root) {
        this.root = root;
    }

    /**
     * @description 按id查找View，结果缓存以免重复FindViewById
     * @param id id对应的值
     * @return id对应的View
     */
    public <V extends View> V findView(@IdRes int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)},
                this, changeQuickRedirect, false, 985, new Class[]{Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (V) proxyResult.result;
        }
        if (viewCache == null) {
            viewCache = new SparseArray<>();
        }

        // SparseArray.get returns null both for an absent key and for a stored null. An id the
        // root lacks is therefore searched again on every call instead of being served from the
        // cache.
        View view = viewCache.get(id);

        if (view == null) {
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return (V) view;
    }

    /**
     * @description 设置点击监听
     * @param id id对应的值
     * @param onClickListener 监听
     */
    public void bindClick(@IdRes int id, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), onClickListener}, this, changeQuickRedirect, false, 1001, new Class[]{
                Integer.TYPE, View.OnClickListener.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // 设置点击监听事件
        findView(id).setOnClickListener(onClickListener);
    }

    /**
     * @description 设置显示与隐藏
     * @param id id对应的值
     * @param visible 是否可见
     */
    public void setVisible(@IdRes int id, boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                999, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hidden means GONE, not INVISIBLE, so the view also gives up its layout space. The second
        // findView in each branch is served from the cache.
        if (visible) {
            // The visibility is set only when it differs, so a call that changes nothing makes no
            // setVisibility call.
            if (findView(id).getVisibility() != View.VISIBLE) {
                findView(id).setVisibility(View.VISIBLE);
            }
        } else {
            if (findView(id).getVisibility() != View.GONE) {
                findView(id).setVisibility(View.GONE);
            }
        }
    }
}
