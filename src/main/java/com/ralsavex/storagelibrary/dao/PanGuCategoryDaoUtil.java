/*
 * Read-only lookups over a greenDAO category session: single categories and their children, brand,
 * series and model lists or single rows, and row counts for seven tables. One shared instance sits
 * behind a weak reference. getInstance builds it from DaoSessionUtil's session whenever none is
 * reachable, and clear drops it so the next call builds a new one. Each query builds a
 * QueryBuilder with equality conditions, which greenDAO ANDs together when several are given to
 * where, and returns list() or unique(). Blank keys, a null DAO field or any exception give null;
 * getCount gives -1 instead.
 */
package com.ralsavex.storagelibrary.dao;

import android.text.TextUtils;

import com.dortefen.ralsavex.pangucategory.CategoryBrandInfo;
import com.dortefen.ralsavex.pangucategory.CategoryInfo;
import com.dortefen.ralsavex.pangucategory.CategoryModelInfo;
import com.dortefen.ralsavex.pangucategory.CategorySeriesInfo;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryBrandInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryModelInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategorySeriesInfoDao;

import app.category.db.CategoryDaoSession;

import app.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class PanGuCategoryDaoUtil {
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully built object. Weak so
     * the instance can be collected once no caller holds it, after which getInstance creates a
     * fresh one. It starts empty, so the first getInstance call always creates an instance.
     */
    private static volatile WeakReference<PanGuCategoryDaoUtil> mWeakReference = new WeakReference<>(null);
    /**
     * Every query reads its DAO from this session field. When the needed DAO field is null, the
     * query methods return null without querying.
     */
    public CategoryDaoSession daoSession;

    private PanGuCategoryDaoUtil(CategoryDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Only the shared reference is emptied. Callers that already hold an instance keep using it,
     * along with the session it wraps.
     */
    public static void clear() {
        synchronized (PanGuCategoryDaoUtil.class) {
            mWeakReference.clear();
            Logger2.logFormat(30, "%s 清除util引用", "PanguCategoryDaoLog");
        }
    }

    /**
     * Double-checked locking: a lock-free fast path, then a recheck under the class lock so two
     * racing threads cannot both create an instance. The local variable holds a strong reference,
     * so the new object cannot be collected before it is returned.
     */
    public static PanGuCategoryDaoUtil getInstance() {
        PanGuCategoryDaoUtil util = mWeakReference.get();
        if (null == util) {
            synchronized (PanGuCategoryDaoUtil.class) {
                util = mWeakReference.get();
                if (null == util) {
                    util = new PanGuCategoryDaoUtil(DaoSessionUtil.getPanguCategoryDaoSession());
                    mWeakReference = new WeakReference<>(util);
                    Logger2.logFormat(30, "%s 新创建 PanGuCategoryDaoUtil实例", "PanguCategoryDaoLog");
                }
            }
        }
        return util;
    }

    public CategoryInfo queryCate(String cateId) {
        CategoryInfo cateBean = null;
        // A null or empty id returns null before the session is touched.
        if (cateId == null || cateId.length() == 0) {
            return null;
        }
        AbstractDao abstractDao = this.daoSession.categoryInfoDao;
        if (abstractDao == null) {
            return null;
        }
        try {
            QueryBuilder queryBuilder = abstractDao.queryBuilder();
            queryBuilder.where(CategoryInfoDao.Properties.CateId.eq(cateId));
            queryBuilder.orderAsc(CategoryInfoDao.Properties.CateOrder);
            // unique() returns null when no row matches and throws when more than one matches.
            // That exception is caught, and null comes back because cateBean is still unassigned.
            cateBean = (CategoryInfo) queryBuilder.unique();
            return cateBean;
        } catch (Exception e) {
            e.printStackTrace();
            return cateBean;
        }
    }

    /**
     * Returns children of the parent id in ascending CateOrder, or an empty list when none exist.
     * A blank id, a missing DAO or an exception all return null, so callers must treat null and
     * empty differently.
     */
    public List<CategoryInfo> querySubCateList(String cateParentId) {
        if (cateParentId != null && cateParentId.length() != 0) {
            AbstractDao abstractDao = this.daoSession.categoryInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategoryInfoDao.Properties.CateParentId.eq(cateParentId));
                    queryBuilder.orderAsc(CategoryInfoDao.Properties.CateOrder);
                    return queryBuilder.list();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public List<CategoryBrandInfo> getBrandList(String cateTemplateId) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one skips the
        // query and returns null.
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categoryBrandInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategoryBrandInfoDao.Properties.CateTemplateId.eq(cateTemplateId));
                    queryBuilder.orderAsc(CategoryBrandInfoDao.Properties.Order);
                    return queryBuilder.list();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Only cateTemplateId is checked for emptiness; brandId goes into the condition exactly as
     * given. Rows must match both template and brand and come back in ascending Order.
     */
    public List<CategorySeriesInfo> getSeriesList(String cateTemplateId, String brandId) {
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categorySeriesInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategorySeriesInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategorySeriesInfoDao.Properties.BrandId.eq(brandId));
                    queryBuilder.orderAsc(CategorySeriesInfoDao.Properties.Order);
                    return queryBuilder.list();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * All three ids must match. There is no orderAsc here, so the row order is whatever the
     * database returns.
     */
    public List<CategoryModelInfo> getModelList(String cateTemplateId, String brandId, String seriesId) {
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categoryModelInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategoryModelInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategoryModelInfoDao.Properties.BrandId.eq(brandId), CategoryModelInfoDao.Properties.SeriesId.eq(seriesId));
                    return queryBuilder.list();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public long getCateCount() {
        return getCount(PanguCate.category);
    }

    /**
     * getCount maps these constants by ordinal, so their declaration order is what links each one
     * to its DAO. Inserting or reordering constants changes which table is counted.
     */
    public enum PanguCate {
        category,
        brand,
        series,
        model,
        param,
        paramTemplate,
        paramValue
    }

    /**
     * cate.ordinal() is called inside the try, so a null cate or a null DAO field throws
     * NullPointerException, is logged and yields -1. For example, getCount(PanguCate.series) uses
     * ordinal 2 and counts categorySeriesInfoDao. Any non-negative result is a real row count.
     */
    public long getCount(PanguCate cate) {
        AbstractDao dao = null;
        try {
            switch (cate.ordinal()) {
                case 0:
                    dao = this.daoSession.categoryInfoDao;
                    break;
                case 1:
                    dao = this.daoSession.categoryBrandInfoDao;
                    break;
                case 2:
                    dao = this.daoSession.categorySeriesInfoDao;
                    break;
                case 3:
                    dao = this.daoSession.categoryModelInfoDao;
                    break;
                case 4:
                    dao = this.daoSession.categoryParamsInfoDao;
                    break;
                case 5:
                    dao = this.daoSession.categoryTemplateInfoDao;
                    break;
                case 6:
                    dao = this.daoSession.categoryParamValueInfoDao;
                    break;
            }
            // count() counts every row in the table, with no filter.
            return dao.count();
        } catch (Exception e) {
            // Logs the enum constant and the exception together before returning the -1 failure
            // marker.
            Logger2.logFormat(30, "%s 获取分类相关数，%s", "PanguCategoryDaoLog", cate, e);
            return -1;
        }
    }

    public CategorySeriesInfo querySeries(String cateTemplateId, String brandId, String seriesId) {
        // A blank template or brand is replaced with "0" before querying. For example,
        // querySeries(null, "", "12") looks up template "0", brand "0", series "12". After this
        // substitution the emptiness check below always passes, so only a missing DAO or an
        // exception gives null. seriesId is not defaulted.
        if (TextUtils.isEmpty(cateTemplateId)) {
            cateTemplateId = "0";
        }
        if (TextUtils.isEmpty(brandId)) {
            brandId = "0";
        }
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categorySeriesInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategorySeriesInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategorySeriesInfoDao.Properties.BrandId.eq(brandId), CategorySeriesInfoDao.Properties.SeriesId.eq(seriesId));
                    queryBuilder.orderAsc(CategorySeriesInfoDao.Properties.Order);
                    // If several rows share all three ids, unique() throws, and the catch turns
                    // that into null.
                    return (CategorySeriesInfo) queryBuilder.unique();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public CategoryBrandInfo queryBrand(String cateTemplateId, String brandId) {
        // Only the template id is defaulted to "0"; brandId is used as given.
        if (TextUtils.isEmpty(cateTemplateId)) {
            cateTemplateId = "0";
        }
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categoryBrandInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategoryBrandInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategoryBrandInfoDao.Properties.BrandId.eq(brandId));
                    // Sorting is by English brand name first, then Order. A single expected row is
                    // read with unique().
                    queryBuilder.orderAsc(CategoryBrandInfoDao.Properties.BrandEnName, CategoryBrandInfoDao.Properties.Order);
                    return (CategoryBrandInfo) queryBuilder.unique();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public CategoryModelInfo queryModel(String cateTemplateId, String brandId, String seriesId, String modelId) {
        // Template, brand and series each default to "0" when blank, while modelId is used as
        // passed. For example, queryModel("", null, "", "7") searches template "0", brand "0",
        // series "0", model "7".
        if (TextUtils.isEmpty(cateTemplateId)) {
            cateTemplateId = "0";
        }
        if (TextUtils.isEmpty(brandId)) {
            brandId = "0";
        }
        if (TextUtils.isEmpty(seriesId)) {
            seriesId = "0";
        }
        if (!TextUtils.isEmpty(cateTemplateId)) {
            AbstractDao abstractDao = this.daoSession.categoryModelInfoDao;
            if (abstractDao != null) {
                try {
                    QueryBuilder queryBuilder = abstractDao.queryBuilder();
                    queryBuilder.where(CategoryModelInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategoryModelInfoDao.Properties.BrandId.eq(brandId), CategoryModelInfoDao.Properties.SeriesId.eq(seriesId), CategoryModelInfoDao.Properties.ModelId.eq(modelId));
                    queryBuilder.orderAsc(CategoryModelInfoDao.Properties.Order);
                    // No match gives null. More than one match throws inside unique(), which the
                    // catch also turns into null.
                    return (CategoryModelInfo) queryBuilder.unique();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
