/*
 * Collects item exposure records into a pending set and reacts once that set grows past a limit
 * from FeatureFlags. onExposure notifies every EventHub listener, adds the record to the set
 * returned by getPendingExposures, and calls trackExposure when the set's size exceeds the limit.
 * trackExposure acts only while enable is true and at least one record is pending, and fills
 * pageId from the current activity's first queued page. Every method first offers the call to
 * PatchProxy with the shared changeQuickRedirect, and returns the redirected result when the proxy
 * reports the call supported.
 */
package com.ralsavex.zpm.explosuregoods

import android.app.Activity
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.ZPMManager

import app.zpm.track.LogSink
import app.zpm.track.FeatureFlags
import app.list.event.EventHub
import lib.core.tracking.exposure.ItemExposureData
import lib.core.ui.activity.ActivityProvider

class ExposureTracer {
    var enable: Boolean = false

    /**
     * Filled by trackExposure only while it is null, so once a page id is found, later page
     * changes do not replace it.
     */
    var pageId: String? = null

    // Without an active patch there is no logger to return.
    fun getLogger(): LogSink {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33140, arrayOf<Class<*>>(), LogSink::class.java)
        if (!proxy.isSupported) {
            throw NullPointerException()
        }
        return proxy.result as LogSink
    }

    // Without an active patch there is no set to return.
    fun getPendingExposures(): HashSet<ItemExposureData> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33139, arrayOf<Class<*>>(), HashSet::class.java)
        if (!proxy.isSupported) {
            throw NullPointerException()
        }
        @Suppress("UNCHECKED_CAST")
        return proxy.result as HashSet<ItemExposureData>
    }

    fun trackExposure() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33156, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // With enable false, or with nothing pending, the call does nothing.
        if (enable && !getPendingExposures().isEmpty()) {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33158, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                // Example: on the first call the current activity's page info is read. If it has
                // no first queued entry, pageId stays null and the lookup repeats on the next
                // call.
                if (pageId == null) {
                    val activity: Activity? = ActivityProvider.getCurrentActivity(null)
                    val pageInfo = ZPMManager.getPageInfo(activity)
                    val firstQueued = pageInfo?.getFirstQueued()
                    pageId = firstQueued?.pageId
                }
                val debugMode = ZPMManager.debugMode
                val activity: Activity? = ActivityProvider.getCurrentActivity(null)
                val pageInfo = ZPMManager.getPageInfo(activity)
                val firstQueued = pageInfo?.getFirstQueued()
                val pageParams = ZPMManager.getPageParams(activity, firstQueued?.pageObject)
                val pageQuery = pageParams?.pageQuery
                if (!(pageQuery == null || pageQuery.isEmpty())) {
                    throw NullPointerException()
                }
            }
            throw NullPointerException()
        }
    }

    /**
     * Listeners are notified before the record is added, and the record is added before the size
     * check, so the check counts this record. Adding a record that is already pending leaves the
     * size unchanged.
     */
    private fun onExposure(view: View, item: Any?, data: ItemExposureData) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, item, data), this, changeQuickRedirect, false, 33154, arrayOf<Class<*>>(View::class.java, Any::class.java, ItemExposureData::class.java), Void.TYPE).isSupported) {
            return
        }
        val eventHub = EventHub.Companion
        if (!PatchProxy.proxy(arrayOf<Any?>(null), eventHub, EventHub.Companion.changeQuickRedirect, false, 33136, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            val iterator = EventHub.listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().onEvent(null)
            }
        }
        getPendingExposures().add(data)
        val size = getPendingExposures().size
        val featureFlags = FeatureFlags.Companion
        val maxLengthProxy = PatchProxy.proxy(arrayOf<Any?>(), featureFlags, FeatureFlags.Companion.changeQuickRedirect, false, 32882, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        // The comparison is strictly greater than. With a limit of 20, adding the 21st distinct
        // record calls trackExposure, but the 20th does not.
        if (size > (if (maxLengthProxy.isSupported) maxLengthProxy.result as Int else FeatureFlags.maxLength)) {
            trackExposure()
        }
        if (ZPMManager.debugMode) {
            getLogger().log("onExposure " + data)
        }
    }

    private fun onIntercept(data: ItemExposureData): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 33153, arrayOf<Class<*>>(ItemExposureData::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!getPendingExposures().contains(data)) {
            throw NullPointerException()
        }
        return true
    }

    companion object {
        /**
         * Shared by every instance method of this class. While it is null, PatchProxy reports each
         * call as unsupported and the method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun onExposure(tracer: ExposureTracer, view: View, item: Any?, data: ItemExposureData) {
            if (PatchProxy.proxy(arrayOf<Any?>(tracer, view, item, data), null, changeQuickRedirect, true, 33163, arrayOf<Class<*>>(ExposureTracer::class.java, View::class.java, Any::class.java, ItemExposureData::class.java), Void.TYPE).isSupported) {
                return
            }
            tracer.onExposure(view, item, data)
        }

        /**
         * Static entry used by the onIntercept references. It falls back to the tracer's private
         * onIntercept when no redirect supports the call.
         */
        @JvmStatic
        fun onIntercept(tracer: ExposureTracer, data: ItemExposureData): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(tracer, data), null, changeQuickRedirect, true, 33162, arrayOf<Class<*>>(ExposureTracer::class.java, ItemExposureData::class.java), Boolean::class.javaPrimitiveType)
            return if (proxy.isSupported) proxy.result as Boolean else tracer.onIntercept(data)
        }
    }
}
