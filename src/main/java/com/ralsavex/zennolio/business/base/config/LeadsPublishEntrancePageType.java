/*
 * Page type for the leads publish entrance. Its one constant, SELL, maps to TabType.PUBLISH_LEADS
 * through getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 线索发布入口
 */
public enum LeadsPublishEntrancePageType implements IPageType {
    SELL(TabType.PUBLISH_LEADS);

    public final TabType tabType;

    LeadsPublishEntrancePageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
