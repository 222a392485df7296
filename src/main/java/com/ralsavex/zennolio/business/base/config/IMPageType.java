/*
 * Page type for the message list. Its one constant maps to TabType.IM through getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 消息页
 */
public enum IMPageType implements IPageType {
    CHAT_LIST(TabType.IM);

    public final TabType tabType;

    IMPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
