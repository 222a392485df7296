/*
 * Three fixed denial reasons with codes 0, 1 and 2; defaultType() returns DENIED, the code-0
 * reason.
 */
package com.ralsavex.zennolio.userpermission.vo

/**
 * 权限被拒的原因，code 会回传给 H5
 */
enum class UserPermissionDeniedType(val code: Int) {
    /** 服务端配置为不可用 */
    DENIED(0),

    /** 请求权限配置失败 */
    NET_ERROR(1),

    /** 本地未拉到该权限码 */
    UNKNOWN_SCENE_CODE(2);

    companion object {
        @JvmStatic
        fun defaultType() = DENIED
    }
}
