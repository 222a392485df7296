/*
 * Compares an old and a new snapshot of PublishImgVo lists for DiffUtil. Two items are the same
 * entry when their file paths match. Their contents are equal only when upload progress, state and
 * path all match. For a matched item whose contents differ, getChangePayload reports which field
 * stayed unchanged. Every override first consults PatchProxy and returns the patched result when
 * isSupported is true.
 */
package com.ralsavex.zennolio.business.publish.adapter

import androidx.recyclerview.widget.DiffUtil
import app.base.util.ServiceRegistry
import lib.shared.util.core.impl.StringUtilsImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo

class PublishMomentsDiff(
    private val mOldList: List<PublishImgVo>,
    private val mNewList: List<PublishImgVo>
) : DiffUtil.Callback() {

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOldListSize(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            9190,
            arrayOf<Class<*>?>(),
            Integer.TYPE
        )
        // The patched result is cast to Int. Otherwise the size of the captured old list is used;
        // the list is never copied here, so it must not change while the diff runs.
        return if (proxy.isSupported) proxy.result as Int else mOldList.size
    }

    override fun getNewListSize(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            9191,
            arrayOf<Class<*>?>(),
            Integer.TYPE
        )
        return if (proxy.isSupported) proxy.result as Int else mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            9192,
            arrayOf<Class<*>?>(Integer.TYPE, Integer.TYPE),
            java.lang.Boolean.TYPE
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A missing file yields a null path on that side, and how two nulls compare depends
        // entirely on isEqual.
        val stringUtils = ServiceRegistry.stringUtils as StringUtilsImpl
        return stringUtils.isEqual(
            mOldList[oldItemPosition].file?.filePath,
            mNewList[newItemPosition].file?.filePath
        )
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            9193,
            arrayOf<Class<*>?>(Integer.TYPE, Integer.TYPE),
            java.lang.Boolean.TYPE
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val oldItem = mOldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]
        val stringUtils = ServiceRegistry.stringUtils as StringUtilsImpl
        var result = true
        // Progress and state are compared by their toString text. The non-short-circuit `and`
        // evaluates all three isEqual calls. For example, old progress 40 and new progress 60
        // compare as "40" against "60", which is false, so the whole result is false even if state
        // and path match.
        result = result and stringUtils.isEqual(
            oldItem.uploadProgress.toString(),
            newItem.uploadProgress.toString()
        ) and stringUtils.isEqual(
            oldItem.state.toString(),
            newItem.state.toString()
        ) and stringUtils.isEqual(
            oldItem.file?.filePath,
            newItem.file?.filePath
        )
        return result
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            9194,
            arrayOf<Class<*>?>(Integer.TYPE, Integer.TYPE),
            Any::class.java
        )
        if (proxy.isSupported) {
            return proxy.result
        }
        val oldItem = mOldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]
        val stringUtils = ServiceRegistry.stringUtils as StringUtilsImpl
        // DiffUtil only asks for a payload when areItemsTheSame is true (same path) and
        // areContentsTheSame is false. So an equal progress here means the state changed, and 0 is
        // returned.
        if (stringUtils.isEqual(
                oldItem.uploadProgress.toString(),
                newItem.uploadProgress.toString()
            )
        ) {
            return 0
        }
        // At this point progress differs. If the state matches, for example progress 30 becomes 50
        // with the same state, the payload is 1.
        return if (stringUtils.isEqual(
                oldItem.state.toString(),
                newItem.state.toString()
            )
        ) {
            1
        } else {
            // Both progress and state differ, so no payload is given and the adapter gets no
            // partial-update hint.
            null
        }
    }
}
