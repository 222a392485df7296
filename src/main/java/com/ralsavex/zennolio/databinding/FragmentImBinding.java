/*
 * Holds typed references to the views of the fragment_im layout. These are four action icons
 * (actionFollow, actionNotification, actionReliable, actionVote), each with a HeroTextView badge,
 * plus a message-clear icon, a pager, a filter RecyclerView, a header, a notificationTips panel
 * with its title, content, action and close views, and a searchBar container. Instances come only
 * from bind, which both inflate methods reach after inflating the layout and optionally adding it
 * to a parent. bind resolves the views one by one and throws with the resource name of the first
 * one it cannot find. getRoot, both inflate methods and bind first let PatchProxy return a patched
 * result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentImBinding implements ViewBinding {
  /**
   * Static redirect shared by every PatchProxy.proxy call below. A patch that handles a method
   * makes proxy report isSupported, and that method then returns the patch's result without
   * running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout, the same object that is exposed publicly as imRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionFollow;

  /**
   * Each action icon has a matching Badge field, and bind looks up icon and badge separately. A
   * layout that has the icon but not its badge still fails.
   */
  @NonNull
  public final HeroTextView actionFollowBadge;

  @NonNull
  public final AppCompatImageView actionMessageClear;

  @NonNull
  public final AppCompatImageView actionNotification;

  @NonNull
  public final HeroTextView actionNotificationBadge;

  @NonNull
  public final AppCompatImageView actionReliable;

  @NonNull
  public final HeroTextView actionReliableBadge;

  @NonNull
  public final AppCompatImageView actionVote;

  @NonNull
  public final HeroTextView actionVoteBadge;

  /**
   * bind finds this view through R.id.converstion_viewpager, so the ID in the layout must carry
   * exactly that spelling.
   */
  @NonNull
  public final ViewPager2 converstionViewpager;

  @NonNull
  public final RecyclerView imFilter;

  @NonNull
  public final ConstraintLayout imHeader;

  /**
   * Not looked up by ID: bind assigns it by casting rootView, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout imRoot;

  /**
   * The panel and each of its four child views are separate required lookups in bind. None of them
   * is reached through this field.
   */
  @NonNull
  public final ConstraintLayout notificationTips;

  @NonNull
  public final TextView notificationTipsAction;

  @NonNull
  public final AppCompatImageView notificationTipsClose;

  @NonNull
  public final TextView notificationTipsContent;

  @NonNull
  public final TextView notificationTipsTitle;

  @NonNull
  public final FrameLayout searchBar;

  /**
   * Private and called only at the end of bind, once all nineteen looked-up views are non-null.
   * Every field of an instance is therefore set and never null.
   */
  private FragmentImBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionFollow, @NonNull HeroTextView actionFollowBadge,
      @NonNull AppCompatImageView actionMessageClear,
      @NonNull AppCompatImageView actionNotification,
      @NonNull HeroTextView actionNotificationBadge, @NonNull AppCompatImageView actionReliable,
      @NonNull HeroTextView actionReliableBadge, @NonNull AppCompatImageView actionVote,
      @NonNull HeroTextView actionVoteBadge, @NonNull ViewPager2 converstionViewpager,
      @NonNull RecyclerView imFilter, @NonNull ConstraintLayout imHeader,
      @NonNull ConstraintLayout imRoot, @NonNull ConstraintLayout notificationTips,
      @NonNull TextView notificationTipsAction,
      @NonNull AppCompatImageView notificationTipsClose,
      @NonNull TextView notificationTipsContent, @NonNull TextView notificationTipsTitle,
      @NonNull FrameLayout searchBar) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowBadge = actionFollowBadge;
    this.actionMessageClear = actionMessageClear;
    this.actionNotification = actionNotification;
    this.actionNotificationBadge = actionNotificationBadge;
    this.actionReliable = actionReliable;
    this.actionReliableBadge = actionReliableBadge;
    this.actionVote = actionVote;
    this.actionVoteBadge = actionVoteBadge;
    this.converstionViewpager = converstionViewpager;
    this.imFilter = imFilter;
    this.imHeader = imHeader;
    this.imRoot = imRoot;
    this.notificationTips = notificationTips;
    this.notificationTipsAction = notificationTipsAction;
    this.notificationTipsClose = notificationTipsClose;
    this.notificationTipsContent = notificationTipsContent;
    this.notificationTipsTitle = notificationTipsTitle;
    this.searchBar = searchBar;
  }

  /**
   * Returns getRootLayout's view unless a patched result is supported, which keeps ViewBinding
   * callers on the same root.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15156, new Class[0], View.class);
    if(result.isSupported)
		return (View)result.result;
    return getRootLayout();
  }

  /**
   * Plain accessor with the concrete ConstraintLayout type. It is the one public method here that
   * bypasses PatchProxy.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attach. The returned root has no
   * parent-derived layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15153, new Class[]{LayoutInflater.class}, FragmentImBinding.class);
    if(result.isSupported)
		return (FragmentImBinding)result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    	// PatchProxy receives its arguments as Object[], so attachToParent travels as a Byte
    	// holding 1 for true or 0 for false.
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15154, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, FragmentImBinding.class);
	    if(result.isSupported)
			return (FragmentImBinding)result.result;
        
          // Inflates with parent for layout parameters but never lets the inflater attach.
          // Attaching happens separately below, so bind always receives the layout's own root
          // rather than the parent.
          View root = inflater.inflate(R.layout.fragment_im, parent, false);
          // parent must be non-null whenever attachToParent is true, or addView fails.
          if (attachToParent) {
            parent.addView(root);
          }
          // Both inflate paths end here, so the same required-view checks apply to freshly
          // inflated layouts and to existing ones.
          return bind(root);
        
  }

  /**
   * Checks every required view under rootView in a fixed order and constructs the binding only if
   * all are present. rootView must be a ConstraintLayout, or the casts fail.
   */
  @NonNull
  public static FragmentImBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15155, new Class[]{View.class}, FragmentImBinding.class);
    if(result.isSupported)
		return (FragmentImBinding)result.result;
    // Lives outside the labelled block so that it still holds the failing ID after a break.
    int id;
    // A break from any null check skips the return at the end of this block and lands on the error
    // path below.
    missingId: {
      // id is set before each lookup. When several views are missing, the first in this order is
      // the one reported.
      id = R.id.action_follow;
      AppCompatImageView actionFollow = rootView.findViewById(id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_badge;
      HeroTextView actionFollowBadge = rootView.findViewById(id);
      if (actionFollowBadge == null) {
        break missingId;
      }

      id = R.id.action_message_clear;
      AppCompatImageView actionMessageClear = rootView.findViewById(id);
      if (actionMessageClear == null) {
        break missingId;
      }

      id = R.id.action_notification;
      AppCompatImageView actionNotification = rootView.findViewById(id);
      if (actionNotification == null) {
        break missingId;
      }

      id = R.id.action_notification_badge;
      HeroTextView actionNotificationBadge = rootView.findViewById(id);
      if (actionNotificationBadge == null) {
        break missingId;
      }

      id = R.id.action_reliable;
      AppCompatImageView actionReliable = rootView.findViewById(id);
      if (actionReliable == null) {
        break missingId;
      }

      id = R.id.action_reliable_badge;
      HeroTextView actionReliableBadge = rootView.findViewById(id);
      if (actionReliableBadge == null) {
        break missingId;
      }

      id = R.id.action_vote;
      AppCompatImageView actionVote = rootView.findViewById(id);
      if (actionVote == null) {
        break missingId;
      }

      id = R.id.action_vote_badge;
      HeroTextView actionVoteBadge = rootView.findViewById(id);
      if (actionVoteBadge == null) {
        break missingId;
      }

      id = R.id.converstion_viewpager;
      ViewPager2 converstionViewpager = rootView.findViewById(id);
      if (converstionViewpager == null) {
        break missingId;
      }

      id = R.id.im_filter;
      RecyclerView imFilter = rootView.findViewById(id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.im_header;
      ConstraintLayout imHeader = rootView.findViewById(id);
      if (imHeader == null) {
        break missingId;
      }

      // Taken from rootView by a cast, so it needs no lookup or null check.
      ConstraintLayout imRoot = (ConstraintLayout) rootView;

      // findViewById searches rootView and all of its descendants, so these lookups do not depend
      // on how deeply each view is nested.
      id = R.id.notification_tips;
      ConstraintLayout notificationTips = rootView.findViewById(id);
      if (notificationTips == null) {
        break missingId;
      }

      id = R.id.notification_tips_action;
      TextView notificationTipsAction = rootView.findViewById(id);
      if (notificationTipsAction == null) {
        break missingId;
      }

      id = R.id.notification_tips_close;
      AppCompatImageView notificationTipsClose = rootView.findViewById(id);
      if (notificationTipsClose == null) {
        break missingId;
      }

      id = R.id.notification_tips_content;
      TextView notificationTipsContent = rootView.findViewById(id);
      if (notificationTipsContent == null) {
        break missingId;
      }

      id = R.id.notification_tips_title;
      TextView notificationTipsTitle = rootView.findViewById(id);
      if (notificationTipsTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // rootView is passed once as the root and once more as imRoot, so both fields refer to the
      // same view.
      return new FragmentImBinding((ConstraintLayout) rootView, actionFollow, actionFollowBadge,
          actionMessageClear, actionNotification, actionNotificationBadge, actionReliable,
          actionReliableBadge, actionVote, actionVoteBadge, converstionViewpager, imFilter,
          imHeader, imRoot, notificationTips, notificationTipsAction, notificationTipsClose,
          notificationTipsContent, notificationTipsTitle, searchBar);
    }
    // Converts the failing ID to its resource name. For example, if action_follow were missing, id
    // would hold R.id.action_follow and the message would end with a name of the form
    // package:id/action_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
