/*
 * Drives a slide-in filter panel for drilling through a hierarchy of labels: a horizontal
 * breadcrumb of the chosen path sits above either side-by-side columns of choices or, once the
 * chosen label is marked last, a flat list. Picking an item in a column or detail list sends a
 * query on a background coroutine through getBrandModelLabels. addNode records a picked node with
 * its child labels, trims deeper levels and re-renders through setDada. Every render reads the
 * shared nodes set and labelChildren map, with the path always sorted by level. Confirm exposes
 * the path plus the flat-list selections through getFilterActiveData and runs the confirm
 * callback.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.vo.QueryLabelVo
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishDetailAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishFilterAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishLastListAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishNodeAdapter

import app.filter.anim.SlideAnimator
import app.callback.AnimationEndListener
import app.util2.DensityUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers

class FilterItemDevicePanel(context: Context?) : FilterPanel(context) {
    /**
     * The one pending label query; each new query cancels it first, so only the latest request
     * keeps running.
     */
    private var job: Job? = null
    private val rootView: View
    private var dismissCallback: Runnable? = null
    /**
     * Holds the list given to show2 when it is non-empty; resetData only checks it for null to
     * decide whether a reset also runs the confirm callback.
     */
    private var pendingData: Any? = null
    /**
     * Set by confirm and cleared by any breadcrumb click, so getFilterActiveData reports a path
     * only after the user has confirmed it.
     */
    internal var includeLabelPath = false
    private var nodeAdapter: PublishNodeAdapter
    private var lastListAdapter: PublishLastListAdapter
    private val listContainer: FrameLayout
    private val rootLayout: ConstraintLayout
    private val lastList: RecyclerView
    private val confirmText: View
    private val resetText: View
    private val boxBg: View
    private val nodeList: RecyclerView
    /**
     * Child labels fetched for each path node; addNode replaces the entry stored for the same key.
     */
    private var labelChildren: MutableMap<PublishLabelNodeVo, List<PublishLabelVo>> = mutableMapOf()
    /**
     * At most one node per level, because addNode removes any node with the same level before
     * adding.
     */
    private var nodes: MutableSet<PublishLabelNodeVo> = mutableSetOf()
    /**
     * The backdrop disappears at once, while the panel itself becomes GONE only after the
     * slide-out animation ends.
     */
    override fun hide() {
        if (!getIsShown()) {
            return
        }
        setIsShown(false)
        boxBg.visibility = View.GONE
        SlideAnimator.hide(rootLayout, object : AnimationEndListener() { override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
        } })
    }

    override fun setConfirmCallback(runnable: Runnable) {
        dismissCallback = runnable
    }

    /**
     * A non-empty list keeps the current path untouched; anything else resets to level 1, and
     * since pendingData is then null that reset does not fire the callback.
     */
    override fun show2(data: Any?) {
        if (getIsShown()) return
        setIsShown(true)
        if (data is List<*> && data.isNotEmpty()) {
            pendingData = data
        } else {
            pendingData = null
            resetData(1)
        }
        // inflate with this as the root returns the panel itself, so this undoes the GONE set in
        // init and hide.
        rootView.visibility = View.VISIBLE
        boxBg.visibility = View.VISIBLE
        SlideAnimator.show(rootLayout, object : AnimationEndListener() {})
    }

    override fun getFilterActiveData(): List<PublishLabelNodeVo> {
        return if (includeLabelPath) allLabelPath else emptyList()
    }

    /**
     * Example: path nodes at levels 1 and 2 plus three selected flat-list items give five entries,
     * each item built from its level, its index, the deepest path node's selection and the label;
     * last() needs at least one node whenever items are selected.
     */
    private val allLabelPath: List<PublishLabelNodeVo> get() {
        val data = mutableListOf<PublishLabelNodeVo>().apply {
            addAll(labelPath)
        }
        lastListAdapter.selected.forEachIndexed { index, labelVo ->
            data.add(
                    PublishLabelNodeVo(
                            labelVo.labelLevel,
                            index,
                            labelPath.last().currentSelect,
                            labelVo
                    ))
        }
        return data
    }

    fun runConfirmCallback() {
        dismissCallback?.run()
    }

    init {
        setUseClick(false)
        rootView = inflate(context, R.layout.publish_filter_device_root, this)
        // Breadcrumb clicks route to onLevelClick with the clicked node's level.
        nodeAdapter = PublishNodeAdapter { vo, position ->
            onLevelClick(vo.level)
        }
        lastListAdapter = PublishLastListAdapter()
        listContainer = rootView.findViewById(R.id.list_container)
        rootLayout = rootView.findViewById(R.id.root)
        lastList = rootView.findViewById(R.id.last_list)
        confirmText = rootView.findViewById(R.id.filter_confirm_text)
        resetText = rootView.findViewById(R.id.filter_reset_text)
        boxBg = rootView.findViewById(R.id.v_box_bg)
        nodeList = rootView.findViewById(R.id.node_list)
        // Confirm only marks the path as reported and runs the callback; it does not hide the
        // panel.
        confirmText.setOnClickListener {
            includeLabelPath = true
            runConfirmCallback()
        }
        // Clears the flat-list selection before going back to level 1, which runs the callback if
        // show2 was given data.
        resetText.setOnClickListener {
            lastListAdapter.selectCancel()
            resetData(1)
        }
        boxBg.setOnClickListener {
            hide()
        }
        visibility = View.GONE
        nodeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        nodeList.adapter = nodeAdapter
        lastList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lastList.adapter = lastListAdapter
    }

    /**
     * Nodes without a level count as 0 and are kept. Example: nodes at levels 1, 2, 3 and level 2
     * keep 1 and 2 and re-render from the level 2 node; if no node has that level, the views are
     * left as they were.
     */
    private fun resetData(level: Int, notify: Boolean = true) {
        nodes.removeIf {
            (it.level ?: 0) > level
        }
        val node = nodes.find {
            it.level == level
        }
        node?.apply {
            setDada(labelPath, labelChildren, this)
        }
        if (pendingData != null && notify) {
            runConfirmCallback()
        }
    }

    /**
     * Level -1 returns to the top level and closes the panel; any other level trims the path to it
     * and re-renders without running the callback.
     */
    internal fun onLevelClick(level: Int?) {
        if (level == null) return
        includeLabelPath = false
        if (level == -1) {
            resetData(1)
            hide()
        } else {
            resetData(level, false)
        }
    }

    /**
     * A fresh sorted copy on each read; compareValues puts nodes without a level first.
     */
    private val labelPath: List<PublishLabelNodeVo>
        get() = nodes.sortedWith(LevelComparator())

    /**
     * childSelectedPos is reset on the same label objects kept in the children map, so earlier
     * flat-list highlights are cleared. The local nodes shadows the field.
     */
    fun setDada(labelPath: List<PublishLabelNodeVo>, children: Map<PublishLabelNodeVo, List<PublishLabelVo>>, node: PublishLabelNodeVo) {
        buildTop(labelPath)
        val nodes = children[node]
        if (node.currentSelect?.isLast == true) {
            listContainer.visibility = View.GONE
            lastList.visibility = View.VISIBLE
            //底部的
            lastListAdapter.apply {
                listData.clear()
                if (nodes != null) {
                    listData.addAll(nodes.map {
                        it.apply {
                            childSelectedPos = -1
                        }
                    })
                }
                notifyDataSetChanged()
            }
        } else {
            listContainer.visibility = View.VISIBLE
            lastList.visibility = View.GONE
            lastListAdapter.listData.clear()
            listContainer.removeAllViews()
            buildChildrenList(labelPath, children, node)
        }
    }

    /**
     * The selected breadcrumb is always the deepest node; an empty path gives -1.
     */
    private fun buildTop(labelPath: List<PublishLabelNodeVo>) {
        nodeAdapter.listData.let{
            it.clear()
            it.addAll(labelPath)
        }
        nodeAdapter.selectedPos = labelPath.size - 1
        nodeAdapter.notifyDataSetChanged()
    }

    /**
     * Example with three path nodes that all have children: index 0 adds a column; index 1 adds a
     * column, and since the child count 2 exceeds 1, column 0 is removed; index 2 is last and adds
     * the detail list, leaving one column and the detail. A single node gets a column, never the
     * detail list.
     */
    private fun buildChildrenList(labels: List<PublishLabelNodeVo>, children: Map<PublishLabelNodeVo, List<PublishLabelVo>>, node: PublishLabelNodeVo) {
        labels.forEachIndexed { index, pathNode ->
            val childrenList = children[pathNode]
            childrenList?.let {
                if (index > 0 && index == labels.size - 1) {
                    // The deepest level fills the space to the right of the first column
                    val detail = RecyclerView(context).also {
                        // The width is read from the container's current size when the list is
                        // built, minus the 93dp first column it sits beside.
                        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(listContainer.width - DensityUtils.dpToPx(93), FrameLayout.LayoutParams.WRAP_CONTENT)
                        it.layoutParams = params
                        params.marginStart = DensityUtils.dpToPx(93)
                        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        it.adapter = PublishDetailAdapter(childrenList.toMutableList()) { label, position ->
                            getBrandModelLabels(
                                    PublishLabelNodeVo(
                                            label.labelLevel,
                                            position,
                                            pathNode.currentSelect,
                                            label))
                        }
                    }
                    listContainer.addView(detail)
                } else {
                    val recycler = RecyclerView(context).also {
                        it.layoutParams =
                                FrameLayout.LayoutParams(DensityUtils.dpToPx(93), FrameLayout.LayoutParams.WRAP_CONTENT)
                        it.setBackgroundColor(Color.WHITE)
                        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // Every column looks up the rendered node's selection, so a column that
                        // doesn't hold it gets -1.
                        val selectedPos = childrenList.indexOf(node.currentSelect)
                        val adapter = PublishFilterAdapter(selectedPos, childrenList.toMutableList()) { label, position ->
                            getBrandModelLabels(
                                    PublishLabelNodeVo(
                                            label.labelLevel,
                                            position,
                                            pathNode.currentSelect,
                                            label))
                        }
                        it.adapter = adapter
                    }
                    listContainer.addView(recycler)
                    // Drop the previous narrow column, so only the newest one stays
                    if (index > 0 && listContainer.childCount > index) {
                        listContainer.removeViewAt(index - 1)
                    }
                }
            }
        }
    }

    // Orders label nodes by their level
    private class LevelComparator<T> : Comparator<T> {
        /**
         * Both values are cast to PublishLabelNodeVo, so this comparator works only on those
         * nodes.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as PublishLabelNodeVo).level, (o2 as PublishLabelNodeVo).level)
        }
    }

    internal fun getBrandModelLabels(vo: PublishLabelNodeVo) {
        // The query carries the picked label's code and value and its parent selection's value.
        val body = QueryLabelVo(vo.currentSelect?.labelCode, vo.currentSelect?.labelValue, vo.parentSelect?.labelValue)
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {
            fetchBrandModelLabels(this@FilterItemDevicePanel, body, vo)
        }
    }

    /**
     * A non-empty list also drops every deeper level, stores the children and re-renders from this
     * node. Example: nodes at 1, 2, 3 plus a new level 2 leave 1 and the new 2. An empty list only
     * swaps the same-level node, keeping deeper ones and not re-rendering.
     */
    internal fun addNode(vo: PublishLabelNodeVo, list: List<PublishLabelVo>) {
        nodes.removeIf { it.level == vo.level }
        nodes.add(vo)
        if (list.isNotEmpty()) {
            nodes.removeIf { (it.level ?: 0) >= (vo.level ?: 0) + 1 }
            labelChildren[vo] = list
            setDada(labelPath, labelChildren, vo)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the pending query so it does not outlive the panel's window.
        job?.cancel()
    }

    companion object {
        // Assigned by the Robust hot-patch runtime when a patch is loaded; the panel's extracted
        // click listeners pass it to PatchProxy.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
