/*
 * Holds one region node, which is a province, city, district or business area, with its own code
 * and the code of its parent, so entries can be linked into a tree through parentCode. type and
 * municipality take the int constants declared here, and cityOrder holds an ordering value. The
 * class is a value holder with getters, setters and Parcelable support.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代表城市数据的Entity.
 */
public class CityInfo implements Parcelable {


    /**
     * 省类型
     */
    public static final int PROVINCE_TYPE = 0;
    /**
     * 城市类型
     */
    public static final int CITY_TYPE = 1;
    /**
     * 区型
     */
    public static final int DISTRICT_TYPE = 2;
    /**
     * 商圈类型
     */
    public static final int BUSINESS_TYPE = 3;

    /**
     * Values for municipality. 0 also results when a null municipality passes through a parcel.
     */
    public static final int CITY_MUNICIPALITY_DEFAULT = 0;
    public static final int CITY_MUNICIPALITY = 1;

    private Long code;
    private String pinyin;
    private String name;
    private Long parentCode;
    private Integer type;
    private Integer municipality;
    private Integer cityOrder;

    public CityInfo() {

    }

    /**
     * 构建城市实体.
     *
     * @param code         定位Code
     * @param pinyin       拼音城市名称
     * @param name         城市名
     * @param parentCode   定位父Code
     * @param type         城市类型 <br>
     *                     {@link #PROVINCE_TYPE} 省类型{@link #CITY_TYPE} 城市类型<br>
     *                     {@link #DISTRICT_TYPE} 区型{@link #BUSINESS_TYPE} 商圈类型
     * @param municipality 是否是直辖市 <br>
     *                     {@link #CITY_MUNICIPALITY_DEFAULT} 非直辖市类型{@link #CITY_MUNICIPALITY} 直辖市类型
     * @param cityOrder    城市排序
     */
    public CityInfo(Long code, String pinyin, String name, Long parentCode, Integer type, Integer municipality, Integer cityOrder) {
        this.code = code;
        this.pinyin = pinyin;
        this.name = name;
        this.parentCode = parentCode;
        this.type = type;
        this.municipality = municipality;
        this.cityOrder = cityOrder;
    }

    public Integer getCityOrder() {
        return cityOrder;
    }

    public Long getCode() {
        return code;
    }

    public Integer getMunicipality() {
        return municipality;
    }

    public String getName() {
        return name;
    }

    public Long getParentCode() {
        return parentCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public Integer getType() {
        return type;
    }

    public void setCityOrder(Integer cityOrder) {
        this.cityOrder = cityOrder;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setMunicipality(Integer municipality) {
        this.municipality = municipality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(Long parentCode) {
        this.parentCode = parentCode;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Long and Integer fields are written as 0 and read back as 0. As a result, a null
        // type returns as PROVINCE_TYPE, a null municipality as CITY_MUNICIPALITY_DEFAULT, and a
        // null parentCode as 0L.
        dest.writeLong(this.code == null ? 0 : this.code);
        dest.writeString(this.pinyin);
        dest.writeString(this.name);
        dest.writeLong(this.parentCode == null ? 0 : this.parentCode);
        dest.writeInt(this.type == null ? 0 : this.type);
        dest.writeInt(this.municipality == null ? 0 : this.municipality);
        dest.writeInt(this.cityOrder == null ? 0 : this.cityOrder);
    }

    /**
     * Reads in the exact order that writeToParcel writes: code, pinyin, name, parentCode, type,
     * municipality, cityOrder.
     */
    public CityInfo(Parcel in) {
        this.code = in.readLong();
        this.pinyin = in.readString();
        this.name = in.readString();
        this.parentCode = in.readLong();
        this.type = in.readInt();
        this.municipality = in.readInt();
        this.cityOrder = in.readInt();
    }

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
