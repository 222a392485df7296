/*
 * Feeds a RecyclerView from a mutable list of AdvertisementVo, inflating one ItemShortcutsBinding
 * per holder and binding each item's image URL through Glide and its name into a text view. Each
 * holder attaches a ShortcutClickListener built from the adapter and the holder when it is
 * created. The public onBindViewHolder casts the generic holder and delegates to the private
 * overload. Every override first offers its call to PatchProxy and uses the proxy's result when it
 * is supported.
 */
package com.ralsavex.zennolio.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.databinding.ItemShortcutsBinding

@NBSInstrumented
class ShortcutsRecyclerViewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var clickListener: OnShortcutClickListener? = null

    /**
     * Callers edit this list directly, and nothing in this class calls a notify method, so callers
     * must notify the adapter after changing it.
     */
    val items = mutableListOf<AdvertisementVo>()

    override fun getItemCount(): Int {

        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10503, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }

        return items.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                           viewType: Int): ViewHolder {

        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 10504, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as ViewHolder
        }

        // attachToParent is false because RecyclerView attaches item views itself.
        return ViewHolder(
                ItemShortcutsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    @NBSInstrumented
    inner class ViewHolder(val binding: ItemShortcutsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder here rather than on each bind, so recycled
            // holders do not pile up listeners.
            binding.root.setOnClickListener(ShortcutClickListener(this@ShortcutsRecyclerViewAdapter, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                         position: Int) {
        // Row tagging runs before the patch check, so it still happens when a patch takes over
        // binding.
        NBSActionInstrumentation.setRowTagForList(holder, position);

        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 10508, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

        // This cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        // A holder of any other type would throw ClassCastException.
        onBindViewHolder(holder as ShortcutsRecyclerViewAdapter.ViewHolder, position)
    }

    private fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 10505, arrayOf(ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

        // getOrNull yields null for a position outside items, for example position 3 with two
        // items. Both the image URL and the name then pass null on to Glide and setText.
        val data = items.getOrNull(position)
        Glide.with(holder.binding.imgContent)
            .load(data?.imgUrl)
            .into(holder.binding.imgContent)
        holder.binding.tvName.setText(data?.name)
    }
}
