/*
 * Holds typed references to the views of the item_commodity_list layout: a Barrier, an image view,
 * a send action text, HeroTextView fields for content and prices, and a title. inflate creates the
 * tree and passes its root to bind, which resolves each id in turn and returns a binding only when
 * none is absent. getRoot and each static factory first let PatchProxy consult changeQuickRedirect
 * and return its result when the call is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemCommodityListBinding implements ViewBinding{
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * A Barrier is a ConstraintLayout helper with no drawing of its own, yet bind requires it like
	 * every other view, so the layout must declare it.
	 */
	@NonNull
	public final Barrier barrier;

	@NonNull
	public final ZZSimpleDraweeView imgContent;

	@NonNull
	public final TextView layoutActionSend;

	@NonNull
	public final HeroTextView tvContent;

	@NonNull
	public final HeroTextView tvPostage;

	@NonNull
	public final HeroTextView tvPrice;

	@NonNull
	public final HeroTextView tvPricePlaceholder;

	@NonNull
	public final TextView tvTitle;

	private ItemCommodityListBinding(@NonNull ConstraintLayout rootView,@NonNull Barrier barrier,@NonNull ZZSimpleDraweeView imgContent,@NonNull TextView layoutActionSend,@NonNull HeroTextView tvContent,@NonNull HeroTextView tvPostage,@NonNull HeroTextView tvPrice,@NonNull HeroTextView tvPricePlaceholder,@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.barrier = barrier;
		this.imgContent = imgContent;
		this.layoutActionSend = layoutActionSend;
		this.tvContent = tvContent;
		this.tvPostage = tvPostage;
		this.tvPrice = tvPrice;
		this.tvPricePlaceholder = tvPricePlaceholder;
		this.tvTitle = tvTitle;
	}


	@NonNull
	@Override
	public View getRoot() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15388, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Returns the same ConstraintLayout as getRootLayout whenever the redirect does not take
		// the call.
		return getRootLayout();
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	
	@NonNull
	public static ItemCommodityListBinding inflate(@NonNull LayoutInflater layoutInflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15385, new Class[]{LayoutInflater.class}, ItemCommodityListBinding.class);
		if (result.isSupported) {
			return (ItemCommodityListBinding) result.result;
		}
		// Delegates with a null parent and no attach, so the caller must add the returned root to
		// a container itself.
		return inflate(layoutInflater, null, false);
	}
		

	@NonNull
	public static ItemCommodityListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachedToParent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, parent, new Byte(attachedToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15386, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCommodityListBinding.class);
		if (result.isSupported) {
			return (ItemCommodityListBinding) result.result;
		}
		// attachToRoot stays false so the returned view is the item root that bind expects;
		// attaching is done by hand below.
		View root = layoutInflater.inflate(R.layout.item_commodity_list, parent, false);
		// A null parent combined with attachedToParent true fails here at addView.
		if (attachedToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
		
	/**
	 * Resolves the ids in declaration order, and the first absent one stops the chain. For
	 * example, with barrier present but img_content absent, id is left at img_content and that
	 * name goes into the exception.
	 */
	@NonNull
	public static ItemCommodityListBinding bind(@NonNull View view) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15387, new Class[]{View.class}, ItemCommodityListBinding.class);
		if (result.isSupported) {
			return (ItemCommodityListBinding) result.result;
		}
		// id holds the view being looked up, so a missing one can be named in the error
		int id;
		
		id = R.id.barrier;
		Barrier barrier = view.findViewById(R.id.barrier);
		if (barrier != null) {
			id = R.id.img_content;
			ZZSimpleDraweeView imgContent = view.findViewById(R.id.img_content);
			if (imgContent != null) {
				id = R.id.layout_action_send;
				TextView layoutActionSend = view.findViewById(R.id.layout_action_send);
				if (layoutActionSend != null) {
					id = R.id.tv_content;
					HeroTextView tvContent = view.findViewById(R.id.tv_content);
					if (tvContent != null) {
						id = R.id.tv_postage;
						HeroTextView tvPostage = view.findViewById(R.id.tv_postage);
						if (tvPostage != null) {
							id = R.id.tv_price;
							HeroTextView tvPrice = view.findViewById(R.id.tv_price);
							if (tvPrice != null) {
								id = R.id.tv_price_placeholder;
								HeroTextView tvPricePlaceholder = view.findViewById(R.id.tv_price_placeholder);
								if (tvPricePlaceholder != null) {
									id = R.id.tv_title;
									TextView tvTitle = view.findViewById(R.id.tv_title);
									if (tvTitle != null) {
										// The cast requires the layout's top view to be a
										// ConstraintLayout.
										return new ItemCommodityListBinding((ConstraintLayout) view, barrier, imgContent,layoutActionSend, tvContent, tvPostage, tvPrice, tvPricePlaceholder,tvTitle);
									}
								}
							}
						}
					}
				}
			}
		}
		// id is always assigned just before its lookup, so it names exactly the view that was not
		// found.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
