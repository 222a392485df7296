package com.ralsavex.module.rn.bundle

import androidx.annotation.Keep

@Keep
class BundleConfigInfo {
    //  名称
    var name: String? = null

    //  版本号
    var version: String? = null

    //  包地址
    var buzBundleUrl: String? = null

    //  是否开启
    var isOpen: String? = null

    //  md5 值
    var md5: String? = null

    // 跳转落地页
    var landPageUrl: String? = null

    var _id: String? = null

    /**
     * 比对两个业务包是否相同, 只比对名称和包地址
     * @param other 比较的对象
     * @return 是否相同的判断
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit; two instances are equal whenever name and buzBundleUrl match,
        // even if version or md5 differ.
        if (this === other) return true
        //  类型不同直接返回
        if (other !is BundleConfigInfo) return false

        if (name != other.name) return false
        if (buzBundleUrl != other.buzBundleUrl) return false

        return true
    }

    /**
     * Must hash only name and buzBundleUrl to stay consistent with equals; both null hash to 0.
     */
    override fun hashCode(): Int {
        // 重写 hashCode
        return (name?.hashCode() ?: 0) * 31 + (buzBundleUrl?.hashCode() ?: 0)
    }

}
