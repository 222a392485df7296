/*
 * Holds one category record and its links to brand, parameter, service, property-group and
 * extension rows stored in greenDAO tables keyed by cateId. Scalar fields use plain getters and
 * setters. The relation getters load lazily through the attached DaoSession2, or through
 * MassDbHelper.instance when none is attached, and keep the result until a reset method clears it.
 * delete, update and refresh work only after __setDaoSession has given the entity its CateInfoDao.
 * As a Parcelable, the object carries its scalar fields and whichever relations are cached when it
 * is written.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dortefen.ralsavex.greendao.CateExtDao;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.dortefen.ralsavex.greendao.CatePropertyDao;
import com.dortefen.ralsavex.greendao.CateServiceDao;
import com.dortefen.ralsavex.greendao.ParamsInfoDao;

import app.analytics.AppUtils;
import app.category.sync.DaoSession2;
import app.category.sync.MassDbHelper;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 表示分类数据结构的Entity.
 */
public class CateInfo implements Parcelable {
    public static final String KEY_FOR_PROPERTY_SELECT_NAME = "propertySelectName";
    public static final String KEY_FOR_PROPERTY_UNSELECT_NAME = "propertyUnselectName";

    private String   cateId;
    private String   cateName;
    private String   cateUrl;
    private String   cateParentId;
    private String   cateGrandId;
    private String   label;
    private String   cateLogo;
    private String   cateDesc;
    private Integer  cateOrder; // 当前分类的优先级
    private Integer  hierarchy; // 层级
    private Integer  subCount; // 当前分类的子分类数
    private Integer  isUse;
    /**
     * These five fields cache the relation getters, and null means not loaded or reset rather than
     * empty. brand is tied to brand__resolvedKey, and the four lists are cleared only by their
     * reset methods.
     */
    private CateBrand brand;
    private List<ParamsInfo> params;
    private List<CateService> services;
    private List<CateProperty> propertyGroup;
    private List<CateExt> ext;
    /** Used to resolve relations */
    private transient DaoSession2 daoSession;

    /** Used for active entity operations. */
    private transient CateInfoDao  myDao;
    /**
     * Holds the key the cached brand was loaded for. getBrand reloads when this is not the same
     * String instance as cateId, and setBrand sets it so that a brand set by hand is not replaced
     * by a database load.
     */
    private transient String       brand__resolvedKey;


    public CateInfo() {
    }

