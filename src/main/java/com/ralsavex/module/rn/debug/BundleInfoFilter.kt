/*
 * Predicate that matches any bundle entry whose name equals the given bundle's.
 */
package com.ralsavex.module.rn.debug

/**
 * 匹配与指定bundle同名的包信息
 */
class BundleInfoFilter(private val bundleInfo: ZZRNBundleTestActivity.BundleInfo) : (ZZRNBundleTestActivity.BundleInfo) -> Boolean {

    /**
     * Only the names are compared, so entries differing in other fields still match.
     */
    override fun invoke(it: ZZRNBundleTestActivity.BundleInfo): Boolean = it.name == bundleInfo.name
}
