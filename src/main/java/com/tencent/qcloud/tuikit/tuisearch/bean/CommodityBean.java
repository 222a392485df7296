/*
 * Mutable data holder for a commodity record: nine String fields, each with a plain getter and
 * setter, and a toString that prints all of them. Nothing is validated or defaulted, so a field
 * stays null until its setter is called, and a getter returns exactly the value last set.
 */
package com.tencent.qcloud.tuikit.tuisearch.bean;

public class CommodityBean {

    private String businessID;
    private String commodityId;
    /**
     * The picture reference is kept as an unparsed string, and nothing here checks its format.
     */
    private String commodityPic;
    /**
     * The price is held as ready-made text rather than a number, so this class does no arithmetic
     * or currency formatting on it.
     */
    private String commodityPriceStr;
    private String commoditySubTitle;
    private String commodityTitle;
    private String deliveryMethodDesc;
    /**
     * The link is stored as given, with no parsing or encoding.
     */
    private String detailUrl;
    private String finenessName;

    public String getBusinessID() {
        return businessID;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getCommodityPriceStr() {
        return commodityPriceStr;
    }

    public String getCommoditySubTitle() {
        return commoditySubTitle;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public String getDeliveryMethodDesc() {
        return deliveryMethodDesc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFinenessName() {
        return finenessName;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setCommodityPriceStr(String commodityPriceStr) {
        this.commodityPriceStr = commodityPriceStr;
    }

    public void setCommoditySubTitle(String commoditySubTitle) {
        this.commoditySubTitle = commoditySubTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public void setDeliveryMethodDesc(String deliveryMethodDesc) {
        this.deliveryMethodDesc = deliveryMethodDesc;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setFinenessName(String finenessName) {
        this.finenessName = finenessName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A null field is concatenated as the text null,
        // so an unset id prints as commodityId='null' instead of throwing.
        return "CommodityBean{"
                + "businessID='" + businessID + '\''
                + ", commodityId='" + commodityId + '\''
                + ", commodityPic='" + commodityPic + '\''
                + ", commodityPriceStr='" + commodityPriceStr + '\''
                + ", commoditySubTitle='" + commoditySubTitle + '\''
                + ", commodityTitle='" + commodityTitle + '\''
                + ", deliveryMethodDesc='" + deliveryMethodDesc + '\''
                + ", detailUrl='" + detailUrl + '\''
                + ", finenessName='" + finenessName + '\'' + '}';
    }
}
