/*
 * Page types for the peers page. Each pairs a TabType with the scene code sent when its list is
 * fetched. The Companion maps a raw tab-type number back to the matching constant.
 */
package com.ralsavex.zennolio.business.base.config;

import androidx.annotation.Nullable;

/**
 * 同行圈页；sceneCode 为拉取列表时上报的权限场景码
 */
public enum PeersPageType implements IPageType {
    RECOMMEND(TabType.PEERS_RECOMMEND, "BROWSE_CIRCLES"),
    FOLLOW(TabType.PEERS_FOLLOW, "BROWSE_CIRCLES_FOLLOW");

    public static final Companion Companion = new Companion();

    public final TabType tabType;
    public final String sceneCode;

    PeersPageType(TabType tabType, String sceneCode) {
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
        public PeersPageType findEnumFromPeersPageType(@Nullable Integer tabType) {
            for (PeersPageType type : values()) {
                // Compares by TabType value, so 5 gives RECOMMEND and 6 gives FOLLOW. A null or
                // any other number, such as 4, falls through to null.
                if (tabType != null && type.tabType.getValue() == tabType) {
                    return type;
                }
            }
            return null;
        }
    }
}
