/*
 * Supplies a SuggestionAdapter on demand: each invoke call builds a new instance, and nothing is
 * cached.
 */
package com.ralsavex.zennolio.business.search.fragment

import com.ralsavex.zennolio.business.search.adapter.SuggestionAdapter

internal object SuggestionAdapterProvider : () -> SuggestionAdapter {
    override fun invoke(): SuggestionAdapter {
        return SuggestionAdapter()
    }
}
