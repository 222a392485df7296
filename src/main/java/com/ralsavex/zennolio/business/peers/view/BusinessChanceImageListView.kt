/*
 * Binds a post's attachment list into an embedded RecyclerView and reports taps on the list or on
 * a single image through the nullable onItemClick listener. The layout is inflated once in init,
 * while fillData runs on every bind and resets the layout manager, decoration, adapter data and
 * click listeners each time. The layout managers, decorations and adapter are lazy and held per
 * view, so repeated binds reuse the same instances. The first attachment's type, together with
 * itemType, decides between a horizontal strip and a three-column grid.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.adapter.PeersNewPhotoAdapter
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.LayoutBusinessClickableListViewBinding
import app.base.util.ServiceRegistry

@NBSInstrumented
class BusinessChanceImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseConstraintLayout(context, attrs) {

    /**
     * 与列表分割的getter方法，保证所有对分割加载的一致性，防止多次加载
     */

    private val adapter by lazy {
        // One adapter serves every bind, and fillData replaces its data and item listener on each
        // call.
        PeersNewPhotoAdapter()
    }
    private val linearLayoutManagerH by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val gridLayoutManager by lazy {
        GridLayoutManager(context, 3)
    }
    private val decoration by lazy {
        DividerItemDecoration.create(ServiceRegistry.dimenUtil.dp2px(8f)).apply {
            isIncludeEdge = true
        }
    }
    private val decorationNoEdge by lazy {
        DividerItemDecoration.create(ServiceRegistry.dimenUtil.dp2px(8f))
    }
    private val gradDecoration by lazy {
        DividerGridItemDecoration.create(ServiceRegistry.dimenUtil.dp2px(8f), ServiceRegistry.dimenUtil.dp2px(8f))
    }
    private var mBinding: LayoutBusinessClickableListViewBinding

    init {

        mBinding = LayoutBusinessClickableListViewBinding.bind(
            inflate(
                context,
                R.layout.layout_business_clickable_list_view,
                this
            )
        )
    }

    //------------------------------------------------------------------------------------------------------
    //region 对外方法

    /**
     * <li>通过当前的对应position和data绑定里面的图片view的数据
     */
    fun fillData(peersData: PeersDataVo?, position: Int?, itemType: Int?) {
        // Null data and a null or empty attachment list both collapse the whole view rather than
        // showing an empty list.
        if (peersData == null) {
            mBinding.root.visibility = GONE
            return
        }
        val imgList = peersData.attachmentList
        if (imgList.isNullOrEmpty()) {
            mBinding.root.visibility = GONE
            return
        }
        mBinding.root.visibility = VISIBLE
        mBinding.list.setInterceptItemClick(false)

        // Only the first attachment is checked, so a mixed list is laid out by its first element's
        // type.
        val isLongImage = imgList[0].type == 2

        // Each call adds exactly one decoration, so removing index 0 keeps the count at one across
        // rebinds. Without this, spacing would pile up on reused views.
        if (mBinding.list.itemDecorationCount > 0) {
            mBinding.list.removeItemDecorationAt(0)
        }
       // Example: itemType 5 with a first type of 1 keeps each attachment's own type and uses the
       // 3-column grid. itemType 9 with a first type of 2 sets every attachment to custom type 2
       // in the horizontal strip with edge spacing.
       if(itemType != 9)
       {
           imgList.forEach {
               it.setCustomType(it.type)
           }
           if (isLongImage) {
               //添加自定义的边距分割
               mBinding.list.addItemDecoration(decorationNoEdge)
               //更改图片布局
               mBinding.list.layoutManager = linearLayoutManagerH
           } else {
               mBinding.list.addItemDecoration(gradDecoration)
               mBinding.list.layoutManager = gridLayoutManager
           }
       }  else {
           imgList.forEach {
               if (isLongImage) {
                   it.setCustomType(2)
               } else {
                   it.setCustomType(3)
               }
           }
           //添加自定义的边距分割
           mBinding.list.addItemDecoration(decoration)
           //更改图片布局
           mBinding.list.layoutManager = linearLayoutManagerH
       }


        mBinding.list.adapter = adapter
        adapter.setIsHasMaxVisible(false)
        // The second argument is true only when the post's contentType is 2.
        adapter.setNawData(imgList, peersData.contentType == 2)
        mBinding.list.setInterceptItemClick(false)
        // A click on the list itself reports CLICK_TYPE_RC_OUT. Image taps go through the adapter
        // listener below, together with the tapped index.
        mBinding.list.setOnClickListener {
            // 监听数据项item的点击
            onItemClick?.onDataEvent(
                peersData,
                position,
                BusinessClickType.CLICK_TYPE_RC_OUT
            )
        }
        // The listener captures this bind's peersData and position and replaces the previous
        // bind's listener, so taps report the item currently shown.
        adapter.setOnItemClickListener(object : PeersNewPhotoAdapter.OnItemClickListener2 {

            override fun onItemClick(index: Int) {
                // 监听图片Item的点击
                onItemClick?.onDataEvent(
                    peersData,
                    position,
                    BusinessClickType.CLICK_TYPE_IMG_OR_VIDEO,
                    Triple(peersData.attachmentList, index, peersData)
                )
            }
        })

    }

    //endregion 对外方法

}
