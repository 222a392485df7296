/*
 * Presents newly earned honor labels in a dialog: initViews binds the views and click listeners,
 * then bindData fills them from the GloryVo in args. Whenever the list is non-empty, the first
 * label goes to the flippable image and title fields. With two or more labels, a four-column grid
 * lists them all, and tapping one shows it through showItem. The listeners call back into this
 * class's public fields and methods, so initViews must run before bindData or any of them. Clicks
 * are reported by trackClick, which reads the label names back from the adapter.
 */
package app.glory.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ServiceRegistry
import app.callback.DataItem
import app.callback.ItemClickListener
import app.config.callback.LoginInfoService
import androidx.fragment.app.FragmentActivity
import app.dialog.model.DialogArgs
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog3.DialogPresenter
import app.exposure.ZpmEventTracker
import app.helper.CommonHelpers
import app.router2.RouteDispatcher
import app.tracking.click.callback.CompletionCallback
import app.util2.UrlParamUtils
import app.zpm.track.ZpmEventReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.zennolio.glory.GloryVo
import com.ralsavex.zennolio.glory.adapter.GloryAdapter
import com.ralsavex.zennolio.glory.view.HeroFlippableImageView
import com.ralsavex.uilib.dialog.config.DialogDataType
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams

/**
 * 简述  : 荣誉弹窗
 */
@DialogDataType(name = "glory")
@ZPMPage(id = "H3742", level = 0)
@NBSInstrumented
class GloryDialog : DialogPresenter<GloryVo>(), ItemClickListener {
    /**
     * 荣耀展示
     */
    lateinit var imgContent: HeroFlippableImageView
    /**
     * Heading that states how many new labels arrived.
     */
    lateinit var mTitle: TextView

    /**
     * 荣耀名称
     */
    lateinit var mTitleSecond: TextView

    /**
     * 荣耀描述
     */
    lateinit var mTitleSmall: TextView

    /**
     * 我的标签入口
     */
    lateinit var mTitleAble: TextView
    /**
     * Public because GlobalLayoutListener reads and resizes it.
     */
    lateinit var mRecycleView: RecyclerView
    /**
     * One adapter for the dialog's lifetime; its data is also what trackClick reports.
     */
    private val adapter = GloryAdapter()
    override fun getLayoutId(): Int {
        return R.layout.dialog_glory
    }

