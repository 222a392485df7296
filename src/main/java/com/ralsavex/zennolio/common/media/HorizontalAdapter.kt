/*
 * Supplies RecyclerView rows inflated from layout_item_horizontal, each held in an inner
 * HorViewHolder that looks up its description, image count, background image and play icon views
 * once. Every override first asks the Robust PatchProxy whether a patch handles the call, and
 * returns the patched result if so. Otherwise the built-in body runs. Binding only attaches a
 * click listener, and the built-in item count is 0.
 */
package com.ralsavex.zennolio.common.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.uilib.image.ZZSimpleDraweeView

import g.t.e.n.k.ItemClickListener

@NBSInstrumented
class HorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Exposed as a plain static field through JvmField. While it stays null, the proxy calls
         * below report unsupported and the built-in code runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, HorizontalAdapter.changeQuickRedirect, false, 9178, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), RecyclerView.ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        // A second proxy check covers the HorViewHolder-typed variant. If neither is patched, the
        // row is inflated with attachToRoot false, because RecyclerView adds the view to its
        // parent itself.
        return PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, HorizontalAdapter.changeQuickRedirect, false, 9172, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), HorViewHolder::class.java).let {
            if (it.isSupported) {
                return@let it.result as HorViewHolder
            }
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_horizontal, parent, false)
            return@let HorViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row tagging runs before the patch check, so it happens even when a patch takes over the
        // bind.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (PatchProxy.proxy(arrayOf<Any>(holder, Integer.valueOf(position)), this, HorizontalAdapter.changeQuickRedirect, false, 9179, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        (holder as HorViewHolder).let {
            if (PatchProxy.proxy(arrayOf<Any>(it, Integer.valueOf(position)), this, HorizontalAdapter.changeQuickRedirect, false, 9173, arrayOf<Class<*>>(HorViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            // setOnClickListener replaces any listener left from an earlier bind of this recycled
            // view, and the new listener holds the position as of this bind.
            it.itemView.setOnClickListener(ItemClickListener(this, position))
        }
    }

    override fun getItemCount(): Int {
        // With no patch installed this yields 0, so the list creates and binds no rows.
        return PatchProxy.proxy(arrayOf<Any>(), this, HorizontalAdapter.changeQuickRedirect, false, 9174, arrayOf<Class<*>>(), Int::class.javaPrimitiveType).let {
            if (it.isSupported) it.result as Int else 0
        }
    }

    inner class HorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val desc = view.findViewById<TextView>(R.id.tv_desc)
        val imageCount = view.findViewById<TextView>(R.id.tv_image_count)
        val bgImage = view.findViewById<ZZSimpleDraweeView>(R.id.iv_bg)
        val videoPlayIcon = view.findViewById<ImageView>(R.id.iv_video_play)

    }
}
