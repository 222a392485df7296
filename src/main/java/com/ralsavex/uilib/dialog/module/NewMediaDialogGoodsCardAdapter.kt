/*
 * Binds a nullable list of goods entries to card views in a RecyclerView, with one card per entry.
 * Each card shows the entry's image, name, price and daily price over a background image that all
 * cards share. A click on a card goes to the listener set through setOnClickListener, along with
 * the bound position and entry. With no listener set, clicks do nothing.
 */
package com.ralsavex.uilib.dialog.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.uilib.R
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.uilib.util.ImageLoadUtils
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

class NewMediaDialogGoodsCardAdapter(private val vo: List<B2CNewMediaDialogV2.DialogParams.GoodsInfoVo>?, private val contentBgImg: String?) : RecyclerView.Adapter<NewMediaDialogGoodsCardAdapter.SimpleViewHolder>() {

    private var onClickListener: OnItemClickListener2? = null

    override fun getItemCount(): Int {
        // A null list gives zero items, so no card is ever bound.
        return vo?.size ?: 0
    }

    fun setOnClickListener(onClickListener: OnItemClickListener2?) {
        this.onClickListener = onClickListener
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The entry is read by adapter position, which is its index in the list.
        vo?.get(position)?.let { goodsInfo ->
            ImageLoadUtils.setImageUrl(holder.goodsImg, ImageLoadUtils.convertImageUrlSize(goodsInfo.modelPic, 0))
            holder.title.text = goodsInfo.modelName
            holder.price.text = goodsInfo.price
            holder.subPrice.text = goodsInfo.dailyPrice
            ImageLoadUtils.setImageUrl(holder.bgCard, ImageLoadUtils.convertImageUrlSize(contentBgImg, 0))
            holder.itemView.setOnClickListener {
                // The listener is read at click time, so a listener set after binding still gets
                // the click.
                onClickListener?.onItemClick(holder.itemView, position, goodsInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_good_card, parent, false)
        )
    }

    /**
     * Looks up the five card views once per inflated item, so each later bind reuses them.
     */
    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: ExcludeFontPaddingTextView = itemView.findViewById(R.id.goods_title)
        val goodsImg: ZZSimpleDraweeView = itemView.findViewById(R.id.goods_img)
        val price: ExcludeFontPaddingTextView = itemView.findViewById(R.id.price)
        val subPrice: ExcludeFontPaddingTextView = itemView.findViewById(R.id.sub_price)
        val bgCard: ZZSimpleDraweeView = itemView.findViewById(R.id.bg_card)
    }

    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, vo: B2CNewMediaDialogV2.DialogParams.GoodsInfoVo?)
    }
}
