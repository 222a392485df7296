/*
 * Models one category's brand group, made of a cateId, a title and a searchable flag, and lazily
 * loads the BrandInfo rows that share its cateId through greenDAO. __setDaoSession attaches the
 * entity to a DaoSession2 and its CateBrandDao. getBrandList uses that session and falls back to
 * MassDbHelper.instance when none is attached. The loaded list stays cached in brandList until
 * resetBrandList clears it. Parceling carries the scalar fields and the cached list but not the
 * transient session, so an unparceled instance starts detached.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.ralsavex.greendao.BrandInfoDao;
import com.dortefen.ralsavex.greendao.CateBrandDao;

import app.category.sync.DaoSession2;
import app.category.sync.MassDbHelper;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity bound to a DaoSession2; delete, refresh and update need the session set by
 * __setDaoSession, or they throw DaoException.
 */
public class CateBrand implements Parcelable {
    public static final Creator<CateBrand> CREATOR = new Creator<CateBrand>() {
        public CateBrand createFromParcel(Parcel parcel) {
            return new CateBrand(parcel);
        }

        public CateBrand[] newArray(int i) {
            return new CateBrand[i];
        }
    };
    private List<BrandInfo> brandList;
    private String brandTitle;
    private String cateId;
    private Integer isSearchable;
    /**
     * These are set only through __setDaoSession, so they are null on an entity built by any
     * constructor, including the Parcel one.
     */
    private transient DaoSession2 daoSession;
    private transient CateBrandDao myDao;

    public CateBrand(String cateId, String brandTitle, Integer isSearchable) {
        this.cateId = cateId;
        this.brandTitle = brandTitle;
        this.isSearchable = isSearchable;
    }

    public void __setDaoSession(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both fields and detaches the entity.
        this.myDao = daoSession != null ? daoSession.cateBrandDao : null;
    }

    public void delete() {
        // Copies the DAO into a local once, so the null check and the call see the same reference.
        AbstractDao abstractDao = this.myDao;
        if (abstractDao != null) {
            abstractDao.delete(this);
            return;
        }
        throw new DaoException("Entity is detached from DAO context");
    }

    /**
     * Lazily loads the brands whose cateId equals this entity's cateId and caches them until
     * resetBrandList. Returns null with no own session and no MassDbHelper.instance, and retries
     * on the next call.
     */
    public List<BrandInfo> getBrandList() {
        // This first check is unsynchronized, so two threads can both run the query. The
        // synchronized block further down keeps only the first result stored.
        if (this.brandList == null) {
            DaoSession2 daoSession = this.daoSession;
            if (daoSession == null) {
                // Falls back to the shared session when this entity was never attached. With
                // neither available, the cache stays null and the next call tries again.
                daoSession = MassDbHelper.instance;
                if (daoSession == null) {
                    return null;
                }
            }
            BrandInfoDao brandInfoDao = daoSession.brandInfoDao;
            String cateId = this.cateId;
            // The brand list query is built once per DAO and reused
            synchronized (brandInfoDao) {
                if (brandInfoDao.brandListQuery == null) {
                    QueryBuilder<BrandInfo> queryBuilder = brandInfoDao.queryBuilder();
                    // eq(null) leaves a placeholder as parameter 0. Each call fills it with this
                    // entity's cateId instead of rebuilding the query.
                    queryBuilder.where(BrandInfoDao.Properties.CateId.eq(null));
                    brandInfoDao.brandListQuery = queryBuilder.build();
                }
            }
            // forCurrentThread returns a copy of the shared query for the calling thread, so
            // setting the parameter here does not disturb other threads using the same query.
            Query<BrandInfo> query = brandInfoDao.brandListQuery.forCurrentThread();
            query.setParameter(0, cateId);
            // An empty result is stored as an empty list. That list is non-null, so a category
            // with no brands is not queried again until resetBrandList.
            List<BrandInfo> list = query.list();
            synchronized (this) {
                // Re-checks under the same lock that resetBrandList uses, so a list another thread
                // stored first is not overwritten.
                if (this.brandList == null) {
                    this.brandList = list;
                }
            }
        }
        return this.brandList;
    }

    public String getBrandTitle() {
        return this.brandTitle;
    }

    public String getCateId() {
        return this.cateId;
    }

    public Integer getIsSearchable() {
        return this.isSearchable;
    }

    public void refresh() {
        AbstractDao abstractDao = this.myDao;
        if (abstractDao != null) {
            abstractDao.refresh(this);
            return;
        }
        throw new DaoException("Entity is detached from DAO context");
    }

    /**
     * Clearing the cache makes the next getBrandList query the database again.
     */
    public synchronized void resetBrandList() {
        this.brandList = null;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setIsSearchable(Integer isSearchable) {
        this.isSearchable = isSearchable;
    }

    public void update() {
        AbstractDao abstractDao = this.myDao;
        if (abstractDao != null) {
            abstractDao.update(this);
            return;
        }
        throw new DaoException("Entity is detached from DAO context");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.cateId);
        parcel.writeString(this.brandTitle);
        Integer searchable = this.isSearchable;
        // A null isSearchable is written as 1 and read back as Integer 1, so null becomes 1 after
        // a round trip.
        parcel.writeInt(searchable != null ? searchable.intValue() : 1);
        // A null list is written as a -1 marker, and createTypedArrayList turns that back into
        // null, so an unloaded list is queried after unparceling. A non-null list returns as a new
        // list built through BrandInfo.CREATOR and counts as already cached.
        parcel.writeTypedList(this.brandList);
    }

    public CateBrand() {
    }

    public CateBrand(Parcel parcel) {
        // Reads in the same order writeToParcel writes: cateId, brandTitle, isSearchable, then the
        // brand list.
        this.cateId = parcel.readString();
        this.brandTitle = parcel.readString();
        this.isSearchable = Integer.valueOf(parcel.readInt());
        this.brandList = parcel.createTypedArrayList(BrandInfo.CREATOR);
    }
}