    /**
     * Every lateinit view is assigned here, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews(presenter: DialogPresenter<GloryVo>?, rootView: View) {
        if (PatchProxy.proxy(arrayOf(presenter, rootView), this, changeQuickRedirect, false, 16383, arrayOf(DialogPresenter::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        imgContent = rootView.findViewById(R.id.img_content)
        mTitle = rootView.findViewById(R.id.title_glory)
        mTitleSecond = rootView.findViewById(R.id.title_glory_second)
        mTitleSmall = rootView.findViewById(R.id.title_glory_small)
        mTitleAble = rootView.findViewById(R.id.my_lable)
        mRecycleView = rootView.findViewById(R.id.glory_list)
        rootView.findViewById<View>(R.id.layout_close).setOnClickListener(CloseClickListener(this))
        imgContent.setViewCallBack(FlipCallback())
        mTitleAble.setOnClickListener(MyLabelClickListener(this))
        // Sent only after all views and listeners are wired.
        sendResult(1005)
    }

    override fun bindData() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 16385, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 16387, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        // If the patch supplies a result it replaces args.data as the source.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 16386, arrayOfNulls(0), GloryVo::class.java)
        val data = if (proxyResult.isSupported) proxyResult.result as GloryVo? else args?.data
        val list = data?.list
        // A null or empty list leaves every view exactly as inflated.
        if (list != null && list.isNotEmpty()) {
            // With three labels this yields "恭喜您拥有了3个新标签!".
            val titleText = CommonHelpers.newBuilderFromString("恭喜您拥有了")
                    .append(list.size).append("个新标签!").toString()
            mTitle.text = titleText
            mTitleAble.text = "我的标签"
            //显示第一个特效
            showItem(list[0])
            // The grid is set up only for two or more labels, so a single label shows no list
            // setup here.
            if (list.size > 1) {
                if (!PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 16388, arrayOf(List::class.java), Void.TYPE).isSupported) {
                    mRecycleView.visibility = View.VISIBLE
                    // Four columns, so six labels fill two rows.
                    mRecycleView.layoutManager = GridLayoutManager(context, 4)
                    val layoutHorizontalSpacing = ServiceRegistry.platformHelper.toInt(16f)
                    val layoutVerticalSpacing = ServiceRegistry.platformHelper.toInt(12f)
                    mRecycleView.addItemDecoration(DividerGridItemDecoration.create(layoutHorizontalSpacing, layoutVerticalSpacing))
                    mRecycleView.setHasFixedSize(true)
                    adapter.onItemClick = this
                    mRecycleView.adapter = adapter
                    adapter.setNewData(list)
                    if (!PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 16389, arrayOf(List::class.java), Void.TYPE).isSupported) {
                        // With labels named A and B, the exposure carries index "2" and tagName
                        // "A,B". A null name is joined as the text "null".
                        val tagNames = ArrayList<String?>(list.size)
                        for (gloryItemVo in list) {
                            tagNames.add(gloryItemVo.name)
                        }
                        val params = mutableMapOf("index" to (list.size).toString(), "tagName" to tagNames.joinToString(","))
                        ZpmEventTracker.reportAreaExposure(this, AreaExposureCommonParams()
                                .setSectionId("100").setExtraCustomParams(params))
                    }
                    // Added after the adapter is set so the measured height includes the bound
                    // items.
                    mRecycleView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
                }
            }
        }
    }

    /**
     * Items that are not GloryItemVo pass through showItem unchanged and are not tracked. A null
     * name is reported as an empty string.
     */
    override fun onItemClick(item: DataItem?, position: Int?, viewType: Int?) {
        if (PatchProxy.proxy(arrayOf(item, position, viewType), this, changeQuickRedirect, false, 16392, arrayOf(DataItem::class.java, Int::class.javaObjectType, Int::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        item?.let(this::showItem)
        if (item is GloryItemVo) {
            trackClick(3, item.name ?: "")
        }
    }

    /**
     * Replaces the image URL, name and description with the tapped label's values.
     */
    fun showItem(item: DataItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 16391, arrayOf(DataItem::class.java), Void.TYPE).isSupported) {
            return
        }
        if (item is GloryItemVo) {
            item.id
            imgContent.setUrl(item.gif)
            mTitleSecond.text = item.name
            mTitleSmall.text = item.desc
            mTitleSecond.gravity = Gravity.CENTER
        }
    }

    /**
     * 跳转到我的标签页
     */
    fun goToMyLabel() {
        // Appends the current user's uid as targetId and needHideHead=1 to the label page address,
        // then navigates from the dialog's context.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 16384, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        RouteDispatcher.buildBusFromString(
                UrlParamUtils.appendParams("https://m.shop.example/u/hunter_m_hero/setting/my-label",
                        mapOf("targetId" to LoginInfoService.getInstance().getUid(), "needHideHead" to "1")))
                .navigate(context)
    }

    /**
     * 实现点击之后的埋点
     */
    fun trackClick(areaIndex: Int, areaName: String?) {
        // Callers shown use area 1 for my labels, 2 for close and 3 for a grid item.
        if (PatchProxy.proxy(arrayOf(areaIndex, areaName), this, changeQuickRedirect, false, 16390, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The adapter only receives the list in bindData's multi-item branch.
        val items: List<GloryItemVo> = adapter.data
        val tagNames = ArrayList<String?>(items.size)
        for (item in items) {
            tagNames.add(item.name)
        }
        val tabName = mutableMapOf("index" to (items.size).toString(), "tagName" to tagNames.joinToString(","))
        val params = CommonHelpers.newLinkedHashMapWithCheck("H3742", "pageId", "100", "sectionId", "sectionId", "100")
        CommonHelpers.putIntAndString(areaIndex, params, "sortId", "sortName", areaName)
        // putAll overwrites any existing index or tagName key in params.
        params.putAll(tabName)
        ZpmEventReporter.trackWithParams("zpmclick", "H3742", params)
    }

    /**
     * onComplete does nothing, so finishing a flip triggers no action here.
     */
    class FlipCallback : CompletionCallback {
        override fun onComplete() {}
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Shows the glory dialog (the registry type "glory") for [data]; [token] names the queue entry, [onClose] runs with the
         * dialog's result.
         */
        @JvmStatic
        fun showGloryDialog(activity: FragmentActivity, data: GloryVo, token: String, onClose: () -> Unit) {
            val launcher = DialogLauncher.create()
            launcher.dialogData = DialogArgs<GloryVo>().apply { this.data = data }
            // The launcher's tag names the registry's dialog type.
            launcher.tag = "glory"
            // onClose runs on every onResult, and popupInfo is ignored.
            launcher.callback = object : DialogCallback<GloryVo>() {
                override fun onResult(popupInfo: PopupInfo) {
                    onClose()
                }
            }
            launcher.show(activity.supportFragmentManager)
        }
    }
}
