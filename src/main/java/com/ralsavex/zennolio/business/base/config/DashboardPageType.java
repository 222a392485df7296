/*
 * Page type for the dashboard. Its one constant returns TabType.DASHBOARD from getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 工作台
 */
public enum DashboardPageType implements IPageType {
    DASHBOARD(TabType.DASHBOARD);

    public final TabType tabType;

    DashboardPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
