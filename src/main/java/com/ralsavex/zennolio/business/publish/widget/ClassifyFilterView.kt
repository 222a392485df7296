package com.ralsavex.zennolio.business.publish.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DensityUtils
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo

/**
 * Classify bar of the moments publish page: the first-level labels (channels) as a flow of chips,
 * and the [FilterRoot] panel that drills down through the deeper levels, put by [attachPanel] in a
 * frame over the form below the chips.
 *
 * Tapping a chip makes it the level-1 node of the path and asks [requestList] for its children;
 * each answer comes back through [bindLabels]. A label tapped in the panel asks for its children the
 * same way.
 */
class ClassifyFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The first-level labels shown as chips; empty until the first load is bound.
     */
    val flowListData = mutableListOf<PublishLabelVo>()

    /**
     * Asks for the children of a node; null asks for the first level.
     */
    var requestList: ((PublishLabelNodeVo?) -> Unit)? = null

    /**
     * The chosen first-level label, or null when none is chosen.
     */
    var selectedCallback: ((PublishLabelVo?) -> Unit)? = null

    /**
     * Title built from the confirmed path, and whether nothing below the start node was picked.
     */
    var titleCallback: ((String, Boolean) -> Unit)?
        get() = filterRoot.titleCallback
        set(value) {
            filterRoot.titleCallback = value
        }

    private val flowLayout = FlowLayout(context)

    private val filterRoot = FilterRoot(context)

    private var selectedPos = -1

    /**
     * Children answered after a chip tap open the panel; a chip chosen in code (draft restore)
     * only loads them.
     */
    private var showOnBind = false

    init {
        orientation = VERTICAL
        val padding = DensityUtils.dpToPx(12)
        flowLayout.setPadding(padding, padding, padding, padding)
        flowLayout.setHorizontalSpacing(DensityUtils.dpToPx(8))
        flowLayout.setVerticalSpacing(DensityUtils.dpToPx(8))
        addView(flowLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        filterRoot.clickCallback = { node ->
            showOnBind = true
            requestList?.invoke(node)
        }
    }

    /**
     * A null node binds the first level as chips; otherwise the list is the children of node and
     * goes into the panel.
     */
    fun bindLabels(node: PublishLabelNodeVo?, list: List<PublishLabelVo>) {
        if (node == null) {
            flowListData.clear()
            flowListData.addAll(list)
            selectedPos = -1
            filterRoot.clearLabels()
            renderChips()
            selectedCallback?.invoke(null)
            return
        }
        filterRoot.addNode(node, list.toMutableList())
        if (showOnBind && list.isNotEmpty() && filterRoot.canExpand()) {
            filterRoot.show()
        }
    }

    /**
     * The path picked so far, sorted by level, plus the chosen last-level labels.
     */
    fun getLabelPath(): List<PublishLabelNodeVo> = filterRoot.allLabelPath

    /**
     * Chooses the first-level label with this code, without opening the panel.
     */
    fun selectByLabelCode(labelCode: String?) {
        val pos = flowListData.indexOfFirst { it.labelCode == labelCode }
        if (pos >= 0) {
            select(pos, false)
        }
    }

    /**
     * Puts the panel in host, which lies over the form from the chips down to the screen's bottom:
     * the open panel and its dimmer cover the form's rows instead of pushing them down.
     */
    fun attachPanel(host: ViewGroup) {
        host.addView(filterRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun isFilterVisible(): Boolean = filterRoot.visibility == VISIBLE

    fun hideFilter() {
        filterRoot.hide(false)
    }

    private fun select(pos: Int, show: Boolean) {
        val label = flowListData[pos]
        // Tapping the chosen chip again reopens its loaded levels instead of starting over.
        if (pos == selectedPos && show && filterRoot.labels.isNotEmpty()) {
            if (filterRoot.canExpand()) {
                filterRoot.show()
            }
            return
        }
        selectedPos = pos
        renderChips()
        showOnBind = show
        // A new channel starts a new path: the chip becomes the only node until its children come.
        filterRoot.resetPath(0)
        filterRoot.clearLabels()
        val node = PublishLabelNodeVo(label.labelLevel, pos, null, label)
        filterRoot.addNode(node, mutableListOf())
        selectedCallback?.invoke(label)
        requestList?.invoke(node)
    }

    private fun renderChips() {
        flowLayout.removeAllViews()
        flowListData.forEachIndexed { index, label ->
            val selected = index == selectedPos
            val chip = TextView(context).apply {
                text = label.labelName
                textSize = 13f
                gravity = Gravity.CENTER
                val h = DensityUtils.dpToPx(12)
                val v = DensityUtils.dpToPx(6)
                setPadding(h, v, h, v)
                setTextColor(if (selected) 0xFF4257EF.toInt() else 0xFF333333.toInt())
                background = GradientDrawable().apply {
                    cornerRadius = DensityUtils.dpToPx(4).toFloat()
                    setColor(if (selected) 0xFFEEF0FE.toInt() else Color.parseColor("#F5F5F5"))
                }
                setOnClickListener { select(index, true) }
            }
            flowLayout.addView(chip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
