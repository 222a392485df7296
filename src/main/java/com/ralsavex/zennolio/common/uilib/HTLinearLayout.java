/*
 * A LinearLayout that clips itself and its children to an outline from RoundRectOutline, and reads
 * cornerRadius in pixels from attribute index 3 of ZennoLioAttrs (0 when absent).
 */
package com.ralsavex.zennolio.common.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.boot.MaxHeightStyleables;
import filter.view.RoundRectOutline;

public class HTLinearLayout extends LinearLayout {
    public int cornerRadius = 0;
    public HTLinearLayout(Context context) {
        // With null attrs, obtainStyledAttributes yields only defaults, so cornerRadius stays 0.
        this(context, null);
    }

    public HTLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attribute read and the outline setup sit behind separate PatchProxy checks, so
        // either can be skipped without the other.
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12710, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, MaxHeightStyleables.ZennoLioAttrs);
            cornerRadius = typedArray.getDimensionPixelSize(3, 0);
            typedArray.recycle();
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12711, new Class[0], Void.TYPE).isSupported) {
            setClipToOutline(true);
            // 使用 ViewOutlineProvider 进行圆角裁剪
            setOutlineProvider(new RoundRectOutline(this));
        }
    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
