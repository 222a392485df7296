/*
 * Shows a slide-in filter panel where the user walks down a tree of labels one level at a time,
 * then confirms or resets the choice. Callers pass each level to addNode, which records the chosen
 * node in labelPath and its child labels in labelArray. setDada then rebuilds the breadcrumb row
 * and either the column lists or the final multi-select list. Taps in the columns only go out
 * through clickCallback, so the host loads the next level and calls addNode again. confirm turns
 * the path and final picks into a title, and show and hide run slide animations guarded by
 * isAnimationRunning.
 */
package com.ralsavex.zennolio.business.publish.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishDetailAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishFilterAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishLastListAdapter
import com.ralsavex.zennolio.business.publish.widget.adapter.PublishNodeAdapter
import app.util2.DensityUtils
import app.filter.anim.SlideAnimator
import app.callback.AnimationEndListener

@NBSInstrumented
class FilterRoot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Child labels for each chosen node, keyed by the node object. addNode stores a list only when
     * it is non-empty, and clearLabels empties this map without touching labelPath.
     */
    private var labelArray = mutableMapOf<PublishLabelNodeVo, MutableList<PublishLabelVo>>()

    /**
     * Chosen nodes, at most one per level, because addNode drops any node of the same level before
     * adding. It is a set, so getLabelPath sorts it whenever order matters.
     */
    private var labelPath = mutableSetOf<PublishLabelNodeVo>()

    /**
     * Tapping a breadcrumb trims the path to that node's level and redraws from that node.
     */
    private var nodeAdapter = PublishNodeAdapter { node, _ ->
        resetPath(node.level)
    }
    private var lastListAdapter = PublishLastListAdapter()

    /**
     * Receives false when the panel closes through confirm and true when the dim background is
     * tapped. Both paths then hide without resetting.
     */
    var hideCallback: ((Boolean) -> Unit)? = null

    /**
     * Receives the built title and whether fewer than two nodes are chosen. Reset sends an empty
     * title with true.
     */
    var titleCallback: ((String, Boolean) -> Unit)? = null

    var resetClickCallback: (() -> Unit)? = null

    /**
     * Receives a node built from a tapped column label, carrying that label, its row position and
     * the parent node's current selection.
     */
    var clickCallback: ((PublishLabelNodeVo) -> Unit)? = null

    /**
     * View.inflate with a parent attaches the layout to that parent and returns it. So mView is
     * this widget itself, and its visibility shows or hides the whole panel.
     */
    private val mView = View.inflate(context, R.layout.publish_filter_root, this)!!

    private val listContainer = mView.findViewById<FrameLayout>(R.id.list_container)!!

    private val rootContainer = mView.findViewById<ConstraintLayout>(R.id.root)!!

    private val lastListContainer = mView.findViewById<RecyclerView>(R.id.last_list)!!

    private val confirmView = mView.findViewById<View>(R.id.filter_confirm_text)!!

    private val resetView = mView.findViewById<View>(R.id.filter_reset_text)!!

    private val vBoxBg = mView.findViewById<View>(R.id.v_box_bg)!!

    private val nodeList = mView.findViewById<RecyclerView>(R.id.node_list)!!

    private fun confirm(labels: MutableList<PublishLabelVo>) {
        if (PatchProxy.proxy(arrayOf<Any?>(labels), this, changeQuickRedirect, false, 9998, arrayOf(List::class.java), Void.TYPE).isSupported) return
        hideCallback?.invoke(false)
        // The first node is skipped and indices 1 and 2 are appended. From index 3 on, the string
        // is replaced by index 1 plus the current node. For a path R, A, B, C the result goes "",
        // "A ", "A B ", then "A C ".
        val title =
            getLabelPath().foldIndexed("") { index, acc, vo ->
                var res = acc
                if (index > 0) {
                    res = "$res${vo.currentSelect?.labelName} "
                }
                if (index > 2) {
                    // beyond the third level only the second level and the current one are shown
                    res = "${getLabelPath()[1].currentSelect?.labelName} ${vo.currentSelect?.labelName} "
                }
                res
            }
        // Only final-level labels with a chosen child (childSelectedPos above -1) add that child's
        // name. For example, "A C " with one pick X becomes "A C X ".
        labels.filter { it.childSelectedPos > -1 }.fold(title) { acc, vo ->
            "$acc${vo.childLabels?.getOrNull(vo.childSelectedPos)?.labelName} "
        }.also {
            titleCallback?.invoke(
                it,
                labelPath.size < 2
            )
        }
        // hide(false) skips resetPath and keeps the final list, so allLabelPath still sees the
        // confirmed choice.
        hide(false)
    }


    /**
     * Replaces the breadcrumb items with the sorted path and highlights the deepest one. An empty
     * path leaves selectedPos at -1.
     */
    private fun ensureNodeList(nodes: List<PublishLabelNodeVo>) {
        if (PatchProxy.proxy(arrayOf<Any?>(nodes), this, changeQuickRedirect, false, 10008, arrayOf(List::class.java), Void.TYPE).isSupported) return
        nodeAdapter.listData.let {
            it.clear()
            it.addAll(nodes)
        }
        nodeAdapter.selectedPos = nodes.size - 1
        nodeAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the live map itself, so callers' changes show up in later redraws.
     */
    val labels: MutableMap<PublishLabelNodeVo, MutableList<PublishLabelVo>>
        get() = labelArray


    /**
     * Returns the sorted path, followed by one new node per selected final-level label. Each new
     * node takes its index in the selection as position and the deepest path node's selection as
     * parent. Two path nodes plus three picks give five entries.
     */
    val allLabelPath: List<PublishLabelNodeVo>
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9996, arrayOf(), List::class.java)
            if (result.isSupported) {
                return result.result as List<PublishLabelNodeVo>
            }
            return mutableListOf<PublishLabelNodeVo>().apply {
                addAll(getLabelPath())
                lastListAdapter.selected.forEachIndexed { i, vo ->
                    add(
                        PublishLabelNodeVo(vo.labelLevel, i, getLabelPath().last().currentSelect, vo)
                    )
                }
            }
        }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the view
     * lookups that initView reads.
     */
    init {
        initView()
    }

    private fun getLabelPath(): List<PublishLabelNodeVo> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9995, arrayOf(), List::class.java)
        if (result.isSupported) {
            return result.result as List<PublishLabelNodeVo>
        }
        // Gives the breadcrumb order used by every redraw and by confirm. Nodes with a null level
        // sort first.
        return labelPath.sortedBy { it.level }
    }

    private fun hideSoftKeyboard() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10001, arrayOf(), Void.TYPE).isSupported) return
        ContextCompat.getSystemService(
            context,
            InputMethodManager::class.java
        )?.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Redraws for the sorted path, with k as the node just chosen or returned to. A path node with
     * no entry in data is skipped.
     */
    private fun setDada(path: List<PublishLabelNodeVo>, data: Map<PublishLabelNodeVo, List<PublishLabelVo>>, k: PublishLabelNodeVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(path, data, k), this, changeQuickRedirect, false, 10007, arrayOf(List::class.java, Map::class.java, PublishLabelNodeVo::class.java), Void.TYPE).isSupported) return
        ensureNodeList(path)
        val currentLabels = data[k]

        // At a final level, the columns are hidden and only the multi-select list is filled. Every
        // label's childSelectedPos is set back to -1. These are the same objects held in
        // labelArray, so earlier picks are cleared on each redraw.
        if (k.currentSelect?.isLast == true) {//最后一级
            listContainer.visibility = GONE
            lastListContainer.visibility = VISIBLE
            lastListAdapter.listData.clear()
            currentLabels?.run {
                lastListAdapter.listData.addAll(this.onEach {
                    it.childSelectedPos = -1
                })
            }
            lastListAdapter.notifyDataSetChanged()
        } else {
            listContainer.visibility = VISIBLE
            lastListContainer.visibility = GONE
            lastListAdapter.listData.clear()
            // Column views are rebuilt from scratch on every redraw, so older RecyclerViews and
            // adapters are discarded.
            listContainer.removeAllViews()
            // The deepest node after the first becomes a wide detail list, and every other node
            // gets a 93dp white column. After adding a column for i > 0, the child before it is
            // removed. For three nodes: column 0 is added, then column 1 is added and column 0
            // dropped, then the detail list is added. That leaves column 1 beside the detail list.
            path.forEachIndexed { i, vo ->
                data[vo]?.let { list ->
                    if (i > 0 && i == path.size - 1) {
                        // The detail list takes the container width minus the 93dp column beside
                        // it, and is offset by the same margin.
                        val v = FrameLayout.LayoutParams(
                            listContainer.width - DensityUtils.dpToPx(93),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        listContainer.addView(RecyclerView(context).also {
                            it.layoutParams = v.apply {
                                marginStart = DensityUtils.dpToPx(93)
                            }
                            it.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            // Taps are not handled here. The label is wrapped with the parent's
                            // current selection and sent to clickCallback.
                            it.adapter =
                                PublishDetailAdapter(list.toMutableList()) { label, position ->
                                    clickCallback?.invoke(
                                        PublishLabelNodeVo(
                                            label.labelLevel,
                                            position, vo.currentSelect, label
                                        )
                                    )
                                }
                        })
                    } else {
                        // The highlight and scroll target come from k's selection in this list.
                        // indexOf gives -1 when that selection is not in the list.
                        val pos = list.indexOf(k.currentSelect)
                        val view = RecyclerView(context).also {
                            it.layoutParams = FrameLayout.LayoutParams(
                                DensityUtils.dpToPx(93),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            it.setBackgroundColor(Color.WHITE)
                            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            it.adapter =
                                PublishFilterAdapter(pos, list.toMutableList()) { label, position ->
                                    clickCallback?.invoke(
                                        PublishLabelNodeVo(
                                            label.labelLevel, position, vo.currentSelect, label
                                        )
                                    )
                                }
                        }
                        listContainer.addView(view)
                        // The cast holds because a LinearLayoutManager was set just above.
                        val manager = view.layoutManager as LinearLayoutManager
                        manager.scrollToPosition(pos)
                        if (i > 0 && listContainer.childCount > i) {
                            listContainer.removeViewAt(i - 1)
                        }
                    }
                }
            }
        }
    }


    /**
     * Makes node the choice for its level, replacing any earlier node of that level. It redraws
     * only when list has entries. An empty list still updates the path but leaves the views as
     * they are.
     */
    fun addNode(node: PublishLabelNodeVo, list: MutableList<PublishLabelVo>) {
        if (PatchProxy.proxy(arrayOf<Any?>(node, list), this, changeQuickRedirect, false, 10006, arrayOf(PublishLabelNodeVo::class.java, List::class.java), Void.TYPE).isSupported) return
        labelPath.find {
            node.level == it.level
        }?.let {
            labelPath.remove(it)
        }
        labelPath.add(node)
        if (list.isNotEmpty()) {
            labelArray[node] = list
            setDada(getLabelPath(), labelArray, node)
        }

    }

    /**
     * True when nothing is chosen, or when no chosen node's selection has labelCode "6-FORSALE".
     */
    fun canExpand(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10005, arrayOf(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return getLabelPath().isEmpty() || getLabelPath().find {

            it.currentSelect?.labelCode == "6-FORSALE"
        } == null
    }

    fun clearLabels() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10004, arrayOf(), Void.TYPE).isSupported) return
        labelArray.clear()
    }

    /**
     * Set by the animation listeners in show and hide. While it is true, both calls return without
     * starting another slide.
     */
    var isAnimationRunning: Boolean = false

    /**
     * initView sets the panel to GONE, so the first call gets past the visibility check.
     */
    fun show() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10000, arrayOf(), Void.TYPE).isSupported) return
        if (isAnimationRunning || this.visibility == VISIBLE) {
            return
        }
        hideSoftKeyboard()
        // mView is this view, so the whole panel becomes visible before the slide starts.
        mView.visibility = VISIBLE
        vBoxBg.visibility = VISIBLE
        SlideAnimator.show(rootContainer, object : AnimationEndListener() {
            override fun onAnimationStart(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 10024, arrayOf(Animator::class.java), Void.TYPE).isSupported) return
                isAnimationRunning = true
            }
            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 10025, arrayOf(Animator::class.java), Void.TYPE).isSupported) return
                isAnimationRunning = false
            }
        })
    }

    /**
     * With reset true (the default), the path is trimmed to level 1 and the final list emptied
     * first, even if the panel is already hidden. The dim background acts as the hidden marker for
     * the check below.
     */
    fun hide(reset: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any?>(reset), this, changeQuickRedirect, false, 10002, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) return
        if (reset) {
            resetPath(1)
            lastListAdapter.listData.clear()
        }
        if (isAnimationRunning || vBoxBg.visibility == GONE) {
            return
        }
        vBoxBg.visibility = View.GONE
        SlideAnimator.hide(rootContainer, object : AnimationEndListener() {
            override fun onAnimationStart(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 10014, arrayOf(Animator::class.java), Void.TYPE).isSupported) return
                isAnimationRunning = true
            }
            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 10015, arrayOf(Animator::class.java), Void.TYPE).isSupported) return
                // The panel turns GONE only when the slide ends. Until then, show returns early
                // because of the visibility or animation check.
                mView.visibility = View.GONE
                isAnimationRunning = false
            }
        })
    }


    /**
     * Wires the confirm, reset and background taps, starts hidden, and attaches the horizontal
     * breadcrumb list and the vertical final list.
     */
    fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9997, arrayOf(), Void.TYPE).isSupported) return

        confirmView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf<Any?>(this, it), null, changeQuickRedirect, true, 10009, arrayOf(FilterRoot::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // Confirms with the labels currently selected in the final-level list.
            confirm(lastListAdapter.selected)
            NBSActionInstrumentation.onClickEventExit()
        }

        resetView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf<Any?>(this, it), null, changeQuickRedirect, true, 10010, arrayOf(FilterRoot::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // The host is told first, then the path is trimmed to the starting level and the title
            // cleared.
            resetClickCallback?.invoke()
            resetPath(1)
            titleCallback?.invoke("", true)
            NBSActionInstrumentation.onClickEventExit()
        }

        vBoxBg.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf<Any?>(this, it), null, changeQuickRedirect, true, 10011, arrayOf(FilterRoot::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // Closes like confirm, but reports true and sends no title.
            hideCallback?.invoke(true)
            hide(false)
            NBSActionInstrumentation.onClickEventExit()
        }
        visibility = View.GONE
        nodeList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        nodeList.adapter = nodeAdapter
        lastListContainer.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lastListContainer.adapter = lastListAdapter
    }

    /**
     * 保留起始节点走期
     */
    fun resetPath(level: Int?) {
        // Keeps nodes at or above level, plus those with no level, and drops deeper ones. It then
        // redraws with the node at exactly that level as current; if none has that level, nothing
        // is redrawn. For example, levels 1, 2, 3 with resetPath(1) leave only level 1.
        if (PatchProxy.proxy(arrayOf<Any?>(level), this, changeQuickRedirect, false, 9999, arrayOf(Int::class.javaObjectType), Void.TYPE).isSupported) return
        // A null level, such as a breadcrumb node may carry, changes nothing.
        if (level == null) return
        labelPath.removeIf {
            val nodeLevel = it.level
            nodeLevel != null && nodeLevel > level
        }

        labelPath.find { it.level == level }?.also {
            setDada(getLabelPath(), labelArray, it)
        }

    }

    /**
     * Static field passed to the PatchProxy.proxy guards at the top of most methods. When a guard
     * reports the call as supported, that method returns without running its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
