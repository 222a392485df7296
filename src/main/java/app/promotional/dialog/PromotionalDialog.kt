/*
 * Presents a server-driven promotional dialog that shows one image and a close button. The base
 * DialogPresenter supplies the data object through args. initViews must run before bindData,
 * because it assigns the lateinit image view that bindData loads the image URL into. Taps go to
 * ImageClickListener and CloseClickListener, which read the data back with getVo, report through
 * the companion's track, then close the dialog and send a result. The companion also holds the
 * changeQuickRedirect hook, which every method here and both listeners consult first.
 */
package app.promotional.dialog

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView
import com.ralsavex.zennolio.promotional.vo.PromotionalDialogVo
import com.ralsavex.uilib.dialog.config.DialogDataType

import app.analytics.newLinkedMapWithEntry
import app.dialog3.DialogPresenter
import app.util2.ExposureTracker
import app.util2.ImageUrlUtils
import app.zpm.track.ZpmEventReporter

import java.util.LinkedHashMap

@NBSInstrumented
@DialogDataType(name = "promotional")
class PromotionalDialog : DialogPresenter<PromotionalDialogVo?>() {
    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var imgContent: HTSimpleDraweeView

    /**
     * Returns the hook's result when the hook claims the call. Otherwise it returns the data from
     * the presenter's args, or null when there are no args.
     */
    fun getVo(): PromotionalDialogVo? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            17295,
            arrayOfNulls<Class<*>?>(0),
            PromotionalDialogVo::class.java
        )
        if (result.isSupported) {
            return result.result as PromotionalDialogVo?
        }
        return args?.data
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_promotioanl
    }


    override fun initViews(presenter: DialogPresenter<PromotionalDialogVo?>?, rootView: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(presenter, rootView),
                this,
                changeQuickRedirect,
                false,
                17293,
                arrayOf<Class<*>?>(
                    DialogPresenter::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return
        imgContent = rootView.findViewById(R.id.img_content)
        val close = rootView.findViewById<View>(R.id.layout_close)
        // The root view is passed along so the listener has a context for starting the jump route.
        imgContent.setOnClickListener(ImageClickListener(this, rootView))
        close.setOnClickListener(CloseClickListener(this))
    }


    override fun bindData() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                17294,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val vo = getVo()
        // A null vo passes a null URL to the image loader.
        ImageUrlUtils.loadImage(imgContent, vo?.imgUrl)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds an event map and reports it under the name xkh_sy_tanchuang. For a vo with id
         * "7", type 1 and an empty from, the map holds sectionId=100, sortId=1, sortName empty,
         * bannerId=7, then whatever ExposureTracker.addMemberType adds, in that insertion order.
         */
        fun track(vo: PromotionalDialogVo, dialogType: Int, from: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, vo, dialogType, from),
                    null,
                    changeQuickRedirect,
                    true,
                    17302,
                    arrayOf<Class<*>?>(
                        Companion::class.java,
                        PromotionalDialogVo::class.java,
                        Integer.TYPE,
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // A second check runs, this time as an instance call on the companion, and if either
            // check claims the call the report is skipped.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo, dialogType, from),
                    this,
                    changeQuickRedirect,
                    false,
                    17300,
                    arrayOf<Class<*>?>(
                        PromotionalDialogVo::class.java,
                        Integer.TYPE,
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val params = LinkedHashMap<String, String>()
            fillBannerParams(params, vo)
            val ext = newLinkedMapWithEntry("sectionId", "100")
            ext["sortId"] = dialogType.toString()
            ext["sortName"] = from
            ext.putAll(params)
            ZpmEventReporter.trackWithParams("", "xkh_sy_tanchuang", ext)
        }

        /**
         * The in-projected value type lets a String-valued LinkedHashMap be passed. bannerId is
         * added only when vo.id is non-null.
         */
        private fun fillBannerParams(map: MutableMap<String, in String>, vo: PromotionalDialogVo) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(map, vo),
                    this,
                    changeQuickRedirect,
                    false,
                    17301,
                    arrayOf<Class<*>?>(
                        Map::class.java,
                        PromotionalDialogVo::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            vo.id?.apply {
                map["bannerId"] = this
            }
            ExposureTracker.addMemberType(map)
        }
    }
}
