/*
 * Renders a list of PublishLabelVo labels with one selectable row, giving the selected row and the
 * rows directly above and below it their own backgrounds. The starting selection comes from the
 * constructor. onBindViewHolder derives text, bold state and background from selectedPos, and a
 * tap updates selectedPos, rebinds all rows and passes the item and index to clickCallback. Each
 * method defers to PatchProxy and returns its result when it reports isSupported.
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
 * 描述 : 筛选列表页面列表
 */
@NBSInstrumented
class PublishFilterAdapter(selectedPos: Int = -1, listData: List<PublishLabelVo> = ArrayList(), clickCallback: (PublishLabelVo, Int) -> Unit)
    : RecyclerView.Adapter<PublishFilterAdapter.ViewHolderItem>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each row is a bare TextView, the root of item_publish_filter.
     */
    inner class ViewHolderItem(val itemViewRoot: TextView) : RecyclerView.ViewHolder(itemViewRoot)

    //当前选中位置
    var selectedPos: Int = selectedPos

    var listData: List<PublishLabelVo> = listData
        set(value) {
            // Assigning swaps the reference only; no redraw is requested here, and selectedPos is
            // kept as it was.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10046, arrayOf(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    var clickCallback: (PublishLabelVo, Int) -> Unit = clickCallback
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10047, arrayOf(Function2::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 10048, arrayOf(ViewGroup::class.java, Int::class.java), ViewHolderItem::class.java)
        if (result.isSupported) {
            return result.result as ViewHolderItem
        }
        // The layout root must be a TextView, or this cast throws ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_publish_filter, parent, false) as TextView
        return ViewHolderItem(view)
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 10049, arrayOf(ViewHolderItem::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Throws through !! when displayUtils.getItem yields null for this position.
        val vo: PublishLabelVo = ServiceRegistry.displayUtils.getItem(listData, position)!!
        holder.itemViewRoot.text = vo.labelName//设置页面显示名称

        holder.itemViewRoot.isSelected = selectedPos == position
        holder.itemViewRoot.setTypeface(null, if (selectedPos == position) 1 else 0)//标签被选中后字体加粗

        //圆角设置
        if (selectedPos < 0) {
            // Any negative selectedPos, such as the default -1, gives every row the flat
            // RGB_F7F6F6 colour.
            holder.itemViewRoot.setBackgroundResource(R.color.RGB_F7F6F6)
        } else {
            // With a selection, the chosen row is white, the row just above gets the radius_br_8
            // shape and the row just below the radius_tr_8 shape; e.g. selectedPos 3 gives row 3
            // white, row 2 br_8, row 4 tr_8, and rows 0, 1 and 5 onward RGB_F7F6F6. At the first
            // or last row only one neighbour exists.
            holder.itemViewRoot.setBackgroundResource(
                when {
                    selectedPos == position -> R.color.white
                    selectedPos - 1 == position -> R.drawable.shape_fff7f6f6_radius_br_8
                    selectedPos + 1 == position -> R.drawable.shape_fff7f6f6_radius_tr_8
                    else -> R.color.RGB_F7F6F6
                })
        }

        //点击选择后
        holder.itemViewRoot.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // position is captured at bind time; the full refresh after a tap rebinds rows, so
            // listeners carry current indexes.
            if (PatchProxy.proxy(arrayOf(this, position, v), null, changeQuickRedirect, true, 10051, arrayOf(PublishFilterAdapter::class.java, Int::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            selectedPos = position
            // A full refresh is used because the old and new selection and both sets of neighbours
            // change background; e.g. moving from 3 to 5 restyles rows 2 through 6.
            notifyDataSetChanged() //刷新列表颜色变换
            // The callback runs after selectedPos is updated, so reading selectedPos inside it
            // gives the tapped index.
            clickCallback(listData[position], position)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10050, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        return listData.size
    }

}
