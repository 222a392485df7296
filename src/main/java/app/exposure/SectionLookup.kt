package app.exposure

import android.view.View
import app.zpm.track.SectionBox

/**
 * 区域查找工具：从目标 View 起向上遍历视图树，查找带有 SectionBox 标记的容器。
 */
object SectionLookup {

    /** 向上遍历视图树，查找 view_section_box tag 并返回对应的 SectionBox */
    fun findSection(view: View?): SectionBox? {
        // A null view yields null. The recursion stops at the root, because the root's parent is
        // not a View.
        val box = view?.getTag(R.id.view_section_box)
        when (box) {
            is SectionBox -> return box
        }
        // 未找到则递归向上查找父视图
        return (view?.parent as? View)?.let { findSection(it) }
    }
}
