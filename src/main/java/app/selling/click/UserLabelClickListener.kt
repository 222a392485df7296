/*
 * Click handler for a user label: it reports a zpmclick event and then hands the label's data to
 * its click callback. The event is sent only when labelVo, extraParams, sourceName and sourceId
 * are all non-null, while the callback needs only labelVo, so a label missing tracking fields
 * still reacts.
 */
package app.selling.click

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.selling.view.HeroUserLabel
import app.analytics.newLinkedMapWithCheck
import app.zpm.track.ZpmEventReporter

class UserLabelClickListener(label: HeroUserLabel) : View.OnClickListener {
    val label=label
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf<Any>(label, v), null, HeroUserLabel.changeQuickRedirect, true, 11220, arrayOf<Class<*>>(
            HeroUserLabel::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        label.labelVo?.let { vo ->
            label.extraParams?.let { params ->
                label.sourceName?.let { source ->
                    label.sourceId?.let { sourceId ->
                        val extras = newLinkedMapWithCheck(
                            source,
                            "pageId",
                            sourceId,
                            "sectionId",
                            "sectionId",
                            sourceId
                        )
                        // The fixed sort fields are written before putAll, so a params entry with
                        // the key sortId or sortName replaces them.
                        extras.put("sortId", 0.toString())
                        extras.put("sortName", "")
                        extras.putAll(params)
                        ZpmEventReporter.trackWithParams("zpmclick", source, extras)
                    }
                }
            }
            // Runs after any tracking call, and a null listener skips it.
            label.onLabelClickListener?.invoke(vo)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
