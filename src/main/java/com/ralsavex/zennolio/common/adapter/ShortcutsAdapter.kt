/*
 * Shows advertisement entries as an image loaded with Glide above a name, and reports taps to an
 * optional listener. Subclasses may override onCreateView to use another item layout, and the
 * ViewHolder still looks up img_content and tv_name in whatever view is returned. A tap first goes
 * to AutoTrackClick and then to the listener with the holder's adapter position.
 */
package com.ralsavex.zennolio.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clue.ClueLabelClickListener
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.databinding.ItemShortcutsBinding

@NBSInstrumented
open class ShortcutsAdapter : RecyclerView.Adapter<ShortcutsAdapter.ViewHolder>() {
    private val mDataList = mutableListOf<AdvertisementVo>()

    /**
     * Read at click time, so setting it after the holders exist still takes effect.
     */
    private var mListener: ClueLabelClickListener? = null

    final override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Final, so subclasses change only the layout, never how an item is bound.
     */
    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataList.getOrNull(position)
        // An out-of-range position gives null, passing a null URL to Glide and clearing the name.
        Glide.with(holder.imgContent).load(bean?.imgUrl).into(holder.imgContent)
        holder.tvName.text = bean?.name
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(onCreateView(parent, viewType))
    }

    /**
     * Any view returned here must contain views with ids img_content and tv_name, since the
     * ViewHolder assigns them to non-null fields.
     */
    open fun onCreateView(parent: ViewGroup, viewType: Int): View {
        val viewBinding = ItemShortcutsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return viewBinding.root
    }

    fun setDataList(dataList: List<AdvertisementVo>?) {
        mDataList.clear()
        // Unlike ClueLabelAdapter, an empty list is simply copied; null only clears.
        if (dataList != null) {
            mDataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun setOnShortcutsClickListener(mListener: ClueLabelClickListener?) {
        this.mListener = mListener
    }

    @NBSInstrumented
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imgContent: ImageView = view.findViewById(R.id.img_content)
        val tvName: TextView = view.findViewById(R.id.tv_name)

        init {
            view.setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was
                // removed before the tap was handled.
                mListener?.onClick(bindingAdapterPosition)
            }
        }
    }
}
