/*
 * Streams a JSON array of category objects through a Gson JsonReader and stores each category,
 * with its parameters, values, services, property groups, brands and unrecognised extension
 * fields, into greenDAO tables reached through the shared daoSession. A full import first empties
 * all eight tables. An update instead deletes one category's rows at the moment its isUse field is
 * read. Child rows build up in per-table lists, which are written in transactions whenever a list
 * grows past 400 after a category and once more for the leftovers when the array ends. After
 * parsing, every stored category is reread to recompute its hierarchy level and child count, and
 * only rows whose values changed are written back.
 */
package app.category.sync;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.dortefen.ralsavex.dao.BrandInfo;
import com.dortefen.ralsavex.dao.CateBrand;
import com.dortefen.ralsavex.dao.CateExt;
import com.dortefen.ralsavex.dao.CateInfo;
import com.dortefen.ralsavex.dao.CateProperty;
import com.dortefen.ralsavex.dao.CateService;
import com.dortefen.ralsavex.dao.ParamsInfo;
import com.dortefen.ralsavex.dao.ValuesInfo;
import com.dortefen.ralsavex.greendao.BrandInfoDao;
import com.dortefen.ralsavex.greendao.CateBrandDao;
import com.dortefen.ralsavex.greendao.CateExtDao;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.dortefen.ralsavex.greendao.CatePropertyDao;
import com.dortefen.ralsavex.greendao.CateServiceDao;
import com.dortefen.ralsavex.greendao.ParamsInfoDao;
import com.dortefen.ralsavex.greendao.ValuesInfoDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 类目json导入器
 */
public abstract class CateJsonImporter<T> {
    /**
     * Supplies the eight DAOs that inser reads and writes; it is set once by the constructor and
     * read at the start of each import.
     */
    public DaoSession2 daoSession;

