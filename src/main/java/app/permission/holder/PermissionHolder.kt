package app.permission.holder

import com.meituan.robust.ChangeQuickRedirect

object PermissionHolder {
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
