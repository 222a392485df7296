/*
 * Declares callbacks for the boot flow's lifecycle and failure, plus a getter for the boot url.
 */
package app.permission.callback

import com.ralsavex.zennolio.userpermission.vo.UserPermissionBootVo

interface PermissionBootListener {
    fun onBootStart(url: String?)
    fun onBootShow(bootVo: UserPermissionBootVo)
    fun onBootDismiss(url: String?)
    fun onBootComplete(bootVo: UserPermissionBootVo)
    fun onBootFailed(msg: String)
    fun getBootUrl(): String
}
