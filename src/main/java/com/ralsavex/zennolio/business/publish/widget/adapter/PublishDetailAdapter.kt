/*
 * Shows PublishLabelVo entries as single TextView rows, keeps one selected row and reports taps to
 * the owner through clickCallback. Binding draws each row from listData and selectedPos. A tap
 * writes selectedPos, rebinds every row so the bold and selected state moves, then calls
 * clickCallback with the tapped item and its index. Each method first asks PatchProxy whether it
 * handles the call, and when isSupported is true it returns that result and skips the local body.
 */
package com.ralsavex.zennolio.business.publish.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo

import app.base.util.ServiceRegistry

/**
 * 描述 : 发布选择详细分类适配器
 */
@NBSInstrumented
class PublishDetailAdapter(
    listData: List<PublishLabelVo> = ArrayList(),
    clickCallback: (PublishLabelVo, Int) -> Unit
) : RecyclerView.Adapter<PublishDetailAdapter.ViewHolderItem>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var listData: List<PublishLabelVo> = listData
        set(value) {
            // Assigning only replaces the list reference; nothing here asks the RecyclerView to
            // redraw.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10037, arrayOf(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    var clickCallback: (PublishLabelVo, Int) -> Unit = clickCallback
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10038, arrayOf(Function2::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    //等级
    fun getLevel(): Int? {
        // Reads the level from the first item only, so a list is described by its first entry; an
        // empty list gives -1.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10039, arrayOf<Class<*>>(), Int::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Int?
        }
        return if (listData.isEmpty()) -1
        else listData[0].labelLevel
    }

    /**
     * Index of the highlighted row; -1 matches no position, so every row binds as unselected.
     */
    var selectedPos: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val patchProxyResult = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 10040, arrayOf(ViewGroup::class.java, Int::class.java), ViewHolderItem::class.java)

        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ViewHolderItem
        }
        // The cast needs item_publish_filter_detail to have a TextView as its root; any other root
        // throws ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_publish_filter_detail, parent, false) as TextView
        return ViewHolderItem(view)
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 10041, arrayOf(ViewHolderItem::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // The !! makes binding throw if displayUtils.getItem yields null for this position.
        val vo: PublishLabelVo = ServiceRegistry.displayUtils.getItem(listData, position)!!
        holder.itemViewRoot.text = vo.labelName

        holder.itemViewRoot.isSelected = selectedPos == position
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; a null typeface keeps the default
        // family in that style.
        holder.itemViewRoot.setTypeface(null, if (selectedPos == position) 1 else 0)//标签被选中后字体加粗
        holder.itemViewRoot.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // position is the index captured when this row was bound; the full refresh below
            // rebinds every visible row, so each listener gets its current index.
            if (PatchProxy.proxy(arrayOf(this, position, v), null, changeQuickRedirect, true, 10043, arrayOf(PublishDetailAdapter::class.java, Int::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            // selectedPos is written before notifyDataSetChanged so the rebind sees the new
            // selection; e.g. tapping row 2 while row 0 is selected unbolds row 0 and bolds row 2.
            selectedPos = position
            notifyDataSetChanged() //刷新列表颜色变换
            clickCallback(listData[position], position)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10042, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        return listData.size
    }

    /**
     * The inflated root is itself the TextView that shows labelName.
     */
    inner class ViewHolderItem(val itemViewRoot: TextView) : RecyclerView.ViewHolder(itemViewRoot)

}
