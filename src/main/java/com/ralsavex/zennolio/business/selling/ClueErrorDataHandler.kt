/*
 * Forwards an Int and nullable String pair unchanged to the fragment's ensureErrorDada.
 */
package com.ralsavex.zennolio.business.selling

class ClueErrorDataHandler(private val fragment: SellingDetailFragment) : (Pair<Int, String?>) -> Unit {
    override fun invoke(it: Pair<Int, String?>) {
        fragment.ensureErrorDada(it)
    }
}
