/*
 * Carries the user profile fields shared by list cards, and MainCardInfoVo extends it. Integer
 * status fields are paired with constant holders: ONLINE and OFFLINE for onlineStatus, SAME_CITY
 * for sameCity, USER_LEVEL for memberLevel and MEMBER_STATUS for membership states.
 */
package com.ralsavex.zennolio.business.main.vo;

import androidx.annotation.Keep;

import com.ralsavex.zennolio.glory.GloryItemVo;

import java.util.List;

@Keep
public class MerchantInfoVo {
    public static final int ONLINE = 1;
    public static final int OFFLINE = 0;

    public static final int SAME_CITY = 1;

    public String uid;
    public String nickName;
    public String headUrl;
    public String memberNo;
    public String platformDuration;
    /**
     * Boxed Boolean, so it can be null. Unboxing it into a boolean while it is null throws
     * NullPointerException, which is why callers should check for null first.
     */
    public Boolean realPersonCertified;
    public Boolean enterpriseCertified;
    public String dealNumValWithMe;
    public int relationship;
    public int onlineStatus;
    public int sameCity;
    public String cityName;
    /**
     * 用户等级，1：会员；2：会员VIP；0：普通用户
     */
    public int memberLevel;
    /**
     * No constant is defined for level 0, the ordinary user described in memberLevel's doc.
     */
    @Keep
    public static final class USER_LEVEL {
        public static final int MEMBER = 1;
        public static final int MEMBER_VIP = 2;
    }
    /**
     * Starts at -1, a value outside MEMBER_STATUS's range of 1 to 4, so an unassigned state can be
     * told apart from a real one.
     */
    public int userMemberState = -1;
    /**
     * 用户是否是故客
     */
    public boolean isGuessMode;

    /**
     * 是否是当前用户
     */
    public boolean isMe;

    //会员相关
    /**
     * 尊享图标
     */
    public String memberIconUrl;
    /**
     * 尊享头像框
     */
    public String memberAvatarFrameUrl;
    /**
     * 尊享背景
     */
    public String memberBackgroundUrl;

    // 荣誉奖项
    public List<GloryItemVo> honorLabelList;
    /** 认证平台信息 */
    public List<Auth> platformAuthList;

    public String job;

    @Keep
    public class Auth {
        public int id;
        // 认证平台名称
        public String iconName;
        // 认证平台图标icon
        public String iconUrl;
    }

    @Keep
    public static final class MEMBER_STATUS {
        /**
         * 会员生效中
         */
        public static final int MEMBER_EFFECT = 1;
        /**
         * 已过期
         */
        public static final int MEMBER_EXPIRED = 2;
        /**
         * 已转游
         */
        public static final int MEMBER_EXITED = 3;
        /**
         * 已清退
         */
        public static final int MEMBER_CLEARED = 4;
    }

    public List<Merito> meritoList;

    @Keep
    public class Merito {
        public String id;
        public String name;
    }
}
