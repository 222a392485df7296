/*
 * Page type for the home page. HOME_PAGE maps to TabType.MAIN through getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 首页
 */
public enum MainPageType implements IPageType {
    HOME_PAGE(TabType.MAIN);

    public final TabType tabType;

    MainPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