    /**
     * Sets every column value but no relations and no session. The relation getters will query
     * through MassDbHelper.instance until __setDaoSession attaches this entity.
     */
    public CateInfo(String cateId, String cateName, String cateUrl, String cateParentId, String cateGrandId, String label, String cateLogo, String cateDesc, Integer cateOrder, Integer hierarchy, Integer subCount, Integer isUse) {
        this.cateId = cateId;
        this.cateName = cateName;
        this.cateUrl = cateUrl;
        this.cateParentId = cateParentId;
        this.cateGrandId = cateGrandId;
        this.label = label;
        this.cateLogo = cateLogo;
        this.cateDesc = cateDesc;
        this.cateOrder = cateOrder;
        this.hierarchy = hierarchy;
        this.subCount = subCount;
        this.isUse = isUse;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. myDao becomes null, so delete, update and refresh
        // throw, while the relation getters fall back to MassDbHelper.instance.
        myDao = daoSession != null ? daoSession.cateInfoDao : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // An entity that was built by a constructor or read from a parcel has no myDao. It fails
        // here with a DaoException before reaching the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        }

        CateInfo item = null;
        if (obj instanceof CateInfo) {
            item = (CateInfo) obj;
        }

        if (item != null && item.cateId != null) {
            return item.cateId.equals(this.cateId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only cateId so that it stays consistent with equals; a null cateId hashes to 0.
        return cateId == null ? 0 : cateId.hashCode();
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CateBrand getBrand() {
        // The brand row is looked up by this category's own cateId, the same key that setBrand
        // copies from the brand.
        String __key = this.cateId;
        // Reloads when nothing has been resolved yet or when the cached key is a different String
        // instance from cateId, for example after setCateId.
        if (brand__resolvedKey == null || brand__resolvedKey != __key) {
            DaoSession2 session = daoSession;
            // With no attached session, the global MassDbHelper.instance is used instead. If that
            // is also null, the method returns null without touching the cache, so a later call
            // tries again.
            if (session == null) {
                session = MassDbHelper.instance;
                if (session == null) {
                    return null;
                }
            }
            // A missing row yields null, and that null is cached under the key. Later calls then
            // return null without a new query until cateId changes.
            CateBrand brandNew = session.cateBrandDao.load(__key);
            // The brand and its key are written together under this object's lock, so setBrand
            // cannot slip in between the two assignments.
            synchronized (this) {
                brand = brandNew;
                brand__resolvedKey = __key;
            }
        }
        return brand;
    }

    public String getCateDesc() {
        return cateDesc;
    }

    public String getCateGrandId() {
        return cateGrandId;
    }

    public String getCateId() {
        return cateId;
    }

    public String getCateLogo() {
        return cateLogo;
    }

    public String getCateName() {
        return cateName;
    }

    public Integer getCateOrder() {
        return cateOrder;
    }

    public String getCateParentId() {
        return cateParentId;
    }

    public String getCateUrl() {
        return cateUrl;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CateExt> getExt() {
        // Only null triggers a query. An empty list from an earlier query is kept and returned as
        // it is.
        if (ext == null) {
            DaoSession2 session = daoSession;
            if (session == null) {
                session = MassDbHelper.instance;
                if (session == null) {
                    return null;
                }
            }
            CateExtDao targetDao = session.cateExtDao;
            // the query filtered by cateId is built once and shared by the DAO
            synchronized (targetDao) {
                if (targetDao.cateInfoExtQuery == null) {
                    QueryBuilder<CateExt> queryBuilder = targetDao.queryBuilder();
                    // eq(null) leaves a placeholder as parameter 0, which each call binds to its
                    // own cateId below.
                    queryBuilder.where(CateExtDao.Properties.CateId.eq(null));
                    targetDao.cateInfoExtQuery = queryBuilder.build();
                }
            }
            // forCurrentThread returns a copy owned by this thread, so binding the parameter does
            // not clash with other threads that share the DAO's query.
            Query<CateExt> query = targetDao.cateInfoExtQuery.forCurrentThread();
            query.setParameter(0, cateId);
            List<CateExt> extNew = query.list();
            synchronized (this) {
                // If another thread stored a list while this one was querying, that list is kept
                // and this result is dropped. Callers of one object therefore see a single list
                // instance.
                if (ext == null) {
                    ext = extNew;
                }
            }
        }
        return ext;
    }

    @Nullable
    public <T> T getExtByKey(String key, Class<T> cls) {
        // A null or empty key returns null without touching the database.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String idCombine = AppUtils.appendThreeStrings(new StringBuilder(), cateId, "|", key);
        CateExt cateExt = null;
        // Unlike the relation getters, this stores the fallback session in daoSession, so later
        // calls reuse it. myDao stays unset, so delete, update and refresh still need
        // __setDaoSession.
        if (daoSession == null) {
            if (MassDbHelper.instance == null) {
                return null;
            } else {
                daoSession = MassDbHelper.instance;
            }
        }
        CateExtDao targetDao = daoSession.cateExtDao;
        // Loads the single row by primary key, and neither uses nor fills the ext list cached by
        // getExt.
        cateExt = targetDao.load(idCombine);
        String extValue = null;
        if (cateExt != null) {
            synchronized (this) {
                extValue = cateExt.getValue();
            }
        }
        // A missing row, an empty value, and JSON that Gson cannot map to cls all return null.
        // Parse exceptions do not reach the caller.
        if (!TextUtils.isEmpty(extValue)) {
            try {
                return new Gson().fromJson(extValue, cls);
            } catch (Exception e) {
                e.toString();
                return null;
            }
        } else {
            return null;
        }
    }

    public Integer getHierarchy() {
        return hierarchy;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public String getLabel() {
        return label;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ParamsInfo> getParams() {
        // Follows the same lazy, cached pattern as getExt, over ParamsInfo rows whose CateId
        // equals this cateId. The query is kept on ParamsInfoDao as cateInfoParamsQuery.
        if (params == null) {
            DaoSession2 session = daoSession;
            if (session == null) {
                session = MassDbHelper.instance;
                if (session == null) {
                    return null;
                }
            }
            ParamsInfoDao targetDao = session.paramsInfoDao;
            synchronized (targetDao) {
                if (targetDao.cateInfoParamsQuery == null) {
                    QueryBuilder<ParamsInfo> queryBuilder = targetDao.queryBuilder();
                    queryBuilder.where(ParamsInfoDao.Properties.CateId.eq(null));
                    targetDao.cateInfoParamsQuery = queryBuilder.build();
                }
            }
            Query<ParamsInfo> query = targetDao.cateInfoParamsQuery.forCurrentThread();
            query.setParameter(0, cateId);
            List<ParamsInfo> paramsNew = query.list();
            synchronized (this) {
                if (params == null) {
                    params = paramsNew;
                }
            }
        }
        return params;
    }

    public List<CateProperty> getPropertyGroup() {
        // Loads the CateProperty rows whose CateId matches, in the same way as getExt. A null
        // return means no session was available, while an empty list means no rows;
        // resetPropertyGroup forces a fresh query.
        if (propertyGroup == null) {
            DaoSession2 session = daoSession;
            if (session == null) {
                session = MassDbHelper.instance;
                if (session == null) {
                    return null;
                }
            }
            CatePropertyDao targetDao = session.catePropertyDao;
            synchronized (targetDao) {
                if (targetDao.cateInfoPropertyGroupQuery == null) {
                    QueryBuilder<CateProperty> queryBuilder = targetDao.queryBuilder();
                    queryBuilder.where(CatePropertyDao.Properties.CateId.eq(null));
                    targetDao.cateInfoPropertyGroupQuery = queryBuilder.build();
                }
            }
            Query<CateProperty> query = targetDao.cateInfoPropertyGroupQuery.forCurrentThread();
            query.setParameter(0, cateId);
            List<CateProperty> propertyGroupNew = query.list();
            synchronized (this) {
                if (propertyGroup == null) {
                    propertyGroup = propertyGroupNew;
                }
            }
        }
        return propertyGroup;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CateService> getServices() {
        // Follows the same lazy pattern, over CateService rows for this cateId. The shared query
        // is kept as cateInfoServicesQuery.
        if (services == null) {
            DaoSession2 session = daoSession;
            if (session == null) {
                session = MassDbHelper.instance;
                if (session == null) {
                    return null;
                }
            }
            CateServiceDao targetDao = session.cateServiceDao;
            synchronized (targetDao) {
                if (targetDao.cateInfoServicesQuery == null) {
                    QueryBuilder<CateService> queryBuilder = targetDao.queryBuilder();
                    queryBuilder.where(CateServiceDao.Properties.CateId.eq(null));
                    targetDao.cateInfoServicesQuery = queryBuilder.build();
                }
            }
            Query<CateService> query = targetDao.cateInfoServicesQuery.forCurrentThread();
            query.setParameter(0, cateId);
            List<CateService> servicesNew = query.list();
            synchronized (this) {
                if (services == null) {
                    services = servicesNew;
                }
            }
        }
        return services;
    }

    public Integer getSubCount() {
        return subCount;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetExt() {
        // Synchronized on this, the same lock the getters hold when they store a loaded list, so a
        // reset cannot be lost inside that step.
        ext = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetParams() {
        params = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPropertyGroup() {
        propertyGroup = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetServices() {
        services = null;
    }

    public void setBrand(CateBrand brand) {
        // A null brand is rejected because this setter would otherwise have to clear cateId, the
        // key that links the two rows.
        if (brand == null) {
            throw new DaoException("To-one property 'cateId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.brand = brand;
            // Copies the brand's cateId into this entity, which changes equals, hashCode and the
            // key used by every relation query. An entity already held as a HashSet element or
            // HashMap key stays filed under its old hash.
            cateId = brand.getCateId();
            // Uses the same String instance as cateId, so getBrand sees a match and returns this
            // brand instead of loading one.
            brand__resolvedKey = cateId;
        }
    }

    public void setCateDesc(String cateDesc) {
        this.cateDesc = cateDesc;
    }

    public void setCateGrandId(String cateGrandId) {
        this.cateGrandId = cateGrandId;
    }

    public void setCateId(String cateId) {
        // Changes identity for equals and hashCode, and makes getBrand reload. Cached lists stay
        // as they were loaded for the old id until their reset methods are called.
        this.cateId = cateId;
    }

    public void setCateLogo(String cateLogo) {
        this.cateLogo = cateLogo;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCateOrder(Integer cateOrder) {
        this.cateOrder = cateOrder;
    }

    public void setCateParentId(String cateParentId) {
        this.cateParentId = cateParentId;
    }

    public void setCateUrl(String cateUrl) {
        this.cateUrl = cateUrl;
    }

    public void setHierarchy(Integer hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubCount(Integer subCount) {
        this.subCount = subCount;
    }

    @Override
    public String toString() {
        // Prints the cached relation fields directly instead of calling the getters, so it never
        // runs a query; relations that are not loaded show as null.
        return "CateInfo{" +
                "cateId='" + cateId + '\'' +
                ", cateName='" + cateName + '\'' +
                ", cateUrl='" + cateUrl + '\'' +
                ", cateParentId='" + cateParentId + '\'' +
                ", cateGrandId='" + cateGrandId + '\'' +
                ", label='" + label + '\'' +
                ", cateLogo='" + cateLogo + '\'' +
                ", cateDesc='" + cateDesc + '\'' +
                ", cateOrder=" + cateOrder +
                ", hierarchy=" + hierarchy +
                ", subCount=" + subCount +
                ", isUse=" + isUse +
                ", brand=" + brand +
                ", params=" + params +
                ", services=" + services +
                ", propertyGroup=" + propertyGroup +
                ", ext=" + ext +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", brand__resolvedKey='" + brand__resolvedKey + '\'' +
                '}';
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, including isUse coming before
        // cateOrder.
        dest.writeString(this.cateId);
        dest.writeString(this.cateName);
        dest.writeString(this.cateUrl);
        dest.writeString(this.cateParentId);
        dest.writeString(this.cateGrandId);
        dest.writeString(this.label);
        dest.writeString(this.cateLogo);
        dest.writeString(this.cateDesc);
        // Null Integers are written as 0, and subCount as -1, so they come back non-null. For
        // example, a null subCount returns as -1.
        dest.writeInt(this.isUse == null ? 0 : this.isUse);
        dest.writeInt(this.cateOrder == null ? 0 : this.cateOrder);
        dest.writeInt(this.hierarchy == null ? 0 : this.hierarchy);
        dest.writeInt(this.subCount == null ? -1 : this.subCount);
        // Only relations already cached are written. A list that is not loaded is written as null
        // and read back as null, so the receiver queries it lazily.
        dest.writeParcelable(brand, flags);
        dest.writeTypedList(params);
        dest.writeTypedList(services);
        dest.writeTypedList(propertyGroup);
        dest.writeTypedList(ext);
    }

    /**
     * The rebuilt object has no DAO session, so delete, update and refresh throw.
     * brand__resolvedKey is null, so the first getBrand call reloads the brand from the database
     * even when one arrived in the parcel, while unparcelled lists are non-null and are not
     * queried again.
     */
    public CateInfo(Parcel in) {
        this.cateId = in.readString();
        this.cateName = in.readString();
        this.cateUrl = in.readString();
        this.cateParentId = in.readString();
        this.cateGrandId = in.readString();
        this.label = in.readString();
        this.cateLogo = in.readString();
        this.cateDesc = in.readString();
        this.isUse = in.readInt();
        this.cateOrder = in.readInt();
        this.hierarchy = in.readInt();
        this.subCount = in.readInt();
        this.brand = in.readParcelable(CateBrand.class.getClassLoader());
        this.params = in.createTypedArrayList(ParamsInfo.CREATOR);
        this.services = in.createTypedArrayList(CateService.CREATOR);
        this.propertyGroup = in.createTypedArrayList(CateProperty.CREATOR);
        this.ext = in.createTypedArrayList(CateExt.CREATOR);
    }

    public static final Parcelable.Creator<CateInfo> CREATOR = new Parcelable.Creator<CateInfo>() {
        @Override
        public CateInfo createFromParcel(Parcel source) {
            return new CateInfo(source);
        }

        @Override
        public CateInfo[] newArray(int size) {
            return new CateInfo[size];
        }
    };

}
