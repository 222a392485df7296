/*
 * Combines a progress bar and a text view behind two setters; both are inflated from one layout
 * into this frame. Every constructor calls initView, which fills the two fields that setProgress
 * and setText then write to. Those setters therefore depend on the layout containing views with
 * the ids that are looked up.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.uilib.res.AppDataFormatter;
import app.res.strings.ViewIds;

/**
 * The progress and text
 */

public class ProgressTextView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZProgressBar progressBar;
    public ZZTextView textView;

    public ProgressTextView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 29095, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attaches the inflated children directly to this FrameLayout, so the lookups below search
        // them.
        inflate(context, AppDataFormatter.progress_textview, this);

        // The casts require the views with these ids to be a ZZProgressBar and a ZZTextView. An id
        // that is not found leaves the field null.
        progressBar = (ZZProgressBar) findViewById(ViewIds.progress_bar);
        textView = (ZZTextView) findViewById(ViewIds.tv_watch_origin);
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 29096, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The value is passed on unchanged; the progress bar handles its range.
        progressBar.setProgress(progress);
    }

    public void setText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 29097, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        textView.setText(content);
    }
}
