/*
 * Holds one parameter rule row, which ties a parameter template id to an integer rule type and two
 * text fields, and copies it through Parcel. The nullable rowId is sent as a presence byte plus an
 * optional long, and the Parcel constructor reads the fields back in the same order writeToParcel
 * writes them.
 */
package com.dortefen.ralsavex.pangucategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 子类别参数约束关系-实体类
 *
 *
 */
public class CategoryParamRuleInfo implements Parcelable{

    /**
     * Boxed so that an unsaved rule can carry null; the Parcel form encodes that with a flag byte.
     */
    public Long rowId;

    public String paramTemplateId;

    public int ruleType;

    public String relation;

    public String paramRules;

    public CategoryParamRuleInfo(Parcel in) {
        // Flag 0 means no long was written; for rowId 7 the writer puts 1 then 7, and the next
        // read after that is paramTemplateId.
        if (in.readByte() == 0) {
            rowId = null;
        } else {
            rowId = in.readLong();
        }
        paramTemplateId = in.readString();
        // Read with readInt because writeToParcel writes ruleType with writeInt between the two
        // strings; changing one side alone shifts relation and paramRules.
        ruleType = in.readInt();
        relation = in.readString();
        paramRules = in.readString();
    }

    public static final Creator<CategoryParamRuleInfo> CREATOR = new Creator<CategoryParamRuleInfo>() {
        @Override
        public CategoryParamRuleInfo createFromParcel(Parcel in) {
            return new CategoryParamRuleInfo(in);
        }

        @Override
        public CategoryParamRuleInfo[] newArray(int size) {
            return new CategoryParamRuleInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CategoryParamRuleInfo{" +
                "id=" + rowId +
                ", paramTemplateId='" + paramTemplateId + '\'' +
                ", ruleType=" + ruleType +
                ", relation='" + relation + '\'' +
                ", paramRules='" + paramRules + '\'' +
                '}';
    }

    /**
     * Stores the values as given, with no checks, so rowId may be null and any string may be null.
     */
    public CategoryParamRuleInfo(Long rowId, String paramTemplateId, int ruleType,
            String relation, String paramRules) {
        this.rowId = rowId;
        this.paramTemplateId = paramTemplateId;
        this.ruleType = ruleType;
        this.relation = relation;
        this.paramRules = paramRules;
    }

    public CategoryParamRuleInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the reader: one flag byte, then the long only when rowId is present.
        if (rowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rowId);
        }
        dest.writeString(paramTemplateId);
        dest.writeInt(ruleType);
        dest.writeString(relation);
        dest.writeString(paramRules);
    }
}
