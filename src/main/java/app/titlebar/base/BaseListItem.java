/*
 * Base for list rows: subclasses bind a data item of type T, attach a view, and report a row type
 * and whether the row is enabled.
 */
package app.titlebar.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

abstract public class BaseListItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListItemListener listener;
    public T item;
    public View view;

    public abstract void bind(T item);

    public abstract void attachView(View view);

    public abstract int getItemType();

    public abstract boolean isEnabled();
}
