/*
 * A LinearLayout card that inflates layout_peers_banner into itself when it is built. It exposes
 * public fields for its card data, list position and page context, and these stay null or 0 until
 * a caller sets them. The one-argument constructor delegates to the two-argument one, so the
 * layout is inflated exactly once on either path.
 */
package com.ralsavex.zennolio.business.main.widget;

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
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoVo;

@NBSInstrumented
public class MainBannerCard extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View bannerView;
    public int cardIndex;

    public MainCardInfoVo cardInfo;

    public FindPeerPageType pageType;
    public MainPagerFragment pagerFragment;
    public MainBannerCard(@NonNull Context context) {
        this(context,null);
    }

    public MainBannerCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root, inflate attaches the layout to this card and returns the root, so
        // bannerView refers to this card itself.
        bannerView = LayoutInflater.from(context).inflate(R.layout.layout_peers_banner,this);
    }
}
