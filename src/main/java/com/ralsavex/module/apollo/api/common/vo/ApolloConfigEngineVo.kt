package com.ralsavex.module.apollo.api.common.vo

import androidx.annotation.Keep
import i.d0.i.b.callback.LifecycleDataLoader

// APOLLO 的服务引擎对象
@Keep
class ApolloConfigEngineVo(val type: String? = null, val engine: LifecycleDataLoader<IApolloConfigVo>? = null)
