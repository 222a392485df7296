/*
 * Carries one user's profile data (identity, contact, counts and scores, group, credit, baby and
 * display settings) and moves it between Android components as a Parcelable, through Java
 * serialization and by clone. Most members are plain getters and setters. The derived ones turn
 * stored codes into booleans or text: "1" strings become switches, gender 1 or 2 becomes a
 * pronoun, and 1 becomes true for the authentication, credit and trade-hide flags. writeToParcel
 * and the Parcel constructor must keep the same field order. Each method that starts with a
 * PatchProxy.proxy call returns the proxy's result instead of running its own body whenever that
 * result reports isSupported.
 */
package com.ralsavex.hunter.login.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res3.StringRes2;
import app.service.adapter.ServiceRegistry;

import java.io.Serializable;

/**
 * Keep asks code shrinking to keep this class rather than strip or rename it.
 */
@Keep
public class HomePageVo implements Parcelable, Serializable, Cloneable {

    /**
     * Every patch-guarded method of this class hands this redirect to PatchProxy.proxy; the
     * CREATOR keeps its own separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8945487312992959731L;

    /**
     * 默认用户
     */
    public static final int TYPE_DEFAULT = 1;

    public static final int TYPE_BABY = 2;

    public static final int TYPE_EXPERT = 3;

    /**
     * 用户id
     */
    private long uid = 0;

    /**
     * 昵称
     */
    private String nickname="";

    /**
     * 头像
     */
    private String portrait="";

    private long timestamp;

    /**
     * 性别
     */
    private int gender;

    /**
     * 微信号
     */
    private String wechat="";

    /**
     * 常住地
     */
    private String residence="";

    private String address="";

    /**
     * 总计信息量
     */
    private int infocount;

    /**
     * 总计好评量
     */
    private int goodcount;

    /**
     * 总计差评量
     */
    private int badcount;

    /**
     * 总计用户评分
     */
    private int score;

    private int largeScore;

    private int smallScore;

    /**
     * 电话号码
     */
    private String mobile="";

    /**
     * 成交次数
     */
    private int tradeCount;

    /**
     * 在线天数
     */
    private int days;

    /**
     * 用户黄页二维码地址
     */
    private String invitedCoderUrl="";


    private String shareUrl="";


    //是否认证用户
    private String qualifiUser="";

    /**
     * This is the only field left out of writeToParcel and the Parcel constructor, so an instance
     * rebuilt from a Parcel has addressDetail null. Because clone makes a shallow copy, the copy
     * and the original share this same object.
     */
    private AddressDetailEntity addressDetail;

    /**
     * 是否拉黑
     */
    private int isBlock;


    /**
     * 好友标签
     */
    private String friendTag="";

    /**
     * 好友人数
     */
    private int friendsAmount;

    /**
     * 判官图片
     */
    private String judgmentImages="";
    /**
     * 判官内容
     */
    private String judgmentContent="";
    /**
     * 是否信息认证用户
     */
    private int isAuthenticationUser;

    /**
     * isZhimaAuth reads this as a flag where only 1 counts as true; it is written to the parcel as
     * an int next to zhimaScore.
     */
    private int zhima;
    /**
     * 芝麻分数
     */
    private int zhimaScore;
    /**
     * 认证图标
     */
    private String verifyIcon="";
    // 芝麻信用链接地址
    private String zhimaUrl="";
    /**
     * Public and stored as a string code. getNotifySwitch treats only "1" as on, so the default
     * "0", null or any other text reads as off; setNotifySwitch(boolean) writes back only "1" or
     * "0".
     */
    public String notifySwitch="0";
    /**
     * Same encoding as notifySwitch, but it defaults to "1", so getSoundSwitch is true on a fresh
     * instance.
     */
    public String soundSwitch="1";
    //用户的团队id
    private String groupId="";
    //用户的团队状态
    private String groupStatus="1";

    /**
     * 用户介绍文案
     */
    private String userIntroduction="";

    /**
     * 用户生日
     */
    private String userBirth="";

    /**
     * 用户信息完善度
     */
    private int userDataIntegrity;

    /**
     * 用户团队信息展示，成员角色文案
     */
    private String userGroupInfoDesc="";

    /**
     * 用户活跃信息展示文案
     */
    private String userActiveInfo="";

    /**
     * 用户接单率信息
     */
    private String userResponseRate="";

    /**
     * 用户描述文案
     */
    private String userDesc="";

