/*
 * Holds typed references to the views of the item_composite_commodity layout, where the avatar
 * views are plain ImageView fields and a Space sits at the bottom. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind walks the ids in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find. getRoot
 * and the static factories each begin by letting PatchProxy decide, through changeQuickRedirect,
 * whether to return its own result instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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

public final class ItemCompositeCommodityBinding implements ViewBinding{
	/**
	 * Static per class, so this redirect governs only the methods here; the other binding classes
	 * each declare their own field of the same name.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView imgAvatarFrameUser;

	@NonNull
	public final ImageView imgAvatarUser;

	@NonNull
	public final View layoutLineAddress;

	@NonNull
	public final ImageView layoutOnlineUser;

	@NonNull
	public final FlexboxLayout layoutRootNameUser;

	/**
	 * A Space draws nothing, but its size still takes part in layout, and bind requires it like
	 * the other views.
	 */
	@NonNull
	public final Space layoutSpaceBottom;

	@NonNull
	public final TextView tvAddress;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvNameUser;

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

	/**
	 * Called only from bind after every lookup has succeeded, so none of the stored references is
	 * null.
	 */
	private ItemCompositeCommodityBinding(@NonNull ConstraintLayout rootView,@NonNull ImageView imgAvatarFrameUser,@NonNull ImageView imgAvatarUser,@NonNull View layoutLineAddress,@NonNull ImageView layoutOnlineUser,@NonNull FlexboxLayout layoutRootNameUser,@NonNull Space layoutSpaceBottom,@NonNull TextView tvAddress,@NonNull TextView tvDesc,@NonNull TextView tvNameUser,@NonNull TextView tvPostage,@NonNull TextView tvPrice,@NonNull TextView tvSubtitle,@NonNull TextView tvTime,@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.imgAvatarFrameUser = imgAvatarFrameUser;
		this.imgAvatarUser = imgAvatarUser;
		this.layoutLineAddress = layoutLineAddress;
		this.layoutOnlineUser = layoutOnlineUser;
		this.layoutRootNameUser = layoutRootNameUser;
		this.layoutSpaceBottom = layoutSpaceBottom;
		this.tvAddress = tvAddress;
		this.tvDesc = tvDesc;
		this.tvNameUser = tvNameUser;
		this.tvPostage = tvPostage;
		this.tvPrice = tvPrice;
		this.tvSubtitle = tvSubtitle;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
	}


	@NonNull
	@Override
	public View getRoot() {
		// With no arguments to forward, the array is empty; a supported result is cast to View and
		// returned instead of calling getRootLayout.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15392, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		return getRootLayout();
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		// Skips the redirect and returns the root with its concrete type.
		return rootView;
	}

	
	@NonNull
	public static ItemCompositeCommodityBinding inflate(@NonNull LayoutInflater layoutInflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15389, new Class[]{LayoutInflater.class}, ItemCompositeCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCompositeCommodityBinding) result.result;
		}
		// Same as calling the three-argument inflate with a null parent and false.
		return inflate(layoutInflater, null, false);
	}
		

	@NonNull
	public static ItemCompositeCommodityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachedToParent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, parent, new Byte(attachedToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15390, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCompositeCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCompositeCommodityBinding) result.result;
		}
		// Passing parent with attachToRoot false lets the inflater build layout params from it
		// while still returning the item root, not the parent.
		View root = layoutInflater.inflate(R.layout.item_composite_commodity, parent, false);
		// addView needs a non-null parent here; the one-argument inflate never reaches this
		// branch, since it passes false.
		if (attachedToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
		
	/**
	 * Each step sets id first, then nests the next lookup inside its null check, so the chain
	 * stops at the first absent view. For a layout lacking tv_time, the lookups through
	 * tv_subtitle succeed, id becomes tv_time, and control reaches the throw below.
	 */
	@NonNull
	public static ItemCompositeCommodityBinding bind(@NonNull View view) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15391, new Class[]{View.class}, ItemCompositeCommodityBinding.class);
		if (result.isSupported) {
			return (ItemCompositeCommodityBinding) result.result;
		}
		// id holds the view being looked up, so a missing one can be named in the error
		int id;
		
		id = R.id.img_avatar_frame_user;
		ImageView imgAvatarFrameUser = view.findViewById(R.id.img_avatar_frame_user);
		if (imgAvatarFrameUser != null) {
			id = R.id.img_avatar_user;
			ImageView imgAvatarUser = view.findViewById(R.id.img_avatar_user);
			if (imgAvatarUser != null) {
				id = R.id.layout_line_address;
				View layoutLineAddress = view.findViewById(R.id.layout_line_address);
				if (layoutLineAddress != null) {
					id = R.id.layout_online_user;
					ImageView layoutOnlineUser = view.findViewById(R.id.layout_online_user);
					if (layoutOnlineUser != null) {
						id = R.id.layout_root_name_user;
						FlexboxLayout layoutRootNameUser = view.findViewById(R.id.layout_root_name_user);
						if (layoutRootNameUser != null) {
							id = R.id.layout_space_bottom;
							Space layoutSpaceBottom = view.findViewById(R.id.layout_space_bottom);
							if (layoutSpaceBottom != null) {
								id = R.id.tv_address;
								TextView tvAddress = view.findViewById(R.id.tv_address);
								if (tvAddress != null) {
									id = R.id.tv_desc;
									TextView tvDesc = view.findViewById(R.id.tv_desc);
									if (tvDesc != null) {
										id = R.id.tv_name_user;
										TextView tvNameUser = view.findViewById(R.id.tv_name_user);
										if (tvNameUser != null) {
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
																// The given view itself becomes the root, cast to
																// ConstraintLayout; any other root type fails with
																// ClassCastException.
																return new ItemCompositeCommodityBinding((ConstraintLayout) view, imgAvatarFrameUser, imgAvatarUser,layoutLineAddress, layoutOnlineUser, layoutRootNameUser, layoutSpaceBottom, tvAddress,tvDesc, tvNameUser, tvPostage, tvPrice, tvSubtitle, tvTime,tvTitle);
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
		// getResourceName gives the full package:type/entry form of id; the failure is an
		// unchecked NullPointerException, so callers are not forced by the compiler to handle it.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
