/*
 * Page type for the leads group chat page. Its single constant maps to TabType.LEADS_CHAT_GROUP
 * through getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 线索群聊页
 */
public enum LeadsChatGroupPageType implements IPageType {
    RECOMMEND(TabType.LEADS_CHAT_GROUP);

    public final TabType tabType;

    LeadsChatGroupPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
