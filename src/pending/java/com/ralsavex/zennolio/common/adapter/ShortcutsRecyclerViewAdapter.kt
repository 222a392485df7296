/*
 * Shows advertisements as shortcut tiles with an image and a name, in the same way as the hero
 * clue variant but with the ItemShortcutsBinding layout. Callers fill the public advertisements
 * list directly and must notify the RecyclerView themselves, because the adapter never does so.
 * Each overridden method first offers the call to a Robust patch and returns that patch's result
 * when one is supported. Holders receive the adapter and attach a ShortcutClickListener built from
 * the adapter and the holder to their content layout.
 */
package com.ralsavex.zennolio.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.databinding.ItemShortcutsBinding
import com.bumptech.glide.Glide as b_2
import com.app.club.common.adapter.ShortcutClickCallback
import com.app.club.common.adapter.ShortcutClickListener

@NBSInstrumented
class ShortcutsRecyclerViewAdapter :
  androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

  /**
   * Position n shows advertisements[n], and getItemCount reports its size.
   */
  val advertisements: MutableList<AdvertisementVo> = ArrayList()

  /**
   * Null until a caller assigns it.
   */
  var clickCallback: ShortcutClickCallback? = null

  override fun getItemCount(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(),
      this,
      changeQuickRedirect,
      false,
      9789,
      arrayOf<Class<*>>(),
      Int::class.javaPrimitiveType,
    )
    if (result.isSupported) {
      return result.result as Int
    } else {
      return advertisements.size
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    // Two patch checks run in order, each with its own id, and the first one a patch supports
    // supplies the holder.
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(parent, viewType),
      this,
      changeQuickRedirect,
      false,
      9793,
      arrayOf<Class<*>>(
        ViewGroup::class.java,
        Int::class.javaPrimitiveType!!,
      ),
      androidx.recyclerview.widget.RecyclerView.ViewHolder::class.java,
    )
    if (result.isSupported) {
      return result.result as androidx.recyclerview.widget.RecyclerView.ViewHolder
    }
    val holderResult: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(parent, viewType),
      this,
      changeQuickRedirect,
      false,
      9790,
      arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
      ViewHolder::class.java,
    )
    if (holderResult.isSupported) {
      return holderResult.result as ViewHolder
    } else {
      // Inflates without attaching to the parent and passes this adapter in for the holder's click
      // listener.
      return ViewHolder(
        ItemShortcutsBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        ),
        this,
      )
    }
  }

  override fun onBindViewHolder(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    position: Int,
  ) {
    // Tagging comes before the patch check, so it runs even when a patch takes over binding.
    NBSActionInstrumentation.setRowTagForList(holder, position)
    if (
      PatchProxy.proxy(
        arrayOf<Any>(holder, position),
        this, changeQuickRedirect, false, 9794,
        arrayOf<Class<*>>(
          androidx.recyclerview.widget.RecyclerView.ViewHolder::class.java,
          Int::class.javaPrimitiveType!!,
        ),
        Void.TYPE,
      ).isSupported
    ) {
      return
    }
    // Delegates to the typed binding below.
    onBindViewHolder((holder as ShortcutsRecyclerViewAdapter.ViewHolder), position)
  }

  /**
   * Binding reaches this method only after the override has cast the holder.
   */
  private fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (
      PatchProxy.proxy(
        arrayOf<Any>(holder, position),
        this, changeQuickRedirect, false, 9791,
        arrayOf<Class<*>>(ViewHolder::class.java, Int::class.javaPrimitiveType!!),
        Void.TYPE,
      ).isSupported
    ) {
      return
    }

    // An out-of-range position gives null, which leaves the image URL and the name null instead of
    // throwing.
    val item: AdvertisementVo? = advertisements.getOrNull(position)

    // imgContent is passed at both ends of the chain, with the item's imgUrl in between.
    b_2.f(holder.binding.imgContent)
      .k(item?.imgUrl)
      .K(holder.binding.imgContent)

    // A null name leaves the label empty.
    holder.binding.tvName.text = item?.name
  }

  @NBSInstrumented
  class ViewHolder(val binding: ItemShortcutsBinding, adapter: ShortcutsRecyclerViewAdapter) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    /**
     * No patch check runs here, so the listener is always attached, and it goes on contentLayout.
     */
    init {
      val play = ShortcutClickListener(adapter, this)
      this.binding.contentLayout.setOnClickListener(play)
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    /**
     * A static field read by every PatchProxy.proxy call in the adapter.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
