/*
 * Draws a scanner overlay whose square frame is computed from the screen size and style attributes
 * rather than taken from a camera manager: a cached set of mask rectangles around the frame, eight
 * corner strokes and a gradient line that sweeps downward. startScanning schedules a Timer task
 * every 20 ms that advances scanY on the timer thread and posts a message. The handler then copies
 * scanY into laserY on the view's thread and invalidates, so onDraw only reads laserY. reset hides
 * the line and restarts the sweep, stopScanning cancels the timer, and onConfigurationChanged
 * re-centres the frame and clears the cached mask and shader so the next draw rebuilds them.
 */
package com.ralsavex.uilib.zxing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.ui.scan.res.StyleableResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QRCodeFinderView extends ViewfinderView {
    /**
     * Passed to each PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns at once instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 遮盖区域颜色
     */
    public final int maskColor;
    /**
     * 扫描区域
     */
    public Rect framingRect;
    /**
     * 扫描线两端的间距
     */
    public final int gradientInset;
    /**
     * 扫描区域外的遮盖矩形
     */
    public List<Rect> maskRects;

    /**
     * Created on the first draw that shows the line and kept until onConfigurationChanged clears
     * it, because its span depends on the frame's horizontal bounds.
     */
    public Shader gradientShader = null;
    /**
     * Row the line is drawn at; -1, or any row outside the frame, hides it. Only the handler
     * writes it.
     */
    public int laserY = -1;

    /**
     * 扫描线移动的效果逻辑
     */
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Next row computed by the timer thread; -1 makes the next tick start again at
     * framingRect.top.
     */
    public int scanY = -1;
    /**
     * Used to shift corner strokes inward so the whole stroke lies inside the frame; at density 3,
     * strokeWidth2 is 6 and this is 3.
     */
    public final int halfStrokeWidth;
    public final int strokeWidth2;
    public final int cornerLength2;

    /**
     * Built without a Looper argument, so it is bound to the thread that constructs the view;
     * handleMessage, and with it invalidate, runs there rather than on the Timer thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31729, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            //把计时线程算出的位置交给绘制使用并重绘
            laserY = scanY;
            invalidate();
            return true;
        }
    });

    public QRCodeFinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When an attribute is absent, the vertical offset defaults to 0 and the mask colour to
        // 0xc8000000; the array is recycled once both values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableResources.QRCodeFinderView);
        int vertical_offset = typedArray.getDimensionPixelSize(StyleableResources.QRCodeFinderView_frameVerticalOffset, 0);
        maskColor = typedArray.getColor(StyleableResources.QRCodeFinderView_maskColor, 0xc8000000);
        typedArray.recycle();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        //边角的宽、高
        strokeWidth2 = (int) (2f * displayMetrics.density + 0.5);
        halfStrokeWidth = strokeWidth2 / 2;
        cornerLength2 = (int) (15f * displayMetrics.density + 0.5);
        //扫描线间距
        gradientInset = (int) (20f * displayMetrics.density + 0.5);

        //区域的计算
        int screenWidth = displayMetrics.widthPixels;
        // The frame is 48/75 of the screen width and starts 135/750 of the width from the left; on
        // a 1080 px wide screen that is a 691 px square at left 194, with its right edge at 885.
        int frameWidth = (int) (48 * screenWidth / 75f);
        int left = (int) (135 * screenWidth / 750f);
        // 竖直方向居中
        int vertical_top = (displayMetrics.heightPixels - (int) (20 * displayMetrics.density + 0.5) - frameWidth) / 2;
        // 加上竖直偏移
        int top = vertical_top + vertical_offset;
        // Continuing the example at density 3 on a 1920 px tall screen, the centred top is (1920 -
        // 60 - 691) / 2 = 584 before the style offset is added; the frame is square, so bottom is
        // top + 691.
        framingRect = new Rect(left, top, left + frameWidth, top + frameWidth);
    }

    public void stopScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling and clearing both fields lets startScanning create a fresh Timer later, since
        // a cancelled Timer accepts no new tasks.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses the timer kept by reset; after stopScanning it is null and a new one is made
        // here.
        if (timer == null) {
            timer = new Timer();
        }
        // Cancels any task from an earlier start and sets both rows to -1, so the new task begins
        // at the frame top and the old line stays hidden until the first tick.
        reset();
        //监听扫描线动的逻辑
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31728, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Drops any update not yet handled, so at most one pending message carries the
                // newest scanY.
                handler.removeMessages(0);
                //当为默认值的时候就会初始化成矩形的头部
                if (scanY == -1 || scanY < framingRect.top || scanY >= framingRect.bottom) {
                    scanY = framingRect.top;
                } else {
                    //步长
                    int move = framingRect.height() / 100;
                    scanY += move;
                }
                handler.sendEmptyMessage(0);
            }
        };
        //延迟0毫秒开始计时
        //每隔20毫秒执行一次
        timer.schedule(timerTask, 0, 20);
    }

    /**
     * 重置
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The task is cancelled but both timer and the timerTask reference are kept; cancelling an
        // already cancelled task has no effect.
        if (timerTask != null) {
            timerTask.cancel();
        }
        handler.removeMessages(0);
        // Clearing laserY hides the line on the next draw; clearing scanY makes the next tick
        // start at framingRect.top.
        laserY = -1;
        scanY = -1;
    }

    /**
     * 获取扫描区域
     *
     * @return Rect
     */
    public Rect getFramingRect() {
        // Returns the field itself; onConfigurationChanged replaces it with a new Rect rather than
        // changing this one.
        return framingRect;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 31723, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // Keeps width, top and bottom and only centres horizontally: a 691 px frame on a 1920 px
        // wide screen gets left (1920 - 691) / 2 = 614. The constructor instead places the frame
        // at 18% of the width.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = framingRect.width();
        int left = (screenWidth - width) / 2;
        framingRect = new Rect(left, framingRect.top, left + width,
                framingRect.bottom);
        // Forces onDraw to rebuild the mask rectangles and laser gradient around the moved frame.
        maskRects = null;
        gradientShader = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31727, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mask sizes use the canvas size from the draw that builds the list; a later size change
        // has no effect until the list is cleared.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //获取遮盖区域信息，为空的话创建
        if (maskRects == null) {
            //四个遮盖区域
            maskRects = new ArrayList<Rect>();
            // Side masks cover only the frame's rows and are skipped when the frame touches that
            // edge; the top and bottom strips span the full width, so the pieces surround the
            // frame without overlap.
            if (framingRect.left > 0) {
                //左边
                Rect leftRect = new Rect(0, framingRect.top, framingRect.left,
                        framingRect.bottom);
                maskRects.add(leftRect);
            }
            if (framingRect.right < width) {
                //右边
                Rect rightRect = new Rect(framingRect.right, framingRect.top,
                        width, framingRect.bottom);
                maskRects.add(rightRect);
            }
            //上边
            maskRects.add(new Rect(0, 0, width, framingRect.top));
            //下边
            maskRects.add(new Rect(0, framingRect.bottom, width, height));
        }
        paint.setColor(maskColor);
        for (Rect rect2 : maskRects) {
            //绘制
            canvas.drawRect(rect2, paint);
        }
        //设置边角的颜色
        paint.setColor(-43449);
        // Each corner gets a vertical and a horizontal stroke cornerLength2 long, with the stroke
        // centre halfStrokeWidth inside the frame edge, so at 6 px width it covers the 6 px just
        // inside the edge.
        paint.setStrokeWidth(strokeWidth2);
        //绘制边角
        //左边竖线
        canvas.drawLine(framingRect.left + halfStrokeWidth,
                framingRect.top, framingRect.left + halfStrokeWidth,
                framingRect.top + cornerLength2, paint);
        //左上角横线
        canvas.drawLine(framingRect.left,
                framingRect.top + halfStrokeWidth, framingRect.left
                        + cornerLength2, framingRect.top + halfStrokeWidth,
                paint);
        //右上角竖线
        canvas.drawLine(framingRect.right - halfStrokeWidth,
                framingRect.top, framingRect.right - halfStrokeWidth,
                framingRect.top + cornerLength2, paint);
        //右上角横线
        canvas.drawLine(framingRect.right,
                framingRect.top + halfStrokeWidth, framingRect.right
                        - cornerLength2, framingRect.top + halfStrokeWidth,
                paint);
        //左下角竖线
        canvas.drawLine(framingRect.left + halfStrokeWidth,
                framingRect.bottom, framingRect.left + halfStrokeWidth,
                framingRect.bottom - cornerLength2, paint);
        //左下角横线
        canvas.drawLine(framingRect.left,
                framingRect.bottom - halfStrokeWidth, framingRect.left
                        + cornerLength2, framingRect.bottom - halfStrokeWidth,
                paint);
        //右下角横线
        canvas.drawLine(framingRect.right, framingRect.bottom
                        - halfStrokeWidth, framingRect.right - cornerLength2,
                framingRect.bottom - halfStrokeWidth, paint);
        //右下角竖线
        canvas.drawLine(framingRect.right - halfStrokeWidth,
                framingRect.bottom, framingRect.right - halfStrokeWidth,
                framingRect.bottom - cornerLength2, paint);
        // laserY stays -1 until the first handler message after startScanning or reset, so no line
        // shows before scanning starts; both frame edges count as inside.
        if (laserY >= framingRect.top && laserY <= framingRect.bottom) {
            // The shader is built from the frame's horizontal bounds and rebuilt after
            // onConfigurationChanged moves the frame.
            if (gradientShader == null) {
                // Seven evenly spaced stops of one colour whose alpha rises from fully transparent
                // at each end to a peak in the middle; CLAMP holds the end colours beyond the
                // gradient's span.
                gradientShader = new LinearGradient(
                        framingRect.left + gradientInset, 0,
                        framingRect.right - gradientInset, 0, new int[]{
                        0x00ff5647, 0x22ff5647, 0x77ff5647,
                        0xccff5647, 0x77ff5647, 0x22ff5647,
                        0x00ff5647}, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(gradientShader);
            //在扫描区域内绘制渐变的扫描线
            canvas.drawLine(framingRect.left + gradientInset,
                    laserY, framingRect.right - gradientInset, laserY, paint);
            // The paint is shared, so clearing the shader keeps the mask and corners of the next
            // draw in flat colour.
            paint.setShader(null);
        }
    }
}
