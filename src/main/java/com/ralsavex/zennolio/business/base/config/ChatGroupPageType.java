/*
 * Page type for the group chat page. Its single constant maps to TabType.CHAT_GROUP through
 * getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 群聊页
 */
public enum ChatGroupPageType implements IPageType {
    RECOMMEND(TabType.CHAT_GROUP);

    public final TabType tabType;

    ChatGroupPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
