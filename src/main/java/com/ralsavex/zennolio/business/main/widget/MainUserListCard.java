/*
 * A LinearLayout card that builds itself from layout_peers_advance when constructed. It exposes
 * the resulting view and a BaseQuickAdapter slot as public fields.
 */
package com.ralsavex.zennolio.business.main.widget;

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

public class MainUserListCard extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 整行视图
     **/
    public View rootView;

    /**
     * adapter
     **/
    public BaseQuickAdapter adapter;


    public MainUserListCard(@NonNull Context context) {
        this(context, null);
    }

    public MainUserListCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views to the card and returns the card
        // itself, so rootView is this LinearLayout and not the layout's top view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_peers_advance, this);
    }

}
