/*
 * Describes one form parameter of a category: its identity, nesting and grouping, selection flags,
 * input settings and its list of selectable options. Input settings such as inputType, paramHint
 * or maxNum are read lazily. When such a field is empty, getExtByKey looks up a JSON value stored
 * under "v|key" in the CateExt table, and the getter keeps the result in the field. getValues
 * likewise loads the options whose V column equals this object's v through one shared prepared
 * query, and keeps them until resetValues clears them. refresh, update and delete need a DAO
 * attached via __setDaoSession first, while the read paths fall back to MassDbHelper.instance when
 * no session is attached.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dortefen.ralsavex.greendao.ParamsInfoDao;
import com.dortefen.ralsavex.greendao.ValuesInfoDao;

import app.category.sync.DaoSession2;
import app.category.sync.MassDbHelper;
import app.analytics.AppUtils;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ParamsInfo implements Parcelable {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_WRITE = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_SEARCH_LETTER_LIST = 4;
    public static final int TYPE_SEARCH_LIST = 5;
    public static final int TYPE_QR_CODE = 6;

    /**
     * 参数组ID
     */
    private String groupId;
    /**
     * 渲染模板ID 用来区分该字段用哪种类型渲染
     */
    private String paramTemplateId;
    /**
     * 父参数ID - 用来嵌套属性
     */
    private String paramParentId;

    private java.lang.String cateId;

    public java.lang.String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(java.lang.String groupId) {
        this.groupId = groupId;
    }


    public java.lang.String getParamParentId() {
        return this.paramParentId;
    }

    public void setParamParentId(java.lang.String paramParentId) {
        this.paramParentId = paramParentId;
    }


    public java.lang.String getCateId() {
        return this.cateId;
    }

    public void setCateId(java.lang.String cateId) {
        this.cateId = cateId;
    }


    public java.lang.String getParamTemplateId() {
        return this.paramTemplateId;
    }

    public void setParamTemplateId(java.lang.String paramTemplateId) {
        this.paramTemplateId = paramTemplateId;
    }




    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * Key到Values的中间key
     */
    private String v;
    /**
     * 是否必须填写
     */
    private Boolean necessary;

    /**
     * 是否可以多选 - 0:不可以多选 1：可以多选
     */
    private Integer multiSelect;
    /**
     * 是否可以搜索
     */
    private Integer isSearchable;
    /**
     * 最多支持几项属性
     */
    private Integer maxSelectNum;
    /**
     * 参数属性
     */
    private Integer paramProperty;

    public Integer getParamProperty() {
        return paramProperty;
    }

    public void setParamProperty(Integer paramProperty) {
        this.paramProperty = paramProperty;
    }

    public Integer getIsSearchable() {
        return isSearchable;
    }

    public void setIsSearchable(Integer isSearchable) {
        this.isSearchable = isSearchable;
    }

    public Integer getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(Integer maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * 是否选中
     */
    private Boolean isSelected;
    /**
     * 参数ID
     */
    private java.lang.String paramId;
    /**
     * 名称
     */
    private java.lang.String paramName;
    private java.lang.String queryUrl;
    private java.lang.String paramValue;
    private java.lang.String inputType;
    private java.lang.String inputCheckRegex;
    private java.lang.String paramHint;
    private java.lang.String keyPanel;
    private java.lang.String maxNum;
    private java.lang.String falseTip;
    private java.lang.String encryption;

    /**
     * 输入框是否单行展示
     */
    private Boolean singleLine;

    /**
     * A null singleLine counts as false, so a parameter whose flag was never set reads as not
     * single-line.
     */
    public boolean isSingleLine() {
        return this.singleLine != null && this.singleLine;
    }

    public void setSingleLine(Boolean singleLine) {
        this.singleLine = singleLine;
    }


    /**
     * Both session fields are transient, so Parcel does not carry them, and Gson skips them by
     * default. After unparcelling they stay null until __setDaoSession is called.
     */
    private transient ParamsInfoDao myDao;

    private transient DaoSession2 daoSession;

    /**
     * Public and also parcelled; null means the options have not been loaded yet, and getValues
     * then queries them.
     */
    public List<ValuesInfo> values;

    /**
     * valuesKey becomes v, the key shared by this parameter's options and its extension rows; the
     * input-setting fields are left empty and load lazily.
     */
    public ParamsInfo(String valuesKey, String cateId, String paramId, String paramName,
                      Boolean necessary, String paramParentId, String groupId, Integer multiSelect,
                      Integer isSearchable, Integer maxSelectNum, Integer paramProperty) {
        this.v = valuesKey;

        this.cateId = cateId;
        this.paramId = paramId;
        this.paramName = paramName;
        this.necessary = necessary;
        this.paramParentId = paramParentId;
        this.groupId = groupId;
        this.multiSelect = multiSelect;
        this.isSearchable = isSearchable;
        this.maxSelectNum = maxSelectNum;
        this.paramProperty = paramProperty;
    }

    public ParamsInfo() {
    }

    /**
     * Attaches the session used by the lookups and the DAO that refresh, update and delete
     * require; passing null detaches both.
     */
    public void __setDaoSession(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.paramsInfoDao : null;
    }

    public boolean isNecessary() {
        return necessary != null && necessary;
    }

    public void setNecessary(Boolean necessary) {
        this.necessary = necessary;
    }


    /**
     * Only the value 1 counts as multi-select; null, 0 or any other number gives false.
     */
    public boolean isMultiSelect() {
        return multiSelect != null && multiSelect == 1;
    }

    public void setMultiSelect(Integer multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isSelected() {
        return isSelected != null && isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public java.lang.String getV() {
        return this.v;
    }

    public void setV(java.lang.String v) {
        this.v = v;
    }

    public java.lang.String getQueryUrl() {
        return this.queryUrl;
    }

    public void setQueryUrl(java.lang.String queryUrl) {
        this.queryUrl = queryUrl;
    }

    public java.lang.String getParamValue() {
        return this.paramValue;
    }

    public void setParamValue(java.lang.String paramValue) {
        this.paramValue = paramValue;
    }


    public int getInputType() {
        // A non-empty cached value wins. Only an empty field triggers an extension lookup, and a
        // value that is found is kept for later calls.
        if (TextUtils.isEmpty(inputType)) {
            inputType = getExtByKey("inputType", String.class);
        }
        try {
            if (TextUtils.isEmpty(inputType)) {
                return 0;
            } else {
                // Integer.decode accepts decimal, hex and octal forms: "2" gives 2, "0x10" gives
                // 16 and "010" gives 8. Anything unparsable falls to the catch and returns 0, the
                // same result as a missing value.
                return Integer.decode(inputType);
            }
        } catch (Exception e) {
            return 0;
        }

    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputCheckRegex() {
        // Uses the same lazy pattern as getInputType. If no extension row exists, the field stays
        // empty and the database is read again on every call.
        if (TextUtils.isEmpty(inputCheckRegex)) {
            inputCheckRegex = getExtByKey("inputCheckRegex", String.class);
        }
        return inputCheckRegex;
    }


    public void setInputCheckRegex(String inputCheckRegex) {
        this.inputCheckRegex = inputCheckRegex;
    }

    public String getParamHint() {
        if (TextUtils.isEmpty(paramHint)) {
            paramHint = getExtByKey("paramHint", String.class);
        }
        return paramHint;
    }

    public int getMaxNumInt() {
        // A non-numeric or out-of-range maxNum such as "12a" throws inside parseInt and yields 0,
        // the same as a missing one.
        if (!TextUtils.isEmpty(getMaxNum())) {
            try {
                return Integer.parseInt(getMaxNum());
            } catch (Exception e) {

            }
        }
        return 0;
    }

    public String getMaxNum() {
        if (TextUtils.isEmpty(maxNum)) {
            maxNum = getExtByKey("maxNum", String.class);
        }
        return maxNum;
    }

    public boolean isKeyPanelNumber() {
        // Only the exact string "1" selects the numeric key panel; null or any other value gives
        // false.
        return "1".equals(getKeyPanel());
    }

    public String getKeyPanel() {
        if (TextUtils.isEmpty(keyPanel)) {
            keyPanel = getExtByKey("keyPanel", String.class);
        }
        return keyPanel;
    }

    public void setParamHint(String paramHint) {
        this.paramHint = paramHint;
    }

    public void setKeyPanel(String keyPanel) {
        this.keyPanel = keyPanel;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getFalseTip() {
        if (TextUtils.isEmpty(falseTip)) {
            falseTip = getExtByKey("falseTip", String.class);
        }
        return falseTip;
    }

    public void setFalseTip(String falseTip) {
        this.falseTip = falseTip;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    @Nullable
    public <T> T getExtByKey(String key, Class<T> tClass) {
        if (TextUtils.isEmpty(key))
            return null;
        // 扩展字段以 "v|key" 为主键存储
        String k = AppUtils.appendThreeStrings(new StringBuilder(), v, "|", key);
        if (daoSession == null) {
            // The global session is stored in daoSession, so later lookups reuse it; myDao is not
            // set here, so refresh, update and delete still need __setDaoSession.
            daoSession = MassDbHelper.instance;
            if (daoSession == null) {
                return null;
            }
        }
        String json = null;
        // Loads by primary key and gets null when no extension row exists.
        CateExt cateExt = daoSession.cateExtDao.load(k);
        if (cateExt != null) {
            synchronized (this) {
                json = cateExt.getValue();
            }
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                // A parse failure is caught and ends in the final return null, just like a missing
                // row.
                return gson.fromJson(json, tClass);
            } catch (Exception e) {
                e.toString();
            }
        }
        return null;
    }

    public boolean isNeedEncryption() {
        if (TextUtils.isEmpty(encryption)) {
            encryption = getExtByKey("encryption", String.class);
        }
        // Only a stored value of "1" turns encryption on; null or anything else means no
        // encryption.
        return "1".equals(encryption);
    }

    /**
     * Locks the same monitor as the final step of getValues, so after this returns the next
     * getValues call queries the options again.
     */
    public synchronized void resetValues() {
        values = null;
    }

    public void setValues(List<ValuesInfo> values) {
        this.values = values;
    }

    /**
     * 通用的 查询
     */
    public List<ValuesInfo> getValues() {
        // A non-null list is returned as it is; only null triggers a query. If v is empty or no
        // session exists, the result stays null and the next call tries again.
        if (values == null) {
            // Unlike getExtByKey, this fallback is not stored in daoSession.
            DaoSession2 dao = daoSession == null ? MassDbHelper.instance : daoSession;
            if (dao == null)
                return null;
            ValuesInfoDao valuesDao = dao.valuesInfoDao;
            List<ValuesInfo> list = null;

            if (!TextUtils.isEmpty(v)) {
                // 按 v 查询选项，查询对象只构建一次
                synchronized (valuesDao) {
                    // The query is built once per DAO and kept on it; locking valuesDao stops two
                    // threads from building it at the same time. The eq(null) value is only a
                    // placeholder for parameter 0, which is bound below.
                    if (valuesDao.valuesQuery == null) {
                        QueryBuilder<ValuesInfo> builder = valuesDao.queryBuilder();
                        builder.where(ValuesInfoDao.Properties.V.eq(null));
                        valuesDao.valuesQuery = builder.build();
                    }
                }
                // forCurrentThread gives this thread its own instance of the shared query, so
                // binding v here cannot clash with another thread's binding.
                Query<ValuesInfo> query = valuesDao.valuesQuery.forCurrentThread();
                query.setParameter(0, v);
                list = query.list();
            }

            // Double-check under the lock: if another thread or setValues stored a list in the
            // meantime, that list is kept and this result is dropped.
            synchronized (this) {
                if (values == null) {
                    values = list;
                }
            }
        }
        return values;
    }

    public void refresh() {
        // myDao is set only by __setDaoSession, so objects built by hand or from a Parcel throw
        // here until they are attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * 通用的 update
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * 通用的 delete
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }


    public Boolean getNecessary() {
        return this.necessary;
    }


    public Integer getMultiSelect() {
        return this.multiSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.v);
        dest.writeString(this.cateId);
        dest.writeString(this.paramId);
        dest.writeString(this.paramName);
        dest.writeString(this.queryUrl);
        dest.writeString(this.paramParentId);
        dest.writeString(this.groupId);
        dest.writeString(this.inputType);
        dest.writeString(this.paramValue);
        dest.writeString(this.inputCheckRegex);
        dest.writeString(this.paramHint);
        dest.writeString(this.keyPanel);
        dest.writeString(this.maxNum);
        dest.writeString(this.falseTip);
        dest.writeString(this.encryption);
        dest.writeString(this.paramTemplateId);
        // writeValue tags each value with its type, so a null Boolean or Integer comes back as
        // null instead of false or 0.
        dest.writeValue(this.necessary);
        dest.writeValue(this.multiSelect);
        dest.writeValue(this.isSearchable);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.singleLine);
        dest.writeValue(this.maxSelectNum);
        dest.writeValue(this.paramProperty);
        // Writes the field directly without loading it, so options that were never loaded travel
        // as null, and createTypedArrayList reads them back as null.
        dest.writeTypedList(this.values);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a later getExtByKey on the copy
     * falls back to the global session.
     */
    public ParamsInfo(Parcel in) {
        this.v = in.readString();
        this.cateId = in.readString();
        this.paramId = in.readString();
        this.paramName = in.readString();
        this.queryUrl = in.readString();
        this.paramParentId = in.readString();
        this.groupId = in.readString();
        this.inputType = in.readString();
        this.paramValue = in.readString();
        this.inputCheckRegex = in.readString();
        this.paramHint = in.readString();
        this.keyPanel = in.readString();
        this.maxNum = in.readString();
        this.falseTip = in.readString();
        this.encryption = in.readString();
        this.paramTemplateId = in.readString();
        this.necessary = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.multiSelect = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSearchable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.singleLine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.maxSelectNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paramProperty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.values = in.createTypedArrayList(ValuesInfo.CREATOR);
    }

    public static final Creator<ParamsInfo> CREATOR = new Creator<ParamsInfo>() {
        @Override
        public ParamsInfo createFromParcel(Parcel source) {
            return new ParamsInfo(source);
        }

        @Override
        public ParamsInfo[] newArray(int size) {
            return new ParamsInfo[size];
        }
    };
}
