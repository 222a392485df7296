/*
 * Plain, string-only holder for one published listing. It carries the type, name, pictures,
 * features and highlight; the current, original and transport prices; a location with longitude
 * and latitude; the village and business the listing belongs to; and five reserve slots. Fields
 * are filled either by the full constructor or by setters, and read back unchanged through
 * getters.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PublishInfo {
    /**
     * Robust hot-patch hook; no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields keep their capitalised spelling, unlike the lower-case reserve slots, and
     * renaming them changes any reflection-derived key names.
     */
    private String AllFeature;
    private String BusinessID;
    private String BusinessName;
    private String Feature;
    private String HighLight;
    /**
     * Coordinates are kept as text, so no parsing or range check happens here.
     */
    private String Latitude;
    private String Location;
    private String Longitude;
    private String Name;
    private String OriginalPrice;
    /**
     * A single string; how several pictures are packed into it is left to callers.
     */
    private String Pics;
    private String Price;
    private String TransportPrice;
    private String TypeID;
    private String TypeName;
    private String VillageID;
    private String VillageName;
    /**
     * Five unnamed reserve strings, set and read like every other field.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;

    /**
     * Leaves every field null, for frameworks or callers that fill the object through setters.
     */
    public PublishInfo() {
    }

    /**
     * Each getter returns the stored reference as is, or null when it was never set.
     */
    public String getAllFeature() {
        return this.AllFeature;
    }

    public String getBusinessID() {
        return this.BusinessID;
    }

    public String getBusinessName() {
        return this.BusinessName;
    }

    public String getFeature() {
        return this.Feature;
    }

    public String getHighLight() {
        return this.HighLight;
    }

    public String getLatitude() {
        return this.Latitude;
    }

    public String getLocation() {
        return this.Location;
    }

    public String getLongitude() {
        return this.Longitude;
    }

    public String getName() {
        return this.Name;
    }

    public String getOriginalPrice() {
        return this.OriginalPrice;
    }

    public String getPics() {
        return this.Pics;
    }

    public String getPrice() {
        return this.Price;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public String getReserve2() {
        return this.reserve2;
    }

    public String getReserve3() {
        return this.reserve3;
    }

    public String getReserve4() {
        return this.reserve4;
    }

    public String getReserve5() {
        return this.reserve5;
    }

    public String getTransportPrice() {
        return this.TransportPrice;
    }

    public String getTypeID() {
        return this.TypeID;
    }

    public String getTypeName() {
        return this.TypeName;
    }

    public String getVillageID() {
        return this.VillageID;
    }

    public String getVillageName() {
        return this.VillageName;
    }

    /**
     * Setters store their argument with no validation or trimming, and null is accepted.
     */
    public void setAllFeature(String allFeature) {
        this.AllFeature = allFeature;
    }

    public void setBusinessID(String businessID) {
        this.BusinessID = businessID;
    }

    public void setBusinessName(String businessName) {
        this.BusinessName = businessName;
    }

    public void setFeature(String feature) {
        this.Feature = feature;
    }

    public void setHighLight(String highLight) {
        this.HighLight = highLight;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.OriginalPrice = originalPrice;
    }

    public void setPics(String pics) {
        this.Pics = pics;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    public void setTransportPrice(String transportPrice) {
        this.TransportPrice = transportPrice;
    }

    public void setTypeID(String typeID) {
        this.TypeID = typeID;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public void setVillageID(String villageID) {
        this.VillageID = villageID;
    }

    public void setVillageName(String villageName) {
        this.VillageName = villageName;
    }

    /**
     * Argument order differs from the field order above: type, name, pics, features, highlight and
     * prices, then location, then longitude before latitude. Village and business each come as
     * name before id, followed by the reserves. All 22 parameters are Strings, so swapped
     * arguments still compile; check positions when calling.
     */
    public PublishInfo(String typeID, String typeName, String name, String pics, String feature, String allFeature, String highLight, String price, String originalPrice, String transportPrice, String location, String longitude, String latitude, String villageName, String villageID, String businessName, String businessID, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        this.TypeID = typeID;
        this.TypeName = typeName;
        this.Name = name;
        this.Pics = pics;
        this.Feature = feature;
        this.AllFeature = allFeature;
        this.HighLight = highLight;
        this.Price = price;
        this.OriginalPrice = originalPrice;
        this.TransportPrice = transportPrice;
        this.Location = location;
        this.Longitude = longitude;
        this.Latitude = latitude;
        this.VillageName = villageName;
        this.VillageID = villageID;
        this.BusinessName = businessName;
        this.BusinessID = businessID;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }
}
