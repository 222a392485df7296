/*
 * Fans each auto-tracked UI callback out to a shared listener collection. Every method first
 * offers its arguments to PatchProxy.proxy, and returns at once if that result is supported.
 * Otherwise it uses filterIsInstance to pick the listeners that implement the matching Android
 * callback interface and calls them in the collection's iteration order. A Throwable from one
 * listener is printed and the loop moves on. The object keeps no state of its own besides
 * changeQuickRedirect, which every method passes to the proxy; with no matching listener a call
 * does nothing.
 */
package com.ralsavex.autotrack.sdk

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TabHost

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.core.track.listener.Companion

/**
 * Passes auto-tracked UI events on to every registered tracking listener of the matching type.
 * A failing listener is logged and does not stop the others.
 */
@Keep
object AutoTrackClick {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun autoTrackDialogOnClick(dialogInterface: DialogInterface?, whichButton: Int) {
        // Each method hands the proxy its boxed arguments, this object, the shared redirect,
        // false, and a number distinct per method (10 through 20 across the eleven methods). It
        // also passes the parameter classes, with Void.TYPE as the return type. A supported result
        // returns immediately, so no listener sees the event.
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialogInterface, Integer.valueOf(whichButton)),
                this,
                changeQuickRedirect,
                false,
                11,
                arrayOf<Class<*>>(DialogInterface::class.java, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The listener collection is filtered again on each call rather than cached here. A
        // listener object that implements several of these interfaces is reached from each
        // matching method.
        Companion.listeners.filterIsInstance<DialogInterface.OnClickListener>().forEach {
            try {
                it.onClick(dialogInterface, whichButton)
            } catch (e: Throwable) {
                // Catching Throwable rather than Exception means even an Error from one listener
                // is only printed, and the remaining listeners still run.
                e.printStackTrace()
            }
        }
    }

