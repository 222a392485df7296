/*
 * Reacts to a LiveData emission by clearing the fragment's busy state and opening a
 * PriceDownDialog built from the emitted PriceDownVo. The dialog's submit and confirm callbacks
 * each pass their two values back to the fragment.
 */
package app.mine.listener2

import android.os.Bundle
import androidx.lifecycle.Observer
import com.ralsavex.zennolio.business.mine.dialog.PriceDownDialog
import com.ralsavex.zennolio.business.mine.fragment.MineGoodsFragment
import com.ralsavex.zennolio.business.mine.vo.PriceDownVo

class PriceDownObserver(private val fragment: MineGoodsFragment) : Observer<Any> {
    override fun onChanged(o: Any) {
        // Because the observer is typed Any, this cast throws ClassCastException if anything other
        // than a PriceDownVo is emitted.
        val vo = o as PriceDownVo
        fragment.setOnBusy(false)
        // Build the price-down dialog with its price, commodity id and selectable price list
        val dialog = PriceDownDialog()
        val bundle = Bundle()
        bundle.putString("price", vo.price.toString())
        bundle.putString("commodity_id", vo.id)
        bundle.putIntegerArrayList("price_list", vo.priceList)
        dialog.arguments = bundle
        dialog.setOnSubmitClickListener { first, second -> fragment.onPriceDown(vo, first, second) }
        dialog.setOnConfirmListener { first, second -> fragment.onPriceDownConfirm(first, second) }
        dialog.show(fragment.childFragmentManager, "PriceDownDialog")
    }
}
