/*
 * Shows a tree of WelsaTixItem entries as a flat RecyclerView list, where an enabled KitGroup is
 * followed by its visible descendants. setData flattens the tree into mData depth-first. Tapping a
 * group splices its rows into or out of mData and sends matching insert or remove notifications,
 * so positions stay in step. Binding picks the layout from the item's KitType, indents each row by
 * depth, and runs item.init once per position and item.
 */
package com.ralsavex.zzkit.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welsatix.tools.core.R
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.KitGroup
import app.welsatix.network.FloatingEntryKit
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zzkit.core.kit.KitType
import com.ralsavex.zzkit.core.view.SwitchView
import java.util.HashMap

@NBSInstrumented
open class WelsaTixAdapter(val context: Context) : RecyclerView.Adapter<WelsaTixAdapter.BaseViewHolder>() {

    /**
     * Flattened rows in display order. Adapter positions index straight into this list, so each
     * change to it needs a matching notify call.
     */
    private var mData = ArrayList<WelsaTixItem>()
    /**
     * Keys are adapter positions; values identify the item last initialised there, so item.init
     * runs again when a different item lands there after a group opens or closes.
     */
    private val mInit: MutableMap<Int, Int> = HashMap()

    /**
     * Indent step in pixels: 15 dp scaled by screen density, e.g. density 2.0 gives 30.
     */
    private var mSpaceUnit: Int = (context.resources.displayMetrics.density * 15).toInt()

    /**
     * Appends items in order and recurses into a group only when it is enabled, so a collapsed
     * group hides its whole subtree; [A, G(enabled){B, C}] becomes A, G, B, C.
     */
    private fun expandList(list: List<WelsaTixItem>) {
        for (item in list) {
            mData.add(item)
            if (item is KitGroup) {
                if (item.enabled) {
                    expandList(item.children)
                }
            }
        }
    }

    // The item itself plus every descendant shown under an expanded group
    private fun getKitCount(item: WelsaTixItem?): Int = if (item == null) 0 else (1 + if (item is KitGroup) if (item.enabled && item.children.size > 0) {
        var count = 0
        for (it in item.children) {
            count += getKitCount(it)
        }
        count
    } else 0 else 0)

    private fun onItemClick(position: Int) {
        val item = mData[position] ?: return
        if (item is KitGroup) {
            if (item.enabled) {
                // Counted before shrinkDirectory clears enabled, because afterwards getKitCount
                // would return just 1. For a group with leaves B and C and an open subgroup S{D},
                // the count is 5 - 1 = 4 rows removed.
                val count = getKitCount(item) - 1
                shrinkDirectory(item)
                notifyItemChanged(position)
                notifyItemRangeRemoved(position + 1, count)
            } else {
                // Only the direct children are inserted after the group. A group with no children
                // stays collapsed.
                if (item.children.size > 0) {
                    item.enabled = true
                    notifyItemChanged(position)
                    mData.addAll(position + 1, item.children)
                    notifyItemRangeInserted(position + 1, item.children.size)
                }
            }
        } else {
            // A leaf row runs its own action, and a FloatingEntryKit also closes the hosting
            // WelsaTixActivity.
            item.onStart(context)
            if (item is FloatingEntryKit) {
                if (context is WelsaTixActivity) {
                    context.finish()
                }
            }
        }
    }

    /**
     * Items whose type is not SWITCH are ignored.
     */
    internal fun onSwitchChanged(position: Int, isChecked: Boolean) {
        val item = mData[position]
        if (item != null && item.type == KitType.SWITCH) {
            item.onVisibleChanged(context, isChecked)
        }
    }

