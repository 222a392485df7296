/*
 * Reacts to a flag-and-id pair. A true flag with an id and a lifecycle owner asks the view model
 * for that id's child categories, and any other flag reloads the top categories.
 */
package com.ralsavex.zennolio.business.quotation

class QuotationFilterPairObserver(private val filterView: QuotationFilterView) : (Pair<Boolean?, String?>?) -> Unit {
    override fun invoke(data: Pair<Boolean?, String?>?) {
        data?.run {
            if (first == true) {
                filterView.lifecycleOwner?.run {
                    second?.let { it1 ->
                        filterView.viewModel?.getChildCategoryId(this, "3", it1)
                    }
                }
            } else {
                filterView.loadTopCategories()
            }
        }
    }

}
