/*
 * Holds one row of the note-history table as six nullable fields with plain getters and setters.
 * The DAO fills it either through the six-argument constructor or through the setters, in column
 * order, and id stays null until an insert assigns it.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public class LittleNoteHistory {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row key; left null on a new object so the database chooses it, then set by the DAO after the
     * insert.
     */
    private Long id;
    private String uid;
    private String infoId;
    /**
     * Timestamp and date are independent fields; setting one does not update the other.
     */
    private Long timestamp;
    private String date;
    private String ext;

    public LittleNoteHistory() {
    }

    public LittleNoteHistory(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the table's column order, the same order the DAO's readEntity passes
     * cursor values in.
     */
    public LittleNoteHistory(Long id, String uid, String infoId, Long timestamp, String date, String ext) {
        this.id = id;
        this.uid = uid;
        this.infoId = infoId;
        this.timestamp = timestamp;
        this.date = date;
        this.ext = ext;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getExt() {
        return ext;
    }

    public Long getId() {
        return id;
    }

    @Nullable
    public String getInfoId() {
        return infoId;
    }

    @Nullable
    public Long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public String getUid() {
        return uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
