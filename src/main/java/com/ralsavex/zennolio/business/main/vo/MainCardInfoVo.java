/*
 * Describes one entry of a multi-type list. It inherits the merchant profile fields and adds card
 * text, label and service lists, banner data, advertisements and a latest-activity block.
 * getItemType returns contentType, so a multi-item list adapter picks each entry's layout from
 * that one field. The nested helper classes are inner, not static, classes of this type. Like the
 * outer class, they are marked @Keep so that code shrinking leaves them and their field names in
 * place.
 */
package com.ralsavex.zennolio.business.main.vo;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class MainCardInfoVo extends MerchantInfoVo implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String desc;

    /**
     * 卖家身份
     */
    public List<DescInfo> identityList;

    /**
     * 服务项目
     */
    public List<DescInfo> serviceList;
    public String attentInfo;
    public Banner banner;
    public List<AuthLabel> sameAuthLabelList;
    public  List<String> recentUpdates;
    public List<AttentionAvatar> attentionList;

    /**
     * 显示类型，[0:卡片样式,1:banner]
     */
    public int contentType;

    /**
     * banner的唯一标识
     */
    public String userBannerId;
    /**
     * 成交数据
     */
    public String dealNumVal;
    /**
     * 纠纷赔付
     */
    public String disputeNumVal;

    public List<DescInfo> advantageCateList;

    public String reliableVal;

    public boolean isCall;

    public String phoneNum;

    /** 两人我都关注 */
    public boolean publicForMeFollow;
    /**
     * 广告位标题
     */
    public String advertisementTitle;
    public List<Advertisement> advertisementList;
    /**
     * 会员状态，[1:生效态,2:过期,3:转游,4:清退]
     */
    public int memberStatus = 1;

    public List<String> groupNameList;

    //最后动态
    public LastContentDynamic lastContentDynamic;

    /**
     * Payload for entries shown as banners. bannerId is a field of its own, separate from the
     * outer card's userBannerId.
     */
    @Keep
    public class Banner {
        public String imageUrl;
        public String jumpUrl;
        public String bannerId;
    }

    /**
     * Its contentType is independent of the outer card's contentType. Here 1 and 2 match
     * DynamicType.NOTE and DynamicType.PRICE, and 0 has no constant.
     */
    @Keep
    public class LastContentDynamic {
        /**
         * 动态类型，[0:暂无动态,1:最新约稿,2:最新定价]
         */
        public int contentType;
        public String displayText;
        public String contentId;
        public String contentTitle;
        public String contentDesc;
        public String postType;
        public String jumpUrl;
        public List<Attachment> attachmentList;
    }

    /**
     * Returns contentType unchanged. For example, a banner entry with contentType 1 reports item
     * type 1, so the value must match a type the list adapter has registered.
     */
    @Override
    public int getItemType() {
        return contentType;
    }

    @Keep
    public class DescInfo {
        public String id;

        public String name;
    }

    @Keep
    public class AuthLabel {
        public int id;
        public String content;
        // 数量
        public int num;
    }

    @Keep
    public class AttentionAvatar {
        // uid
        public String uid;

        // 头像地址
        public String headUrl;
    }

    @Keep
    public class Advertisement {
        public String uid;

        // 头像地址
        public String headerUrl;

        // 尊享图标
        public String memberIconUrl;

        // 尊享头像框
        public String memberAvatarFrameUrl;

        // 昵称
        public String nickName;

        public List<AccountAuthItem> accountAuth;

        /**
         * 用户关系 -1：未知 0：无关系 1：我关注了TA 2：TA关注了我 3：双向关注
         */
        public int relationship;
    }

    /**
     * 第三方账号认证
     */
    @Keep
    public class AccountAuthItem {
        // 认证平台名称
        public String platformName;
        // 认证平台图标icon
        public String authIconUrl;
    }

    @Keep
    public class Attachment {
        /**
         * Holds AttachmentType.IMAGE (1) or AttachmentType.VIDEO (2).
         */
        public int type;
        public String url;
        public String coverUrl;
        public String offerPriceTitle;
    }

    /**
     * Named values for LastContentDynamic.contentType. The "no activity" value 0 has no constant
     * here.
     */
    @Keep
    public class DynamicType {
        public static final int NOTE = 1;
        public static final int PRICE = 2;

        public DynamicType() {
        }
    }

    /**
     * Named values for Attachment.type.
     */
    @Keep
    public class AttachmentType {
        public static final int IMAGE = 1;
        public static final int VIDEO = 2;

        public AttachmentType() {
        }
    }

}
