/*
 * Holds one row of APP_UPDATE_INFO as plain String fields with getters and setters. The
 * nine-argument constructor fills every field in column order; the empty one leaves them null for
 * setters to fill.
 */
package com.ralsavex.storagelibrary.dao;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Row of APP_UPDATE_INFO: an app update entry with its span, network and version; every field may be null.
 */
public class AppUpdateInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The id is kept as a String, not a numeric key.
     */
    private String ID;
    private String span;
    private String net;
    private String v;
    /**
     * reserve1 to reserve5 get no meaning from this class; they are stored and returned as given.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;

    /**
     * Leaves every field null.
     */
    public AppUpdateInfo() {
    }

    /**
     * Argument order matches the table column order that the DAO reads from the cursor.
     */
    public AppUpdateInfo(String ID, String span, String net, String v, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        // Each argument is stored as given, null included.
        this.ID = ID;
        this.span = span;
        this.net = net;
        this.v = v;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }

    public String getID() {
        return ID;
    }

    /**
     * Setters store the value unchanged, with no checks.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSpan() {
        return span;
    }

    /**
     * A null span is kept as null.
     */
    public void setSpan(String span) {
        this.span = span;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getV() {
        return v;
    }

    /**
     * v is stored as text, so values are never compared as numbers here.
     */
    public void setV(String v) {
        this.v = v;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }
}
