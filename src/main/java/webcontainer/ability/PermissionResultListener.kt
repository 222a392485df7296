package webcontainer.ability

/**
 * 对应 Activity#onRequestPermissionsResult 方法
 */
interface PermissionResultListener {
    /**
     * 权限请求结果回调
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
