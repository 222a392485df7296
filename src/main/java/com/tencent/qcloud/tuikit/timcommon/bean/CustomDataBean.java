/*
 * Serializable holder for one user's profile attributes: level, status and role labels, a trade
 * preference string and a mute flag. Each value is read and written through its own accessor, with
 * no validation. Strings stay null until set, and the flag starts false.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public class CustomDataBean implements Serializable {
    //用户等级
    private String memberLevel;
    //用户状态
    private String memberStatus;
    //用户角色
    private String operationsLabel;
    /**
     * Free-form string. No format is enforced here, and it is null until setTradePreference is
     * called.
     */
    private String tradePreference;

    //是否禁言
    private boolean isOperatorMute;

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getOperationsLabel() {
        return operationsLabel;
    }

    public String getTradePreference() {
        return tradePreference;
    }

    public boolean isOperatorMute() {
        return isOperatorMute;
    }

    /**
     * Writes the flag that isOperatorMute() returns. Unlike the other setters, this one keeps the
     * "Is" prefix of the field name.
     */
    public void setIsOperatorMute(boolean operatorMute) {
        isOperatorMute = operatorMute;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setOperationsLabel(String operationsLabel) {
        this.operationsLabel = operationsLabel;
    }

    public void setTradePreference(String tradePreference) {
        this.tradePreference = tradePreference;
    }
}
