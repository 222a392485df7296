/*
 * Page types for the commodity page's three sub-pages: recommend, follow and live. Each is tied to
 * the one TabType that getTabType returns.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 商品页
 */
public enum CommodityPageType implements IPageType {
    RECOMMEND(TabType.COMMODITY_RECOMMEND),
    FOLLOW(TabType.COMMODITY_FOLLOW),
    LIVE(TabType.COMMODITY_LIVE);

    public final TabType tabType;

    CommodityPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
