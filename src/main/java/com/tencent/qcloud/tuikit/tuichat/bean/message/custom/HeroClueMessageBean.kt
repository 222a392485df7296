/*
 * Ties the generic message bean base to a HeroClueGroupBean payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.HeroClueGroupBean

class HeroClueMessageBean : BaseMessageBean<HeroClueGroupBean>()
