/*
 * Inflates or wraps the fragment_mine_base_info layout, whose root must be a LinearLayout, and
 * exposes a ZZSimpleDraweeView, text and edit fields, a TitleBarLayout and a RelativeLayout row as
 * typed fields. Both inflate overloads finish in bind, which finds eight children by id in a fixed
 * order and throws naming the first one that is missing. Each method first lets PatchProxy supply
 * a replacement result through the shared static changeQuickRedirect, and runs its own body only
 * when the proxy reports no support.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class FragmentMineBaseInfoBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView avatar;

  @NonNull
  public final TextView chooseAvatar;

  @NonNull
  public final EditText companyTitle;

  @NonNull
  public final TitleBarLayout layoutTitle;

  /**
   * main is not a child: bind stores the root LinearLayout itself here, so main and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView nickNameTitle;

  @NonNull
  public final RelativeLayout sex;

  @NonNull
  public final TextView sexName;

  private FragmentMineBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ZZSimpleDraweeView avatar, @NonNull TextView chooseAvatar,
      @NonNull EditText companyTitle, @NonNull TitleBarLayout layoutTitle,
      @NonNull LinearLayout main, @NonNull EditText nickName, @NonNull TextView nickNameTitle,
      @NonNull RelativeLayout sex, @NonNull TextView sexName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chooseAvatar = chooseAvatar;
    this.companyTitle = companyTitle;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.nickName = nickName;
    this.nickNameTitle = nickNameTitle;
    this.sex = sex;
    this.sexName = sexName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{  }, this, changeQuickRedirect, false, 15224, new Class[]{  }, View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout)proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static FragmentMineBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15221, new Class[]{LayoutInflater.class}, FragmentMineBaseInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineBaseInfoBinding)proxyResult.result;
    }

    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15222, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMineBaseInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineBaseInfoBinding)proxyResult.result;
    }

    // Inflation never attaches, so the returned view is the LinearLayout root that bind casts; a
    // given parent only shapes the root's layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_mine_base_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBaseInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15223, new Class[]{View.class}, FragmentMineBaseInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineBaseInfoBinding)proxyResult.result;
    }

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      ZZSimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.choose_avatar;
      TextView chooseAvatar = rootView.findViewById(id);
      if (chooseAvatar == null) {
        break missingId;
      }

      id = R.id.company_title;
      EditText companyTitle = rootView.findViewById(id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups succeed. If the layout's top view is
      // not a LinearLayout this throws ClassCastException, but only when avatar through
      // layout_title were all found, since an earlier break skips this line.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nick_name;
      EditText nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_title;
      TextView nickNameTitle = rootView.findViewById(id);
      if (nickNameTitle == null) {
        break missingId;
      }

      // Lookups run in declared order and id is reassigned before each one, so with both sex and
      // sex_name absent the message names sex.
      id = R.id.sex;
      RelativeLayout sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_name;
      TextView sexName = rootView.findViewById(id);
      if (sexName == null) {
        break missingId;
      }

      return new FragmentMineBaseInfoBinding((LinearLayout) rootView, avatar, chooseAvatar,
          companyTitle, layoutTitle, main, nickName, nickNameTitle, sex, sexName);
    }
    // getResourceName maps the stored id to its full resource name for the message, for example
    // the entry for R.id.nick_name when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
