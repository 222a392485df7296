/*
 * Reads and writes a category tree kept in the greenDAO CateInfo table, where each row points to
 * its parent through CateParentId and "0" marks the top level. Lookups by parent or by id go
 * through appendBuilder, which adds an optional filter on the IsUse column chosen by a bit flag.
 * Flag 2 is used by default and flag 6 by the 发布 methods. queryReverse walks from one category up
 * to the top and collects each level's sibling list, and the async variants run these queries on
 * the Rx io scheduler and hand results to a callback on the Android main thread. One shared
 * instance is held weakly and built on demand by getInstance, and every method first lets
 * PatchProxy answer the call.
 */
package com.ralsavex.storagelibrary.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.dortefen.ralsavex.dao.CateInfo;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.ralsavex.storagelibrary.tmp.utils.SparseArrayMap;

import app.category.sync.CateJsonImporter;
import app.category.sync.DaoSession2;
import app.service.adapter.ServiceRegistry;
import app.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.functions.Func1;

import rx.internal.util.ScalarSynchronousObservable;

public class CateDaoUtil extends CateJsonImporter<CateInfo> {
    /**
     * Used as the log tag for the Logger2 calls; queryCate logs under the literal "Cate" instead.
     */
    private final String TAG = CateDaoUtil.class.getSimpleName();

    private final static int QUERY_MODE_COMMON = 2;
    private final static int QUERY_MODE_PUBLISH = 4;

    /**
     * Passed to every PatchProxy.proxy call below. When that call reports isSupported, its result
     * replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so the shared instance can be collected once no caller keeps it; getInstance then
     * builds a fresh one on the next call. Starts out empty, so the first getInstance call always
     * builds.
     */
    private static volatile WeakReference<CateDaoUtil> mWeakReference = new WeakReference<CateDaoUtil>(null);

    /**
     * Private, so getInstance is the only way to get an instance. The session is handed to the
     * superclass, which supplies the this.daoSession field used by every query here.
     */
    private CateDaoUtil(DaoSession2 daoSession) {
        super(daoSession);
    }

