/*
 * Holds one footprint record, an info id and its timestamp, both kept as strings with plain
 * getters and setters.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MyFootPrintsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 信息id
     */
    private String infoId;
    /**
     * 时间戳
     */
    private String timestamp;

    public String getInfoId() {
        return infoId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves timestamp null until setTimestamp is called; the no-argument constructor leaves both
     * fields null.
     */
    public MyFootPrintsInfo(String infoId) {
        this.infoId = infoId;
    }

    public MyFootPrintsInfo(String infoId, String timestamp) {
        this.infoId = infoId;
        this.timestamp = timestamp;
    }

    public MyFootPrintsInfo() {
    }

}
