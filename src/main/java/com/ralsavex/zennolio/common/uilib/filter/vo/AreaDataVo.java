/*
 * Holds one shared, mutable area selection: province id and name, city id and name, an area name
 * and a page type. Callers get the single instance from getInstance and change it through setters,
 * so every caller reads the values last written by any other.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo;

import androidx.annotation.Keep;

import com.ralsavex.zennolio.business.base.config.IPageType;

@Keep
public class AreaDataVo {

    /**
     * Key strings offered to callers; nothing in this class reads them.
     */
    public static final String PROVINCE_QUERY_KEY = "provinceId";
    public static final String CITY_QUERY_KEY = "cityId";

    /**
     * Created lazily on the first getInstance call and kept for the life of the class.
     */
    private static AreaDataVo AreaDataVo;

    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaName;
    private IPageType pageType;

    /**
     * Every call after the first returns the same object.
     */
    public static AreaDataVo getInstance() {
        if (AreaDataVo == null) {
            AreaDataVo = new AreaDataVo();
        }
        return AreaDataVo;
    }

    /**
     * Stores an empty string, not null, so getCityId returns "" afterwards; the city name keeps
     * its old value.
     */
    public void clearCityId() {
        setCityId("");
    }


    public String getAreaName() {
        return areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public IPageType getPageType() {
        return pageType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPageType(IPageType pageType) {
        this.pageType = pageType;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Overwrites only these three fields; province name, city name and page type keep their
     * previous values, and null arguments are stored as given.
     */
    public void syncData(String provinceId, String cityId, String areaName){
        setProvinceId(provinceId);
        setCityId(cityId);
        setAreaName(areaName);
    }
}
