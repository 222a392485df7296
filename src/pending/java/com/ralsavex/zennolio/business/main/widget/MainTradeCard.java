/*
 * A LinearLayout card inflated from widget_main_trade_card; its reportCardEvent sends a tracking
 * event for the card through LegoTracker. The public cardInfo, listId and fragment fields hold the
 * state that the report reads. No code in this class assigns them, so the caller must.
 */
package com.ralsavex.zennolio.business.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoVo;

import platform.core.tracking.lego.LegoTracker;

import java.util.Map;

@NBSInstrumented
public class MainTradeCard extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 内部视图
     **/
    public View rootView;

    /**
     * 当前的用户卡片数据
     **/
    public MainCardInfoVo cardInfo;

    /**
     * 所在的楼层
     **/
    public int listId;

    public MainPagerFragment fragment;

    public MainTradeCard(final Context context) {
        this(context, null);
    }

    public MainTradeCard(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_main_trade_card, this);
    }


    /**
     * 卡片曝光/点击上报
     */
    public void reportCardEvent(final int type) {
        // If an installed patch handles the call, its code runs instead and the method returns
        // here.
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6151, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // fragment and cardInfo are dereferenced without checks, so both must be assigned before
        // this is called. The source code is fixed at "200", and the caller's type is passed
        // through as the action value.
        Map<String, String> params = fragment.getLegoParams();
        // cardattribute is "1" only when contentType is 2, otherwise "2".
        boolean cardattribute = cardInfo.contentType == 2;
        params.put("belonguid", cardInfo.uid);
        params.put("listid", String.valueOf(listId));
        params.put("cardattribute", cardattribute ? "1" : "2");
        params.put("cardtype", "1");
        params.put("is_recommend", cardInfo.isGuessMode ? "1" : "0");
        LegoTracker.INSTANCE.trace("X6019", "200", type, params);
    }

}
