/*
 * Plain data holder, kept by @Keep, whose private fields are each read and written through their
 * own getter and setter. Only jumpUrl has a getter without a matching setter. The static
 * changeQuickRedirect field is the per-class hook of the Robust hot-patch library.
 */
package com.ralsavex.uilib.zzcommand;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class JudgeContentVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;

    private String judgeType;

    private String content;

    private String iconUrl;

    /**
     * The list is stored and returned by reference, so a caller that edits the list returned by
     * getButtons changes this object's contents too; null is accepted as is.
     */
    private List<ZZCmdButtonVo> buttons;

    private String resultTitle;

    private String touid;
    /**
     * No setter exists for jumpUrl, so getJumpUrl returns null unless the field is written some
     * other way, such as by a reflection-based deserializer.
     */
    private String jumpUrl;

    public List<ZZCmdButtonVo> getButtons() {
        return buttons;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJudgeType() {
        return judgeType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTouid() {
        return touid;
    }

    public void setButtons(List<ZZCmdButtonVo> buttons) {
        this.buttons = buttons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJudgeType(String judgeType) {
        this.judgeType = judgeType;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }
}
