package app.peers.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

/**
 * A list row whose itemType picks the layout. isAdvertisement is nullable and defaults to false.
 */
data class PeersMultiItem(
    private val type: Int,
    var peersDataVo: PeersDataVo? = null,
    val isAdvertisement: Boolean? = false,
) : MultiItemEntity {
    override fun getItemType(): Int = type

    // The copy keeps the item type and the isAdvertisement flag, and copies the data
    fun copy(): PeersMultiItem {
        return PeersMultiItem(itemType, peersDataVo?.copy(), isAdvertisement)
    }

    override fun toString(): String {
        return "MultipleItem(itemType1=$itemType, peersDataVo=$peersDataVo, isAdvertisement=$isAdvertisement)"
    }
}
