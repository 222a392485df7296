/*
 * An immutable value holding an optional count and an optional message. equals, hashCode and
 * toString defer to a hot-update patch when one handles the call; otherwise they work on both
 * fields. The no-argument constructor leaves both fields null.
 */
package app.permission.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class UserPermissionGrantedVo2(
    val num: Int?,
    val msg: String?,
) {
  constructor() : this(null, null)

  override fun equals(other: Any?): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 17813, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
    if (result.isSupported) return result.result as Boolean
    if (this === other) return true
    if (other !is UserPermissionGrantedVo2) return false
    if (num != other.num) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17812, arrayOf<Class<*>>(), Int::class.java)
    if (result.isSupported) return result.result as Int
    // Kotlin's hashCode on a nullable gives 0 for null. With num 5 and a null msg the hash is 31 *
    // 5 = 155, and with both fields null it is 0.
    var hash = num.hashCode()
    hash = 31 * hash + (msg?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17811, arrayOf<Class<*>>(), String::class.java)
    if (result.isSupported) return result.result as String
    // Log output shows the label UserPermissionGrantedDataVo.
    return "UserPermissionGrantedDataVo(num=$num, msg=$msg)"
  }


  companion object {
    /**
     * 热更新资源重定向参数
     *
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
