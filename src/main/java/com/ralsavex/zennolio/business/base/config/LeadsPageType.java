/*
 * Page types for the three leads lists. Each pairs a TabType with the cluePageState string used by
 * the interface: pending is "1", grabbed is "2" and finished is "3".
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 线索页；state 为接口里的 cluePageState
 */
public enum LeadsPageType implements IPageType {
    PENDING(TabType.LEADS, "1"),
    GRABBED(TabType.LEADS_GRABBED, "2"),
    FINISHED(TabType.LEADS_FINISHED, "3");

    public final TabType tabType;
    public final String state;

    LeadsPageType(TabType tabType, String state) {
        this.tabType = tabType;
        this.state = state;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }

    public String getState() {
        return state;
    }
}
