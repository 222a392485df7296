/*
 * Data holder for a user's profile: names, avatar and label image links, region, certification
 * flags, member type, platform labels and a follow-relation code with its text. Accessors copy
 * nothing and check nothing, and @Keep retains the class and its members through shrinking. The
 * level icon link and the label list are public as well as having accessors, so they can be read
 * or written either way.
 */
package com.ralsavex.zennolio.business.mine.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class UserInfoVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read this together with attentionRelationCodeDesc. This class holds no mapping from code to
     * text.
     */
    private int attentionRelationCode; // 关注关系的码，结合文案描述一起使用，如：取消关注、已互相关注、回关、编辑资料 等
    private String attentionRelationCodeDesc; // 关注关系描述文案，如：取消关注、已互相关注、回关、编辑资料 等
    private String businessLabel; //	商圈标签
    private String businessLabelImgUrl; //	商圈标签图片链接
    /**
     * Per their notes, companyPosition and enterpriseName may be absent for some users, so expect
     * null.
     */
    private String companyPosition; //	职位名称（仅在商圈用户的情况下，非商圈用户可不准备）
    /**
     * Booleans default to false, so a missing flag reads as not certified.
     */
    private boolean enterpriseCertified; //	是否是企业认证，true:是
    private String enterpriseName; //	企业名称，非企业认证用户可不传
    private String headImgUrl; //	头像图片链接
    /**
     * An int flag rather than a boolean: 1 means member and 0 means not, and a missing value also
     * reads as 0.
     */
    private int isMember; //	是否为团员，1:是,0:否
    /**
     * Public even though it has accessors, so direct writes bypass the setter.
     */
    public String memberLevelPicUrl; // 等级图标
    /**
     * When unset, this is 0, which matches neither 1 nor 2, so callers get a type outside both
     * listed codes.
     */
    private int memberType; // 团员类型code，1:商圈用户,2：游客
    private String memberTypeDesc; //	团员类型描述，1:商圈用户,2：游客
    private String nickName; //	用户昵称
    /**
     * May be null or empty. The getter returns this same list, not a copy.
     */
    public List<PlatformCertifiedLabel> platformCertifiedLabels; // 平台认证标签
    private String realName; // 姓名
    private boolean realPersonCertified; //	是否是实人认证，true:是
    private String region; //	地域所在地
    private String userRemark; // 用户备注

    public int getAttentionRelationCode() {
        return attentionRelationCode;
    }

    public String getAttentionRelationCodeDesc() {
        return attentionRelationCodeDesc;
    }

    public String getBusinessLabel() {
        return businessLabel;
    }

    public String getBusinessLabelImgUrl() {
        return businessLabelImgUrl;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsMember() {
        return isMember;
    }

    public String getMemberLevelPicUrl() {
        return memberLevelPicUrl;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public String getNickName() {
        return nickName;
    }

    public List<PlatformCertifiedLabel> getPlatformCertifiedLabels() {
        return platformCertifiedLabels;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegion() {
        return region;
    }

    public String getUserRemark() {
        return userRemark;
    }

    /**
     * Boolean accessors use the is prefix, while the int flag uses getIsMember.
     */
    public boolean isEnterpriseCertified() {
        return enterpriseCertified;
    }

    public boolean isRealPersonCertified() {
        return realPersonCertified;
    }

    public void setAttentionRelationCode(int attentionRelationCode) {
        this.attentionRelationCode = attentionRelationCode;
    }

    public void setAttentionRelationCodeDesc(String attentionRelationCodeDesc) {
        this.attentionRelationCodeDesc = attentionRelationCodeDesc;
    }

    public void setBusinessLabel(String businessLabel) {
        this.businessLabel = businessLabel;
    }

    public void setBusinessLabelImgUrl(String businessLabelImgUrl) {
        this.businessLabelImgUrl = businessLabelImgUrl;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public void setEnterpriseCertified(boolean enterpriseCertified) {
        this.enterpriseCertified = enterpriseCertified;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setMemberLevelPicUrl(String memberLevelPicUrl) {
        this.memberLevelPicUrl = memberLevelPicUrl;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatformCertifiedLabels(List<PlatformCertifiedLabel> platformCertifiedLabels) {
        this.platformCertifiedLabels = platformCertifiedLabels;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealPersonCertified(boolean realPersonCertified) {
        this.realPersonCertified = realPersonCertified;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }


    @Keep
    public static class PlatformCertifiedLabel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String code;
        private String labelName;

        public String getCode() {
            return code;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
