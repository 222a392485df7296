/*
 * Holds eight client configuration strings, seven of them named as URLs, with getters only and no
 * setters, so the shown API can read but not change them.
 */
package com.ralsavex.zennolio.launch.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description: 客户端相关配置接口返回
 */
@Keep
public class ClientConfigResp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String skuWebUrl;
    private String unregisterUrl;
    private String shopHomeUrl;
    private String infoDetailUrl;
    private String searchResultsUrl;
    private String buyoutPriceUrl;
    private String customerServiceUrl;
    /**
     * Typed as a String, not a boolean, so callers work with its text value.
     */
    private String passWordLoginTypeShow;
    public String getBuyoutPriceUrl() {
        return buyoutPriceUrl;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getInfoDetailUrl() {
        return infoDetailUrl;
    }

    public String getPassWordLoginTypeShow() {
        return passWordLoginTypeShow;
    }

    public String getSearchResultsUrl() {
        return searchResultsUrl;
    }

    public String getShopHomeUrl() {
        return shopHomeUrl;
    }

    public String getSkuWebUrl() {
        return skuWebUrl;
    }

    public String getUnregisterUrl() {
        return unregisterUrl;
    }

}
