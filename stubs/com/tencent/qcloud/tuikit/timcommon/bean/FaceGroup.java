/* Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup of Tencent TUIKit: a page set of emoji in the input panel. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.util.LinkedHashMap;

public class FaceGroup<T extends ChatFace> {
    private int groupId;
    private Object faceGroupIconUrl;
    private int pageRowCount;
    private int pageColumnCount;
    private final LinkedHashMap<String, T> faces = new LinkedHashMap<>();

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Object getFaceGroupIconUrl() {
        return faceGroupIconUrl;
    }

    public void setFaceGroupIconUrl(Object faceGroupIconUrl) {
        this.faceGroupIconUrl = faceGroupIconUrl;
    }

    public int getPageRowCount() {
        return pageRowCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public int getPageColumnCount() {
        return pageColumnCount;
    }

    public void setPageColumnCount(int pageColumnCount) {
        this.pageColumnCount = pageColumnCount;
    }

    public void addFace(String key, T face) {
        faces.put(key, face);
    }

    public T getFace(String key) {
        return faces.get(key);
    }

    public LinkedHashMap<String, T> getFaces() {
        return faces;
    }
}
