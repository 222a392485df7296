/*
 * Page type for publishing. Its one constant, COMMODITY, maps to TabType.PUBLISH_COMMODITY through
 * getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 发布页
 */
public enum PublishPageType implements IPageType {
    COMMODITY(TabType.PUBLISH_COMMODITY);

    public final TabType tabType;

    PublishPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
