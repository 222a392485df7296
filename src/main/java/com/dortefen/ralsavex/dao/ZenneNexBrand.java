/*
 * Entity holding a category id, a brand title and a searchable flag, which loads its list of
 * SearchBrandInfo rows lazily by category id and can also be sent as a Parcel. __setDaoSession
 * attaches it to a DaoSession2; delete, refresh and update need that attachment, while
 * getBrandList falls back to the shared MassDbHelper.instance session. The session and DAO fields
 * are transient and are not parcelled. A copy rebuilt from a Parcel therefore starts detached, but
 * it carries whatever brand list had been loaded when it was written.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.ralsavex.greendao.SearchBrandInfoDao;
import com.dortefen.ralsavex.greendao.ZenneNexBrandDao;

import app.category.sync.DaoSession2;
import app.category.sync.MassDbHelper;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ZenneNexBrand implements Parcelable{
    private String cateId;
    private String brandTitle;
    private Integer isSearchable;
    private List<SearchBrandInfo> brandList;

    public ZenneNexBrand(String cateId, String brandTitle, Integer isSearchable) {
        this.cateId = cateId;
        this.brandTitle = brandTitle;
        this.isSearchable = isSearchable;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.zenneNexBrandDao : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SearchBrandInfo> getBrandList() {
        if (brandList == null) {
            // An entity that was never attached still resolves its list through the global
            // session. Only when both sessions are null does it return null, and it caches
            // nothing, so a later call tries again.
            final DaoSession2 daoSession = this.daoSession != null ? this.daoSession : MassDbHelper.instance;
            if(daoSession == null){
                return null;
            }
            SearchBrandInfoDao targetDao = daoSession.searchBrandInfoDao;
            // the query is built once per DAO and reused with the category id as parameter
            synchronized (targetDao) {
                if (targetDao.brandListQuery == null) {
                    QueryBuilder<SearchBrandInfo> queryBuilder = targetDao.queryBuilder();
                    // The null is only a placeholder for parameter 0; each call replaces it below
                    // with this entity's cateId.
                    queryBuilder.where(SearchBrandInfoDao.Properties.CateId.eq(null));
                    targetDao.brandListQuery = queryBuilder.build();
                }
            }
            // forCurrentThread gives this thread its own copy, so setting the parameter does not
            // disturb other threads using the shared query.
            Query<SearchBrandInfo> query = targetDao.brandListQuery.forCurrentThread();
            query.setParameter(0, cateId);
            List<SearchBrandInfo> brandListNew = query.list();
            synchronized (this) {
                // If two threads load at the same time, the first list stored is kept and the
                // other result is discarded. Callers keep seeing that one list until
                // resetBrandList clears it.
                if(brandList == null) {
                    brandList = brandListNew;
                }
            }
        }
        return brandList;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public String getCateId() {
        return cateId;
    }

    public Integer getIsSearchable() {
        return isSearchable;
    }

    /** Reloads this entity from the database, all changes are lost. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBrandList() {
        brandList = null;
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    private transient DaoSession2 daoSession;


    private transient ZenneNexBrandDao myDao;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateId);
        dest.writeString(this.brandTitle);
        // A null isSearchable is written as 1 and read back as 1, so a round trip turns null into
        // 1.
        dest.writeInt(this.isSearchable == null ? 1 : this.isSearchable);
        // writeTypedList also accepts a null list, which createTypedArrayList reads back as null,
        // so a list that was never loaded stays unloaded in the copy.
        dest.writeTypedList(this.brandList);
    }

    public ZenneNexBrand() {
    }

    public ZenneNexBrand(Parcel in) {
        this.cateId = in.readString();
        this.brandTitle = in.readString();
        this.isSearchable = in.readInt();
        this.brandList = in.createTypedArrayList(SearchBrandInfo.CREATOR);
    }

    public static final Parcelable.Creator<ZenneNexBrand> CREATOR = new Parcelable.Creator<ZenneNexBrand>() {
        @Override
        public ZenneNexBrand createFromParcel(Parcel source) {
            return new ZenneNexBrand(source);
        }

        @Override
        public ZenneNexBrand[] newArray(int size) {
            return new ZenneNexBrand[size];
        }
    };
}
