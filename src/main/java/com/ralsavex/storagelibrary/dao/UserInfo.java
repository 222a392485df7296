/*
 * Mutable holder for one USER_INFO row: the uid key plus seven nullable String columns, filled
 * through the eight-argument constructor or the setters. UserInfoDao never writes an assigned row
 * id back. An entity inserted with a null uid therefore keeps a null uid, so the app supplies the
 * uid itself.
 */
package com.ralsavex.storagelibrary.dao;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Row of USER_INFO: a user's nick name and portrait, keyed by the numeric uid; UserInfoDaoMgr reads and writes it.
 */
public class UserInfo {

    /**
     * Nothing in this class reads or assigns this static field, so it stays null unless code
     * elsewhere sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primary key; as a Long it can be null, which is what the no-arg constructor leaves it.
     */
    private Long uid;
    private String nickName;
    private String portrait;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;

    /**
     * All eight fields start null until the setters run.
     */
    public UserInfo() {
    }

    /**
     * Argument order matches the table column order that the DAO reads from the cursor.
     */
    public UserInfo(Long uid, String nickName, String portrait, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        this.uid = uid;
        this.nickName = nickName;
        this.portrait = portrait;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * Changing uid on a stored entity makes a later greenDAO update target the row with the new
     * uid, not the one it was loaded from.
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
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
