/*
 * Binds the dialog_choose_area layout: a MaxHeightView root with a close ImageView, a ViewPager2
 * and a nested level tab view. Both inflate overloads reach bind, which looks the three children
 * up in order, wraps the level tab view with FragmentLevelTabBinding.bind, and builds the
 * instance. If a child is missing, bind throws a NullPointerException naming its ID. When
 * PatchProxy.proxy reports isSupported, each public method returns the proxy's result instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.MaxHeightView;

public final class DialogChooseAreaBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final MaxHeightView rootView;
    @NonNull
    public final ImageView dialogChooseAreaClose;
    @NonNull
    public final ViewPager2 dialogChooseAreaMain;
    /**
     * A nested binding, not a view, built by bind from the view with ID level_tab.
     */
    @NonNull
    public final FragmentLevelTabBinding levelTab;

    private DialogChooseAreaBinding(@NonNull MaxHeightView rootView, @NonNull ImageView dialogChooseAreaClose, @NonNull ViewPager2 dialogChooseAreaMain, @NonNull FragmentLevelTabBinding levelTab) {
        this.rootView = rootView;
        this.dialogChooseAreaClose = dialogChooseAreaClose;
        this.dialogChooseAreaMain = dialogChooseAreaMain;
        this.levelTab = levelTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the MaxHeightView root as View, unless the proxy supplies a result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14928, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRoot_2();
    }

    @NonNull
    public MaxHeightView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14925,
                new Class[]{LayoutInflater.class}, DialogChooseAreaBinding.class);
        if (result.isSupported) {
            return (DialogChooseAreaBinding) result.result;
        }
        // Delegates with a null parent and false, so the dialog root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14926,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogChooseAreaBinding.class);
        if (result.isSupported) {
            return (DialogChooseAreaBinding) result.result;
        }
// Passing false lets inflate return the MaxHeightView root that bind expects; addView attaches it
// afterwards, and throws NullPointerException when parent is null.
View root = inflater.inflate(R.layout.dialog_choose_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseAreaBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14927,
                new Class[]{View.class}, DialogChooseAreaBinding.class);
        if (result.isSupported) {
            return (DialogChooseAreaBinding) result.result;
        }
// i tracks the ID being looked up, so the error below names the first missing view; later IDs are
// never checked.
int i=R.id.dialog_choose_area_close;
ImageView dialogChooseAreaClose = rootView.findViewById(R.id.dialog_choose_area_close);
          if (dialogChooseAreaClose != null) {
        i=R.id.dialog_choose_area_main;
ViewPager2 dialogChooseAreaMain = rootView.findViewById(R.id.dialog_choose_area_main);
          if (dialogChooseAreaMain != null) {
        i=R.id.level_tab;
// Found as a plain View because only FragmentLevelTabBinding.bind consumes it.
View levelTab = rootView.findViewById(R.id.level_tab);
          if (levelTab != null) {
              // This call is made only after all three views were found.
              FragmentLevelTabBinding binding = FragmentLevelTabBinding.bind(levelTab);

              // The root must be a MaxHeightView, or the cast throws ClassCastException.
              return new DialogChooseAreaBinding((MaxHeightView) rootView, dialogChooseAreaClose, dialogChooseAreaMain, binding);
          }
          }
          }
          // Example: the close and pager views are found but level_tab is not, so i is
          // R.id.level_tab and the message ends with that resource's full name.
          String res = rootView.getResources().getResourceName(i);
          throw new NullPointerException("Missing required view with ID: ".concat(res));
    }
}
