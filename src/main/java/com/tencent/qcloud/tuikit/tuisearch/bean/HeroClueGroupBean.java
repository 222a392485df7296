/*
 * Data holder for a clue record with fourteen String fields, all starting as null. Only
 * businessID, clueId, clueTitle and clueType can be read through getters, and no setters are
 * declared.
 */
package com.tencent.qcloud.tuikit.tuisearch.bean;

public class HeroClueGroupBean {

    private String businessID;
    private String clueId;
    private String clueTitle;
    private String clueType;
    private String cluePrice;
    private String cluePriceStr;
    private String clueText;
    private String clueSubTitle;
    private String detailUrl;
    private String finenessId;
    private String finenessName;
    private String homeMakerDetailUrl;
    private String deadlineTime;
    private String publishClueUid;

    public String getBusinessID() {
        return businessID;
    }

    public String getClueId() {
        return clueId;
    }

    public String getClueTitle() {
        return clueTitle;
    }

    public String getClueType() {
        return clueType;
    }
}