    /**
     * Adds "property == value" to the builder, plus an IsUse filter picked by the bits of
     * queryIsUse. For example, 2 gives where(property = value, IsUse = 0), and 6 sets both bits,
     * giving where(property = value, or(IsUse = 0, IsUse = 3)). With neither bit set, only the
     * equality is added.
     */
    private void appendBuilder(Property property, String value, int queryIsUse, QueryBuilder<CateInfo> queryBuilder) {
        if (PatchProxy.proxy(new Object[]{property, value, new Integer(queryIsUse), queryBuilder}, this, changeQuickRedirect, false, 28372, new Class[]{Property.class, String.class, Integer.TYPE, QueryBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flag 2 selects rows with IsUse == 0, flag 4 rows with IsUse == 3; several flags are OR-ed together
        ArrayList arrayList = new ArrayList();
        if ((queryIsUse & 2) != 0) {
            arrayList.add(CateInfoDao.Properties.IsUse.eq(0));
        }
        if ((queryIsUse & 4) != 0) {
            arrayList.add(CateInfoDao.Properties.IsUse.eq(3));
        }
        // The number of IsUse conditions collected decides the shape of the where call: none, one
        // added directly, or two or more joined with or().
        int size = arrayList.size();
        if (size == 0) {
            queryBuilder.where(property.eq(value));
        } else if (size == 1) {
            queryBuilder.where(property.eq(value), (WhereCondition) arrayList.get(0));
        } else {
            WhereCondition[] whereCondition = null;
            for (int i = 2; i < size; i++) {
                if (whereCondition == null) {
                    whereCondition = new WhereCondition[(size - 2)];
                }
                whereCondition[i - 2] = (WhereCondition) arrayList.get(i);
            }
            // The first two conditions are the fixed arguments of or(); any further ones go in the
            // varargs array, and an empty array is passed when there are none.
            queryBuilder.where(property.eq(value), whereCondition == null ? queryBuilder.or((WhereCondition) arrayList.get(0), (WhereCondition) arrayList.get(1), new WhereCondition[0]) : queryBuilder.or((WhereCondition) arrayList.get(0), (WhereCondition) arrayList.get(1), whereCondition));
        }
    }

    /**
     * Returns the cached instance while the weak reference still holds it; otherwise it creates
     * one on the mass DAO session and caches it.
     */
    public static CateDaoUtil getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28365, new Class[0], CateDaoUtil.class);
        if (proxy.isSupported) {
            return (CateDaoUtil) proxy.result;
        }
        CateDaoUtil cateDaoUtil = mWeakReference.get();
        if (cateDaoUtil != null) {
            return cateDaoUtil;
        }
        CateDaoUtil cateDaoUtil2 = new CateDaoUtil(DaoSessionUtil.getMassDaoSession());
        mWeakReference = new WeakReference<>(cateDaoUtil2);
        return cateDaoUtil2;
    }

    /**
     * Position of cateInfo in list by equals(), or -1 when the list is null or empty, cateInfo is
     * null, or no element matches.
     */
    private int indexOf(List<CateInfo> list, CateInfo cateInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, cateInfo}, this, changeQuickRedirect, false, 28386, new Class[]{List.class, CateInfo.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (list == null || list.size() == 0 || cateInfo == null) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (cateInfo.equals(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    // Walks up the parent chain; each level's list is keyed by the index of the selected child in it
    private final SparseArrayMap<Integer, List<CateInfo>> queryReverse(String cateId, int queryIsUse) {
        // Example with category 12 under 5, which sits under the top level "0": the children of 12
        // go under -1, the children of 5 under the index of 12 in that list, and the top-level
        // list under the index of 5. Then cateId becomes "0" and the loop stops.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId, new Integer(queryIsUse)}, this, changeQuickRedirect, false, 28381, new Class[]{String.class, Integer.TYPE}, SparseArrayMap.class);
        if (proxy.isSupported) {
            return (SparseArrayMap) proxy.result;
        }
        Logger2.v(this.TAG, "queryAdvanced = " + cateId);
        SparseArrayMap<Integer, List<CateInfo>> sparseArrayMap = new SparseArrayMap<>();
        try {
            // The children of the starting category come first, keyed -1; they are only added when
            // the query returns a non-empty list.
            List<CateInfo> query = query(cateId, queryIsUse);
            if (query != null && query.size() > 0) {
                sparseArrayMap.put(-1, query);
            }
            do {
                // The category is looked up with the same IsUse filter, so a row filtered out here
                // ends the walk as if it did not exist.
                CateInfo queryCate = queryCate(cateId, queryIsUse);
                if (queryCate != null) {
                    String cateParentId = queryCate.getCateParentId();
                    List<CateInfo> query2 = query(cateParentId, queryIsUse);
                    // If the child is not found in its parent's filtered list, indexOf gives -1
                    // and that is used as the key.
                    sparseArrayMap.put(indexOf(query2, queryCate), query2);
                    cateId = cateParentId;
                } else {
                    // A missing category ends the walk by forcing the top-level sentinel.
                    cateId = "0";
                }
            } while (!"0".equals(cateId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing was found at all, the caller still gets the top-level list under -1, if
        // that list is not empty.
        if (sparseArrayMap.size() == 0) {
            List<CateInfo> query3 = query("0", queryIsUse);
            if (query3 != null && query3.size() > 0) {
                sparseArrayMap.put(-1, query3);
            }
        }
        return sparseArrayMap;
    }

    public void deleteAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the whole CateInfo table, with no filter on IsUse.
        this.daoSession.cateInfoDao.deleteAll();
    }

    /**
     * Returns the total row count, with no IsUse filter, or -1 when counting throws. This keeps a
     * failure apart from an empty table, which gives 0.
     */
    public long getCateCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28367, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        long j = -1;
        try {
            return this.daoSession.cateInfoDao.count();
        } catch (Exception e) {
            e.printStackTrace();
            return j;
        }
    }

    /**
     * Decided from the entity's stored subCount field alone, with no database query; a null entity
     * or a count of zero or less gives false.
     */
    public boolean hasSubset(CateInfo cateInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateInfo}, this, changeQuickRedirect, false, 28369, new Class[]{CateInfo.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (cateInfo == null || cateInfo.getSubCount().intValue() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes all rows in one transaction, replacing rows whose key already exists; a null or empty
     * list does nothing.
     */
    @Override
    public void insert(List<CateInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28366, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != null && list.size() > 0) {
            this.daoSession.cateInfoDao.insertOrReplaceInTx(list);
        }
    }

    @Nullable
    public final List<CateInfo> query(String parentId, int queryIsUse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parentId, new Integer(queryIsUse)}, this, changeQuickRedirect, false, 28371, new Class[]{String.class, Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Logger2.v(this.TAG, "cate id = " + parentId);
        if (TextUtils.isEmpty(parentId)) {
            return null;
        }
        try {
            QueryBuilder<CateInfo> queryBuilder = this.daoSession.cateInfoDao.queryBuilder();
            appendBuilder(CateInfoDao.Properties.CateParentId, parentId, queryIsUse, queryBuilder);
            return queryBuilder.orderAsc(CateInfoDao.Properties.CateOrder).list();
        } catch (Exception e) {
            ServiceRegistry.getAuthService().reportException("CATE_DAO", e);
            return null;
        }
    }

    @NonNull
    public SparseArrayMap<Integer, List<CateInfo>> queryAdvanced(String cateId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28382, new Class[]{String.class}, SparseArrayMap.class);
        if (proxy.isSupported) {
            return (SparseArrayMap) proxy.result;
        }
        return queryReverse(cateId, 2);
    }

    @NonNull
    @Nullable
    public CateInfo queryCate(String cateId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28379, new Class[]{String.class}, CateInfo.class);
        if (proxy.isSupported) {
            return (CateInfo) proxy.result;
        }
        return queryCate(cateId, 2);
    }

    @Nullable
    public List<CateInfo> 发布专用(String parentId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parentId}, this, changeQuickRedirect, false, 28374, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return query(parentId, 6);
    }

    @Nullable
    public void 发布专用异步方法(String parentId, @NonNull CateListCallBack cateListCallBack) {
        if (PatchProxy.proxy(new Object[]{parentId, cateListCallBack}, this, changeQuickRedirect, false, 28375, new Class[]{String.class, CateListCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // An observable that emits only parentId, which the map step turns into the query result.
        rx.Observable observable = ScalarSynchronousObservable.create(parentId);
        Func1 queryFunc = new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call(Object obj) {
                // Each call is bracketed by preRunMethod and sufRunMethod, and every return path
                // calls sufRunMethod first.
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28392, new Class[]{Object.class}, Object.class);
                if (proxy.isSupported) {
                    Object result = proxy.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return result;
                }
                // The untyped call from Rx is routed to the typed overload below.
                List<CateInfo> list = call((String) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return list;
            }

            public List<CateInfo> call(String parentId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parentId}, this, changeQuickRedirect, false, 28391, new Class[]{String.class}, List.class);
                if (proxy.isSupported) {
                    List result = (List) proxy.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return result;
                }
                // Runs the query on the io scheduler, since subscribeOn below moves the map step
                // there.
                List<CateInfo> list = CateDaoUtil.this.query(parentId, 6);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return list;
            }
        };
        // subscribeOn makes the query run on an io thread, and observeOn delivers both the result
        // and any error on the main thread.
        observable.map(queryFunc).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28388, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                call((List) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

            public void call(List<CateInfo> list) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28387, new Class[]{List.class}, Void.TYPE).isSupported) {
                    // The null check only guards the call; the method's annotation asks callers
                    // for a non-null callback.
                    CateListCallBack callBack = cateListCallBack;
                    if (callBack != null) {
                        callBack.onDataComplete(list);
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, new rx.functions.Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28390, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                call((Throwable) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

            public void call(Throwable th) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 28389, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    CateListCallBack callBack = cateListCallBack;
                    if (callBack != null) {
                        // An error is reported as a null list, the same value query returns on
                        // failure, so the callback cannot tell the two apart.
                        callBack.onDataComplete(null);
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @NonNull
    public SparseArrayMap<Integer, List<CateInfo>> 发布反查专用(String cateId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28377, new Class[]{String.class}, SparseArrayMap.class);
        if (proxy.isSupported) {
            return (SparseArrayMap) proxy.result;
        }
        return queryReverse(cateId, 6);
    }

    /**
     * Async form of 发布反查专用. The map is built on an io thread and passed to the callback on the
     * main thread.
     */
    public void 发布反查异步方法(String cateId, @NonNull CateMoreLevelCallBack cateMoreLevelCallBack) {
        if (PatchProxy.proxy(new Object[]{cateId, cateMoreLevelCallBack}, this, changeQuickRedirect, false, 28378, new Class[]{String.class, CateMoreLevelCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        rx.Observable observable = ScalarSynchronousObservable.create(cateId);
        Func1 queryFunc = new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call(Object obj) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28398, new Class[]{Object.class}, Object.class);
                if (proxy.isSupported) {
                    Object result = proxy.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return result;
                }
                SparseArrayMap<Integer, List<CateInfo>> sparseArrayMap = call((String) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return sparseArrayMap;
            }

            public SparseArrayMap<Integer, List<CateInfo>> call(String cateId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28397, new Class[]{String.class}, SparseArrayMap.class);
                if (proxy.isSupported) {
                    SparseArrayMap result = (SparseArrayMap) proxy.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return result;
                }
                // The reverse walk runs here on the io thread; it catches its own query errors and
                // still returns a map.
                SparseArrayMap<Integer, List<CateInfo>> sparseArrayMap = CateDaoUtil.this.发布反查专用(cateId);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return sparseArrayMap;
            }
        };
        observable.map(queryFunc).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28394, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                call((SparseArrayMap) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

            public void call(SparseArrayMap<Integer, List<CateInfo>> sparseArrayMap) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (!PatchProxy.proxy(new Object[]{sparseArrayMap}, this, changeQuickRedirect, false, 28393, new Class[]{SparseArrayMap.class}, Void.TYPE).isSupported) {
                    CateMoreLevelCallBack callBack = cateMoreLevelCallBack;
                    if (callBack != null) {
                        callBack.onDataComplete(sparseArrayMap);
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, new rx.functions.Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28396, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                call((Throwable) obj);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

            public void call(Throwable th) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 28395, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    CateMoreLevelCallBack callBack = cateMoreLevelCallBack;
                    if (callBack != null) {
                        // Errors reach the callback as a null map, whereas a successful walk
                        // always gives a non-null map, even if empty.
                        callBack.onDataComplete(null);
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Single category by id with flag 6, so a row with IsUse 0 or 3 is found.
     */
    public CateInfo 发布查询(String cateId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28376, new Class[]{String.class}, CateInfo.class);
        if (proxy.isSupported) {
            return (CateInfo) proxy.result;
        }
        return queryCate(cateId, 6);
    }

    /**
     * Unlike the CateInfo overload, this counts child rows in the table, matching any IsUse value.
     * It returns false when the count fails, and failures are reported under "CATE_DAO".
     */
    public boolean hasSubset(String cateId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId}, this, changeQuickRedirect, false, 28370, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Logger2.v(this.TAG, "hasSubset = " + cateId);
        try {
            boolean hasChildren = true;
            if (this.daoSession.cateInfoDao.queryBuilder().where(CateInfoDao.Properties.CateParentId.eq(cateId), new WhereCondition[0]).count() <= 0) {
                hasChildren = false;
            }
            return hasChildren;
        } catch (Exception e) {
            ServiceRegistry.getAuthService().reportException("CATE_DAO", e);
            return false;
        }
    }

    @NonNull
    public SparseArrayMap<Integer, List<CateInfo>> queryAdvanced(String cateId, int maxSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId, new Integer(maxSize)}, this, changeQuickRedirect, false, 28384, new Class[]{String.class, Integer.TYPE}, SparseArrayMap.class);
        if (proxy.isSupported) {
            return (SparseArrayMap) proxy.result;
        }
        return queryReverse(cateId, maxSize, 2);
    }

    /**
     * Takes the tree built by queryReverse(cateId, queryIsUse) and removes the entry keyed 0 while the map
     * holds more than maxSize entries. Once no entry is keyed 0, remove returns null and the loop ends,
     * so the map can still hold more than maxSize entries.
     */
    private final SparseArrayMap<Integer, List<CateInfo>> queryReverse(String cateId, int maxSize, int queryIsUse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId, new Integer(maxSize), new Integer(queryIsUse)}, this, changeQuickRedirect, false, 28383, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SparseArrayMap.class);
        if (proxy.isSupported) {
            return (SparseArrayMap) proxy.result;
        }
        SparseArrayMap<Integer, List<CateInfo>> queryReverse = queryReverse(cateId, queryIsUse);
        while (queryReverse.size() > maxSize && queryReverse.remove(0) != 0) {
        }
        return queryReverse;
    }

    @Nullable
    public CateInfo queryCate(String cateId, int queryIsUse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId, new Integer(queryIsUse)}, this, changeQuickRedirect, false, 28380, new Class[]{String.class, Integer.TYPE}, CateInfo.class);
        if (proxy.isSupported) {
            return (CateInfo) proxy.result;
        }
        Logger2.v("Cate", "query = " + cateId);
        if (cateId == null || cateId.length() == 0) {
            return null;
        }
        AbstractDao abstractDao = this.daoSession.cateInfoDao;
        if (abstractDao == null) {
            return null;
        }
        try {
            QueryBuilder<CateInfo> queryBuilder = abstractDao.queryBuilder();
            // Filters on CateId, not CateParentId, so at most one row is expected.
            appendBuilder(CateInfoDao.Properties.CateId, cateId, queryIsUse, queryBuilder);
            return queryBuilder.unique();
        } catch (Exception e) {
            ServiceRegistry.getAuthService().reportException("CATE_DAO", e);
            return null;
        }
    }

    public final void queryAsync(String cateId, int queryIsUse) {
    }

    /**
     * A plain insert, not insert-or-replace as in the list version, and any exception from it is
     * not caught here. The log line is written only after the insert succeeds.
     */
    public void insert(CateInfo cateInfo) {
        if (PatchProxy.proxy(new Object[]{cateInfo}, this, changeQuickRedirect, false, 28368, new Class[]{CateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cateInfo != null) {
            this.daoSession.cateInfoDao.insert(cateInfo);
            Logger2.v(this.TAG, "insert = " + cateInfo.toString());
        }
    }

    @Override
    @Nullable
    public List<CateInfo> query(String parentId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parentId}, this, changeQuickRedirect, false, 28373, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return query(parentId, 2);
    }

    /**
     * Gets the list from the async child query; null means the query failed or the stream reported
     * an error.
     */
    public interface CateListCallBack {
        void onDataComplete(@Nullable List<CateInfo> list);
    }

    /**
     * Gets the level map from the async reverse walk; null only when the stream reported an error.
     */
    public interface CateMoreLevelCallBack {
        void onDataComplete(@Nullable SparseArrayMap<Integer, List<CateInfo>> sparseArrayMap);
    }
}
