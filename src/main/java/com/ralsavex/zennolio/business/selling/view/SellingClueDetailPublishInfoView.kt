/*
 * Shows a rounded card with a selling clue's published details: a seller description, a simple
 * clue section and two precision lists, one for normal items and one for defective items. The init
 * block sets up 8dp clipped corners and gives each list a vertical layout manager, a 6dp divider
 * and its own adapter. Callers then pass an item to fillData, which uses the item's flags to show
 * or hide each section, fills the titles with value counts and passes the lists and click callback
 * to the adapters.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.adpter.SellingOutPrecisionAdapter
import com.ralsavex.zennolio.business.selling.adpter.SellingOutPrecisionNormalAdapter
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingDetailPublishInfoBinding
import app.callback.DataItem
import app.util2.DensityUtils
import app.util2.TextSpanBuilder
import app.base.util.ServiceRegistry

class SellingClueDetailPublishInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HeroConstraintLayout<Any>(context, attrs) {
    /**
     * This is lazy, but init reads it first, so it exists once the view is built; it feeds the
     * defective list, otherInfo.
     */
    private val precisionAdapter: SellingOutPrecisionAdapter by lazy {
        SellingOutPrecisionAdapter()
    }
    private val precisionNormalAdapter: SellingOutPrecisionNormalAdapter by lazy {
        SellingOutPrecisionNormalAdapter()
    }
    private var mBinding: LayoutSellingDetailPublishInfoBinding

    init {
        val root = ViewGroup.inflate(context, R.layout.layout_selling_detail_publish_info, this)
        mBinding = LayoutSellingDetailPublishInfoBinding.bind(root)
        val dp8 = DensityUtils.dpToPx(8)
        mBinding.root.outlineProvider = RoundRectOutlineProvider(dp8.toFloat())
        // Without clipToOutline the outline only shapes the shadow; with it, child views are cut
        // to the rounded corners.
        mBinding.root.clipToOutline = true
        val itemSpace = ServiceRegistry.platformHelper.dpToPx(6f)
        mBinding.otherInfo.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.otherInfo.addItemDecoration(DividerItemDecoration.create(itemSpace))
        mBinding.otherInfo.adapter = precisionAdapter
        mBinding.normalInfo.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.normalInfo.addItemDecoration(DividerItemDecoration.create(itemSpace))
        mBinding.normalInfo.adapter = precisionNormalAdapter
    }

    /**
     * A null isMine counts as false, and isMine only affects the defective list.
     */
    fun fillData(data: DataItem?, isMine: Boolean?) {
        // Anything other than a SellingGoodsClueDetailVo hides the whole card; after this check,
        // data is smart-cast to that type.
        if (data == null || data !is SellingGoodsClueDetailVo) {
            mBinding.root.visibility = GONE
            return
        }

        val hasSimpleClue = data.isHasSimpleClue
        val hasPrecisionNormal = data.isHasPrecisionNormal
        val hasPrecisionDefective = data.isHasPrecisionDefective
        // The card needs at least one of the three sections; if all flags are false, it is hidden
        // and nothing else is updated.
        if (!hasSimpleClue && !hasPrecisionDefective && !hasPrecisionNormal) {
            mBinding.root.visibility = GONE
            return
        }
        mBinding.root.visibility = VISIBLE
        val descText =
            TextSpanBuilder.buildText(
                data.descriptionText,
                "卖家描述：",
                DensityUtils.spToPx(12)
            )
        // The line shows only for non-blank text, so a blank result keeps any earlier text,
        // hidden.
        mBinding.detailDesc.visibility =
            if (descText.isNullOrBlank()) GONE else VISIBLE
        if (!descText.isNullOrBlank()) {
            mBinding.detailDesc.text = descText
        }

        mBinding.simpleInfo.visibility = if (hasSimpleClue) VISIBLE else GONE
        if (hasSimpleClue) {
            mBinding.simpleInfo.fillData(data.simplePublishItem)
        }
        // Returning here leaves the titles and both adapters as the last call left them.
        if (!hasPrecisionNormal && !hasPrecisionDefective) {//一对都没有
            mBinding.precision.visibility = GONE
            return
        }
        mBinding.precision.visibility = VISIBLE
        mBinding.normalInfo.visibility = if (hasPrecisionNormal) VISIBLE else GONE
        mBinding.otherInfo.visibility = if (hasPrecisionDefective) VISIBLE else GONE
        if (hasPrecisionDefective) {
            // This counts values, not groups: groups whose lists hold 2, null and 3 values give 5,
            // and a null group list gives 0.
            var otherClueCount = 0
            data.precisionPublishDefectiveItem?.forEach {
                otherClueCount += it.itemValueList?.size ?: 0
            }
            mBinding.defectiveTitle.onItemClick = onItemClick
            // The title receives its own list, the count and false; the normal title below
            // receives true.
            mBinding.defectiveTitle.fillData(mBinding.otherInfo, otherClueCount, false)
            precisionAdapter.isMine = isMine ?: false
            precisionAdapter.onItemClick = onItemClick
            precisionAdapter.setNewData(data.precisionPublishDefectiveItem)
        } else {
            // With the flag off, the title is still filled, with a count of 0.
            mBinding.defectiveTitle.fillData(mBinding.otherInfo, 0, false)
        }

        if (hasPrecisionNormal) {
            var normalClueCount = 0
            data.precisionPublishNormalItem?.forEach {
                normalClueCount += it.itemValueList?.size ?: 0
            }
            mBinding.normalTitle.onItemClick = onItemClick
            mBinding.normalTitle.fillData(mBinding.normalInfo, normalClueCount, true)
            precisionNormalAdapter.onItemClick = onItemClick
            precisionNormalAdapter.setNewData(data.precisionPublishNormalItem)
        } else {
            mBinding.normalTitle.fillData(mBinding.normalInfo, 0, true)
        }
    }
}
