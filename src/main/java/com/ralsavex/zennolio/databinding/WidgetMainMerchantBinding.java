/*
 * Holds the views of the widget_main_merchant layout: a ConstraintLayout root and 28 views, 27
 * found by ID and one, card, that is the root itself. inflate builds the tree and passes its root
 * to bind; bind looks up each view in a fixed order, returns a new binding when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing ID. Each public
 * method first offers the call to PatchProxy via the static changeQuickRedirect field and returns
 * the proxy's result instead when it reports support.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroMineRankView;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class WidgetMainMerchantBinding implements ViewBinding {
  /**
   * Static and shared by all instances; passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated tree, returned by getRoot and also stored as card.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout auth;

  @NonNull
  public final TextView authCity;

  @NonNull
  public final ImageView authCompany;

  @NonNull
  public final LinearLayout authJob;

  @NonNull
  public final TextView authJobDivider;

  @NonNull
  public final TextView authJobText;

  @NonNull
  public final ImageView authPerson;

  @NonNull
  public final RelativeLayout avatar;

  @NonNull
  public final ImageView avatarOnline;

  @NonNull
  public final HTSimpleDraweeView avatarOutline;

  @NonNull
  public final ZZSimpleDraweeView avatarUser;

  /**
   * A ConstraintLayout helper that bind looks up by ID like the views, so it must exist in the
   * layout like any other entry.
   */
  @NonNull
  public final Barrier barrierTagsBottom;

  /**
   * Not looked up: bind casts the root to ConstraintLayout, so card and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ZZSimpleDraweeView cardBackground;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView follow;

  @NonNull
  public final HeroGloryFlipperView gloryFlipper;

  @NonNull
  public final HeroMineRankView heroRank;

  @NonNull
  public final HeroUserAgeView iconUserAge;

  @NonNull
  public final ImageView layoutSameCity;

  /**
   * Found by looking up the main ID, unlike card, which is taken directly from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AutoFitDraweeView memberIcon;

  @NonNull
  public final TextView memberNo;

  @NonNull
  public final LinearLayout merito;

  @NonNull
  public final TextView meritoList;

  @NonNull
  public final TextView meritoTitle;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout platform;

  /**
   * Called only from bind once all 27 lookups returned non-null; the argument order in bind must
   * match this parameter order, since many adjacent parameters share a type such as TextView and a
   * swap would still compile.
   */
  private WidgetMainMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout auth,
      @NonNull TextView authCity, @NonNull ImageView authCompany, @NonNull LinearLayout authJob,
      @NonNull TextView authJobDivider, @NonNull TextView authJobText,
      @NonNull ImageView authPerson, @NonNull RelativeLayout avatar,
      @NonNull ImageView avatarOnline, @NonNull HTSimpleDraweeView avatarOutline,
      @NonNull ZZSimpleDraweeView avatarUser, @NonNull Barrier barrierTagsBottom,
      @NonNull ConstraintLayout card, @NonNull ZZSimpleDraweeView cardBackground,
      @NonNull TextView chat, @NonNull TextView follow, @NonNull HeroGloryFlipperView gloryFlipper,
      @NonNull HeroMineRankView heroRank, @NonNull HeroUserAgeView iconUserAge,
      @NonNull ImageView layoutSameCity, @NonNull ConstraintLayout main,
      @NonNull AutoFitDraweeView memberIcon, @NonNull TextView memberNo,
      @NonNull LinearLayout merito, @NonNull TextView meritoList, @NonNull TextView meritoTitle,
      @NonNull TextView nickName, @NonNull LinearLayout platform) {
    this.rootView = rootView;
    this.auth = auth;
    this.authCity = authCity;
    this.authCompany = authCompany;
    this.authJob = authJob;
    this.authJobDivider = authJobDivider;
    this.authJobText = authJobText;
    this.authPerson = authPerson;
    this.avatar = avatar;
    this.avatarOnline = avatarOnline;
    this.avatarOutline = avatarOutline;
    this.avatarUser = avatarUser;
    this.barrierTagsBottom = barrierTagsBottom;
    this.card = card;
    this.cardBackground = cardBackground;
    this.chat = chat;
    this.follow = follow;
    this.gloryFlipper = gloryFlipper;
    this.heroRank = heroRank;
    this.iconUserAge = iconUserAge;
    this.layoutSameCity = layoutSameCity;
    this.main = main;
    this.memberIcon = memberIcon;
    this.memberNo = memberNo;
    this.merito = merito;
    this.meritoList = meritoList;
    this.meritoTitle = meritoTitle;
    this.nickName = nickName;
    this.platform = platform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When PatchProxy reports the call as supported, its result replaces rootView.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16289, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static WidgetMainMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16286, new Class[]{LayoutInflater.class}, WidgetMainMerchantBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainMerchantBinding)proxyResult.result;
    }
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16287, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetMainMerchantBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainMerchantBinding)proxyResult.result;
    }
    // Inflated with attachToRoot false so that the parent, when present, only supplies layout
    // params; attaching is done below and only if requested.
    View root = inflater.inflate(R.layout.widget_main_merchant, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree whose root is a ConstraintLayout: the cast for card throws ClassCastException
   * after the first twelve lookups, and each findViewById searches the root's whole subtree.
   */
  @NonNull
  public static WidgetMainMerchantBinding bind(@NonNull View rootView) {
    // The proxy gets rootView as its single argument and, when it reports support, its binding is
    // returned without any lookups.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16288, new Class[]{View.class}, WidgetMainMerchantBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainMerchantBinding)proxyResult.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves the failing view's ID
    // there for the message after the block.
    missingId: {
      // Lookup order decides which ID is reported: with both chat and nick_name missing, the error
      // names chat because its lookup comes first.
      id = R.id.auth;
      LinearLayout auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.auth_city;
      TextView authCity = rootView.findViewById(id);
      if (authCity == null) {
        break missingId;
      }

      id = R.id.auth_company;
      ImageView authCompany = rootView.findViewById(id);
      if (authCompany == null) {
        break missingId;
      }

      id = R.id.auth_job;
      LinearLayout authJob = rootView.findViewById(id);
      if (authJob == null) {
        break missingId;
      }

      id = R.id.auth_job_divider;
      TextView authJobDivider = rootView.findViewById(id);
      if (authJobDivider == null) {
        break missingId;
      }

      id = R.id.auth_job_text;
      TextView authJobText = rootView.findViewById(id);
      if (authJobText == null) {
        break missingId;
      }

      id = R.id.auth_person;
      ImageView authPerson = rootView.findViewById(id);
      if (authPerson == null) {
        break missingId;
      }

      id = R.id.avatar;
      RelativeLayout avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_online;
      ImageView avatarOnline = rootView.findViewById(id);
      if (avatarOnline == null) {
        break missingId;
      }

      id = R.id.avatar_outline;
      HTSimpleDraweeView avatarOutline = rootView.findViewById(id);
      if (avatarOutline == null) {
        break missingId;
      }

      id = R.id.avatar_user;
      ZZSimpleDraweeView avatarUser = rootView.findViewById(id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.barrier_tags_bottom;
      Barrier barrierTagsBottom = rootView.findViewById(id);
      if (barrierTagsBottom == null) {
        break missingId;
      }

      // No lookup and no break here, so card can never be the reported missing view; a wrong root
      // type fails with ClassCastException instead.
      ConstraintLayout card = (ConstraintLayout) rootView;

      id = R.id.card_background;
      ZZSimpleDraweeView cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.glory_flipper;
      HeroGloryFlipperView gloryFlipper = rootView.findViewById(id);
      if (gloryFlipper == null) {
        break missingId;
      }

      id = R.id.hero_rank;
      HeroMineRankView heroRank = rootView.findViewById(id);
      if (heroRank == null) {
        break missingId;
      }

      id = R.id.icon_user_age;
      HeroUserAgeView iconUserAge = rootView.findViewById(id);
      if (iconUserAge == null) {
        break missingId;
      }

      id = R.id.layout_same_city;
      ImageView layoutSameCity = rootView.findViewById(id);
      if (layoutSameCity == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.member_icon;
      AutoFitDraweeView memberIcon = rootView.findViewById(id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.member_no;
      TextView memberNo = rootView.findViewById(id);
      if (memberNo == null) {
        break missingId;
      }

      id = R.id.merito;
      LinearLayout merito = rootView.findViewById(id);
      if (merito == null) {
        break missingId;
      }

      id = R.id.merito_list;
      TextView meritoList = rootView.findViewById(id);
      if (meritoList == null) {
        break missingId;
      }

      id = R.id.merito_title;
      TextView meritoTitle = rootView.findViewById(id);
      if (meritoTitle == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.platform;
      LinearLayout platform = rootView.findViewById(id);
      if (platform == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView is passed both as the root and as
      // card.
      return new WidgetMainMerchantBinding((ConstraintLayout) rootView, auth, authCity, authCompany,
          authJob, authJobDivider, authJobText, authPerson, avatar, avatarOnline, avatarOutline,
          avatarUser, barrierTagsBottom, card, cardBackground, chat, follow, gloryFlipper, heroRank,
          iconUserAge, layoutSameCity, main, memberIcon, memberNo, merito, meritoList, meritoTitle,
          nickName, platform);
    }
    // Reached only via a break; getResourceName turns the integer in id into a resource name, such
    // as one ending in id/member_no, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
