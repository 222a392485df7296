/*
 * Holds only a hot-patch redirect field and has no other members.
 */
package app.resource.strings

import com.meituan.robust.ChangeQuickRedirect

object VoiceModuleHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
