/*
 * Debug panel MORE item, seventh in sort order within RootKitGroup, that starts the local log
 * decoding helper when tapped; the context it receives is not used.
 */
package app.debug

import android.content.Context
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import com.ralsavex.zennolio.log.LocalLogDecodeHelper
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    name = "本地日志解码",
    type = KitType.MORE,
    sortNum = 7,
    group = RootKitGroup::class
)
class LocalLogDecodeKit : WelsaTixItem() {
    override fun onStart(context: Context?) {
        LocalLogDecodeHelper.start()
    }
}
