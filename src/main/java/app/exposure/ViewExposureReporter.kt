/*
 * Reports an area exposure for a view. It reads the section, sort and click data stored in the
 * view's tags. It uses the nearest @ZPMPage Fragment as the page, or else the host
 * ComponentActivity. It then hands an AreaExposureCommonParams to ZpmEventTracker.
 */
package app.exposure

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.zpm.track.TruncatedLabel
import com.ralsavex.zpm.ClickCommonParams
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams

// 元素曝光上报工具：根据元素上下文信息，组装曝光参数并调用 ZPM SDK 上报。

/**
 * 上报元素曝光：从元素自身提取 sortId 等信息，向上查找 SectionBox 获取 sectionId，
 * 向上 Fragment 树查找带 @ZPMPage 注解的页面标识，构造曝光参数并上报。
 */
fun View.reportViewExposure() {
    val sectionBox = SectionLookup.findSection(this)
    // 区域标识
    val sectionId = sectionBox?.sectionID
    val sortBox = getTag(R.id.view_sort_box) as? TruncatedLabel
    val sortId = sortBox?.code
    val clickParams = getTag(R.id.view_click_common_params) as? ClickCommonParams

    // 向上查找带 @ZPMPage 注解的 Fragment，以获取页面标识用于曝光归属
    var page: Any? = null
    // findFragment throws when the view has no Fragment; the catch leaves page null so the
    // activity fallback below runs.
    try {
        page = FragmentManager.findFragment<Fragment>(this)
        while (page != null) {
            val pageAnn = page.javaClass.getAnnotation(ZPMPage::class.java)
            if (pageAnn != null) break
            // Walking past the root Fragment yields null, so a Fragment tree with no annotated
            // Fragment also falls back to the activity.
            page = (page as Fragment).parentFragment
        }
    } catch (e: Throwable) {
        // 找不到所属 Fragment 时按 null 处理
    }


    if (page == null) {
        // 没有带 @ZPMPage 注解的 Fragment，回退到所属的 ComponentActivity
        // 通过 context 链解包 ContextWrapper
        var context = this.context
        var activity: ComponentActivity? = null
        while (context != null) {
            if (context is ComponentActivity) {
                activity = context
                break
            }
            // A Context that is neither a ComponentActivity nor a ContextWrapper ends the walk
            // with activity still null, so page stays null.
            context = if (context is ContextWrapper) context.baseContext else break
        }
        page = activity
    }

    // 组装曝光参数：将 sectionId 放入 AreaExposureCommonParams
    val params = AreaExposureCommonParams().apply {
        setSectionId(sectionId)
    }

    // 将 sortId、sortName、postid、infoId 等信息放入 extraCustomParams
    val extras = mutableMapOf<String, String>()
    if (sortId != null) extras["sortId"] = sortId.toString()
    if (clickParams != null) clickParams.sortName?.let { extras["sortName"] = it }
    if (clickParams != null) clickParams.postId?.let { extras["postid"] = it }
    if(clickParams != null) clickParams.infoId?.let { extras["infoId"] = it }
    // Click extras are written after the fixed keys, so a matching key such as "sortId" in
    // extraCustomParams replaces the value taken from the tags.
    clickParams?.extraCustomParams?.let { extras.putAll(it) }
    params.setExtraCustomParams(extras)

    ZpmEventTracker.reportAreaExposure(page,  params)
}
