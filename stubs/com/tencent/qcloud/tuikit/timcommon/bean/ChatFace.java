/* Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.ChatFace of Tencent TUIKit: one emoji picture. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

public class ChatFace implements Serializable {
    private String faceKey;
    private String faceName;
    private String faceUrl;
    private transient Bitmap bitmap;

    public String getFaceKey() {
        return faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
