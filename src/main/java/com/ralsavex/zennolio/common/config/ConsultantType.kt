package com.ralsavex.zennolio.common.config

/**
 * 联系顾问的场景，顺序对应 ConsultantConfigVo 的 default / im / leadsPublishSell
 */
enum class ConsultantType {
    DEFAULT,
    IM,
    LEADS_PUBLISH_SELL
}
