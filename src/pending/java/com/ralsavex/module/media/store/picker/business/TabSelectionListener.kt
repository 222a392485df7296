/*
 * Given a business id, moves the pager without animation to the first tab holding that business,
 * then refreshes the template container when templates are supported.
 */
package com.ralsavex.module.media.store.picker.business

import androidx.viewpager2.widget.ViewPager2

class TabSelectionListener(
    private val tabList: List<FragmentHolder>,
    private val contentContainer: ViewPager2,
    private val activity: MediaStoreActivity
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // 通过business查找位置
        val position = tabList.indexOfFirst {
            it.business == p1
        }
        contentContainer.setCurrentItem(position, false)

        activity.mediaPickerViewModel.let {
            if(it.supportTemplate()){
                activity.updateTemplateContainerState()
            }
        }
    }
}
