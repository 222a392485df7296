/*
 * Fills a RecyclerView with product cards, each showing an image and a name. Callers pass a list
 * to updateData, which replaces the adapter's own copy and redraws every row. getItemCount,
 * onCreateViewHolder and onBindViewHolder then read that copy, and ProductViewHolder.bind fills
 * one card. Every method first hands its arguments and a numeric id to PatchProxy.proxy. When the
 * returned object reports isSupported, the method returns that object's result, or just returns,
 * instead of running its own body.
 */
package com.ralsavex.uilib.dialog.module

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.LayoutIds
import app.res4.ResourceIds
import app.image.fresco.FrescoImageUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

// 奢侈品新人弹窗商品列表适配器
@NBSInstrumented class LuxuryProductAdapter : RecyclerView.Adapter<LuxuryProductAdapter.ProductViewHolder>() {
    /**
     * Passed to PatchProxy.proxy by each adapter method, together with that method's own numeric
     * id.
     */
    companion object PatchRedirect {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * The adapter owns this list. updateData copies the elements into it, so later adds or removes
     * on the caller's list do not reach the adapter.
     */
    private val productList: MutableList<LuxuryNewComerDialogV2.DialogParams.ProductInfo> = mutableListOf()

    // 更新商品列表数据
    fun updateData(newList: List<LuxuryNewComerDialogV2.DialogParams.ProductInfo>) {
        if (PatchProxy.proxy(arrayOf<Any>(newList), this, changeQuickRedirect, false, 29631, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // 清空原有数据并添加新数据
        productList.clear()
        productList.addAll(newList)
        // Redraws all rows because the whole list was replaced. An empty newList leaves zero
        // items.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 29634, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else productList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val proxy = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 29632, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ProductViewHolder::class.java)
        return if (proxy.isSupported) {
            proxy.result as ProductViewHolder
        } else {
            // 加载商品item布局
            val view: View = LayoutInflater.from(parent.context).inflate(LayoutIds.item_luxury_product, parent, false)
            // Above, the view is inflated with parent only for its layout params and is not
            // attached, because RecyclerView adds the view itself.
            LuxuryProductAdapter.ProductViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 29633, arrayOf<Class<*>>(ProductViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // RecyclerView supplies position below getItemCount. That count is productList.size unless
        // the proxy returns a different value.
        holder.bind(productList[position], position)
    }

    // 商品ViewHolder
    class ProductViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        /**
         * Has its own redirect field, separate from the adapter's, which bind passes to
         * PatchProxy.proxy.
         */
        companion object PatchRedirect {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        // 商品图片
        private val sdvProductImage: ZZSimpleDraweeView = itemView.findViewById(ResourceIds.sdv_product_image)
        // 商品名称
        private val tvProductName: ExcludeFontPaddingTextView = itemView.findViewById(ResourceIds.tv_product_name)

        // 绑定商品数据
        fun bind(productInfo: LuxuryNewComerDialogV2.DialogParams.ProductInfo, position: Int) {
            // Integer.valueOf boxes position for the Any array, while the class array names the
            // primitive int type.
            if (PatchProxy.proxy(arrayOf<Any>(productInfo, Integer.valueOf(position)), this, changeQuickRedirect, false, 29637, arrayOf<Class<*>>(LuxuryNewComerDialogV2.DialogParams.ProductInfo::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            // 加载商品图片（跳过空地址）
            if (!productInfo.img.isNullOrEmpty()) {
                // When img is null or empty the image is cleared, so a recycled holder does not
                // keep the picture from the item it showed before.
                FrescoImageUtils.loadImageWithoutAnimation(sdvProductImage, FrescoImageUtils.getResizedUrl(productInfo.img, 0))
            } else {
                // The cast selects the Uri overload of setImageURI rather than any other overload.
                sdvProductImage.setImageURI(null as Uri?)
            }

            // 设置商品名称
            tvProductName.text = productInfo.infoName ?: ""
        }
    }
}
