/*
 * Abstract FrameLayout base for player controllers. A subclass receives the player as a
 * MediaPlayerControl through setVideoPlayer, reacts to the integer state codes delivered to
 * onPlayerStateChanged, and clears itself in reset. Every constructor funnels into the
 * three-argument one, which stores the context and then calls init. Because of that order, init
 * runs before the subclass's own field initializers and constructor body, and those initializers
 * run afterwards and can overwrite what init assigned. formatTime turns a millisecond count into
 * minutes and zero-padded seconds.
 */
package com.ralsavex.uilib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.beauty.ui.MediaPlayerControl;

import java.util.Locale;

/**
 * 播放器的控制协议，定义所有播放器的控制器需要实现的方法
 */
public abstract class ZZControllerProtocol extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化需要的功能
     */
    public abstract void init();

    public ZZControllerProtocol(@NonNull Context context) {
        this(context, null);
    }

    public ZZControllerProtocol(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZControllerProtocol(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public Context context;

    /**
     * 提供播放器
     *
     * @param player player
     */
    public abstract void setVideoPlayer(MediaPlayerControl player);

    /**
     * 根据状态变化做相应的改变
     *
     * @param reportTag
     * @param state
     */
    public abstract void onPlayerStateChanged(int reportTag, int state);

    /**
     * 重置控制器
     */
    public abstract void reset();

    /**
     * 将时间格式化为分:秒
     *
     * @param ms 单位ms
     * @return 字符串表示
     */
    public String formatTime(long ms) {
        // PatchProxy.proxy is consulted first; when it reports isSupported, its result is returned
        // in place of the computed string.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ms}, this, changeQuickRedirect, false, 31493, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long seconds = ms / 1000;

        // Rounds to the nearest second. For example, 1499 ms gives 1 s with remainder 499, so it
        // stays "0:01", while 61500 ms gives 61 s with remainder 500 and becomes 62 s, which is
        // "1:02".
        if (ms % 1000 >= 500) {  //四舍五入
            seconds += 1;
        }

        long minute = seconds / 60;
        long second = seconds - minute * 60;
        // Minutes are not wrapped into hours, so 3725000 ms prints as "62:05".
        return String.format(Locale.CHINESE, "%d:%02d", minute, second);
    }
}
