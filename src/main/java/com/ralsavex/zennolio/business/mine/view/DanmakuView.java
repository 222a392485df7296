/*
 * Styled text view that sends its drawing and touch events to its own DanmakuController and can
 * slide itself horizontally. Call measureText before reading getTextWidth so the width is valid.
 * startAnimation moves the view, and getAnimator exposes the most recent animator.
 */
package com.ralsavex.zennolio.business.mine.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import danmaku.control.DanmakuController;

public class DanmakuView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ObjectAnimator animator;
    /**
     * One controller per view, created along with it. The same instance serves onDraw,
     * onTouchEvent and callers of getController.
     */
    private final DanmakuController controller = new DanmakuController(this);

    public DanmakuView(@NonNull Context context) {
        super(context);
        init();
    }

    public DanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. The padding is 10 raw pixels per side, not scaled by density,
     * so it looks smaller on dense screens.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTextColor(Color.BLACK);
        setBackgroundResource(R.drawable.bg_blue_button);
        setPadding(10, 10, 10, 10);
    }

    public DanmakuController getController() {
        return controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The controller draws after the text and background, so its output appears on top of
        // them.
        controller.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller sees each event first. If it returns true, the short-circuit skips the
        // TextView's own touch handling.
        return controller.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * 启动水平移动动画
     *
     * @param duration 动画持续时间（毫秒）
     * @param fromX    起始 X 坐标
     * @param toX      结束 X 坐标
     */
    public void startAnimation(int duration, int fromX, int toX) {
        // Each call builds a new animator and overwrites the field. For example, fromX 0 to toX
        // -300 slides the view 300 pixels left of its laid-out position, because translationX is
        // an offset from that position.
        if (PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(fromX), new Integer(toX)}, this, changeQuickRedirect, false, 7928, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 创建一个 ObjectAnimator 对象，动画属性为 translationX，动画数值从 fromX 到 toX
        animator = ObjectAnimator.ofFloat(this, "translationX", fromX, toX);
        animator.setDuration(duration); // 设置动画持续时间
        animator.start(); // 启动动画
    }

    /**
     * Null until startAnimation has run once.
     */
    public ObjectAnimator getAnimator() {
        return animator;
    }

    /**
     * 获取文本的宽度
     *
     * @return 文本宽度
     */
    public int getTextWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7930, new Class[0], Integer.TYPE);
        // Returns the measured width, which includes the 10-pixel padding on each side. It is 0
        // until measureText or a layout pass has measured the view.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getMeasuredWidth();
    }

    /**
     * 测量文本的宽度和高度
     */
    public void measureText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7929, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 执行测量操作，以确保能够获取宽度信息
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

}
