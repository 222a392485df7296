/*
 * Holds one face row as a plain entity whose fields are filled by the full constructor or by the
 * setters, with no checks on any value. Its group is a lazily resolved to-one relation:
 * __setDaoSession must attach a session before getFaceGroupInfo can load anything. The cached
 * group is paired with the gid it was loaded for, so changing gid through setGid makes the next
 * read reload it. setFaceGroupInfo sets the cache and gid together, so no load is needed
 * afterwards.
 */
package com.ralsavex.storagelibrary.dao;

import de.greenrobot.dao.DaoException;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Row of FACE_ITEM_INFO: one face (sticker) with its name and position in its group; gid points at the FaceGroupInfo row.
 */
public class FaceItemInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private Long sid;
    private String name;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;
    private Integer position;
    private Long gid;

    /** Used to resolve the to-one faceGroupInfo relation. */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient FaceItemInfoDao myDao;
    /**
     * The cached group; null until the first load or set, and also null when the load found no
     * row.
     */
    private FaceGroupInfo faceGroupInfo;
    /**
     * The gid that faceGroupInfo was resolved for; a mismatch with gid is what triggers a reload.
     */
    private Long faceGroupInfo__resolvedKey;

    public FaceItemInfo() {
    }

    /**
     * Leaves the relation unresolved, so the first getFaceGroupInfo call goes to the session even
     * when gid is set here.
     */
    public FaceItemInfo(String id, Long sid, String name, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5, Integer position, Long gid) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
        this.position = position;
        this.gid = gid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getFaceItemInfoDao() : null;
    }

    /** The group of this face, loaded through the session by gid on first access after gid changes. */
    public FaceGroupInfo getFaceGroupInfo() {
        Long __key = this.gid;
        // For gid 7 with nothing resolved, the group is loaded and 7 recorded; later calls return
        // the cache until setGid(8) creates a mismatch. A null gid records a null key, so every
        // call with a null gid reloads.
        if (faceGroupInfo__resolvedKey == null || !faceGroupInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FaceGroupInfoDao targetDao = daoSession.getFaceGroupInfoDao();
            FaceGroupInfo faceGroupInfoNew = targetDao.load(__key);
            // The load runs outside the lock; only the pairing of group and key is updated
            // together.
            synchronized (this) {
                faceGroupInfo = faceGroupInfoNew;
                faceGroupInfo__resolvedKey = __key;
            }
        }
        return faceGroupInfo;
    }

    /** Sets the group and takes its gid as this face's gid. */
    public void setFaceGroupInfo(FaceGroupInfo faceGroupInfo) {
        synchronized (this) {
            this.faceGroupInfo = faceGroupInfo;
            // A null group sets gid and the key to null, so the next read goes back to the
            // session.
            gid = faceGroupInfo == null ? null : faceGroupInfo.getGid();
            faceGroupInfo__resolvedKey = gid;
        }
    }
}
