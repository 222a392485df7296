/*
 * Carries the settings of one mini program share card through plain getters and setters; being
 * Serializable, it can be put whole into an Intent extra or a Bundle.
 */
package com.ralsavex.base.share.framework.vo;

import java.io.Serializable;

/**
 * WeChat mini program share: which program and page to open, and the card's title, text and
 * picture. miniprogramType: 0 release, 1 test, 2 preview.
 */
public class MiniAppShareVo implements Serializable {
    private String appId;
    private String path;
    private String title;
    private String content;
    /**
     * Card picture, kept as a String; the class does not check its form.
     */
    private String pic;
    /**
     * Stays 0, the release program, unless setMiniprogramType is called.
     */
    private int miniprogramType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
