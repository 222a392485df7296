/*
 * Media item tagged with an integer type code from the constants below, plus content, a mute flag
 * and a position. The constructor stores type and content only when the content's exact runtime
 * class equals the class MediaType registers for that type. Otherwise the item keeps type 0 and
 * null content. The setters skip that check entirely.
 */
package com.ralsavex.uilib.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MediaVo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PICTURE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int ORIGINAL_PICTURE_TYPE = 2;
    public static final int PICTURE_WITH_CREATE_TIME_TYPE = 3;
    public static final int TEXT_TYPE = 4;
    public static final int XRAY_SCAN_TYPE = 5;

    private int type;
    private Object content;
    private boolean needMute;
    private int position;

    public MediaVo(int type, Object content) {
        // Null content becomes "", so it is accepted only when the type maps to String.class. The
        // comparison is exact, so subclasses are rejected. With no provider installed, the lookup
        // returns null and nothing is assigned.
        Object newContent = content == null ? "" : content;
        // 内容类须与该类型登记的类一致，否则不赋值
        if (newContent.getClass() == MediaType.get().getClassByType(type)) {
            this.type = type;
            this.content = newContent;
        }
    }

    public Object getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * Acts only while type is PICTURE_TYPE. Note that 0 is also the type left behind when the
     * constructor rejects content.
     */
    public void setPictureContent(Object content) {
        if (type == PICTURE_TYPE) {
            this.content = content;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * No check against the current content's class is done here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
