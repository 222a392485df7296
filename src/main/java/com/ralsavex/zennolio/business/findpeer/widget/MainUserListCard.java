/*
 * A LinearLayout card that inflates the peers advance layout into itself. It exposes public slots
 * for the root view and a list adapter, which callers assign; the class itself never uses the
 * adapter.
 */
package com.ralsavex.zennolio.business.findpeer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zennolio.R;

public class MainUserListCard extends LinearLayout{
	public static ChangeQuickRedirect changeQuickRedirect;
	public View itemView;
	public MainUserListCard(@NonNull Context context) {
		this(context,null);
	}

	public MainUserListCard(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// With this card as root, the returned itemView is the card itself.
		itemView = inflater.inflate(R.layout.item_peers_advance,this);
	}
	public BaseQuickAdapter adapter;
}
