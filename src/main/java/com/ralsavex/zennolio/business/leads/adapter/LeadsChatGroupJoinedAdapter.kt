/*
 * Shows a list of joined chat groups in a RecyclerView, each row with a round avatar, a title and
 * a leads count that is hidden when it is zero. Rows live in items; fragments fill it through
 * setData, which either clears and refills the whole list and redraws everything, or replaces one
 * row at an index. Every overridden method first asks Robust's PatchProxy whether a patch handles
 * it, and if one does, returns that result without running its own body. Binding narrows the
 * holder to the nested ViewHolder and fills it from the row at that position. Each ViewHolder
 * attaches its click listener when it is created, unless a patch handles its init.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.databinding.ItemLeadsChatGroupJoinedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ralsavex.zennolio.business.leads.adapter.LeadsChatGroupJoinedClickListener
import i.d0.e.l.callback.TrackClickListener
import androidx.fragment.app.Fragment

@NBSInstrumented
class LeadsChatGroupJoinedAdapter(val fragment: Fragment) :
  androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

  /**
   * Backing list of rows: position n in the RecyclerView is items[n], and getItemCount reports its
   * size.
   */
  val items: MutableList<LeadsChatGroupVo> = ArrayList()

  /**
   * Null until a fragment sets it, either through setOnTrackClickListener or by direct assignment.
   */
  var clickCallback: TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo>? = null

  /** The rows, under the name the fragments read them by. */
  val data: MutableList<LeadsChatGroupVo> get() = items

  /** The fragments set the click tracking callback under this name. */
  fun setOnTrackClickListener(listener: TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo>?) {
    clickCallback = listener
  }

  /** Replaces all rows; a null list clears them. */
  fun setData(list: List<LeadsChatGroupVo>?) {
    // Clearing first means no row from an earlier call survives, and a null list leaves the
    // adapter empty.
    items.clear()
    if (list != null) {
      items.addAll(list)
    }
    // A full refresh, since any number of rows may have been added or removed.
    notifyDataSetChanged()
  }

  /** Replaces the row at index and redraws it. */
  fun setData(index: Int, item: LeadsChatGroupVo) {
    // Throws IndexOutOfBoundsException when index is outside 0 until size, because the entry is
    // replaced in place and the list is never grown.
    items[index] = item
    // Only that one row is redrawn.
    notifyItemChanged(index)
  }

  /**
   * Returns the row at position, or null when position is negative or past the end; with 3 rows,
   * getItem(3) gives null.
   */
  fun getItem(position: Int): LeadsChatGroupVo? {
    // Robust check: when a patch is installed for this method, proxy marks the result as supported
    // and its value replaces the body below.
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(position),
      this,
      changeQuickRedirect,
      false,
      4711,
      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
      LeadsChatGroupVo::class.java,
    )
    if (result.isSupported) {
      return result.result as LeadsChatGroupVo?
    } else {
      return items.getOrNull(position)
    }
  }

  override fun getItemCount(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(),
      this,
      changeQuickRedirect,
      false,
      4710,
      arrayOf<Class<*>>(),
      Int::class.javaPrimitiveType,
    )
    if (result.isSupported) {
      return result.result as Int
    } else {
      return items.size
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    // Two patch checks run in turn, each with its own method id, and the first one a patch
    // supports supplies the holder.
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(parent, viewType),
      this,
      changeQuickRedirect,
      false,
      4715,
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
      4708,
      arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
      ViewHolder::class.java,
    )
    if (holderResult.isSupported) {
      return holderResult.result as ViewHolder
    } else {
      // attachToParent is false because RecyclerView attaches the row view itself.
      return ViewHolder(
        ItemLeadsChatGroupJoinedBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        ),
      )
    }
  }

  override fun onBindViewHolder(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    position: Int,
  ) {
    // Row tagging runs before the patch check, so it happens even when a patch takes over binding.
    NBSActionInstrumentation.setRowTagForList(holder, position)
    if (
      PatchProxy.proxy(
        arrayOf<Any>(holder, position),
        this, changeQuickRedirect, false, 4716,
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
    onBindViewHolder((holder as LeadsChatGroupJoinedAdapter.ViewHolder), position)
  }

  /**
   * A position with no row makes getOrNull return null, which gives a null avatar, a count of 0
   * and a null title rather than an exception.
   */
  private fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (
      PatchProxy.proxy(
        arrayOf<Any>(holder, position),
        this, changeQuickRedirect, false, 4709,
        arrayOf<Class<*>>(ViewHolder::class.java, Int::class.javaPrimitiveType!!),
        Void.TYPE,
      ).isSupported
    ) {
      return
    }

    val context = holder.itemView.context
    val item: LeadsChatGroupVo? = items.getOrNull(position)

    // Loads the avatar URL into imgAvatar with a circle crop, tying the request to the row view's
    // context.
    Glide.with(context).load(item?.imGroupChatAvatar)
      .transform(CircleCrop())
      .into(holder.binding.imgAvatar)

    // A missing item or a missing count both become 0.
    val clueCount: Int = item?.clueCount ?: 0

    // The text is set even when the view is hidden: clueCount 5 shows the view with the string
    // filled with "5", while 0 hides it.
    holder.binding.tvCount.also { itemViewInfo ->
      itemViewInfo.isVisible = clueCount > 0
      itemViewInfo.text = context.getString(
        R.string.leads_chat_group_joined_list_leads_count,
        clueCount.toString(),
      )
    }

    holder.binding.tvName.text = item?.imGroupChatTitle
  }

  /**
   * Keeps the row binding so onBindViewHolder can fill its views.
   */
  @NBSInstrumented
  class ViewHolder(val binding: ItemLeadsChatGroupJoinedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener goes on the row root only when no patch handles this init, so a patched init
     * leaves the row with no click handling.
     */
    init {
      if (
        !PatchProxy.proxy(
          arrayOf<Any>(),
          this,
          LeadsChatGroupJoinedAdapter.ViewHolder.changeQuickRedirect,
          false,
          4718, arrayOf<Class<*>>(), Void.TYPE,
        ).isSupported
      ) {
        this.binding.root.setOnClickListener(LeadsChatGroupJoinedClickListener(this))
      }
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
