/*
 * Plain holder that pairs a View with a MediaVo and a long position, all read and replaced through
 * getters and setters; only the view is set at construction, so mediaVo starts null and position
 * starts at 0.
 */
package com.ralsavex.base.preview;

import android.view.View;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.vo.MediaVo;

@Keep
public class VideoCacheView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private MediaVo mediaVo;
    private long position;

    public VideoCacheView(View view){
        this.view = view;
    }

    public MediaVo getMediaVo() {
        return mediaVo;
    }

    public long getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    public void setMediaVo(MediaVo mediaVo) {
        this.mediaVo = mediaVo;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setView(View view) {
        this.view = view;
    }
}
