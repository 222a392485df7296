/*
 * A LinearLayout card that inflates the peers banner layout into itself when constructed. Its
 * public fields for page, page type, card data and list position are left for callers to fill in,
 * and the class never reads them.
 */
package com.ralsavex.zennolio.business.findpeer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;

@NBSInstrumented
public class MainBannerCard extends LinearLayout{

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This holds what inflate returns when given this card as the root. With the layout attached,
	 * that value is this card itself, not the layout's top view.
	 */
	public View bannerView;
	public FindPeerFragment fragment;
	public FindPeerPageType pageType;
	public MainCardInfoVo cardInfo;
	public int position;

	public MainBannerCard(@NonNull Context context) {
		// The one-argument form delegates with null attributes, so both constructors inflate the
		// same layout.
		this(context,null);
	}

	public MainBannerCard(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		bannerView = inflater.inflate(R.layout.item_peers_banner,this);
	}
}