    /**
     * Has a getter but no setter; within this class it changes from its zero default only through
     * the Parcel constructor, Java deserialization or clone.
     */
    private int pageType;

    /**
     * 1:不隐藏关注按钮 0：隐藏关注按钮
     */
    private String isShowFocusButton="1";

    /**
     * 关注数
     */
    private String focusNum="0";

    /**
     * 粉丝数
     */
    private String fansNum="0";

    /**
     * Defaults to "1" like groupStatus; no code in this class interprets its value.
     */
    private String userBabyStatus="1";

    /**
     * 成员角色标签
     */
    private String groupRoleLabel="";

    private int zhimaLevel;

    /**
     * 宝贝的生日
     */
    private long userBabyBirth;

    /**
     * 用户宝贝性别 1 男 2 女
     */
    private int userBabyGender;

    /**
     * 交易隐藏开关 1 开启 0关闭
     */
    private int tradeHideSwitch;

    /**
     * 荣誉文案
     */
    private String honorDesc;

    /**
     * 荣誉跳转链接
     */
    private String honorJumpUrl;

    /**
     * Like honorDesc, honorJumpUrl and every field after it, this string has no initializer and
     * starts as null, unlike the earlier strings that default to an empty string or a code.
     */
    private String userType;

    private String borderPic;

    private String backgroundPic;

    /**
     * 用户勋章链接
     */
    private String medalImgUrl;

    /**
     * 视频tab
     */
    private String hasZhuanVideoTab;

    /**
     * 直接通知开关
     */
    private String directNotifySwitch;

