/*
 * Turns content objects into list items whose numeric type selects a row layout. toMultiItems
 * keeps the input's order and size and maps each entry by its content type. Types 2 and 4 with a
 * non-blank group go through toMultiItem, which picks the item type from the group and marks
 * content type 2 as an advertisement. A null list gives null, and a null entry becomes a type 4
 * item with no data.
 */
package app.peers.misc

import app.peers.item.PeersMultiItem
import com.ralsavex.zennolio.business.peers.vo.GroupType
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

object PeersItemMapper {

    fun toMultiItem(it: PeersDataVo): PeersMultiItem {
        // A missing content type falls back to item type 4.
        return if (it.contentType == null) {
            PeersMultiItem(4, it)
        } else {
            // The group decides the item type; an unknown group keeps the content type
            when (GroupType.getInstance(it.group)) {
                GroupType.TYPE_A -> {
                    PeersMultiItem(
                        7,
                        it,
                        it.contentType == 2
                    )
                }
                GroupType.TYPE_B -> {
                    PeersMultiItem(
                        9,
                        it,
                        it.contentType == 2
                    )
                }
                GroupType.TYPE_C -> {
                    PeersMultiItem(
                        10,
                        it,
                        it.contentType == 2
                    )
                }
                GroupType.TYPE_D -> {
                    PeersMultiItem(
                        8,
                        it,
                        it.contentType == 2
                    )
                }
                else -> PeersMultiItem(it.contentType!!, it)
            }
        }
    }

    fun toMultiItems(peersDataVos: List<PeersDataVo?>?): List<PeersMultiItem?>? {
        if (peersDataVos == null) {
            return null
        }
        val multiItems: MutableList<PeersMultiItem?> = ArrayList(peersDataVos.size)
        for (peersDataVo in peersDataVos) {
            // For example, content type 4 with a blank group gives item type 4, and content type 5
            // falls to the else branch and also gives 4.
            val multiItem = when (peersDataVo?.contentType) {
                4,2 -> {
                    if (peersDataVo.group.isNullOrBlank()) {
                        PeersMultiItem(peersDataVo.contentType!!, peersDataVo)
                    } else {
                        toMultiItem(peersDataVo)
                    }
                }
                // These content types keep their own value as the item type, and their group is
                // ignored.
                3, 6, -1, -2 -> PeersMultiItem(peersDataVo.contentType!!, peersDataVo)
                else -> {
                    PeersMultiItem(4, peersDataVo)
                }
            }
            multiItems.add(multiItem)
        }
        return multiItems
    }
}