    /**
     * Marks the group collapsed and removes its children from mData by equality. It then repeats
     * this for each child, so nested groups are closed and their rows removed too.
     */
    private fun shrinkDirectory(item: WelsaTixItem) {
        if (item is KitGroup) {
            item.enabled = false
            val list = item.children
            mData.removeAll(list.toSet())
            for (kit in list) {
                shrinkDirectory(kit)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = mData[position]
        // View types are KitType ordinals; a null type falls back to UNKNOW, which
        // onCreateViewHolder serves with the text layout.
        return (item.type  ?: KitType.UNKNOW).ordinal
    }

    fun setData(list: List<WelsaTixItem>?) {
        // A null list keeps the current rows. No notify call is sent here.
        list ?: return
        //构建新的数据
        mData.clear()
        expandList(list)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = mData[position] ?: return
        val type = item.type!!
        if (type == KitType.GROUP) {
            onBindGroup(holder as GroupViewHolder, item)
        } else {
            // identityHashCode tracks object identity, so init runs on the first bind at a
            // position and again only when a different item object lands there.
            if (mInit[position] != System.identityHashCode(item)) {
                item.init(this, position)
                mInit[position] = System.identityHashCode(item)
            }
            if (type == KitType.MORE) {
                onBindMore(holder as MoreViewHolder, item)
            } else if (type == KitType.SWITCH) {
                onBindSwitch(holder as SwitchViewHolder, item)
            } else if (type == KitType.TEXT) {
                onBindText(holder, item)
            }
        }
    }

    open fun onBindText(holder: BaseViewHolder, item: WelsaTixItem) {
        holder.tvName.text = item.name
        holder.setLevel(item.getDepth())
    }

    open fun onBindSwitch(holder: SwitchViewHolder, item: WelsaTixItem) {
        onBindText(holder, item)
        holder.ivIcon.setImageResource(item.iconRes)
        // Reset on every bind, so a recycled holder shows this item's state.
        holder.switch.isChecked = item.isStandalone
        holder.setLevel(item.getDepth())
    }

    open fun onBindMore(holder: MoreViewHolder, item: WelsaTixItem) {
        onBindText(holder, item)
        holder.ivIcon.setImageResource(item.iconRes)
        holder.setLevel(item.getDepth())
    }

    open fun onBindGroup(holder: GroupViewHolder, item: WelsaTixItem) {
        val group = item as KitGroup
        val size = group.children.size
        // Shows the name with the direct child count, e.g. Net(3). The icon's selected state marks
        // the group as expanded.
        holder.tvName.text = "" + group.name + "(" + size + ")"
        holder.ivIconGroup.isSelected = group.enabled
        holder.setLevel(group.getDepth())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when {
            viewType == KitType.GROUP.ordinal -> {
                GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_layout_kit_group, parent, false))
            }
            viewType == KitType.MORE.ordinal -> {
                MoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_layout_kit_more, parent, false))
            }
            viewType == KitType.SWITCH.ordinal -> {
                SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_layout_kit_switch, parent, false))
            }
            viewType == KitType.TEXT.ordinal -> {
                BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_layout_kit_text, parent, false))
            }
            else -> {
                BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qa_item_layout_kit_text, parent, false))
            }
        }

    @NBSInstrumented
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvName: TextView = itemView.findViewById<TextView>(R.id.item_debug_kit_name)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            AutoTrackClick.autoTrackOnClick(v)
            // A holder whose row is being removed or is not yet laid out reports NO_POSITION,
            // which is not a valid index into mData.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            onItemClick(adapterPosition)
        }

        fun setLevel(level: Int) {
            // Only the left padding changes. With a 30 px step, depth 0 gets 30 px and depth 2
            // gets 90 px.
            this.itemView.setPadding((level + 1) * mSpaceUnit, itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
        }

    }

    inner class GroupViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivIconGroup = itemView.findViewById<ImageView>(R.id.item_debug_kit_group_icon)
    }

    inner class MoreViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvGroup = itemView.findViewById<TextView>(R.id.item_debug_kit_group)
        val ivArrow = itemView.findViewById<ImageView>(R.id.item_debug_kit_arrow)
        val ivIcon = itemView.findViewById<ImageView>(R.id.item_debug_kit_icon)

        fun setGroupName(text: String) {
            tvGroup.text = text
        }
    }

    @NBSInstrumented
    inner class SwitchViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val tvGroup = itemView.findViewById<TextView>(R.id.item_debug_kit_group)
        val ivIcon = itemView.findViewById<ImageView>(R.id.item_debug_kit_icon)
        val switch = itemView.findViewById<SwitchView>(R.id.item_debug_kit_switch)

        init {
            // This init runs after BaseViewHolder's, so the row listener set below replaces the
            // one that would call onItemClick.
            switch.setOnCheckedChangeListener(SwitchChangeListener(this@WelsaTixAdapter, this))
            // Tapping anywhere on the row flips the switch
            itemView.setOnClickListener { _view ->
                NBSActionInstrumentation.onClickEventEnter(_view)
                AutoTrackClick.autoTrackOnClick(_view)
                this@SwitchViewHolder.switch.toggle()
                NBSActionInstrumentation.onClickEventExit()
            }
        }

        fun setGroupName(text: String) {
            tvGroup.text = text
        }
    }
}
