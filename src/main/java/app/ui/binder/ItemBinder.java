package app.ui.binder;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 绑定Item通用接口
 *
 */

public abstract class ItemBinder {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The returned type tells different item layouts apart, so each subclass should return a
	 * distinct value.
	 */
	public abstract int getItemType();

	/**
	 * Fills the given view with this item's data.
	 */
	public abstract void bindView(View view);

	/**
	 * Creates this item's view (BubbleContent.setRootViewManual shows it as the bubble's child).
	 */
	public abstract View createView(Context context);

}
