/*
 * Gives direct typed references to the views of the dialog_follow layout, so callers can reach
 * them without looking them up again. A binding comes from one of the two inflate methods, which
 * both end in bind, or from calling bind on a view tree that already exists. bind searches for ten
 * child views by id in a fixed order and stops at the first one that is absent. getRoot, both
 * inflate methods and bind first hand the call to the Robust PatchProxy and return the patched
 * result when one is supported. Otherwise they run their own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.MaxHeightView;

public final class DialogFollowBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is installed, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the layout, kept with its concrete MaxHeightView type so getRoot_2 can return it
   * without a cast, while getRoot exposes it only as a plain View.
   */
  @NonNull
  private final MaxHeightView rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout followGroup;

  @NonNull
  public final FlexboxLayout followGroupContent;

  @NonNull
  public final TextView followGroupTitle;

  @NonNull
  public final RelativeLayout layoutBlock;

  @NonNull
  public final RelativeLayout layoutInvisible;

  @NonNull
  public final View layoutLine;

  @NonNull
  public final EditText notes;

  @NonNull
  public final Switch switchBlock;

  @NonNull
  public final Switch switchInvisible;

  /**
   * Being private, this constructor is reached only from bind, after every lookup has succeeded,
   * so each final field holds a non-null view for the whole life of the binding.
   */
  private DialogFollowBinding(@NonNull MaxHeightView rootView, @NonNull TextView confirm,
      @NonNull LinearLayout followGroup, @NonNull FlexboxLayout followGroupContent,
      @NonNull TextView followGroupTitle, @NonNull RelativeLayout layoutBlock,
      @NonNull RelativeLayout layoutInvisible, @NonNull View layoutLine, @NonNull EditText notes,
      @NonNull Switch switchBlock, @NonNull Switch switchInvisible) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.followGroup = followGroup;
    this.followGroupContent = followGroupContent;
    this.followGroupTitle = followGroupTitle;
    this.layoutBlock = layoutBlock;
    this.layoutInvisible = layoutInvisible;
    this.layoutLine = layoutLine;
    this.notes = notes;
    this.switchBlock = switchBlock;
    this.switchInvisible = switchInvisible;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When an installed patch supports this call, its result replaces the normal one; otherwise
    // isSupported is false and control falls through to getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14952, new Class[0], View.class);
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
  public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14949, new Class[]{LayoutInflater.class}, DialogFollowBinding.class);
    if (result.isSupported) {
      return (DialogFollowBinding) result.result;
    }
    // Passing a null parent means the root gets no layout params generated from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The primitive boolean cannot go into the Object array directly, so it travels boxed as a
    // Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14950,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DialogFollowBinding.class);
    if (result.isSupported) {
      return (DialogFollowBinding) result.result;
    }
    // Inflating with attach set to false still lets a non-null parent generate layout params for
    // the root, and the inflater returns the layout's own root instead of the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.dialog_follow, parent, false);
    // Attachment happens here, after inflation, so the root joins the parent carrying the layout
    // params created above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14951, new Class[]{View.class}, DialogFollowBinding.class);
    if (result.isSupported) {
      return (DialogFollowBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the view that was not found. With confirm present but follow_group absent, the search
    // stops at follow_group and the eight later ids are never searched.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.follow_group;
      LinearLayout followGroup = rootView.findViewById(id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.follow_group_content;
      FlexboxLayout followGroupContent = rootView.findViewById(id);
      if (followGroupContent == null) {
        break missingId;
      }

      id = R.id.follow_group_title;
      TextView followGroupTitle = rootView.findViewById(id);
      if (followGroupTitle == null) {
        break missingId;
      }

      id = R.id.layout_block;
      RelativeLayout layoutBlock = rootView.findViewById(id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.layout_invisible;
      RelativeLayout layoutInvisible = rootView.findViewById(id);
      if (layoutInvisible == null) {
        break missingId;
      }

      id = R.id.layout_line;
      View layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.switch_block;
      Switch switchBlock = rootView.findViewById(id);
      if (switchBlock == null) {
        break missingId;
      }

      id = R.id.switch_invisible;
      Switch switchInvisible = rootView.findViewById(id);
      if (switchInvisible == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaxHeightView; a root of any other type throws
      // ClassCastException here.
      return new DialogFollowBinding((MaxHeightView) rootView, confirm, followGroup,
          followGroupContent, followGroupTitle, layoutBlock, layoutInvisible, layoutLine, notes,
          switchBlock, switchInvisible);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name, for
    // example one ending in id/follow_group, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
