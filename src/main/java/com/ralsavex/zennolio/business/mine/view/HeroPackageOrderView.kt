/*
 * Shows a package-order card for a LeadsVo. The card hides itself unless the package data reports
 * an order. Otherwise it fills a title, an optional status line and one small text row for each
 * non-empty package data entry. fillData is the entry point. It calls fillPackageDataList, which
 * clears the row container and rebuilds it on every call, using createPackageDataTextView for each
 * row.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.HeroPackageDataVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.common.widget.HeroTextView
import com.ralsavex.zennolio.databinding.LayoutHeroPackageOrderViewBinding
import app.dialog.promotion.IdentityStyle
import app.util2.DensityUtils

class HeroPackageOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<LeadsVo>(context, attrs) {

    /**
     * Inflating with this as the root attaches the layout to the view once, at construction, and
     * the binding is built from the result.
     */
    private val mBinding: LayoutHeroPackageOrderViewBinding =
        LayoutHeroPackageOrderViewBinding.bind(
            inflate(
                context,
                R.layout.layout_hero_package_order_view,
                this
            )
        )

    private fun createPackageDataTextView(text: String): TextView {
        val textView = HeroTextView(context)
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // The 4dp top margin spaces the stacked rows apart.
        layoutParams.topMargin = DensityUtils.dpToPx(4)
        textView.layoutParams = layoutParams
        textView.text = text
        textView.textSize = 10f
        textView.setTextColor(IdentityStyle.parseHexColor("#111111"))
        textView.gravity = Gravity.START
        return textView
    }

    private fun fillPackageDataList(packageData: HeroPackageDataVo) {
        // Clearing first stops rows from a previous fillData call from building up. It also leaves
        // the container empty when the new list is null or empty.
        mBinding.llPackageDataContainer.removeAllViews()

        val packageDataList = packageData.packageDataList
        if (packageDataList.isNullOrEmpty()) {
            return
        }

        packageDataList.forEach { text ->
            if (text.isNotEmpty()) {
                mBinding.llPackageDataContainer.addView(createPackageDataTextView(text))
            }
        }
    }

    override fun fillData(data: LeadsVo?) {
        if (data == null) {
            visibility = GONE
            return
        }

        val packageData = data.packageData
        // isHavePackageOrder is a nullable Boolean, and the card is hidden for both null and
        // false.
        if (packageData == null || packageData.isHavePackageOrder != true) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        // A null title becomes an empty string, so the text from an earlier bind is still
        // overwritten.
        mBinding.tvPackageTitle.text = packageData.packageStatusTitle ?: ""

        val packageStatusDesc = packageData.packageStatusDesc
        if (packageStatusDesc.isNullOrEmpty()) {
            // The status line is set visible or gone on every bind, because an earlier bind may
            // have left it in the other state.
            mBinding.tvPackageStatus.visibility = GONE
        } else {
            mBinding.tvPackageStatus.visibility = VISIBLE
            mBinding.tvPackageStatus.text = packageStatusDesc
        }

        fillPackageDataList(packageData)
    }
}
