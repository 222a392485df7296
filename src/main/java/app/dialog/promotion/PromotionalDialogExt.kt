package app.dialog.promotion

import app.callback.DataItem
import com.ralsavex.zennolio.common.config.HeroDialogCacheManagerPromotionalDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The block that queues this promotional item on the hero dialog queue, for a lifecycle scope to
 * launch once the item's data has arrived.
 */
fun DataItem.promotionalDialogOnHasData(): suspend CoroutineScope.() -> Unit =
    HeroDialogCacheManagerPromotionalDialog(this)
