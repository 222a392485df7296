/*
 * Holds typed references to the thirteen child views of the dialog_glory layout, plus its
 * ConstraintLayout root. Callers either inflate the layout through the one-argument or
 * three-argument inflate, both of which finish in bind, or pass an existing tree straight to bind.
 * bind resolves each child by id in a fixed order and throws as soon as one is missing. getRoot,
 * the inflate methods and bind are each wrapped by a PatchProxy check, so an installed Robust
 * patch can replace their result before the normal body runs.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.glory.view.HeroFlippableImageView;

public final class DialogGloryBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is installed, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The root is stored as a ConstraintLayout so getRoot_2 can hand back the concrete type, while
   * getRoot satisfies the ViewBinding contract with a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gloryList;

  @NonNull
  public final HeroFlippableImageView imgContent;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgMs;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatImageView imgRightMs;

  @NonNull
  public final AppCompatImageView layoutClose;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final AppCompatTextView myLable;

  @NonNull
  public final AppCompatTextView titleGlory;

  @NonNull
  public final AppCompatTextView titleGlorySecond;

  @NonNull
  public final AppCompatTextView titleGlorySmall;

  /**
   * Only bind can reach this private constructor, and only once all thirteen lookups have returned
   * non-null views, so no field is ever null and none can be reassigned.
   */
  private DialogGloryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gloryList,
      @NonNull HeroFlippableImageView imgContent, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView imgMs, @NonNull AppCompatImageView imgRight,
      @NonNull AppCompatImageView imgRightMs, @NonNull AppCompatImageView layoutClose,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull AppCompatTextView myLable,
      @NonNull AppCompatTextView titleGlory, @NonNull AppCompatTextView titleGlorySecond,
      @NonNull AppCompatTextView titleGlorySmall) {
    this.rootView = rootView;
    this.gloryList = gloryList;
    this.imgContent = imgContent;
    this.imgLeft = imgLeft;
    this.imgMs = imgMs;
    this.imgRight = imgRight;
    this.imgRightMs = imgRightMs;
    this.layoutClose = layoutClose;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.myLable = myLable;
    this.titleGlory = titleGlory;
    this.titleGlorySecond = titleGlorySecond;
    this.titleGlorySmall = titleGlorySmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The proxy result's isSupported flag decides the path: true returns the patch's value cast to
    // View, false falls through to getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14956, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DialogGloryBinding inflate(@NonNull LayoutInflater inflater) {
    // If no patch takes the call, the method goes on to the three-argument overload with no parent
    // and no attachment.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14953, new Class[]{LayoutInflater.class}, DialogGloryBinding.class);
    if (result.isSupported) {
      return (DialogGloryBinding) result.result;
    }
    // With a null parent the inflated root receives no parent-generated layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGloryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Arguments are handed to the proxy as an Object array, which is why the boolean is boxed into
    // a Byte holding 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14954,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DialogGloryBinding.class);
    if (result.isSupported) {
      return (DialogGloryBinding) result.result;
    }
    // Attach is always false here, so the inflater returns the dialog_glory root itself rather
    // than the parent. A non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.dialog_glory, parent, false);
    // The root is added by hand after inflation, so it joins the parent with the layout params
    // generated above and bind still sees the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGloryBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14955, new Class[]{View.class}, DialogGloryBinding.class);
    if (result.isSupported) {
      return (DialogGloryBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so after a break, id identifies the view that was missing.
    // If glory_list, img_content and img_left are found but img_ms is not, the search stops there
    // and the nine ids after it are never looked up.
    missingId: {
      id = R.id.glory_list;
      RecyclerView gloryList = rootView.findViewById(id);
      if (gloryList == null) {
        break missingId;
      }

      id = R.id.img_content;
      HeroFlippableImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_ms;
      AppCompatImageView imgMs = rootView.findViewById(id);
      if (imgMs == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_ms;
      AppCompatImageView imgRightMs = rootView.findViewById(id);
      if (imgRightMs == null) {
        break missingId;
      }

      id = R.id.layout_close;
      AppCompatImageView layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.my_lable;
      AppCompatTextView myLable = rootView.findViewById(id);
      if (myLable == null) {
        break missingId;
      }

      id = R.id.title_glory;
      AppCompatTextView titleGlory = rootView.findViewById(id);
      if (titleGlory == null) {
        break missingId;
      }

      id = R.id.title_glory_second;
      AppCompatTextView titleGlorySecond = rootView.findViewById(id);
      if (titleGlorySecond == null) {
        break missingId;
      }

      id = R.id.title_glory_small;
      AppCompatTextView titleGlorySmall = rootView.findViewById(id);
      if (titleGlorySmall == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast requires the root passed in to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new DialogGloryBinding((ConstraintLayout) rootView, gloryList, imgContent, imgLeft,
          imgMs, imgRight, imgRightMs, layoutClose, lineLeft, lineRight, myLable, titleGlory,
          titleGlorySecond, titleGlorySmall);
    }
    // Reached only by breaking out of the block above. The message carries the full resource name
    // from getResourceName, for example one ending in id/img_ms, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
