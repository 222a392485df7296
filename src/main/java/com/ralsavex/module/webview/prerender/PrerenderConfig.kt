/*
 * Wraps nullable prerender settings and turns them into effective values with defaults: timeout in
 * milliseconds, parallelism, retry limits and template pool size. The pool size comes from memory
 * tiers checked against the runtime's maximum heap. Device constraints decide whether prerendering
 * is disabled. ConfigHelper lazily groups the temporary scenes by type.
 */
package com.ralsavex.module.webview.prerender

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import kotlin.comparisons.compareValues

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PrerenderConfig(

  /** 是否开启预渲染 */
  private val isOpenPreRender: String? = null,

  /** 平台规则 */
  private val platform: String? = null,

  /** 渲染最长等待时间(s) */
  private val renderMaxTimeout: Long? = null,

  /** 完成渲染列表最大值 */
  private val renderedListMaxCount: Int? = null,

  /** 渲染列表最大值 */
  private val willRenderListMaxCount: Int? = null,

  /** 单个URL失败最大值 */
  private val singleUrlFailMaxCount: Int? = null,

  /** 同类型URL失败最大值 */
  private val urlTypeFailMaxCount: Int? = null,

  /** 固定预渲染模板原始列表 */
  val preRenderList: MutableList<TemplateModel>? = null,

  /** 临时预渲染场景列表 */
  val tempPreRenderList: MutableList<PrerenderScene>? = null,

  /** 延时多久开始预渲染 */
  val delayRenderSeconds: Long? = null,

  /** 模板个数对应到设备内存的规则 */
  val memTplCountRestrict: MutableList<MemTplCountRestrict>? = null,

  /** 禁用预渲染的设备规则 */
  val disableDevices: MutableList<DeviceConstraints>? = null,

) {

  /**
   * As an inner-class instance, the helper reads this config's tempPreRenderList.
   */
  val configHelper = ConfigHelper()

  /** 所有场景下的模版，按场景顺序 */
  val sceneTemplateList: List<TemplateModel>? get() = tempPreRenderList?.flatMap { it.list ?: emptyList() }

  /**
   * Only the exact string "1" enables prerendering; null or any other value gives false.
   */
  fun getIsOpenPreRender(): Boolean = isOpenPreRender == "1"

  /** 预渲染最长等待时间，毫秒 */
  val renderMaxTimeoutMillis get() = (renderMaxTimeout ?: 10) * 1000

  /** 并行预渲染数 */
  val renderParallelism get() = run {
    // A missing, zero or negative count falls back to 2 parallel renders.
    willRenderListMaxCount?.takeIf { it > 0 }
      ?: 2
  }

  /** 单[URL]失败时的最大重试次数，默认为3 */
  fun getSingleUrlFailMaxCount() = singleUrlFailMaxCount ?: 3

  /** 单[类型]失败时的最大重试次数，默认为3 */
  fun getUrlTypeFailMaxCount() = urlTypeFailMaxCount ?: 3

  /** 当前设备是否不进行预渲染 */
  internal fun isDisableDevice(context: Context): Boolean = disableDevices?.let { constraints ->
    constraints.filterNotNull().filter { item -> item.isValid() }
      .any { item -> item.isMatch(context) }
  } ?: false

  /** 指定模板池最大值 */
  internal fun maxTemplatePoolSize() = memTplCountRestrict.let { restriction ->
    if (restriction.isNullOrEmpty()) {
      // Without usable memory tiers, the pool size is the rendered-list maximum, or 5.
      renderedListMaxCount ?: 5
    } else {
      // 最大可用内存，单位MB
      val memories = Runtime.getRuntime().maxMemory().div(1024 * 1024)

      // 按内存从小到大，取不超过当前最大内存的最后一档模板数
      var best = 0

      // Tiers are sorted by ascending memory, so the last tier not above the heap wins. Example:
      // tiers 256→2 and 512→4 with a 400 MB heap give 2.
      restriction.filterNotNull().filter { it.isValid() }
        .sortedWith(MemTplCountComparator())
        .forEach { item ->
          if (memories >= item.maxMemory!!) {
            best = item.tplCount!!
          }
        }

      // Stays 0 when the heap is below every tier.
      best
    }
  }

  inner class ConfigHelper {

    /**
     * 场景模板的[类型]分类列表
     */
    val tempPreRenderMap: HashMap<String, MutableList<PrerenderScene>> by lazy {
      // The map is built once on first access, so later changes to tempPreRenderList are not
      // reflected. Each list keeps the source order.
      hashMapOf<String, MutableList<PrerenderScene>>().also { map ->
        tempPreRenderList?.forEach { item ->
          val key = item.type ?: ""
          if (map[key] == null) map[key] = arrayListOf()
          map[key]!!.also { targetGroup -> targetGroup.add(item) }
        }
      }
    }

  }

  private class MemTplCountComparator : Comparator<MemTplCountRestrict> {
    override fun compare(o: MemTplCountRestrict, o1: MemTplCountRestrict): Int {
      // compareValues orders a null maxMemory before any value.
      return compareValues(o.maxMemory, o1.maxMemory)
    }

  }

}
