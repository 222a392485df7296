/*
 * Data holder for one list card. It adds card content, counts kept as strings and nested value
 * types to the merchant profile fields it inherits. It implements MultiItemEntity, so a multi-type
 * list adapter picks the row layout from getItemType, which returns contentType unchanged. Most
 * nested types are non-static inner classes, so creating one needs an enclosing card instance;
 * DescInfo is static and needs none. @Keep keeps these classes and members from being removed or
 * renamed by code shrinking.
 */
package com.ralsavex.zennolio.business.findpeer.vo;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo;

import app.callback.DataItem;

import java.util.List;

@Keep
public class MainCardInfoVo extends MerchantInfoVo implements MultiItemEntity , DataItem {
    public String userBannerId;

    /**
     * Also acts as the list item type, since getItemType returns it directly; two cards with the
     * same value get the same layout.
     */
    public int contentType;

    public String desc;

    public List<DescInfo> advantageCateList;

    /**
     * 描述一些公共的属性：id和昵称
     * 行业、擅长业务、认证等字段类似逻辑
     */
    @Keep
    public static class DescInfo {
        // 唯一标识
        public String id;
        // 名称
        public String name;
    }
    /**
     * Same id and name shape as advantageCateList, reusing DescInfo.
     */
    public List<DescInfo> identityList;
    public List<DescInfo> serviceList;

    public List<String> groupNameList;
    public String phoneNum;
    public String reliableVal;
    public String dealNumVal;
    public List<AttentionAvatar> attentionList;
    public boolean isCall;
    public String attentInfo;

    /**
     * Defaults to 1, the same value as MEMBER_STATUS.MEMBER_EFFECT in the parent class, when
     * nothing sets it.
     */
    public int memberStatus = 1;

    public Banner banner;

    /**
     * Non-static inner class, so it can only be created through an enclosing MainCardInfoVo
     * instance.
     */
    @Keep
    public class Banner{
        public String bannerId;
        public String imageUrl;
        public String jumpUrl;
    }

    /**
     * 同行认证的label
     */
    @Keep
    public class AuthLabel{
        public String content;
        public int id;
        public int num;
    }
    /**
     * 同行认证的label
     */
    public List<AuthLabel> sameAuthLabelList;

    @Override
    public int getItemType() {
        // No mapping or range check: an unexpected contentType is passed through as an unknown
        // view type.
        return contentType;
    }

    /**
     * 最近更新
     */
    public List<String> recentUpdates;

    /**
     * 关注列表
     */
    @Keep
    public class AttentionAvatar{
        public String headUrl;
        public String uid;
    }
    public boolean publicForMeFollow;
    public LastContentDynamic lastContentDynamic;

    /**
     * Named values for LastContentDynamic.contentType, matching its inline comment of 1 for note
     * and 2 for price sheet.
     */
    @Keep
    public class DynamicType{
        public static final int NOTE = 1;
        public static final int PRICE = 2;
    }

    /**
     * Named values for Attachment.type.
     */
    @Keep
    public class AttachmentType{
        public static final int IMAGE = 1;
        public static final int VIDEO = 2;
    }
    @Keep
    public class LastContentDynamic {
        /**
         * Separate from the card's own contentType; this one holds DynamicType values, not a view
         * type.
         */
        public int contentType;// 1:笔记 2:定价单
        public String contentId;// 所点击动态的id
        public String contentTitle;
        public String contentDesc;
        public String jumpUrl;
        public List<Attachment> attachmentList;
        public String displayText;
        public String postType;

    }

    @Keep
    public class Attachment {
        public String url;
        /**
         * Holds an AttachmentType value: 1 for image, 2 for video.
         */
        public int type;
        public String coverUrl;
        public String offerPriceTitle;

    }

    public CommodityVO commoditySummary;

    public String douyinFansNumVal;
    public String disputeNumVal;//纠纷数
    public RecycleSheetVO recycleSheetSummary;
    public String publishedSellingClueMatchNumVal;//同行公开：发布的二手机求购/出售线索数
    public String quoteClueMatchNumVal;//同行公开：发布的上门回收线索数

    @Keep
    public class PriceItem {
        public String recycleSheetIcon;
        public String recycleTableId;
        public String pv;
        public String jumpUrl;
        public String recycleTableTitle;

    }

    @Keep
    public class CommodityVO implements DataItem {
        public List<MineGoodsItemVo> commoditySummaryItems;// 商品
        public String authorId;// 发布者ID
        public String jumpUrl;
        public String pv;
    }

    @Keep
    public class RecycleSheetVO implements DataItem{
        public String authorId;			//發布人ID
        public String visitCount; 		//被访问次數
        public List<PriceItem> recycleSheets;    //回收表列表
        public String jumpUrl;
    }

    public List<Advertisement> advertisementList;
    public String advertisementTitle;

    @Keep
    public class Advertisement {
        public String headerUrl;          // 头像
        public String nickName;           // 用户昵称
        /**
         * The adapter passes this to CommonUtils.isFollowed, both to pick the follow icon and to
         * decide whether a tap follows or unfollows.
         */
        public int relationship;          // 关注状态
        public String memberIconUrl;      // 会员ICON
        public String memberAvatarFrameUrl;       // 会员头像框URL
        /**
         * Each entry becomes one badge view in the adapter's badge row; an empty list hides that
         * row.
         */
        public List<AccountAuthItem> accountAuth;
        public String uid;
    }

    @Keep
    public class AccountAuthItem {
        public String authIconUrl;
        public String platformName;
    }

}
