package lib.common.module.webresource.callback.api

import i.d0.i.h0.g.callback.ResultCallback

/**
 * 骨架屏展示结果回调，true表示已展示
 */
fun interface SkeletonResultCallback : ResultCallback<Boolean>
