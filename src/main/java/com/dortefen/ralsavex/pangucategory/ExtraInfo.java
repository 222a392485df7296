package com.dortefen.ralsavex.pangucategory;

/**
 * 额外信息-实体类: the last sync time and version of a business line's category data. Fields follow the columns of
 * greendao/ExtraInfoDao in order.
 */
public class ExtraInfo {

    public String key;
    public String lastTimeStr;
    public String version;
    public String cateBusinessLine;

    public ExtraInfo(String key, String lastTimeStr, String version, String cateBusinessLine) {
        this.key = key;
        this.lastTimeStr = lastTimeStr;
        this.version = version;
        this.cateBusinessLine = cateBusinessLine;
    }

    public ExtraInfo() {
    }
}
