/*
 * Pushes a fixed list of bundles into the activity's bundle adapter when update runs.
 */
package com.ralsavex.module.rn.debug

/**
 * 更新Bundle列表的处理器
 */
class BundleListUpdater(private val activity: ZZRNBundleTestActivity,private val bundles: List<ZZRNBundleTestActivity.BundleInfo>) {

    suspend fun update() {
        // 提交新的bundle列表到适配器
        activity.bundleAdapter.submitList(bundles)
    }
}
