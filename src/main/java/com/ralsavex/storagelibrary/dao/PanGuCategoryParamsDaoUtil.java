/*
 * Reads category parameter templates from a greenDAO session and converts the stored records into
 * the older ParamsInfo, ParamsRule and ValuesInfo shapes. A caller first resolves a template row
 * from four ids, either with getCategoryTemplateInfo or with queryParams, which goes on to fetch
 * that template's parameter rows. Those rows are then passed to the static converters. The
 * single-parameter converter calls back into the shared instance to fetch and sort that
 * parameter's values. The instance is cached only through a weak reference, so it is rebuilt with
 * a fresh session lookup once it has been collected. Each public method first asks the Robust
 * patch proxy and returns the patched result when a patch handles the call; query exceptions are
 * printed rather than thrown.
 */
package com.ralsavex.storagelibrary.dao;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dortefen.ralsavex.dao.ParamsInfo;
import com.dortefen.ralsavex.dao.ParamsRule;
import com.dortefen.ralsavex.dao.ValuesInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamRuleInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamValueInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamsInfo;
import com.dortefen.ralsavex.pangucategory.CategoryTemplateInfo;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamRuleInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamValueInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamsInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryTemplateInfoDao;

import app.category.db.CategoryDaoSession;
import app.service.adapter.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class PanGuCategoryParamsDaoUtil {
    /**
     * Robust hot-patch hook; when a patch is installed, the proxy calls at the top of each method
     * can return a result before any of the code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the cached instance and its session can be collected once no caller holds it;
     * volatile, so a newly stored reference is visible to other threads.
     */
    private static volatile WeakReference<PanGuCategoryParamsDaoUtil> mWeakReference = new WeakReference<>(null);
    /**
     * Public and reassignable; every query reads its per-entity DAO from this session and
     * null-checks that DAO before use.
     */
    public CategoryDaoSession daoSession;

    /**
     * Private, so getInstance is the only way to build an instance.
     */
    private PanGuCategoryParamsDaoUtil(CategoryDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public static PanGuCategoryParamsDaoUtil getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28569, new Class[0], PanGuCategoryParamsDaoUtil.class);
        if (result.isSupported) {
            return (PanGuCategoryParamsDaoUtil) result.result;
        }
        // If the referent was collected or never set, a new instance is built from
        // DaoSessionUtil's category session and cached again.
        PanGuCategoryParamsDaoUtil util = mWeakReference.get();
        if (util == null) {
            util = new PanGuCategoryParamsDaoUtil(DaoSessionUtil.getPanguCategoryDaoSession());
            mWeakReference = new WeakReference<>(util);
        }
        return util;
    }

    /**
     * Maps each record through the single-record overload and keeps the input order. A null or
     * empty input yields null, not an empty list, so callers must check for null. A null element
     * produces a null entry, and each element triggers a value query through getInstance.
     */
    public static List<ParamsInfo> changeParamsPanGuData2OldData(List<CategoryParamsInfo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 28575, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (list == null || list.size() == 0) {
            return null;
        } else {
            List<ParamsInfo> newParamList = new ArrayList<>();
            for (CategoryParamsInfo info : list) {
                newParamList.add(changeParamsPanGuData2OldData(info));
            }
            return newParamList;
        }
    }

    /**
     * Only the first rule record is used and any further records are ignored. The element is taken
     * with the event service's getItem at index 0, and a null there means the method returns no
     * rule.
     */
    public static ParamsRule changeParamsRulePanGuData2OldData(List<CategoryParamRuleInfo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 28577, new Class[]{List.class}, ParamsRule.class);
        if (result.isSupported) {
            return (ParamsRule) result.result;
        }
        CategoryParamRuleInfo info = ServiceRegistry.getEventService().getItem(list, 0);
        if (info == null) {
            return null;
        }
        ParamsRule rule = new ParamsRule();
        rule.setRuleType(info.ruleType);
        rule.setRelation(info.relation);
        rule.setParamRules(info.paramRules);
        return rule;
    }

    /**
     * Copies four fields one to one: valueText goes into VName, valueId into VId, and the
     * explanation and image URLs keep their names.
     */
    public static ValuesInfo changeParamsValuePanGuData2OldData(CategoryParamValueInfo vInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vInfo}, null, changeQuickRedirect, true, 28578, new Class[]{CategoryParamValueInfo.class}, ValuesInfo.class);
        if (result.isSupported) {
            return (ValuesInfo) result.result;
        } else if (vInfo == null) {
            return null;
        } else {
            ValuesInfo valuesInfo = new ValuesInfo();
            valuesInfo.setVName(vInfo.valueText);
            valuesInfo.setVId(vInfo.valueId);
            valuesInfo.setExplainUrl(vInfo.explainUrl);
            valuesInfo.setImgUrl(vInfo.imgUrl);
            return valuesInfo;
        }
    }

    /**
     * Copies the scalar fields one to one. It then attaches the parameter's options by querying
     * the value table with this record's paramTemplateId and paramId.
     */
    public static ParamsInfo changeParamsPanGuData2OldData(CategoryParamsInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 28576, new Class[]{CategoryParamsInfo.class}, ParamsInfo.class);
        if (result.isSupported) {
            return (ParamsInfo) result.result;
        } else if (info == null) {
            return null;
        } else {
            ParamsInfo paramsInfo = new ParamsInfo();
            paramsInfo.setParamId(info.paramId);
            paramsInfo.setParamName(info.paramName);
            paramsInfo.setQueryUrl(info.queryUrl);
            paramsInfo.setNecessary(info.necessary);
            paramsInfo.setMultiSelect(info.multiSelect);
            paramsInfo.setIsSearchable(info.isSearchable);
            paramsInfo.setMaxSelectNum(info.maxSelectNum);
            paramsInfo.setParamProperty(info.paramProperty);
            paramsInfo.setInputCheckRegex(info.inputCheckRegex);
            paramsInfo.setParamHint(info.paramHint);
            // showType, keyPanel and maxNum become strings by concatenation with an empty string,
            // so a stored 3 becomes "3". Note that showType is stored as the input type.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(info.showType);
            paramsInfo.setInputType(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(info.keyPanel);
            paramsInfo.setKeyPanel(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("");
            sb3.append(info.maxNum);
            paramsInfo.setMaxNum(sb3.toString());
            paramsInfo.setFalseTip(info.falseTip);
            paramsInfo.setEncryption(info.encryption);
            paramsInfo.setParamTemplateId(info.paramTemplateId);
            // Uses the shared instance, so this static converter still depends on the database
            // session. When paramTemplateId or paramId is empty, the lookup returns null.
            List<CategoryParamValueInfo> values = getInstance().getParamValuesList(info.paramTemplateId, info.paramId);
            // A null result leaves values unset on ParamsInfo, while an empty query result sets an
            // empty list.
            if (values != null) {
                List<ValuesInfo> valuesInfos = new ArrayList<>();
                for (CategoryParamValueInfo value : values) {
                    valuesInfos.add(changeParamsValuePanGuData2OldData(value));
                }
                paramsInfo.setValues(valuesInfos);
            }
            return paramsInfo;
        }
    }

    /**
     * Matches all four columns exactly, with each null id replaced by "0"; note that cateId is
     * matched against the CateTemplateId column. Example: ("5", null, "7", null) looks for
     * CateTemplateId 5, ModelId 0, BrandId 7 and SeriesId 0. Among several matches, the row with
     * the lowest Order is returned.
     */
    public CategoryTemplateInfo getCategoryTemplateInfo(String cateId, String modelId, String brandId, String seriesId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cateId, modelId, brandId, seriesId}, this, changeQuickRedirect, false, 28570, new Class[]{String.class, String.class, String.class, String.class}, CategoryTemplateInfo.class);
        if (result.isSupported) {
            return (CategoryTemplateInfo) result.result;
        }
        String cateTemplateId = cateId == null ? "0" : cateId;
        String model = modelId == null ? "0" : modelId;
        String brand = brandId == null ? "0" : brandId;
        String series = seriesId == null ? "0" : seriesId;
        AbstractDao abstractDao = this.daoSession.categoryTemplateInfoDao;
        if (abstractDao != null) {
            try {
                QueryBuilder<CategoryTemplateInfo> qb = abstractDao.queryBuilder();
                // limit(1) keeps unique() from throwing when several rows match, and sorting first
                // makes the chosen row the one with the lowest Order.
                qb.where(CategoryTemplateInfoDao.Properties.CateTemplateId.eq(cateTemplateId), CategoryTemplateInfoDao.Properties.ModelId.eq(model), CategoryTemplateInfoDao.Properties.BrandId.eq(brand), CategoryTemplateInfoDao.Properties.SeriesId.eq(series)).orderAsc(CategoryTemplateInfoDao.Properties.Order).limit(1);
                return qb.unique();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Two-step lookup: resolve the template, then list its parameters by the template's
     * paramTemplateId. Null means no matching template, an empty template id, a missing DAO or a
     * query error.
     */
    public List<CategoryParamsInfo> queryParams(String cateId, String modelId, String brandId, String seriesId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cateId, modelId, brandId, seriesId}, this, changeQuickRedirect, false, 28571, new Class[]{String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        try {
            CategoryTemplateInfo categoryTemplateInfo = getCategoryTemplateInfo(cateId, modelId, brandId, seriesId);
            if (categoryTemplateInfo != null) {
                return queryParamsByParamTemplateId(categoryTemplateInfo.paramTemplateId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns one template's parameter rows in ascending Order. A null or empty id gives null
     * without touching the database.
     */
    public List<CategoryParamsInfo> queryParamsByParamTemplateId(String paramTemplateId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramTemplateId}, this, changeQuickRedirect, false, 28572, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(paramTemplateId)) {
            return null;
        } else {
            AbstractDao abstractDao = this.daoSession.categoryParamsInfoDao;
            if (abstractDao != null) {
                try {
                    return abstractDao.queryBuilder().where(CategoryParamsInfoDao.Properties.ParamTemplateId.eq(paramTemplateId)).orderAsc(CategoryParamsInfoDao.Properties.Order).list();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Returns every rule row for the template with no ordering clause.
     * changeParamsRulePanGuData2OldData uses only the first element, so which row wins depends on
     * the order the database returns.
     */
    public List<CategoryParamRuleInfo> getParamRuleList(String paramTemplateId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramTemplateId}, this, changeQuickRedirect, false, 28574, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(paramTemplateId)) {
            return null;
        } else {
            AbstractDao abstractDao = this.daoSession.categoryParamRuleInfoDao;
            if (abstractDao != null) {
                try {
                    return abstractDao.queryBuilder().where(CategoryParamRuleInfoDao.Properties.ParamTemplateId.eq(paramTemplateId)).list();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Both ids must be non-empty. Rows matching both ids are fetched, then sorted in memory rather
     * than in SQL.
     */
    public List<CategoryParamValueInfo> getParamValuesList(String paramTemplateId, String paramId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramTemplateId, paramId}, this, changeQuickRedirect, false, 28573, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (TextUtils.isEmpty(paramTemplateId) || TextUtils.isEmpty(paramId)) {
            return null;
        } else {
            // Declared outside the try so the fetched list is still returned if sorting throws; if
            // the query itself throws, it stays null.
            List<CategoryParamValueInfo> list = null;
            AbstractDao abstractDao = this.daoSession.categoryParamValueInfoDao;
            if (abstractDao != null) {
                try {
                    list = abstractDao.queryBuilder().where(CategoryParamValueInfoDao.Properties.ParamTemplateId.eq(paramTemplateId), CategoryParamValueInfoDao.Properties.ParamId.eq(paramId)).list();
                    // Lists the event service judges empty are returned as they are, without
                    // sorting.
                    if (ServiceRegistry.getEventService().isEmpty(list)) {
                        return list;
                    }
                    // Sort by order, then by the numeric value id
                    Collections.sort(list, new Comparator<CategoryParamValueInfo>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public int compare(CategoryParamValueInfo o1, CategoryParamValueInfo o2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 28579, new Class[]{CategoryParamValueInfo.class, CategoryParamValueInfo.class}, Integer.TYPE);
                            if (result.isSupported) {
                                return (Integer) result.result;
                            }
                            // Example: orders 1 and 2 put the first value ahead whatever the ids.
                            // With both orders at 1, ids "9" and "10" compare as 9 < 10, so "9"
                            // sorts first, which a string comparison would reverse.
                            if (o1.order < o2.order) {
                                return -1;
                            }
                            if (o1.order > o2.order) {
                                return 1;
                            }
                            // Parsing goes through the order service, so its result for a
                            // non-numeric id decides where such values fall among values of equal
                            // order.
                            int rank1 = ServiceRegistry.getOrderService().parseInt(o1.valueId);
                            int rank2 = ServiceRegistry.getOrderService().parseInt(o2.valueId);
                            if (rank1 < rank2) {
                                return -1;
                            }
                            if (rank1 == rank2) {
                                return 0;
                            }
                            return 1;
                        }
                    });
                    return list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        }
    }
}
