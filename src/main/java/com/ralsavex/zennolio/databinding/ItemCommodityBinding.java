/*
 * Holds typed references to the views of the item_commodity layout, so callers can reach the
 * avatar images, read marker, divider and mask views, name row, uninterested row and the text
 * fields without repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each child by id and either returns a fully populated instance or throws,
 * naming the first view it could not find. getRoot and each static factory first ask PatchProxy
 * whether the changeQuickRedirect field takes over the call, and return that result when it does.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemCommodityBinding implements ViewBinding{
	/**
	 * Shared by all the proxied methods of this class; through PatchProxy, what it holds decides
	 * whether their own bodies run or a supplied result is returned.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * bind fills this by casting the view it was given to ConstraintLayout, so it is the very
	 * object passed to bind.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final HTSimpleDraweeView imgAvatarFrameUser;

	@NonNull
	public final ZZSimpleDraweeView imgAvatarUser;

	@NonNull
	public final ImageView imgRead;

	@NonNull
	public final View layoutDashLine;

	@NonNull
	public final View layoutLineAddress;

	@NonNull
	public final View layoutLineTime;

	@NonNull
	public final View layoutMaskRead;

	@NonNull
	public final ImageView layoutOnlineUser;

	@NonNull
	public final FlexboxLayout layoutRootNameUser;

	@NonNull
	public final LinearLayout layoutUninterestedRoot;

	@NonNull
	public final TextView tvAddress;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvExposure;

	@NonNull
	public final TextView tvNameUser;

	@NonNull
	public final TextView tvOtherMessage;

	@NonNull
	public final TextView tvPostage;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final TextView tvSubtitle;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvUninterested;

	private ItemCommodityBinding(@NonNull ConstraintLayout rootView,@NonNull HTSimpleDraweeView imgAvatarFrameUser,@NonNull ZZSimpleDraweeView imgAvatarUser,@NonNull ImageView imgRead,@NonNull View layoutDashLine,@NonNull View layoutLineAddress,@NonNull View layoutLineTime,@NonNull View layoutMaskRead,@NonNull ImageView layoutOnlineUser,@NonNull FlexboxLayout layoutRootNameUser,@NonNull LinearLayout layoutUninterestedRoot,@NonNull TextView tvAddress,@NonNull TextView tvDesc,@NonNull TextView tvExposure,@NonNull TextView tvNameUser,@NonNull TextView tvOtherMessage,@NonNull TextView tvPostage,@NonNull TextView tvPrice,@NonNull TextView tvSubtitle,@NonNull TextView tvTime,@NonNull TextView tvTitle,@NonNull TextView tvUninterested) {
		this.rootView = rootView;
		this.imgAvatarFrameUser = imgAvatarFrameUser;
		this.imgAvatarUser = imgAvatarUser;
		this.imgRead = imgRead;
		this.layoutDashLine = layoutDashLine;
		this.layoutLineAddress = layoutLineAddress;
		this.layoutLineTime = layoutLineTime;
		this.layoutMaskRead = layoutMaskRead;
		this.layoutOnlineUser = layoutOnlineUser;
		this.layoutRootNameUser = layoutRootNameUser;
		this.layoutUninterestedRoot = layoutUninterestedRoot;
		this.tvAddress = tvAddress;
		this.tvDesc = tvDesc;
		this.tvExposure = tvExposure;
		this.tvNameUser = tvNameUser;
		this.tvOtherMessage = tvOtherMessage;
		this.tvPostage = tvPostage;
		this.tvPrice = tvPrice;
		this.tvSubtitle = tvSubtitle;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
		this.tvUninterested = tvUninterested;
	}


	/**
	 * Satisfies ViewBinding; unless the redirect claims the call, it returns the same object as
	 * getRootLayout, typed as a plain View.
	 */
	@NonNull
	@Override
	public View getRoot() {
		// No arguments are forwarded, only this instance; a supported result replaces the method's
		// own return value.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15384, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		return getRootLayout();
	}

	/**
	 * Returns the root with its ConstraintLayout type and, unlike getRoot, never consults the
	 * redirect.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	
	/**
	 * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
	 * get no parent to turn them into layout params.
	 */
	@NonNull
	public static ItemCommodityBinding inflate(@NonNull LayoutInflater layoutInflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15381, new Class[]{LayoutInflater.class}, ItemCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCommodityBinding) result.result;
		}
		return inflate(layoutInflater, null, false);
	}
		

	@NonNull
	public static ItemCommodityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachedToParent) {
		// The boolean travels in the object array as a Byte, 1 for true and 0 for false.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, parent, new Byte(attachedToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15382, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCommodityBinding) result.result;
		}
		// attachToRoot stays false even when attaching, so the parent only supplies layout params
		// and the returned view is the inflated item, which bind needs, rather than the parent.
		View root = layoutInflater.inflate(R.layout.item_commodity, parent, false);
		// With attachedToParent true, parent must be non-null because addView is called on it
		// directly; bind runs on the root whether or not it was added.
		if (attachedToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
		
	/**
	 * Looks up each child in a fixed order, nesting every next lookup inside the previous non-null
	 * check, and builds the binding only when all are found. For example, if tv_price is absent,
	 * each lookup through tv_postage succeeds, id is set to tv_price, findViewById returns null,
	 * and control falls past every nested block to the throw naming tv_price.
	 */
	@NonNull
	public static ItemCommodityBinding bind(@NonNull View view) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15383, new Class[]{View.class}, ItemCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCommodityBinding) result.result;
		}
		// id holds the view being looked up, so a missing one can be named in the error
		int id;
		
		id = R.id.img_avatar_frame_user;
		HTSimpleDraweeView imgAvatarFrameUser = view.findViewById(R.id.img_avatar_frame_user);
		if (imgAvatarFrameUser != null) {
			id = R.id.img_avatar_user;
			ZZSimpleDraweeView imgAvatarUser = view.findViewById(R.id.img_avatar_user);
			if (imgAvatarUser != null) {
				id = R.id.img_read;
				ImageView imgRead = view.findViewById(R.id.img_read);
				if (imgRead != null) {
					id = R.id.layout_dash_line;
					View layoutDashLine = view.findViewById(R.id.layout_dash_line);
					if (layoutDashLine != null) {
						id = R.id.layout_line_address;
						View layoutLineAddress = view.findViewById(R.id.layout_line_address);
						if (layoutLineAddress != null) {
							id = R.id.layout_line_time;
							View layoutLineTime = view.findViewById(R.id.layout_line_time);
							if (layoutLineTime != null) {
								id = R.id.layout_mask_read;
								View layoutMaskRead = view.findViewById(R.id.layout_mask_read);
								if (layoutMaskRead != null) {
									id = R.id.layout_online_user;
									ImageView layoutOnlineUser = view.findViewById(R.id.layout_online_user);
									if (layoutOnlineUser != null) {
										id = R.id.layout_root_name_user;
										FlexboxLayout layoutRootNameUser = view.findViewById(R.id.layout_root_name_user);
										if (layoutRootNameUser != null) {
											id = R.id.layout_uninterested_root;
											LinearLayout layoutUninterestedRoot = view.findViewById(R.id.layout_uninterested_root);
											if (layoutUninterestedRoot != null) {
												id = R.id.tv_address;
												TextView tvAddress = view.findViewById(R.id.tv_address);
												if (tvAddress != null) {
													id = R.id.tv_desc;
													TextView tvDesc = view.findViewById(R.id.tv_desc);
													if (tvDesc != null) {
														id = R.id.tv_exposure;
														TextView tvExposure = view.findViewById(R.id.tv_exposure);
														if (tvExposure != null) {
															id = R.id.tv_name_user;
															TextView tvNameUser = view.findViewById(R.id.tv_name_user);
															if (tvNameUser != null) {
																id = R.id.tv_other_message;
																TextView tvOtherMessage = view.findViewById(R.id.tv_other_message);
																if (tvOtherMessage != null) {
																	id = R.id.tv_postage;
																	TextView tvPostage = view.findViewById(R.id.tv_postage);
																	if (tvPostage != null) {
																		id = R.id.tv_price;
																		TextView tvPrice = view.findViewById(R.id.tv_price);
																		if (tvPrice != null) {
																			id = R.id.tv_subtitle;
																			TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
																			if (tvSubtitle != null) {
																				id = R.id.tv_time;
																				TextView tvTime = view.findViewById(R.id.tv_time);
																				if (tvTime != null) {
																					id = R.id.tv_title;
																					TextView tvTitle = view.findViewById(R.id.tv_title);
																					if (tvTitle != null) {
																						id = R.id.tv_uninterested;
																						TextView tvUninterested = view.findViewById(R.id.tv_uninterested);
																						if (tvUninterested != null) {
																							// If the passed view is not a ConstraintLayout, this
																							// cast throws ClassCastException instead of the
																							// missing-view error.
																							return new ItemCommodityBinding((ConstraintLayout) view, imgAvatarFrameUser, imgAvatarUser,imgRead, layoutDashLine, layoutLineAddress, layoutLineTime, layoutMaskRead, layoutOnlineUser,layoutRootNameUser, layoutUninterestedRoot, tvAddress, tvDesc, tvExposure, tvNameUser, tvOtherMessage,tvPostage, tvPrice, tvSubtitle, tvTime, tvTitle, tvUninterested);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after some lookup returned null; id still holds that lookup's resource, and
		// getResourceName gives its full package:type/entry name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
