/*
 * Inflates the title bar layout into this view and exposes setters for its title, back icon and
 * action text. The back icon starts with a handler that finds the hosting Activity and calls
 * onBackPressed, until setBackOnClickListener replaces it. Both action views start hidden.
 */
package com.ralsavex.zennolio.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ralsavex.zennolio.databinding.LayoutTitleBarLayoutBinding;

/**
 * 通用标题栏：返回键、标题、右侧操作按钮。返回键默认回退当前页面。
 */
public class TitleBarLayout extends FrameLayout {

    private final LayoutTitleBarLayoutBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imgBack.setOnClickListener(v -> {
            Context ctx = getContext();
            // The view's context may wrap the Activity, for example in a theme wrapper. Base
            // contexts are therefore unwrapped until an Activity or a non-wrapper is reached, and
            // without an Activity the tap does nothing.
            while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            if (ctx instanceof Activity) {
                ((Activity) ctx).onBackPressed();
            }
        });
        binding.tvAction.setVisibility(GONE);
        binding.imgAction.setVisibility(GONE);
    }

    public void setTitleText(@Nullable CharSequence title) {
        binding.tvTitle.setText(title);
    }

    public void setBackVisible(boolean visible) {
        binding.imgBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackOnClickListener(@Nullable View.OnClickListener listener) {
        binding.imgBack.setOnClickListener(listener);
    }

    /**
     * 设置了点击事件才显示操作按钮
     */
    public void setActionBtnOnClickListener(@Nullable View.OnClickListener listener) {
        binding.tvAction.setOnClickListener(listener);
        // A null listener hides the text button again.
        binding.tvAction.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public boolean getActionBtnEnabled() {
        return binding.tvAction.isEnabled();
    }

    public void setActionBtnEnabled(boolean enabled) {
        binding.tvAction.setEnabled(enabled);
        // The disabled state is also shown by dropping alpha to 0.4.
        binding.tvAction.setAlpha(enabled ? 1f : 0.4f);
    }
}
