/*
 * A fallback composite row that hands its fragment, adapter and space to BaseCompositeViewHolder
 * and shows no content of its own.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.widget.Space
import androidx.fragment.app.Fragment
import app.search.composite.CompositeVo
import com.ralsavex.zennolio.business.search.viewholder.BaseCompositeViewHolder

class DefaultCompositeViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    space: Space,
) :
    BaseCompositeViewHolder<Any>(mFragment, mAdapter, space) {
    /**
     * This is left empty, so every value passed in is ignored.
     */
    override fun refresh(vo: CompositeVo<Any>?) {
    }
}
