/*
 * Carries the arguments a dialog is shown with: plain and Spanned title and content, button
 * labels, a top image address, a typed payload, a cancel flag and a Bundle of string extras. Both
 * methods first offer the call to PatchProxy with changeQuickRedirect and return the patched
 * result when it is supported. Otherwise they read or write extras, which is created only on the
 * first put.
 */
package app.dialog.model;

import android.os.Bundle;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 统一弹窗参数
 */
public class DialogArgs<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标题
     */
    public String title;

    /**
     * 标题(Spanned)
     */
    public Spanned titleSpanned;

    /**
     * 内容，可选
     */
    public String content;

    /**
     * 内容(Spanned)
     */
    public Spanned contentSpanned;

    /**
     * 动态按钮
     */
    public String[] buttons;

    /**
     * 左按钮，可选
     */
    public String leftButton;

    /**
     * 右按钮，可选
     */
    public String rightButton;

    /**
     * 顶部图片地址，可选
     */
    public String topImageUrl;

    /**
     * 数据，可选
     */
    public T data;

    /**
     * 额外信息
     */
    public Bundle extras;

    /**
     * 是否可以取消，默认为true
     */
    public boolean cancelable = true;

    public String getExtraString(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 29397, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With no bundle yet this returns the empty string; with a bundle, an absent key gives
        // whatever Bundle.getString returns, which is null.
        return extras == null ? "" : extras.getString(key);
    }

    public DialogArgs putExtraString(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 29396, new Class[]{String.class, String.class}, DialogArgs.class);
        if (proxy.isSupported) {
            return (DialogArgs) proxy.result;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(key, value);
        // Returning this lets puts chain, e.g. putExtraString("a", "1").putExtraString("b", "2")
        // fills one bundle with both keys.
        return this;
    }

}
