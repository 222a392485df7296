/*
 * Holds one row of COTERIE_INFO as String fields with getters and setters. The seven-argument
 * constructor fills every field in column order; the empty one leaves them null.
 */
package com.ralsavex.storagelibrary.dao;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Row of COTERIE_INFO: a coterie (circle) id and its image; every field may be null.
 */
public class CoterieInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The id is a String; no numeric form is kept.
     */
    private String coterieId;
    private String coterieImage;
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
    public CoterieInfo() {
    }

    /**
     * Argument order matches the table column order that the DAO reads from the cursor.
     */
    public CoterieInfo(String coterieId, String coterieImage, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        // Each argument is stored as given, null included.
        this.coterieId = coterieId;
        this.coterieImage = coterieImage;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }

    public String getCoterieId() {
        return coterieId;
    }

    /**
     * Setters store the value unchanged, with no checks.
     */
    public void setCoterieId(String coterieId) {
        this.coterieId = coterieId;
    }

    public String getCoterieImage() {
        return coterieImage;
    }

    /**
     * The image value is stored as given; nothing is loaded or checked here.
     */
    public void setCoterieImage(String coterieImage) {
        this.coterieImage = coterieImage;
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
