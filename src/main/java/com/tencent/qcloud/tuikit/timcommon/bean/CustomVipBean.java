/*
 * Serializable holder for a user's membership details, read and written only through plain getters
 * and setters with no validation.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

/**
 * @function 自定义用户会员信息
 */
public class CustomVipBean implements Serializable {

    /**
     * The three strings stay null until set; nothing here parses or checks their values.
     */
    private String memberLevel;
    private String memberStatus;
    private String operationsLabel;
    /**
     * A primitive, so it reads false until setIsOperatorMute is called.
     */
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

    public boolean isOperatorMute() {
        return isOperatorMute;
    }

    public void setIsOperatorMute(boolean isOperatorMute) {
        this.isOperatorMute = isOperatorMute;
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
}
