package app.lib.hero.common.listener

import app.peers.item.PeersMultiItem
import com.ralsavex.zennolio.business.peers.adapter.PeersItemClickType

/**
 * A click inside a peers list row, told by its click type: the row's position, its item and what
 * was clicked within it (an attachment, an advertisement, ...).
 */
interface OnItemClickTypeListener {
    fun onItemClick(clickType: PeersItemClickType, position: Int, item: PeersMultiItem?, data: Any?)
}
