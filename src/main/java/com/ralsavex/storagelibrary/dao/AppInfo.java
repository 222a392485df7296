/*
 * A plain record of one string key, its string value and five more string slots, which AppInfoDao
 * reads and writes as one row of the APP_INFO table. The key is the row's primary key, and the
 * other fields may be null. toString first offers the call to the patch proxy, then lists every
 * field.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class AppInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private String value;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;

    /**
     * Full constructor that AppInfoDao uses when it reads a row from a cursor; its argument order
     * matches the table's column order.
     */
    public AppInfo(String key, String value, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        this.key = key;
        this.value = value;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }

    /**
     * Leaves every field null; fields can be filled later through the setters.
     */
    public AppInfo() {
    }
    /**
     * Sets only key and value; the five reserve slots stay null and are stored as NULL columns.
     */
    public AppInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Sets only the key; every other field stays null.
     */
    public AppInfo(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return this.reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return this.reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return this.reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return this.reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28326, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each value is wrapped in quotes, so a null field prints as the word null inside them,
        // e.g. key='k', value='null'.
        return "AppInfo{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", reserve4='" + reserve4 + '\'' +
                ", reserve5='" + reserve5 + '\'' +
                '}';
    }
}
