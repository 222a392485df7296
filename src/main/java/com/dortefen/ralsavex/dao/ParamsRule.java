/*
 * Holds a category's parameter rules as a JSON string, together with a rule type (RULE_SEQUENCE,
 * RULE_DISORDER or RULE_UNKNOWN) and a relation string. getParamRulesList parses the JSON into a
 * list of string maps when first needed and keeps the entries in an internal list, which
 * setRuleList can also fill directly. Only the four plain fields are written to a Parcel.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParamsRule implements Parcelable {

    public static final int RULE_UNKNOWN = 0;// 默认-未知
    public static final int RULE_SEQUENCE = 1;// 顺序
    public static final int RULE_DISORDER = 2;// 乱序

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getParamRules() {
        return paramRules;
    }

    public void setParamRules(String paramRules) {
        this.paramRules = paramRules;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * 类目ID
     */
    private String cateId;
    /**
     * 规则列表的json
     */
    private String paramRules;
    private String relation;
    private int ruleType;

    public ParamsRule(String cateId, String paramRules, int ruleType, String relation) {
        this.cateId = cateId;
        this.paramRules = paramRules;
        this.ruleType = ruleType;
        this.relation = relation;
    }

    public ParamsRule() {
    }

    /**
     * This cache is final, so it is only ever appended to and never replaced; callers receive this
     * same list.
     */
    private final List<Map<String, String>> rules = new ArrayList<>();

    /**
     * Appends rather than replaces; null or empty input leaves the list unchanged.
     */
    public void setRuleList(List<Map<String, String>> list) {
        if (list != null && list.size() > 0) {
            rules.addAll(list);
        }
    }

    public List<Map<String, String>> getParamRulesList() {
        // Cached entries win, so changing paramRules after a parse or after setRuleList has no
        // effect here. Empty JSON or "[]" returns the empty list without parsing.
        if (rules.size() > 0 || TextUtils.isEmpty(paramRules) || "[]".equals(paramRules)) {
            return rules;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // Each JSON object becomes one map: '[{"k":"x"}]' gives a single map with k mapped to
            // x. A parse failure is printed and leaves the list empty, so the next call parses
            // again.
            List<Map<String, String>> list = gson.fromJson(paramRules, type);
            if (list != null && list.size() > 0) {
                rules.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateId);
        dest.writeString(this.paramRules);
        dest.writeString(this.relation);
        dest.writeInt(this.ruleType);
    }

    public ParamsRule(Parcel in) {
        this.cateId = in.readString();
        this.paramRules = in.readString();
        this.relation = in.readString();
        this.ruleType = in.readInt();
    }

    public static final Creator<ParamsRule> CREATOR = new Creator<ParamsRule>() {
        @Override
        public ParamsRule createFromParcel(Parcel source) {
            return new ParamsRule(source);
        }

        @Override
        public ParamsRule[] newArray(int size) {
            return new ParamsRule[size];
        }
    };
}