    public CateJsonImporter(DaoSession2 daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Subclass hook that reads rows of type T for one category id; the result may be null.
     */
    public abstract @Nullable
    List<T> query(String cateId);

    /**
     * Subclass hook that stores a list of rows of type T.
     */
    public abstract void insert(List<T> infos);

    /**
     * 数目超过gap时批量插入数据
     */
    private <M, K> void insertOrReplace(@NonNull AbstractDao<M, K> dao, @NonNull List<M> entityList, int gap) {
        // Writes only when the list holds more than gap items. With gap 400, a list must reach 401
        // or more before one transactional write; with gap 0, any non-empty list is written and an
        // empty one is left alone. Clearing afterwards lets the same list collect the next batch.
        if (entityList.size() > gap) {
            dao.insertOrReplaceInTx(entityList);
            //保存后清除
            entityList.clear();
        }
    }

    /**
     * 删除类目相关主信息
     *
     * @param cateId
     */
    private void safeDeleteByCateId(String cateId, CateInfoDao cateInfoDao, ParamsInfoDao paramsInfoDao, ValuesInfoDao valuesInfoDao,
                                    CateServiceDao cateServiceDao, CatePropertyDao catePropertyDao, CateBrandDao cateBrandDao,
                                    BrandInfoDao brandInfoDao, CateExtDao cateExtDao) {
        // Returns without deleting anything when the id is null or empty, which is also the case
        // when isUse is read before cateId in the same object.
        if (TextUtils.isEmpty(cateId)) {
            return;
        }
        // Each delete below is a separate statement with no shared transaction, and it leaves any
        // entities already loaded in the DAO identity scope attached.
        cateInfoDao.queryBuilder().where(CateInfoDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        paramsInfoDao.queryBuilder().where(ParamsInfoDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        valuesInfoDao.queryBuilder().where(ValuesInfoDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        cateServiceDao.queryBuilder().where(CateServiceDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        catePropertyDao.queryBuilder().where(CatePropertyDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        cateBrandDao.queryBuilder().where(CateBrandDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        brandInfoDao.queryBuilder().where(BrandInfoDao.Properties.CateId.eq(cateId)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Extension rows are removed both when their CateId equals the category id and when it
        // starts with the id plus "|", which is how parameter extensions are keyed below. For
        // cateId "12", substr(col, 1, 3) takes the first three characters of the column, counting
        // from 1 as SQLite does, and compares them with "12|".
        cateExtDao.queryBuilder().whereOr(CateExtDao.Properties.CateId.eq(cateId),
                new WhereCondition.StringCondition("substr(" + CateExtDao.Properties.CateId.columnName + ", 1, ?) = ?",
                        cateId.length() + 1, cateId + "|")).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 插入数据到dao对象中
     *
     * @param reader
     * @throws IOException
     */
    public final void inser(@NonNull JsonReader reader, boolean isUpdate) throws IOException {
        // Holds the DAOs in locals so the nested loops and the delete helper use the same
        // instances for the whole import.
        CateInfoDao cateInfoDao = daoSession.cateInfoDao;
        ParamsInfoDao paramsInfoDao = daoSession.paramsInfoDao;
        ValuesInfoDao valuesInfoDao = daoSession.valuesInfoDao;
        CateServiceDao cateServiceDao = daoSession.cateServiceDao;
        CatePropertyDao catePropertyDao = daoSession.catePropertyDao;
        CateBrandDao cateBrandDao = daoSession.cateBrandDao;
        BrandInfoDao brandInfoDao = daoSession.brandInfoDao;
        CateExtDao cateExtDao = daoSession.cateExtDao;

        // A full import (isUpdate false) wipes all eight tables before parsing, so the result
        // holds only what this JSON contains; an update keeps existing rows and relies on the
        // per-category deletes instead.
        if (!isUpdate) {
            //清除表数据
            cateInfoDao.deleteAll();
            paramsInfoDao.deleteAll();
            valuesInfoDao.deleteAll();
            cateServiceDao.deleteAll();
            catePropertyDao.deleteAll();
            cateBrandDao.deleteAll();
            brandInfoDao.deleteAll();
            cateExtDao.deleteAll();
        }

        CateInfo cateInfo;
        ParamsInfo paramsInfo;
        Object valueObj;
        ValuesInfo valuesInfo;
        CateService cateService;
        CateProperty cateProperty;
        BrandInfo brandInfo;
        CateBrand cateBrand;
        CateExt catExt;
        /**
         * 分批执行，每组提交数目为400
         */
        List<ValuesInfo> valuesInfoList = new ArrayList<>();
        // These buffers live across categories and are flushed by the gap check, so one batch can
        // mix rows from several categories.
        List<ParamsInfo> paramsInfoList = new ArrayList<>();
        List<CateExt> cateExtList = new ArrayList<>();
        List<CateService> cateServiceList = new ArrayList<>();
        List<CateProperty> catePropertyList = new ArrayList<>();
        List<BrandInfo> brandInfoList = new ArrayList<>();
        List<CateBrand> cateBrandList = new ArrayList<>();
        // Created only when the first mutexItems or extension value is met, then reused for the
        // rest of the import.
        JsonParser jsonParser = null;

        //开始解析类目列表
        reader.beginArray();
        String cateName, cateId, cateParentId, cateGrandId, paramId, label;
        //品牌排序，所有类目累计
        int brandOrder = 0;
        //解析类目对象
        while (reader.hasNext()) {
            // A fresh CateInfo for each array element; any key missing from the object leaves the
            // matching field unset.
            cateInfo = new CateInfo();
            reader.beginObject();
            //isUse为1时不存储该类目的数据
            boolean isUseLocalCate = false;
            // Keys are handled in the order they arrive. Anything that reads cateInfo.getCateId(),
            // such as the delete on isUse or the CateId copied into child rows, sees the id only
            // if "cateId" came earlier in the same object.
            while (reader.hasNext()) {
                //name表示key，value表示值
                String name = reader.nextName();
                if ("cateId".equals(name)) {
                    cateId = reader.nextString();
                    cateInfo.setCateId(cateId);
                } else if ("isUse".equals(name)) {
                    // Only the value 1 marks a category to be left out; any other number stores
                    // it. The flag is checked as each child row is finished, so children that
                    // appear before isUse in the object are judged while it is still false.
                    int cateurlIsLocal = reader.nextInt();
                    isUseLocalCate = cateurlIsLocal == 1;
                    cateInfo.setIsUse(cateurlIsLocal);
                    //删除掉已有的数据
                    if (isUpdate) {
                        // During an update, the category's old rows in all eight tables are
                        // dropped here, before its new rows are buffered, whatever the isUse
                        // value. A category switched to isUse 1 therefore ends up with no stored
                        // rows.
                        safeDeleteByCateId(cateInfo.getCateId(), cateInfoDao, paramsInfoDao, valuesInfoDao, cateServiceDao, catePropertyDao, cateBrandDao, brandInfoDao, cateExtDao);
                    }
                } else if ("cateName".equals(name)) {
                    cateName = reader.nextString();
                    cateInfo.setCateName(cateName);
                } else if ("cateUrl".equals(name)) {
                    cateInfo.setCateUrl(reader.nextString());
                } else if ("cateParentId".equals(name)) {
                    cateParentId = reader.nextString();
                    cateInfo.setCateParentId(cateParentId);
                } else if ("cateGrandId".equals(name)) {
                    cateGrandId = reader.nextString();
                    cateInfo.setCateGrandId(cateGrandId);
                } else if ("label".equals(name)) {
                    label = reader.nextString();
                    cateInfo.setLabel(label);
                } else if ("cateLogo".equals(name)) {
                    cateInfo.setCateLogo(reader.nextString());
                } else if ("cateDesc".equals(name)) {
                    cateInfo.setCateDesc(reader.nextString());
                } else if ("defOrder".equals(name)) {
                    // The JSON key defOrder is stored as the category order.
                    cateInfo.setCateOrder(reader.nextInt());
                } else if ("params".equals(name)) {
                    //解析属性列表
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each parameter takes the category id read so far.
                        paramsInfo = new ParamsInfo();
                        paramsInfo.setCateId(cateInfo.getCateId());
                        reader.beginObject();
                        //解析每个属性对象
                        while (reader.hasNext()) {
                            name = reader.nextName();
                            if ("paramId".equals(name)) {
                                paramId = reader.nextString();
                                paramsInfo.setParamId(paramId);
                                // V joins the category id and the parameter id, e.g. "12|7". It
                                // becomes the key shared by this parameter's values and extension
                                // rows.
                                paramsInfo.setV(cateInfo.getCateId() + "|" + paramId);
                            } else if ("paramName".equals(name)) {
                                paramsInfo.setParamName(reader.nextString());
                            } else if ("necessary".equals(name)) {
                                paramsInfo.setNecessary(reader.nextBoolean());
                            } else if ("paramParentId".equals(name)) {
                                paramsInfo.setParamParentId(reader.nextString());
                            } else if ("values".equals(name)) {
                                reader.beginArray();
                                //解析值列表
                                while (reader.hasNext()) {
                                    valuesInfo = new ValuesInfo();
                                    // Values copy V and CateId from the enclosing parameter, so
                                    // they carry the parameter's key only if paramId appears
                                    // before "values" in the parameter object.
                                    valuesInfo.setV(paramsInfo.getV());
                                    valuesInfo.setCateId(paramsInfo.getCateId());
                                    reader.beginObject();
                                    //解析值
                                    while (reader.hasNext()) {
                                        name = reader.nextName();
                                        if ("vId".equals(name)) {
                                            valuesInfo.setVId(reader.nextString());
                                        } else if ("vName".equals(name)) {
                                            valuesInfo.setVName(reader.nextString());
                                        } else if ("vEnName".equals(name)) {
                                            valuesInfo.setVEnName(reader.nextString());
                                        } else if ("mutexItems".equals(name)) {
                                            if (jsonParser == null) {
                                                jsonParser = new JsonParser();
                                            }
                                            // mutexItems is read as a whole JSON tree of any shape
                                            // and stored as its compact JSON text; a null result
                                            // leaves the field unset.
                                            valueObj = jsonParser.parse(reader);
                                            if (valueObj != null) {
                                                valuesInfo.setMutexItems(valueObj.toString());
                                            }
                                        } else {
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    // A value row is kept only when its vId is non-empty and the
                                    // category is not marked isUse 1.
                                    if (!isUseLocalCate && !TextUtils.isEmpty(valuesInfo.getVId())) {
                                        valuesInfoList.add(valuesInfo);
                                    }
                                }
                                reader.endArray();
                            } else if ("groupId".equals(name)) {
                                paramsInfo.setGroupId(reader.nextString());
                            } else if ("multiSelect".equals(name)) {
                                paramsInfo.setMultiSelect(reader.nextInt());
                            } else if ("isSearchable".equals(name)) {
                                paramsInfo.setIsSearchable(reader.nextInt());
                            } else if ("maxSelectNum".equals(name)) {
                                paramsInfo.setMaxSelectNum(reader.nextInt());
                            } else if ("paramProperty".equals(name)) {
                                paramsInfo.setParamProperty(reader.nextInt());
                            } else {
                                //开始解析属性的扩展字段
                                if (!TextUtils.isEmpty(name)) {
                                    if (jsonParser == null) {
                                        jsonParser = new JsonParser();
                                    }
                                    // Any other named key inside a parameter becomes a CateExt
                                    // row, with its JSON value of any type turned into text. Its V
                                    // is the parameter V plus "|" plus the key, e.g. "12|7|unit".
                                    // Its CateId is the parameter V "12|7", so the prefix delete
                                    // in safeDeleteByCateId finds it.
                                    valueObj = jsonParser.parse(reader).toString();
                                    String value = valueObj.toString();
                                    if (!isUseLocalCate && !TextUtils.isEmpty(value)) {
                                        catExt = new CateExt();
                                        catExt.setV(paramsInfo.getV() + "|" + name);
                                        //属性扩展字段的cateId取paramsInfo的V
                                        catExt.setCateId(paramsInfo.getV());
                                        catExt.setKey(name);
                                        catExt.setValue(value);
                                        cateExtList.add(catExt);
                                    }
                                } else {
                                    // An empty key has no name to store, so its value is skipped
                                    // to keep the reader at the next key.
                                    reader.skipValue();
                                }
                            }
                        }
                        reader.endObject();
                        // A parameter without a paramId is not stored, but its values and
                        // extension rows already added to their buffers stay there.
                        if (!isUseLocalCate && !TextUtils.isEmpty(paramsInfo.getParamId())) {
                            paramsInfoList.add(paramsInfo);
                        }
                    }
                    reader.endArray();
                } else if ("services".equals(name)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        cateService = new CateService();
                        // Each service takes the category id read so far.
                        cateService.setCateId(cateInfo.getCateId());
                        while (reader.hasNext()) {
                            name = reader.nextName();
                            if ("serviceId".equals(name)) {
                                cateService.setServiceId(reader.nextString());
                            } else if ("serviceName".equals(name)) {
                                cateService.setServiceName(reader.nextString());
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // A service is kept only with a non-empty serviceId and when the category
                        // is not marked isUse 1.
                        if (!isUseLocalCate && !TextUtils.isEmpty(cateService.getServiceId())) {
                            cateServiceList.add(cateService);
                        }
                    }
                    reader.endArray();
                } else if ("propertyGroup".equals(name)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        cateProperty = new CateProperty();
                        // Each property group takes the category id read so far.
                        cateProperty.setCateId(cateInfo.getCateId());
                        while (reader.hasNext()) {
                            name = reader.nextName();
                            if ("paramGroupId".equals(name)) {
                                cateProperty.setParamGroupId(reader.nextString());
                            } else if ("paramGroupName".equals(name)) {
                                cateProperty.setParamGroupName(reader.nextString());
                            } else if ("paramGroupHint".equals(name)) {
                                cateProperty.setParamGroupHint(reader.nextString());
                            } else if ("paramGroupIcon".equals(name)) {
                                cateProperty.setParamGroupIcon(reader.nextString());
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // A property group is kept only with a non-empty paramGroupId and when the
                        // category is not marked isUse 1.
                        if (!isUseLocalCate && !TextUtils.isEmpty(cateProperty.getParamGroupId())) {
                            catePropertyList.add(cateProperty);
                        }
                    }
                    reader.endArray();
                } else if ("brand".equals(name)) {
                    //解析品牌信息
                    cateBrand = new CateBrand();
                    // brand is one object rather than an array; it holds a title, a searchable
                    // flag and the brand list.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        if ("brandTitle".equals(name)) {
                            cateBrand.setBrandTitle(reader.nextString());
                        } else if ("isSearchable".equals(name)) {
                            cateBrand.setIsSearchable(reader.nextInt());
                        } else if ("brandList".equals(name)) {
                            //解析品牌列表
                            reader.beginArray();
                            while (reader.hasNext()) {
                                reader.beginObject();
                                brandInfo = new BrandInfo();
                                // Each brand is tied to the category id read so far.
                                brandInfo.setCateId(cateInfo.getCateId());
                                while (reader.hasNext()) {
                                    name = reader.nextName();
                                    if ("brandId".equals(name)) {
                                        brandInfo.setBrandId(reader.nextString());
                                    } else if ("brandName".equals(name)) {
                                        brandInfo.setBrandName(reader.nextString());
                                    } else if ("brandEnName".equals(name)) {
                                        brandInfo.setBrandEnName(reader.nextString());
                                    } else if ("brandPic".equals(name)) {
                                        brandInfo.setBrandPic(reader.nextString());
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                                reader.endObject();
                                // brandOrder advances only for stored brands and never resets
                                // between categories. If the first category keeps three brands
                                // (orders 0, 1, 2), the next category's first kept brand gets
                                // order 3.
                                if (!isUseLocalCate && !TextUtils.isEmpty(brandInfo.getBrandId())) {
                                    brandInfo.setBrandOrder(brandOrder);
                                    brandInfoList.add(brandInfo);
                                    brandOrder++;
                                }
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // CateId is set after the brand object closes, so the brand header always
                    // takes the category's id; the header is not stored when that id is empty.
                    cateBrand.setCateId(cateInfo.getCateId());
                    if (!isUseLocalCate && !TextUtils.isEmpty(cateBrand.getCateId())) {
                        cateBrandList.add(cateBrand);
                    }
                } else {
                    //开始解析扩展字段
                    if (!TextUtils.isEmpty(name)) {
                        // Unknown top-level keys become CateExt rows keyed "cateId|key", e.g.
                        // "12|tags", with the category id as CateId and the value kept as JSON
                        // text.
                        if (jsonParser == null) {
                            jsonParser = new JsonParser();
                        }
                        valueObj = jsonParser.parse(reader).toString();
                        String value = valueObj.toString();
                        if (!isUseLocalCate && !TextUtils.isEmpty(value)) {
                            catExt = new CateExt();
                            catExt.setV(cateInfo.getCateId() + "|" + name);
                            catExt.setCateId(cateInfo.getCateId());
                            catExt.setKey(name);
                            catExt.setValue(value);
                            cateExtList.add(catExt);
                        }
                    } else {
                        // An empty top-level key is skipped so the reader stays aligned with the
                        // next key.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Categories marked isUse 1 are not written. Each stored row starts at hierarchy 1,
            // which the pass after parsing recomputes.
            if (!isUseLocalCate) {
                cateInfo.setHierarchy(1);
                //插入主要数据
                cateInfoDao.insertOrReplace(cateInfo);
            }
            //批量执行
            insertOrReplace(valuesInfoDao, valuesInfoList, 400);
            // Because the check runs once per category, each buffer holds at most 400 rows plus
            // what one category adds before it is written.
            insertOrReplace(paramsInfoDao, paramsInfoList, 400);
            insertOrReplace(cateExtDao, cateExtList, 400);
            insertOrReplace(cateServiceDao, cateServiceList, 400);
            insertOrReplace(catePropertyDao, catePropertyList, 400);
            insertOrReplace(brandInfoDao, brandInfoList, 400);
            insertOrReplace(cateBrandDao, cateBrandList, 400);
        }
        reader.endArray();
        // Gap 0 writes whatever remains in each buffer, including lists shorter than the batch
        // size.
        insertOrReplace(valuesInfoDao, valuesInfoList, 0);
        insertOrReplace(paramsInfoDao, paramsInfoList, 0);
        insertOrReplace(cateExtDao, cateExtList, 0);
        insertOrReplace(cateServiceDao, cateServiceList, 0);
        insertOrReplace(catePropertyDao, catePropertyList, 0);
        insertOrReplace(brandInfoDao, brandInfoList, 0);
        insertOrReplace(cateBrandDao, cateBrandList, 0);

        /**
         * 遍历所有节点，得到所有节点的层级和子节点数
         * 在解析完成后执行
         */
        List<CateInfo> cateInfoList = cateInfoDao.queryBuilder().list();
        // The pass reads every row in the table, which during an update includes rows kept from
        // earlier imports, and it returns early when the table is empty.
        int allCount = cateInfoList == null ? 0 : cateInfoList.size();
        if (allCount < 1) {
            return;
        }
        List<CateInfo> updateCateInfoList = new ArrayList<>();
        // Maps each category id to its row so ancestor chains can be followed without further
        // queries; if ids repeat, the later row replaces the earlier one.
        HashMap<String, CateInfo> cateInfoHashMap = new HashMap<>();
        HashMap<String, Integer> subCateNumHashMap = new HashMap<>();
        //第一次遍历，统计子节点数
        for (CateInfo c : cateInfoList) {
            if (c == null || TextUtils.isEmpty(c.getCateId())) {
                continue;
            }
            // Roots, whose parent is empty or "0", are still mapped but add to no count.
            cateInfoHashMap.put(c.getCateId(), c);
            cateParentId = c.getCateParentId();
            if (TextUtils.isEmpty(cateParentId) || "0".equals(cateParentId)) {
                continue;
            }
            //累加子节点数
            Integer subCateNum = subCateNumHashMap.get(cateParentId);
            if (subCateNum == null) {
                subCateNumHashMap.put(cateParentId, 1);
            } else {
                subCateNumHashMap.put(cateParentId, subCateNum.intValue() + 1);
            }
        }
        //第二次遍历，更新节点数
        for (CateInfo c : cateInfoList) {
            if (c == null || TextUtils.isEmpty(c.getCateId())) {
                continue;
            }
            //原节点
            int srcSubCateNum = c.getSubCount() == null ? -1 : c.getSubCount();
            int srcHierarchy = c.getHierarchy() == null ? -1 : c.getHierarchy();
            //新节点
            int dstHierarchy = -1;
            cateParentId = c.getCateParentId();
            cateGrandId = c.getCateGrandId();
            Integer subCateNum = subCateNumHashMap.get(c.getCateId());
            //没有子节点时子节点数目为-1
            int dstSubCateNum = subCateNum == null ? -1 : subCateNum.intValue();
            // A root is level 0, a category with a parent but an empty or "0" grandparent is level
            // 1, and deeper levels come from walking the stored ancestors.
            if (TextUtils.isEmpty(cateParentId) || "0".equals(cateParentId)) {
                //0级节点：没有父节点，父节点ID为0或为空
                dstHierarchy = 0;
            } else if (TextUtils.isEmpty(cateGrandId) || "0".equals(cateGrandId)) {
                //1级节点：有父节点，没有爷爷节点，爷爷节点ID为0或为空
                dstHierarchy = 1;
            } else {
                //有父节点，有爷爷节点，根据祖先节点数量确定节点层级
                CateInfo grandCateInfo = cateInfoHashMap.get(cateGrandId);
                // Walks up from the grandparent, adding one level for each ancestor found in the
                // map. For C with parent B and grandparent A whose parent is "0", A sets the level
                // to 2, and looking up "0" ends the loop, so C is level 2. If A instead had a
                // stored parent Z with parent "0", C would be level 3. If the grandparent id has
                // no row, the level stays -1.
                while (grandCateInfo != null && !TextUtils.isEmpty(grandCateInfo.getCateId()) && !"0".equals(grandCateInfo.getCateId())) {
                    //节点层级至少为2
                    if (dstHierarchy < 2) {
                        dstHierarchy = 2;
                    } else {
                        dstHierarchy++;
                    }
                    //循环计算下一级父节点层级
                    grandCateInfo = cateInfoHashMap.get(grandCateInfo.getCateParentId());
                }
            }
            // Rows whose child count and level already match are skipped, so only changed rows are
            // written.
            if (srcSubCateNum == dstSubCateNum && srcHierarchy == dstHierarchy) {
                continue;
            }
            c.setHierarchy(dstHierarchy);
            c.setSubCount(dstSubCateNum);
            updateCateInfoList.add(c);
        }

        //更新类目层级信息
        if (updateCateInfoList.size() > 0) {
            // All changed rows are updated in one transaction.
            cateInfoDao.updateInTx(updateCateInfoList);
        }
    }
}
