/*
 * Shows a notice as a full-width tinted strip, with a text view for the message and an optional
 * icon pinned to the right and centered vertically. The constructor builds both children and
 * starts with no icon; setOperationType then picks arrow, close or none, swapping the icon and the
 * text's right margin to match. Taps on the icon go to a BannedOperationListener, and
 * setBannedTipSpan makes links inside the message tappable. Most methods first ask PatchProxy
 * whether a replacement implementation handles the call and skip their own body if so.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.base.common.util.core.ResourceProviderImpl;
import app.base.util.ServiceRegistry;
import app.res.strings.ColorResources;
import app.base.ui.res.DrawableResources;

/**
 * @deprecated 老版本{@link BannedTipView}是个{@link FrameLayout}
 * <b>请改为使用{@link BannedTipView2}</b>
 */
@NBSInstrumented
@Deprecated
public class BannedTipView extends FrameLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 文字与背景边框的间距
     */
    public static final int sideMargin = ServiceRegistry.numberConverter.toInt(12.0f); // Dp
    /**
     * 文字上下与边框的间距
     */
    public static final int verticalMargin = ServiceRegistry.numberConverter.toInt(9.0f); // Dp
    /**
     * 箭头与背景边框的间距
     */
    public static final int arrowMargin = ServiceRegistry.numberConverter.toInt(33.0f); // Dp
    /**
     * Applied with COMPLEX_UNIT_PX, so the converter's result is taken as pixels.
     */
    private final int textSize = ServiceRegistry.numberConverter.toInt(14.0f); // Dp
    /**
     * 箭头显示
     */
    private static final int TYPE_ARROW = 2;
    /**
     * 叉叉显示
     */
    private static final int TYPE_CLOSE = 1;
    /**
     * 不显示图标
     */
    private static final int TYPE_NULL = 0;
    /**
     * Holds the message; its right margin is arrowMargin when an icon is shown and sideMargin when
     * none is.
     */
    public TextView tipTextView;
    public ImageView iconView;
    /**
     * May be null, in which case icon taps do nothing beyond tracking.
     */
    public BannedOperationListener bannedOperationListener;
    /**
     * Last value passed to setOperationType; any int is stored, but only TYPE_NULL, TYPE_CLOSE and
     * TYPE_ARROW change the layout.
     */
    public int operationType;

    public BannedTipView(@NonNull Context context) {
        this(context, null);
    }

    public BannedTipView(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannedTipView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 样式
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28875, new Class[0], Void.TYPE).isSupported) {
            ResourceProviderImpl resourceProvider = ServiceRegistry.resourceProvider;
            setBackgroundColor(resourceProvider.getAttrColor(ColorResources.colorViewBgBanned));
            tipTextView = new TextView(getContext());
            addView(tipTextView);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The right margin starts at arrowMargin and is reset to sideMargin by the
            // setOperationType call below.
            p.setMargins(sideMargin, verticalMargin, arrowMargin, verticalMargin);
            tipTextView.setLayoutParams(p);
            tipTextView.setIncludeFontPadding(false);
            tipTextView.setTextColor(resourceProvider.getAttrColor(ColorResources.colorTextBanned));
            tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tipTextView.setGravity(Gravity.START);

            iconView = new ImageView(getContext());
            addView(iconView);
            // Horizontal padding enlarges the icon's tappable area by sideMargin on each side.
            iconView.setPadding(sideMargin, 0, sideMargin, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Gravity.RIGHT is absolute, so the icon stays on the right in right-to-left layouts
            // too.
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            iconView.setLayoutParams(lp);
            iconView.setOnClickListener(this);

            // Starting with no icon keeps iconView hidden until a caller asks for an arrow or a
            // close icon.
            setOperationType(TYPE_NULL);
        }

    }

    /**
     * 设置小箭头，小叉叉显示
     *
     * @param type
     */
    public void setOperationType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 28878, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.operationType = type;

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28879, new Class[0], Void.TYPE).isSupported) {
            // A fresh params object replaces the text's previous one on each call, so margins
            // never carry over from an earlier type.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            switch (operationType) {
                // In the arrow and close cases the right margin keeps the text clear of the icon.
                case TYPE_ARROW:
                    p.setMargins(sideMargin, verticalMargin, arrowMargin, verticalMargin);
                    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableResources.icon_bannedtip_arrow));
                    iconView.setVisibility(View.VISIBLE);
                    break;
                case TYPE_CLOSE:
                    p.setMargins(sideMargin, verticalMargin, arrowMargin, verticalMargin);
                    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableResources.ic_bannedtip_close));
                    iconView.setVisibility(View.VISIBLE);
                    break;
                // With no icon the right margin shrinks from 33 to 12 converted units, so the text
                // can use the freed width.
                case TYPE_NULL:
                    p.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
                    tipTextView.setLayoutParams(p);
                    iconView.setVisibility(View.GONE);
                    break;
            }
            // tipTextView gets these params for every type. An unknown type matches no case and
            // leaves the drawable and visibility unchanged.
            tipTextView.setLayoutParams(p);
        }
    }

    /**
     * 设置操作监听
     *
     * @param bannedOperationListener
     */
    public void setBannedOperationListener(BannedOperationListener bannedOperationListener) {
        this.bannedOperationListener = bannedOperationListener;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit are paired on both branches, so every click that enters the
        // instrumentation also exits it.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28883, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Forwards only clicks whose view id matches iconView's, and only when a listener is
            // set.
            if (view.getId() == iconView.getId()) {
                if (this.bannedOperationListener != null) {
                    this.bannedOperationListener.onOperationClick();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * 设置超链接文案
     *
     * @param tipSpan
     */
    public void setBannedTipSpan(SpannableString tipSpan) {
        if (PatchProxy.proxy(new Object[]{tipSpan}, this, changeQuickRedirect, false, 28877, new Class[]{SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        tipTextView.setText(tipSpan);
        // A transparent highlight hides the colored background a pressed link would otherwise get.
        tipTextView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps to the clickable spans in the text; without it, links in
        // tipSpan would not respond.
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 操作监听
     */
    public interface BannedOperationListener {
        void onOperationClick();
    }
}