    /**
     * Rebuilds instances for Android's Parcel machinery: createFromParcel reads one HomePageVo
     * through the Parcel constructor, and newArray allocates the typed array that Parcel needs for
     * arrays of this class.
     */
    public static final Creator<HomePageVo> CREATOR = new Creator() {
        // Separate from the outer class's changeQuickRedirect; only the two Creator methods pass
        // this one to PatchProxy.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            // Two proxy checks run in turn, the first declared with an Object result and the
            // second with a HomePageVo result. The first one that is supported wins, and the
            // parcel is read only when neither is supported.
            PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19178, new Class[]{Parcel.class}, Object.class);
            if (bridgeResult.isSupported) {
                return bridgeResult.result;
            }
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19176, new Class[]{Parcel.class}, HomePageVo.class);
            if (proxyResult.isSupported) {
                return (HomePageVo) proxyResult.result;
            }
            // Consumes the parcel from its current position in the fixed field order used by
            // writeToParcel.
            return new HomePageVo(source);
        }

        @Override
        public Object[] newArray(int size) {
            // size is boxed because PatchProxy takes its arguments as an Object array.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 19177, new Class[]{int.class}, Object[].class);
            if (proxyResult.isSupported) {
                return (Object[]) proxyResult.result;
            }
            // Returns an array of the requested length with every slot null.
            return new HomePageVo[size];
        }
    };

    /**
     * Leaves every field at its declared default. Most text is an empty string; notifySwitch,
     * focusNum and fansNum are "0"; soundSwitch, groupStatus, isShowFocusButton and userBabyStatus
     * are "1"; numbers are zero; addressDetail and the later strings are null. So isFocused is
     * false, getSoundSwitch is true and isDirectNotifyEnable is false.
     */
    public HomePageVo() {

    }

    /**
     * Returns a shallow copy: primitives and string references are duplicated field by field,
     * while addressDetail is the same object in both instances, so a change made through one shows
     * in the other.
     */
    @Override
    public Object clone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19173, new Class[]{}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        HomePageVo homePageVo = null;
        // Cannot throw here in practice because the class implements Cloneable; the catch only
        // satisfies the checked exception.
        try {
            homePageVo = (HomePageVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // If the copy did fail, the caller gets a default instance holding none of this
            // object's data, not null.
            homePageVo = new HomePageVo();
        }
        return homePageVo;
    }

    public boolean getNotifySwitch(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19170, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only the exact string "1" gives true; for example "0", "true" or null all give false.
        return "1".equals(notifySwitch);
    }

    public boolean getSoundSwitch(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19172, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // With the default "1" this returns true until setSoundSwitch(false) or a parcel supplies
        // another value.
        return "1".equals(soundSwitch);
    }

    /**
     * Picks a third-person word for the profile owner from gender. Values 1 and 2 each load a
     * string resource through the base service in ServiceRegistry; any other value, including the
     * default 0, returns the literal "TA" without a lookup.
     */
    public String getTA(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19174, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if(gender == 1){
            return ServiceRegistry.getBaseService().getString(StringRes2.him);
        }
        if(gender == 2){
            return ServiceRegistry.getBaseService().getString(StringRes2.her);
        }
        return "TA";
    }

    /**
     * Returns the same value as getNickName and getNickname, since all three read nickname.
     */
    public String getName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19169, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getNickName();
    }

    /**
     * 首页是否关注
     * @return  true 已关注
     */
    public boolean isFocused(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19168, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Focus is inferred from the button flag: only "1" means the button is shown and the
        // profile is not followed, so "0", null or any other value reads as followed.
        return !"1".equals(isShowFocusButton);
    }

    /**
     * Keeps isFocused consistent by storing the inverse flag: true stores "0" (button hidden),
     * false stores "1".
     */
    public void setIsFocus(boolean isFocus) {
        if (isFocus) {
            isShowFocusButton = "0";
        } else {
            isShowFocusButton = "1";
        }
    }

    public String getNickName() {
        return nickname;
    }

    /**
     * Writes the same nickname field as setNickname; both spellings read and write one value.
     */
    public void setNickName(String name) {
        this.nickname = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }

    public int getBadcount() {
        return badcount;
    }

    public void setBadcount(int badcount) {
        this.badcount = badcount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLargeScore() {
        return largeScore;
    }

    public void setLargeScore(int largeScore) {
        this.largeScore = largeScore;
    }

    public int getSmallScore() {
        return smallScore;
    }

    public void setSmallScore(int smallScore) {
        this.smallScore = smallScore;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }


    public String getInvitedCoderUrl() {
        return invitedCoderUrl;
    }

    public void setInvitedCoderUrl(String invitedCoderUrl) {
        this.invitedCoderUrl = invitedCoderUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public AddressDetailEntity getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(AddressDetailEntity addressDetail) {
        this.addressDetail = addressDetail;
    }


    public String getQualifiUser() {
        return qualifiUser;
    }

    public void setQualifiUser(String qualifiUser) {
        this.qualifiUser = qualifiUser;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public String getFriendTag() {
        return friendTag;
    }

    public void setFriendTag(String friendTag) {
        this.friendTag = friendTag;
    }

    public int getFriendsAmount() {
        return friendsAmount;
    }

    public void setFriendsAmount(int friendsAmount) {
        this.friendsAmount = friendsAmount;
    }

    public String getJudgmentImages() {
        return judgmentImages;
    }

    public void setJudgmentImages(String judgmentImages) {
        this.judgmentImages = judgmentImages;
    }

    public String getJudgmentContent() {
        return judgmentContent;
    }

    public void setJudgmentContent(String judgmentContent) {
        this.judgmentContent = judgmentContent;
    }

    /**
     * Returns the raw code; isAuthenticationUser below narrows it to a boolean.
     */
    public int getIsAuthenticationUser() {

        return this.isAuthenticationUser;
    }

    public boolean isAuthenticationUser() {
        // Only 1 counts as authenticated; 0 and any other code, such as 2, give false.
        return isAuthenticationUser == 1;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setIsAuthenticationUser(int authenticationType) {
        this.isAuthenticationUser = authenticationType;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }

    public int getZhimaScore() {
        return zhimaScore;
    }

    public void setZhimaScore(int zhimaScore) {
        this.zhimaScore = zhimaScore;
    }

    public String getVerifyIcon() {
        return verifyIcon;
    }

    public void setVerifyIcon(String verifyIcon) {
        this.verifyIcon = verifyIcon;
    }


    public String getMedalImgUrl() {
        return medalImgUrl;
    }

    public void setMedalImgUrl(String medalImgUrl) {
        this.medalImgUrl = medalImgUrl;
    }

    public String getZhimaUrl() {
        return zhimaUrl;
    }

    public void setZhimaUrl(String zhimaUrl) {
        this.zhimaUrl = zhimaUrl;
    }

    /**
     * There is no String setter for notifySwitch. This one maps true to "1" and false to "0", the
     * only values that getNotifySwitch distinguishes.
     */
    public void setNotifySwitch(boolean notifySwitch) {
        this.notifySwitch = notifySwitch ? "1" : "0";
    }

    public void setSoundSwitch(boolean soundSwitch) {
        this.soundSwitch = soundSwitch ? "1" : "0";
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public String getUserBirth() {
        return userBirth;
    }


    public boolean isZhimaAuth(){
        // True only for 1; the default 0 and any other value give false.
        return zhima == 1;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public int getUserDataIntegrity() {
        return userDataIntegrity;
    }

    public void setUserDataIntegrity(int userDataIntegrity) {
        this.userDataIntegrity = userDataIntegrity;
    }

    public String getUserGroupInfoDesc() {
        return userGroupInfoDesc;
    }

    public String getUserActiveInfo() {
        return userActiveInfo;
    }

    public String getUserResponseRate() {
        return userResponseRate;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getPageType() {
        return pageType;
    }

    public String getBorderPic() {
        return borderPic;
    }

    public void setBorderPic(String borderPic) {
        this.borderPic = borderPic;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getUserBabyStatus() {
        return userBabyStatus;
    }

    public void setUserBabyStatus(String userBabyStatus) {
        this.userBabyStatus = userBabyStatus;
    }

    public String getGroupRoleLabel() {
        return groupRoleLabel;
    }

    public void setGroupRoleLabel(String groupRoleLabel) {
        this.groupRoleLabel = groupRoleLabel;
    }

    public int getZhimaLevel() {
        return zhimaLevel;
    }

    public void setZhimaLevel(int zhimaLevel) {
        this.zhimaLevel = zhimaLevel;
    }

    public long getUserBabyBirth() {
        return userBabyBirth;
    }

    public int getUserBabyGender() {
        return userBabyGender;
    }

    /**
     * 是否是儿子
     * @return true 是儿子
     */
    public boolean isBoy(){
        // With the default 0, neither isBoy nor isGirl is true, so callers must handle a third
        // state.
        return userBabyGender == 1;
    }

    /**
     * 是否是女儿
     * @return true 是女儿
     */
    public boolean isGirl(){
        return userBabyGender == 2;
    }

    public void setUserBabyBirth(long userBabyBirth) {
        this.userBabyBirth = userBabyBirth;
    }

    public int getTradeHideSwitch() {
        return tradeHideSwitch;
    }

    public void setTradeHideSwitch(int tradeHideSwitch) {
        this.tradeHideSwitch = tradeHideSwitch;
    }

    public boolean isOpenTradeHideSwitch(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19175, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only 1 yields true; 0 and every other value, for example -1 or 2, end in false.
        if(1 == getTradeHideSwitch()){
            return true;
        } else if(getTradeHideSwitch() == 0){
            return false;
        }
        return false;
    }

    public String getHonorDesc() {
        return honorDesc;
    }

    public void setHonorDesc(String honorDesc) {
        this.honorDesc = honorDesc;
    }

    public String getHonorJumpUrl() {
        return honorJumpUrl;
    }

    public void setHonorJumpUrl(String honorJumpUrl) {
        this.honorJumpUrl = honorJumpUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean getDirectNotifySwitch(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19171, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Null, the default, reads as false here; call isDirectNotifyEnable first to tell an
        // absent switch from one that is off.
        return "1".equals(directNotifySwitch);
    }

    public void setDirectNotifySwitch(boolean directNotifySwitch) {
        // Always leaves a non-null value, so after any call isDirectNotifyEnable returns true.
        this.directNotifySwitch = directNotifySwitch ? "1" : "0";
    }

    /**
     * 是否有开关
     * @return true 表示有开关
     */
    public boolean isDirectNotifyEnable() {
        // Tests presence, not state: "0" still counts as enabled, and only null counts as absent.
        return  this.directNotifySwitch != null;
    }

    @Override
    public int describeContents() {
        // 0 says the flattened data holds no file descriptors; every value written is a long, an
        // int or a string.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy reports isSupported, nothing is written and the caller's parcel stays as
        // it was.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19167, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each write pairs with the read in the same position of the Parcel constructor, including
        // its type. uid, timestamp and userBabyBirth are longs, so reading one of them as an int
        // would shift every later field. writeString accepts null, so null strings such as
        // userType come back as null.
        dest.writeLong(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.portrait);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.gender);
        dest.writeString(this.wechat);
        dest.writeString(this.residence);
        dest.writeString(this.address);
        dest.writeInt(this.infocount);
        dest.writeInt(this.goodcount);
        dest.writeInt(this.badcount);
        dest.writeInt(this.score);
        dest.writeInt(this.largeScore);
        dest.writeInt(this.smallScore);
        dest.writeString(this.mobile);
        dest.writeInt(this.tradeCount);
        dest.writeInt(this.days);
        dest.writeString(this.invitedCoderUrl);
        dest.writeString(this.shareUrl);
        dest.writeString(this.qualifiUser);
        dest.writeInt(this.isBlock);
        dest.writeString(this.friendTag);
        dest.writeInt(this.friendsAmount);
        dest.writeString(this.judgmentImages);
        dest.writeString(this.judgmentContent);
        dest.writeInt(this.isAuthenticationUser);
        dest.writeInt(this.zhima);
        dest.writeInt(this.zhimaScore);
        dest.writeString(this.verifyIcon);
        dest.writeString(this.zhimaUrl);
        dest.writeString(this.notifySwitch);
        dest.writeString(this.soundSwitch);
        dest.writeString(this.groupId);
        dest.writeString(this.groupStatus);
        dest.writeString(this.userIntroduction);
        dest.writeString(this.userBirth);
        dest.writeInt(this.userDataIntegrity);
        dest.writeString(this.userGroupInfoDesc);
        dest.writeString(this.userActiveInfo);
        dest.writeString(this.userResponseRate);
        dest.writeString(this.userDesc);
        dest.writeInt(this.pageType);
        dest.writeString(this.isShowFocusButton);
        dest.writeString(this.focusNum);
        dest.writeString(this.fansNum);
        dest.writeString(this.userBabyStatus);
        dest.writeString(this.groupRoleLabel);
        dest.writeInt(this.zhimaLevel);
        dest.writeLong(this.userBabyBirth);
        dest.writeInt(this.userBabyGender);
        dest.writeInt(this.tradeHideSwitch);
        dest.writeString(this.honorDesc);
        dest.writeString(this.honorJumpUrl);
        dest.writeString(this.userType);
        dest.writeString(this.borderPic);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.medalImgUrl);
        dest.writeString(this.hasZhuanVideoTab);
        // directNotifySwitch goes last, so the null-or-code state that isDirectNotifyEnable
        // depends on survives the round trip.
        dest.writeString(this.directNotifySwitch);
    }

    /**
     * Counterpart of writeToParcel. Field initializers run first, but every string is then
     * replaced by what the parcel holds, so a null written there comes back as null rather than an
     * empty string; addressDetail stays null.
     */
    public HomePageVo(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.portrait = in.readString();
        this.timestamp = in.readLong();
        this.gender = in.readInt();
        this.wechat = in.readString();
        this.residence = in.readString();
        this.address = in.readString();
        this.infocount = in.readInt();
        this.goodcount = in.readInt();
        this.badcount = in.readInt();
        this.score = in.readInt();
        this.largeScore = in.readInt();
        this.smallScore = in.readInt();
        this.mobile = in.readString();
        this.tradeCount = in.readInt();
        this.days = in.readInt();
        this.invitedCoderUrl = in.readString();
        this.shareUrl = in.readString();
        this.qualifiUser = in.readString();
        this.isBlock = in.readInt();
        this.friendTag = in.readString();
        this.friendsAmount = in.readInt();
        this.judgmentImages = in.readString();
        this.judgmentContent = in.readString();
        this.isAuthenticationUser = in.readInt();
        this.zhima = in.readInt();
        this.zhimaScore = in.readInt();
        this.verifyIcon = in.readString();
        this.zhimaUrl = in.readString();
        this.notifySwitch = in.readString();
        this.soundSwitch = in.readString();
        this.groupId = in.readString();
        this.groupStatus = in.readString();
        this.userIntroduction = in.readString();
        this.userBirth = in.readString();
        this.userDataIntegrity = in.readInt();
        this.userGroupInfoDesc = in.readString();
        this.userActiveInfo = in.readString();
        this.userResponseRate = in.readString();
        this.userDesc = in.readString();
        this.pageType = in.readInt();
        this.isShowFocusButton = in.readString();
        this.focusNum = in.readString();
        this.fansNum = in.readString();
        this.userBabyStatus = in.readString();
        this.groupRoleLabel = in.readString();
        this.zhimaLevel = in.readInt();
        this.userBabyBirth = in.readLong();
        this.userBabyGender = in.readInt();
        this.tradeHideSwitch = in.readInt();
        this.honorDesc = in.readString();
        this.honorJumpUrl = in.readString();
        this.userType = in.readString();
        this.borderPic = in.readString();
        this.backgroundPic = in.readString();
        this.medalImgUrl = in.readString();
        // A new field must be appended at the end of the stream here and in
        // writeToParcel together.
        this.hasZhuanVideoTab = in.readString();
        // Reads back whatever was written, so a null directNotifySwitch stays null and
        // isDirectNotifyEnable stays false on the rebuilt copy.
        this.directNotifySwitch = in.readString();
    }

}
