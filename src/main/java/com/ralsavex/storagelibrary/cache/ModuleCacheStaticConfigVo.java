/*
 * Plain holder for text and link strings, most with getters and only a few with setters. No method
 * computes anything: each getter returns its field as stored, which is null until something
 * assigns it. @Keep stops the build's code shrinker from removing or renaming the class, which
 * matters for any code that fills it by field name.
 */
package com.ralsavex.storagelibrary.cache;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 模块中请求缓存数据
 */
@Deprecated
@Keep
public class ModuleCacheStaticConfigVo {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 非订单快递跳转链接
	 */
	private String nonOrderExpressUrl;
	private String publishGuideUrl;

	private String freightUrl;
	private String postPicsRegular;
	private String allowMobileTip;
	/**
	 * 提示图片已上传/图片上传xxx/xxx图上传中...
	 */
	private String pubMulImageWording;
	private String pubBlockFriendsWord;
	/**
	 * 登录界面广告语
	 */
	private String loginSlogan;
	private String msgOpenTip;
	/**
	 * 跳转芝麻认证的帮助url
	 */
	private String changeZhiMaMobileHelpUrl;

	/**
	 * sellerPrompt, buyerPrompt and midPrompt each have a transient list companion, and no getter
	 * or setter here touches those lists.
	 */
	private String sellerPrompt;

    /**
     * 买家首页比肩默认词
     */
    private String buyerPrompt;

    /**
     * 卖家首页比肩默认词
     */
    private transient List<String> sellerPromptList;

    /**
     * 买家首页比肩默认词
     */
    private transient List<String> buyerPromptList;

    /**
     * 发布按钮中间的提示语
     */
    private String midPrompt;

    /**
     * 发布按钮中间的提示语列表
     */
    private transient List<String> midPromptList;

    /**
     * Returns the raw string; the transient lists next to it are never derived from it in this
     * class.
     */
    public String getSellerPrompt() {
        return sellerPrompt;
    }

    public String getBuyerPrompt() {
        return buyerPrompt;
    }

    public String getMidPrompt() {
        return midPrompt;
    }

    /**
     * Capitalized, unlike the other fields, and its getter is getSimilarInfoListUrl, so anything
     * matching fields by name must use SimilarInfoListUrl.
     */
    private String SimilarInfoListUrl;

	/**
	 * 回收大件类目
	 */
	private String largeGoodsCate;

	/**
	 * 动态隐私设置-顶部描述语
	 */
	private String friendMomentPrivacySettingTopWord;
	private String orderDialogVoAlerts;
	private String pubCateWording;

	private String homeGoodsReportReason;
	/**
	 * 寄存商品提示信息
	 */
	private String sendGoodsTip;
	/**
	 * 碎片化类目排序
	 */
	private String cateTabsSort;
	private String publishActionTitle;
	private String publishActionExplain;
	private String publishSubmitAction;
	private String freightTip;

	/**
	 * Flag-like values are kept as strings, so callers compare or parse the text themselves.
	 */
	private String showFootPrint;
	private String showPublishInQueryTrade;

    //描述
    private String descHintText;
	private String descTips;

    //标题
    private String titleHintText;

    //发布商品-长按图片上传权限提示
    private String publishImageWording;

    public String getSendGoodsTip() {
        return sendGoodsTip;
    }

    /**
     * Returns titleHintText; the getter and field names differ.
     */
    public String getTitleHint() {
        return titleHintText;
	}

	/**
	 * Returns descHintText, not descTips, which has its own getter below.
	 */
	public String getDescHint() {
		return descHintText;
	}

    public String getDescTips(){
        return descTips;
    }

    public String getPublishImageWording() {
		return publishImageWording;
	}

	/**
	 * 回收大件类目搜索页链接
	 */
	public String getLargeGoodsCate() {
		return largeGoodsCate;
	}

	public String getCateTabsSort() {
		return cateTabsSort;
	}

	public String getNonOrderExpressUrl() {
		return nonOrderExpressUrl;
	}

	public String getPublishGuideUrl() {
		return publishGuideUrl;
	}

	public String getFreightUrl() {
		return freightUrl;
	}

	public String getMsgOpenTip() {
		return msgOpenTip;
	}

	public String getPostPicsRegular() {
		return postPicsRegular;
	}

	public String getAllowMobileTip() {
		return allowMobileTip;
	}

	public String getPubMulImageWording() {
		return pubMulImageWording;
	}

	public String getPubBlockFriendsWord() {
		return pubBlockFriendsWord;
	}

	public String getLoginSlogan() {
		return loginSlogan;
	}

	public String getChangeZhiMaMobileHelpUrl() {
		return changeZhiMaMobileHelpUrl;
	}

	/**
	 * Only a few fields have setters; from outside the class, the rest can be changed only by
	 * reflection.
	 */
	public void setLoginSlogan(String loginSlogan) {
		this.loginSlogan = loginSlogan;
	}

	public void setPubBlockFriendsWord(String pubBlockFriendsWord) {
		this.pubBlockFriendsWord = pubBlockFriendsWord;
	}

	public void setPubMulImageWording(String pubMulImageWording) {
		this.pubMulImageWording = pubMulImageWording;
	}

	public void setChangeZhiMaMobileHelpUrl(String changeZhiMaMobileHelpUrl) {
		this.changeZhiMaMobileHelpUrl = changeZhiMaMobileHelpUrl;
	}

	/**
	 * 动态隐私设置-顶部描述语
	 */
	public String getFriendMomentPrivacySettingTopWord() {
		return friendMomentPrivacySettingTopWord;
	}

	/**
	 * Returns orderDialogVoAlerts as one raw string, so any structure inside it is left to the
	 * caller.
	 */
	public String getOrderDialogVoAlerts() {
		return orderDialogVoAlerts;
	}

	public String getPubCateWording() {
        return pubCateWording;
    }

    /**
	 * 发布导航 标题
	 */
	public String getPublishActionTitle() {
		return publishActionTitle;
	}

	/**
	 * 发布导航 描述
	 */
	public String getPublishActionExplain() {
		return publishActionExplain;
	}

	public String getPublishSubmitAction() {
		return publishSubmitAction;
	}

			public String getFreightTip() {
		return freightTip;
	}

	public String getShowFootPrint() {
		return showFootPrint;
	}

	public String getShowPublishInQueryTrade() {
		return showPublishInQueryTrade;
	}

	/**
	 * Returns homeGoodsReportReason; the getter name drops the home prefix.
	 */
	public String getGoodsReportReason() {
		return homeGoodsReportReason;
	}


	/**
	 * Unlike most fields, the publish guide url can be replaced after the object is created.
	 */
	public void setPublishGuideUrl(String publishGuideUrl) {
		this.publishGuideUrl = publishGuideUrl;

	}

	public void setPublishImageWording(String publishImageWording) {
		this.publishImageWording = publishImageWording;
	}

	/**
	 * Together with the explain and submit-action setters below, this lets all publish navigation
	 * texts be replaced.
	 */
	public void setPublishActionTitle(String publishActionTitle) {
		this.publishActionTitle = publishActionTitle;
	}

	public void setPublishActionExplain(String publishActionExplain) {
		this.publishActionExplain = publishActionExplain;
	}

	public void setPublishSubmitAction(String publishSubmitAction) {
		this.publishSubmitAction = publishSubmitAction;
	}

    /**
     * Returns the capitalized SimilarInfoListUrl field, which is null until it is assigned.
     */
    public String getSimilarInfoListUrl() {
        return SimilarInfoListUrl;
    }

}
