/*
 * Page types for the find-peer page. Each pairs a TabType with the scene code sent when its list
 * is fetched. The Companion maps a raw tab-type number back to the matching constant.
 */
package com.ralsavex.zennolio.business.base.config;

import androidx.annotation.Nullable;

/**
 * 找同行页；sceneCode 为拉取列表时上报的权限场景码
 */
public enum FindPeerPageType implements IPageType {
    RECOMMEND(TabType.FIND_PEER_RECOMMEND, "BROWSE_PROFILES"),
    FOLLOW(TabType.FIND_PEER_FOLLOW, "BROWSE_PROFILES_FOLLOW");

    public static final Companion Companion = new Companion();

    public final TabType tabType;
    public final String sceneCode;

    FindPeerPageType(TabType tabType, String sceneCode) {
        this.tabType = tabType;
        this.sceneCode = sceneCode;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public static final class Companion {
        /** tabType 对应的页面类型，未匹配到时为 null */
        @Nullable
        public FindPeerPageType parseFromTabType(@Nullable Integer tabType) {
            for (FindPeerPageType type : values()) {
                // Compares by TabType value, so 2 gives RECOMMEND and 3 gives FOLLOW. A null or
                // any other number falls through to null.
                if (tabType != null && type.tabType.getValue() == tabType) {
                    return type;
                }
            }
            return null;
        }
    }
}
