/*
 * Debug panel entry, a MORE-type item in RootKitGroup, that opens DebugPageActivity when tapped.
 */
package app.debug

import android.content.Context
import android.content.Intent
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    group = RootKitGroup::class,
    type = KitType.MORE,
    name = "",
    sortNum = 0
)
class DebugPageKit : WelsaTixItem() {
    override fun onStart(context: Context?) {
        val intent = Intent(context, DebugPageActivity::class.java)
        // The context is nullable, so with null the intent is built but nothing starts.
        context?.startActivity(intent)
    }
}
