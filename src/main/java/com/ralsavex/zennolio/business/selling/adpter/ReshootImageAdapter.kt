/*
 * Shows reshoot image URLs as thumbnails in a RecyclerView. Each cell loads its URL and opens an
 * image browser when tapped. Only the first cell shows the label.
 */
package com.ralsavex.zennolio.business.selling.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.databinding.ItemReshootImageBinding

import app.util2.ImageUrlUtils
import app.util2.MediaBrowser

class ReshootImageAdapter(var images: List<String>) :
    RecyclerView.Adapter<ReshootImageAdapter.ReshootImageVH>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReshootImageVH {
        return ReshootImageVH(
            ItemReshootImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // At most four thumbnails are shown; the fourth gets a "more" overlay when there are extra images
    override fun getItemCount(): Int = images.size.coerceAtMost(4)

    override fun onBindViewHolder(
        holder: ReshootImageVH,
        position: Int
    ) {
        val binding = holder.binding
        // The position always stays below the capped item count, so only the first four URLs are
        // ever loaded here.
        val url = images[position]
        ImageUrlUtils.loadImage(binding.ivReshoot, url)

        holder.binding.root.setOnClickListener {
            // Passes the whole list, not just the cells shown, so the browser can page through
            // every image, starting at the one tapped.
            MediaBrowser.browseImageList(holder.itemView.context, images, position)
        }

        if (position == 0) {
            binding.tvReshootLabel.visibility = View.VISIBLE
        } else {
            binding.tvReshootLabel.visibility = View.GONE
        }

        // With six images, cell 3 shows the overlay and the two-line text. With exactly four
        // images, no overlay appears because no image is hidden.
        if (position == 3 && images.size > 4) {
            binding.vOverlay.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            binding.tvCount.text ="查看\n更多"
        } else {
            binding.vOverlay.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
        }
    }

    class ReshootImageVH(
        val binding: ItemReshootImageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
