package app.res.dimen2

/**
 *权限要求的回调
 */
interface PermissionCallback {
    /**
     * 是否要顯示Rationale
     */
    fun shouldShowRationale(): Boolean

    /**
     *已取得授權
     */
    fun onGranted()

    /**
     *拒絕授權
     */
    fun onDenied()
}