    fun autoTrackDialogOnMultiChoiceClick(
        dialogInterface: DialogInterface?,
        whichButton: Int,
        isChecked: Boolean
    ) {
        // Booleans enter the argument array as a Byte, 1 for true and 0 for false; isChecked =
        // true becomes Byte 1, while the type array keeps boolean as the declared parameter type.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    dialogInterface,
                    Integer.valueOf(whichButton),
                    java.lang.Byte.valueOf((if (isChecked) 1 else 0).toByte())
                ),
                this,
                changeQuickRedirect,
                false,
                12,
                arrayOf<Class<*>>(DialogInterface::class.java, Integer.TYPE, java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Only OnMultiChoiceClickListener implementations are called here; plain
        // DialogInterface.OnClickListener instances are reached through autoTrackDialogOnClick
        // instead.
        Companion.listeners.filterIsInstance<DialogInterface.OnMultiChoiceClickListener>().forEach {
            try {
                it.onClick(dialogInterface, whichButton, isChecked)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackOnCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, java.lang.Byte.valueOf((if (isChecked) 1 else 0).toByte())),
                this,
                changeQuickRedirect,
                false,
                13,
                arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The CompoundButton and checked flag are passed on unchanged; a null view is forwarded as
        // null, not filtered out.
        Companion.listeners.filterIsInstance<CompoundButton.OnCheckedChangeListener>().forEach {
            try {
                it.onCheckedChanged(view, isChecked)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackOnClick(view: View?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                10,
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // view may be null and is forwarded as is; each View.OnClickListener in the collection is
        // called once per event, in iteration order.
        Companion.listeners.filterIsInstance<View.OnClickListener>().forEach {
            try {
                it.onClick(view)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * rating travels boxed as a Float and fromUser as a Byte of 1 or 0 in the proxy argument
     * array.
     */
    fun autoTrackOnRatingBarChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    ratingBar,
                    java.lang.Float.valueOf(rating),
                    java.lang.Byte.valueOf((if (fromUser) 1 else 0).toByte())
                ),
                this,
                changeQuickRedirect,
                false,
                14,
                arrayOf<Class<*>>(RatingBar::class.java, java.lang.Float.TYPE, java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Listeners receive the values untouched; for example, a rating of 3.5f with fromUser true
        // passes straight through.
        Companion.listeners.filterIsInstance<RatingBar.OnRatingBarChangeListener>().forEach {
            try {
                it.onRatingChanged(ratingBar, rating, fromUser)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackAdapterViewOnItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    parent,
                    view,
                    Integer.valueOf(position),
                    java.lang.Long.valueOf(id)
                ),
                this,
                changeQuickRedirect,
                false,
                17,
                arrayOf<Class<*>>(
                    AdapterView::class.java,
                    View::class.java,
                    Integer.TYPE,
                    java.lang.Long.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Item clicks reach only OnItemClickListener implementations; selection events go through
        // autoTrackAdapterViewOnItemSelected instead.
        Companion.listeners.filterIsInstance<AdapterView.OnItemClickListener>().forEach {
            try {
                it.onItemClick(parent, view, position, id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackAdapterViewOnItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    parent,
                    view,
                    Integer.valueOf(position),
                    java.lang.Long.valueOf(id)
                ),
                this,
                changeQuickRedirect,
                false,
                16,
                arrayOf<Class<*>>(
                    AdapterView::class.java,
                    View::class.java,
                    Integer.TYPE,
                    java.lang.Long.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Only onItemSelected is forwarded; onNothingSelected is never called on these listeners
        // from this object.
        Companion.listeners.filterIsInstance<AdapterView.OnItemSelectedListener>().forEach {
            try {
                it.onItemSelected(parent, view, position, id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackSeekBarOnStopTrackingTouch(seekBar: SeekBar?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(seekBar),
                this,
                changeQuickRedirect,
                false,
                15,
                arrayOf<Class<*>>(SeekBar::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Only the stop-tracking callback is forwarded; onProgressChanged and onStartTrackingTouch
        // of these listeners are never called from here.
        Companion.listeners.filterIsInstance<SeekBar.OnSeekBarChangeListener>().forEach {
            try {
                it.onStopTrackingTouch(seekBar)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackExpandableListViewOnGroupClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        id: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(parent, v, Integer.valueOf(groupPosition), java.lang.Long.valueOf(id)),
                this,
                changeQuickRedirect,
                false,
                19,
                arrayOf<Class<*>>(
                    ExpandableListView::class.java,
                    View::class.java,
                    Integer.TYPE,
                    java.lang.Long.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The Boolean each onGroupClick returns is discarded, so one listener's answer neither
        // stops the loop nor reaches the caller.
        Companion.listeners.filterIsInstance<ExpandableListView.OnGroupClickListener>().forEach {
            try {
                it.onGroupClick(parent, v, groupPosition, id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackExpandableListViewOnChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    parent,
                    v,
                    Integer.valueOf(groupPosition),
                    Integer.valueOf(childPosition),
                    java.lang.Long.valueOf(id)
                ),
                this,
                changeQuickRedirect,
                false,
                20,
                arrayOf<Class<*>>(
                    ExpandableListView::class.java,
                    View::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    java.lang.Long.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // As with group clicks, each listener's Boolean result is ignored. groupPosition and
        // childPosition keep their order; the first child of the third group arrives as 2 and 0.
        Companion.listeners.filterIsInstance<ExpandableListView.OnChildClickListener>().forEach {
            try {
                it.onChildClick(parent, v, groupPosition, childPosition, id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun autoTrackTabHostOnTabChanged(tabId: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabId),
                this,
                changeQuickRedirect,
                false,
                18,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // tabId is forwarded as given, including null, and a throwing listener does not keep later
        // ones from seeing the change.
        Companion.listeners.filterIsInstance<TabHost.OnTabChangeListener>().forEach {
            try {
                it.onTabChanged(tabId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
