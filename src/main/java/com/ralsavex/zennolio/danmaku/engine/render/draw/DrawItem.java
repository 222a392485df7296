package com.ralsavex.zennolio.danmaku.engine.render.draw;

import android.graphics.Canvas;

import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig;

import danmaku.engine.model.DanmakuItem;

/**
 * 弹幕的绘制对象
 *
 * Holds one bound {@link DanmakuItem} and where it sits on the danmaku view (x, y in view pixels,
 * width and height as measured). Items are pooled per {@link #getDrawType()} and reused, so
 * {@link #recycle()} clears everything a previous item left behind.
 */
public abstract class DrawItem<T extends DanmakuItem> {

    private T data;

    private float x;

    private float y;

    private float width;

    private float height;

    /**
     * 放入轨道时的播放时间
     */
    private long showTime;

    /**
     * 已在屏幕上停留的时长（毫秒），轨道每帧累加
     */
    private long showDuration;

    /**
     * 暂停的弹幕不移动、不计时
     */
    private boolean paused;

    /**
     * 绑定弹幕数据
     */
    public void bindData(T data) {
        this.data = data;
        onBindData(data);
    }

    public T getData() {
        return data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 测量宽高；每次调用都重新测量，因为配置（字号等）可能已变化
     */
    public void measure(DanmakuConfig config) {
        onMeasure(config);
    }

    /**
     * 绘制到画布
     */
    public void draw(Canvas canvas, DanmakuConfig config) {
        onDraw(canvas, config);
    }

    /**
     * 放回缓存池前清空数据和位置
     */
    public void recycle() {
        data = null;
        x = 0f;
        y = 0f;
        width = 0f;
        height = 0f;
        showTime = 0L;
        showDuration = 0L;
        paused = false;
    }

    /**
     * 绘制类型，与数据的 drawType 和工厂的类型一致
     */
    public abstract int getDrawType();

    protected abstract void onBindData(T data);

    protected abstract void onMeasure(DanmakuConfig config);

    protected abstract void onDraw(Canvas canvas, DanmakuConfig config);
}
