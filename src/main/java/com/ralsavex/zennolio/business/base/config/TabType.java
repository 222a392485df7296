/*
 * Numbers the page tabs with the integers 1 to 25, which the interface uses as tabType, searchType
 * or modelType. fromValue turns such a number back into a constant by scanning all the constants.
 * fromCode, fromModelType and fromSearchType simply pass their argument on to fromValue.
 */
package com.ralsavex.zennolio.business.base.config;

import androidx.annotation.Nullable;

/**
 * 页面所属的 Tab 类型；value 即接口里的 tabType / searchType / modelType
 */
public enum TabType {
    FIND_PEER(1),
    FIND_PEER_RECOMMEND(2),
    FIND_PEER_FOLLOW(3),
    PEERS(4),
    PEERS_RECOMMEND(5),
    PEERS_FOLLOW(6),
    COMMODITY(7),
    COMMODITY_RECOMMEND(8),
    COMMODITY_FOLLOW(9),
    COMMODITY_LIVE(10),
    LEADS(11),
    LEADS_GRABBED(12),
    LEADS_FINISHED(13),
    QUOTATION(14),
    CHAT_GROUP(15),
    LEADS_CHAT_GROUP(16),
    IM(17),
    MAIN(18),
    DASHBOARD(19),
    PUBLISH_COMMODITY(20),
    PUBLISH_LEADS(21),
    PUBLISH_COMMODITY_AI_PRICE(22),
    CUSTOMER_DEMAND(23),
    CLUE_AI_PRICE(24),
    PRICE_INQUIRY(25);

    private final int value;

    TabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Nullable
    public static TabType fromValue(@Nullable Integer value) {
        // A null number returns null before the scan, so the unboxing comparison below never sees
        // null.
        if (value == null) {
            return null;
        }
        for (TabType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unmatched number, such as 0 or 26, gives null instead of throwing.
        return null;
    }

    @Nullable
    public static TabType fromCode(@Nullable Integer code) {
        return fromValue(code);
    }

    @Nullable
    public static TabType fromModelType(@Nullable Integer modelType) {
        return fromValue(modelType);
    }

    @Nullable
    public static TabType fromSearchType(@Nullable Integer searchType) {
        return fromValue(searchType);
    }
}
