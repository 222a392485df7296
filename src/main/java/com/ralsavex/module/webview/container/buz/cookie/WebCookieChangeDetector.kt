/*
 * Tracks a configured set of cookie names for each web container layout and logs a warning
 * whenever they are added, changed or removed. On ON_CREATE the lifecycle callback creates one
 * Detector per layout and registers it as a page-load observer. It forwards later lifecycle events
 * to that Detector, then removes and unregisters it on ON_DESTROY. Each Detector keeps a snapshot
 * of the inspected cookies for its current url, taken on start and on each non-reload history
 * update. When the url changes or the page pauses, it compares a fresh read against that snapshot
 * and then takes a new snapshot.
 */
package com.ralsavex.module.webview.container.buz.cookie

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.lifecycle.WebLifecycleObserver
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import app.webview.delegate.WebViewClientStub
import i.d0.i.f0.b.e.cookie.CookieChangeConfig
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import java.net.URLDecoder
import kotlin.properties.Delegates

object WebCookieChangeDetector : WebLifecycleMonitor.LifecycleCallback {

    private val configDelegate = Delegates.notNull<CookieChangeConfig>()
    /**
     * Must be assigned before the first ON_CREATE, because the notNull delegate throws
     * IllegalStateException if it is read earlier. Each Detector takes inspectingNames when it is
     * created, so a new config only affects detectors created afterwards.
     */
    var config by configDelegate
    /**
     * Holds one detector per live layout, added on ON_CREATE and removed on ON_DESTROY; events for
     * a layout with no entry are ignored.
     */
    private val detectors = LinkedHashMap<WebContainerLayout, Detector>()

    override fun onLifecycleChanged(layout: WebContainerLayout, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val detector = Detector(config.inspectingNames)
                detectors[layout] = detector
                layout.addPageLoadObserver(detector)
                detector.onCreate()
            }

            Lifecycle.Event.ON_START -> detectors[layout]?.onStart()
            Lifecycle.Event.ON_RESUME -> detectors[layout]?.onResume()
            Lifecycle.Event.ON_PAUSE -> detectors[layout]?.onPause()
            Lifecycle.Event.ON_STOP -> detectors[layout]?.onStop()
            Lifecycle.Event.ON_DESTROY -> {
                // Because the entry is removed first, a second ON_DESTROY for the same layout does
                // nothing.
                detectors.remove(layout)?.apply {
                    onDestroy()
                    layout.removePageLoadObserver(this@apply)
                }
            }

            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    /**
     * Receives both WebView client callbacks and container lifecycle events for one layout; its
     * only state is the current url and the last snapshot.
     */
    class Detector(private val inspectingNames: Set<String>) : WebViewClientStub(), WebLifecycleObserver {
        private var previousCookies: Map<String, String>? = null
        private var url: String? = null

        private fun reportChanges() {
            // A null snapshot or a null read counts as no cookies, so every cookie on the other
            // side is reported as added or deleted.
            val old = previousCookies ?: emptyMap()
            val new = readCookies() ?: emptyMap()
            val added = ArrayList<Record>()
            val modified = ArrayList<Record>()
            val deleted = ArrayList<Record>()

            for ((name, newV) in new) {
                val decoded = decodeValue(newV)
                if (name !in old) {
                    added.add(Record(name, decoded))
                    continue
                }
                val oldV = old[name]
                // Values are compared raw; a modified Record holds the decoded new value and the
                // old value exactly as it was read.
                if (oldV != newV) {
                    modified.add(Record(name, decoded, oldV))
                }
            }
            for ((name, oldV) in old) {
                val decoded = decodeValue(oldV)
                if (name !in new) {
                    deleted.add(Record(name, decoded))
                }
            }

            if (added.isNotEmpty() || deleted.isNotEmpty() || modified.isNotEmpty()) {
                val params: MutableMap<String, String?> = LinkedHashMap()
                // This is still the url the snapshot was taken for, because doUpdateVisitedHistory
                // reports before it replaces url.
                params["url"] = url
                val gson = Gson()
                if (added.isNotEmpty()) {
                    params["added"] = gson.toJson(added)
                }
                if (deleted.isNotEmpty()) {
                    params["deleted"] = gson.toJson(deleted)
                }
                if (modified.isNotEmpty()) {
                    params["modified"] = gson.toJson(modified)
                }
                WebContainer.getApmLogger().logWarn("WebCookieChanged", params)
            }
        }

        private fun decodeValue(encodedValue: String): String {
            try {
                // Example: "%u0041%20b" first becomes "A%20b" and then "A b"; URLDecoder also
                // turns '+' into a space, and a malformed escape makes it throw, so the raw value
                // is returned.
                val decodedUnicode = encodedValue.replace(Regex("%u([0-9a-fA-F]{4})")) {
                    val char = it.groupValues[1].toInt(16).toChar()
                    char.toString()
                }

                return URLDecoder.decode(decodedUnicode, Charsets.UTF_8.name())
            } catch (_: Exception) {
            }
            return encodedValue
        }

        /**
         * Parses the cookies of the current url into name/value pairs, joining repeated names with commas,
         * and keeps only the inspected names.
         */
        private fun readCookies(): Map<String, String>? {
            val url = url ?: return null
            val cookiesStr = CookieManager.getInstance().getCookie(url) ?: return null
            val map = LinkedHashMap<String, String>()
            var isParsingKeyName = true
            var key = ""
            val value = StringBuilder()
            // Spaces are dropped everywhere, including inside values, so "a=1; b=x y; a=2" gives a
            // as "1,2" and b as "xy". An '=' after the name stays in the value, and a ';' met
            // while a name is being read becomes part of the name.
            for (c in cookiesStr) {
                if (c == ' ') {
                    continue
                }
                if (isParsingKeyName && c == '=') {
                    key = value.toString()
                    value.clear()
                    isParsingKeyName = false
                    continue
                }
                if (!isParsingKeyName && c == ';') {
                    var keyValue = value.toString()
                    value.clear()
                    if (key in map) {
                        keyValue = map[key] + "," + keyValue
                    }
                    map[key] = keyValue
                    isParsingKeyName = true
                    continue
                }
                value.append(c)
            }
            // Flushes the last pair, which has no trailing ';'.
            if (!isParsingKeyName) {
                val keyValue = value.toString()
                map[key] = if (key in map) map[key] + "," + keyValue else keyValue
            }
            // Returns an empty map rather than null when no inspected name is present, so the
            // previously seen names are then reported as deleted.
            return LinkedHashMap<String, String>().apply {
                for ((k, v) in map) {
                    if (k in inspectingNames) this[k] = v
                }
            }
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // A reload keeps both the current url and its snapshot.
            if (isReload) {
                return
            }
            // Changes are reported against the old url's snapshot before url is replaced, and then
            // the new url is snapshotted.
            if (previousCookies != null) {
                reportChanges()
            }
            this.url = url
            previousCookies = readCookies()
        }

        override fun onCreate() {

        }

        override fun onDestroy() {

        }

        override fun onResume() {

        }

        override fun onPause() {
            // Changes made while the page was shown are reported when it pauses; a fresh snapshot
            // is then taken so they are not reported again.
            if (previousCookies != null) {
                reportChanges()
                previousCookies = readCookies()
            }
        }

        override fun onStart() {
            // Before the first history update url is null, so the snapshot stays null and onPause
            // reports nothing until a page has been visited.
            previousCookies = readCookies()
        }

        override fun onStop() {

        }

        @Keep
        data class Record(val name: String, val value: String, val oldValue: String? = null)
    }
}
