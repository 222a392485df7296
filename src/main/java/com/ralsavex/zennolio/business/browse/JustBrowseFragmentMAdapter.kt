package com.ralsavex.zennolio.business.browse

import com.ralsavex.zennolio.business.browse.adapter.JustBrowseAdapter

/**
 * class describe：creates the just browse Adapter
 *
 */
class JustBrowseFragmentMAdapter:()-> JustBrowseAdapter {
    /**
     * Each call returns a new adapter, so every caller gets its own instance.
     */
    override fun invoke(): JustBrowseAdapter = JustBrowseAdapter()
}
