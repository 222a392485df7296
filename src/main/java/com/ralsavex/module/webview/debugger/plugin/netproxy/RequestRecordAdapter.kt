/*
 * Backs a RecyclerView with a nullable list of request records, and treats a null list as empty.
 * setData swaps the list and redraws every row. The framework's create and bind callbacks forward
 * to typed helpers, which inflate the record row layout and hand each row its position and record.
 * Every method first calls PatchProxy.proxy with the shared changeQuickRedirect. When the returned
 * result is supported, the method returns that result, or returns early, instead of running its
 * own body.
 */
package com.ralsavex.module.webview.debugger.plugin.netproxy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.debugger.R
import app.request2.RequestParams2

@NBSInstrumented
class RequestRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setData can replace this list from outside; the view holder's click handler reads it to
     * find the tapped record.
     */
    var records: List<RequestParams2>? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(hitRecords: List<RequestParams2>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(hitRecords), this, changeQuickRedirect, false, 27091, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        this.records = hitRecords
        // Every row is redrawn, because no difference between the old and new lists is computed.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27094, arrayOfNulls<Class<*>>(0), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null list counts as zero rows, so the list is empty until setData receives a non-null
        // list.
        return records?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag is set before the PatchProxy check, so it is applied even when a supported patch
        // result skips the binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 27096, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Narrows to the typed overload below; this relies on the holders having been built by
        // onCreateRecordViewHolder.
        onBindViewHolder(holder as RequestRecordViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 27095, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)
        return if (result.isSupported) {
            result.result as RecyclerView.ViewHolder
        } else onCreateRecordViewHolder(parent, viewType)
    }

    fun onBindViewHolder(holder: RequestRecordViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 27093, arrayOf<Class<*>>(RequestRecordViewHolder::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // When records is null, the safe call yields null, and bindData then leaves the row's
        // views as they were.
        holder.bindData(position, records?.get(position))
    }

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself. The adapter is passed along so the holder's click handler can read records.
     */
    fun onCreateRecordViewHolder(parent: ViewGroup, viewType: Int): RequestRecordViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 27092, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RequestRecordViewHolder::class.java)
        return if (result.isSupported) {
            result.result as RequestRecordViewHolder
        } else RequestRecordViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.web_debugger_adapter_request_record, parent, false))
    }

    companion object {
        /**
         * Shared by all instances; each method passes it to PatchProxy.proxy before running its
         * body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
