/*
 * Custom message whose JSON payload is parsed into a CommodityBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.CommodityBean

class CommodityMessageBean : BaseMessageBean<CommodityBean>()
