/*
 * An immutable value pairing a permission-denial type with an optional message. Its equals,
 * hashCode and toString each let an installed hot-update patch answer first; otherwise they
 * compare or print both fields. The no-argument constructor takes its type from
 * UserPermissionDeniedType.defaultType() and sets the message to null.
 */
package app.permission.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType

data class UserPermissionDeniedVo2(
    val type: UserPermissionDeniedType,
    val msg: String?,
) {
  constructor() : this(UserPermissionDeniedType.defaultType(), null)

  override fun equals(other: Any?): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 17800, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
    if (result.isSupported) return result.result as Boolean
    if (this === other) return true
    if (other !is UserPermissionDeniedVo2) return false
    if (type != other.type) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    // A null msg adds 0, so a denial without a message hashes to type.hashCode(). Hashing uses the
    // same two fields that equals compares, so equal objects always get equal hashes.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17799, arrayOf<Class<*>>(), Int::class.java)
    if (result.isSupported) return result.result as Int
    var hash = type.hashCode()
    hash = 31 * hash + (msg?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17798, arrayOf<Class<*>>(), String::class.java)
    if (result.isSupported) return result.result as String
    // The printed label is UserPermissionDeniedDataVo, not the class name, so log searches must
    // use that label.
    return "UserPermissionDeniedDataVo(type=$type, msg=$msg)"
  }


  companion object {
    /**
     * 热更新资源重定向参数
     *
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
