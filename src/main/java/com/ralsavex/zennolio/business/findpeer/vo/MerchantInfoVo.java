/*
 * Base data holder for a merchant profile: identity, avatar and membership images, online and
 * relation state, certifications, honours and rank lists. MainCardInfoVo extends it, so every card
 * carries these fields. The constants declared here name values for its integer flags, and two
 * nested constant holders group member status and user level codes.
 */
package com.ralsavex.zennolio.business.findpeer.vo;

import androidx.annotation.Keep;

import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo;
import com.ralsavex.zennolio.glory.GloryItemVo;

import java.util.List;

/**
 * 商家信息
 */
@Keep
public class MerchantInfoVo {

    public String nickName;

    public String headUrl;

    /**
     * Only SAME_CITY (1) is named; no constant exists for other values.
     */
    public int sameCity;


    public String uid;

    /**
     * 在线
     */
    public static final int ONLINE = 1;

    /**
     * 不在线
     */
    public static final int OFFLINE = 0;

    /**
     * 同城
     */
    public static final int SAME_CITY = 1;

    /**
     * Holds ONLINE (1) or OFFLINE (0).
     */
    public int onlineStatus;

    public int relationship;

    /**
     * Defaults to -1 when not set, a value no constant here uses.
     */
    public int userMemberState = -1;// 会员等级

    @Keep
    public static final class MEMBER_STATUS {
        /**  信友会   **/
        // 会员状态：有效
        public static final int MEMBER_EFFECT = 1;
        // 会员状态：过期
        public static final int MEMBER_EXPIRED = 2;
        // 会员状态：退出
        public static final int MEMBER_EXITED=3;
        // 会员状态：清退
        public static final int MEMBER_CLEARED=4;
    }

    @Keep
    public static final class USER_LEVEL {
        /**  信友会   **/
        // 会员
        public static final int MEMBER = 1;
        // 会员VIP
        public static final int MEMBER_VIP = 2;
    }

    public String memberIconUrl;

    public String memberAvatarFrameUrl;

    //卡背景框
    public String memberBackgroundUrl;

    /**
     * Boxed Boolean, so it can be null as well as true or false, and unboxing a null value throws
     * a NullPointerException.
     */
    public Boolean realPersonCertified;

    /**
     * Boxed like realPersonCertified, so null must be handled before it is unboxed.
     */
    public Boolean enterpriseCertified;

    public List<Auth> platformAuthList;

    public String platformDuration;

    public String memberNo;

    // 行业
    public String job;

    // 荣誉榜预览
    public List<GloryItemVo> honorLabelList;

    public int memberLevel;

    public String dealNumValWithMe;

    public List<Merito> meritoList;

    public List<AddressRanklistVo> userSimpleRankList;

    public String cityName;

    /**
     * 是否是我自己
     */
    public boolean isMe;

    /**
     * 是否是中台推荐用户
     */
    public boolean isGuessMode;

    /**
     * 平台账号认证
     */
    @Keep
    public class Auth{
        /**
         * Non-static inner class; an instance needs an enclosing MerchantInfoVo.
         */
        public int id;
        public String iconName;   //认证icon名字
        public String iconUrl;    //认证icon地址
    }

    /**
     * 荣誉
     */
    @Keep
    public class Merito{
        public String name;
        public String id;
    }



}
