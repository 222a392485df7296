/*
 * Plain mutable holder for the twelve text fields of one service entry: an id, a filter name, a
 * title, buyer-side and seller-side names and details, seller enabled and disabled descriptions,
 * an entry text and two icons. It only stores and returns these values.
 */
package com.dortefen.ralsavex.dao;

public class ServiceInfo{
    private String serviceId;
    private String serviceFilterName;
    private String title;
    private String buyerServiceName;
    private String sellerServiceName;
    private String serviceIcon;
    /**
     * Paired with sellerDisableServiceDesc; the class holds both and never picks between them.
     */
    private String sellerEnableServiceDesc;
    private String sellerDisableServiceDesc;
    private String detailEntryText;
    private String sellerServiceDetail;
    private String buyerServiceDetail;
    private String littleIcon;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ServiceInfo(){}

    /**
     * Parameter order differs from field order: title and littleIcon come last, after
     * buyerServiceDetail. A positional call must follow (id, filterName, buyerName, sellerName,
     * icon, enableDesc, disableDesc, entryText, sellerDetail, buyerDetail, title, littleIcon).
     * Every argument is a String, so swapping two of them still compiles and silently stores each
     * in the other's field.
     */
    public ServiceInfo(String serviceId, String serviceFilterName, String buyerServiceName, String sellerServiceName, String serviceIcon, String sellerEnableServiceDesc, String sellerDisableServiceDesc, String detailEntryText, String sellerServiceDetail, String buyerServiceDetail, String title, String littleIcon) {
        this.serviceId = serviceId;
        this.serviceFilterName = serviceFilterName;
        this.buyerServiceName = buyerServiceName;
        this.sellerServiceName = sellerServiceName;
        this.serviceIcon = serviceIcon;
        this.sellerEnableServiceDesc = sellerEnableServiceDesc;
        this.sellerDisableServiceDesc = sellerDisableServiceDesc;
        this.detailEntryText = detailEntryText;
        this.sellerServiceDetail = sellerServiceDetail;
        this.buyerServiceDetail = buyerServiceDetail;
        this.title = title;
        this.littleIcon = littleIcon;
    }

    /**
     * Getters return the stored reference as is, so a field that was never set reads as null.
     */
    public String getBuyerServiceDetail() {
        return buyerServiceDetail;
    }

    public String getBuyerServiceName() {
        return buyerServiceName;
    }

    public String getDetailEntryText() {
        return detailEntryText;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public String getSellerDisableServiceDesc() {
        return sellerDisableServiceDesc;
    }

    public String getSellerEnableServiceDesc() {
        return sellerEnableServiceDesc;
    }

    public String getSellerServiceDetail() {
        return sellerServiceDetail;
    }

    public String getSellerServiceName() {
        return sellerServiceName;
    }

    public String getServiceFilterName() {
        return serviceFilterName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter overwrites one field with no validation, accepts null, and leaves the other
     * fields unchanged.
     */
    public void setBuyerServiceDetail(String buyerServiceDetail) {
        this.buyerServiceDetail = buyerServiceDetail;
    }

    public void setBuyerServiceName(String buyerServiceName) {
        this.buyerServiceName = buyerServiceName;
    }

    public void setDetailEntryText(String detailEntryText) {
        this.detailEntryText = detailEntryText;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public void setSellerDisableServiceDesc(String sellerDisableServiceDesc) {
        this.sellerDisableServiceDesc = sellerDisableServiceDesc;
    }

    public void setSellerEnableServiceDesc(String sellerEnableServiceDesc) {
        this.sellerEnableServiceDesc = sellerEnableServiceDesc;
    }

    public void setSellerServiceDetail(String sellerServiceDetail) {
        this.sellerServiceDetail = sellerServiceDetail;
    }

    public void setSellerServiceName(String sellerServiceName) {
        this.sellerServiceName = sellerServiceName;
    }

    public void setServiceFilterName(String serviceFilterName) {
        this.serviceFilterName = serviceFilterName;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
