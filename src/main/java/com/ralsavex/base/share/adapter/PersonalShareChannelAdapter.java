/*
 * Binds one share channel entry to each row of a RecyclerView list. The generic bind inherited
 * from RootRecyclerViewAdapter casts each item to ShareTarget and forwards it to the typed bind,
 * which sets the channel image and label text on the row's holder. Both methods first let
 * PatchProxy take over the call.
 */
package com.ralsavex.base.share.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.base.BaseRecyclerViewHolder;
import com.ralsavex.base.page.base.RootRecyclerViewAdapter;

import app.color.ViewIds;
import app.share.dialog.ShareTarget;

public class PersonalShareChannelAdapter extends RootRecyclerViewAdapter {

	public PersonalShareChannelAdapter(Context context, int viewType) {
		super(context, viewType);
	}

    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Uses sortOrder as the image resource id, so it must hold a drawable id rather than a
	 * position number.
	 */
	public void bind(@NonNull BaseRecyclerViewHolder baseRecyclerViewHolder, ShareTarget shareTarget, int position) {
		if (PatchProxy.proxy(new Object[]{baseRecyclerViewHolder, shareTarget, new Integer(position)}, this,
				changeQuickRedirect, false, 1895,
				new Class[]{BaseRecyclerViewHolder.class, ShareTarget.class, int.class}, void.class).isSupported) {
			return;
		}
		// 图片
		baseRecyclerViewHolder.setImageResource(ViewIds.img_item_personal_share_dialog_channel_pic, shareTarget.sortOrder);
		// 标题
		baseRecyclerViewHolder.setText(ViewIds.tv_item_personal_share_dialog_channel, shareTarget.text);
	}

	@Override
	public void bind(@NonNull BaseRecyclerViewHolder holder, Object item, int position) {
		if (PatchProxy.proxy(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, 1896,
				new Class[]{BaseRecyclerViewHolder.class, Object.class, int.class}, void.class).isSupported) {
			return;
		}
		// An item of any other type fails here with a ClassCastException, so the list may hold
		// only ShareTarget objects.
		bind(holder, (ShareTarget) item, position);
	}


}
