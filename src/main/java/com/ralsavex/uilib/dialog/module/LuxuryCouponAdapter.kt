package com.ralsavex.uilib.dialog.module

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.base.util.ServiceRegistry
import app.core.ui.R
import app.image.fresco.FontHolder

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

@NBSInstrumented
class LuxuryCouponAdapter : RecyclerView.Adapter<LuxuryCouponAdapter.CouponViewHolder>() {

    private val couponList = mutableListOf<LuxuryNewComerDialogV2.DialogParams.CouponInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<LuxuryNewComerDialogV2.DialogParams.CouponInfo>) {
        // Copies the caller's list so later changes to it do not alter what the adapter shows; an
        // empty list clears all rows.
        couponList.clear()
        couponList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_luxury_coupon, parent, false)
        return CouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(couponList[position], position)
    }

    override fun getItemCount(): Int = couponList.size

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCouponType = itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tv_coupon_type)
        private val tvCouponCondition = itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tv_coupon_condition)

        private val tvCurrencySymbol = itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tv_currency_symbol)
        private val tvNumberValue = itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tv_number_value)
        private val tvPercentSymbol = itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tv_percent_symbol)
        private val defaultNumberBottomMargin = (tvNumberValue.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        fun bind(couponInfo: LuxuryNewComerDialogV2.DialogParams.CouponInfo, position: Int) {
            // numberType: "1"代表元, "2"代表折扣
            val type = couponInfo.numberType
            val value = couponInfo.number.orEmpty()

            // Both symbols are hidden first because holders are recycled; a row that showed "¥"
            // must not keep it when rebound as a type "2" coupon.
            tvCurrencySymbol.visibility = View.GONE
            tvPercentSymbol.visibility = View.GONE

            val targetTypeface = FontHolder.akrobatTypeface
            tvNumberValue.typeface = targetTypeface
            tvCurrencySymbol.typeface = targetTypeface
            tvPercentSymbol.typeface = targetTypeface

            // 根据内容差异化留出底部空间
            val lp = tvNumberValue.layoutParams as ViewGroup.MarginLayoutParams
            if (type == "1") {
                tvCurrencySymbol.visibility = View.VISIBLE
                tvCurrencySymbol.text = "¥"
                tvNumberValue.text = convertCentsToYuan(value)
                lp.bottomMargin = ServiceRegistry.dimension.dp2px(6f)
            } else if (type == "2") {
                tvPercentSymbol.visibility = View.VISIBLE
                tvPercentSymbol.text = "%"
                tvNumberValue.text = value
                lp.bottomMargin = ServiceRegistry.dimension.dp2px(4f)
            } else {
                tvNumberValue.text = convertCentsToYuan(value)
                lp.bottomMargin = defaultNumberBottomMargin
            }
            // Reassigning the layout params is what makes the changed bottom margin take effect on
            // the next layout.
            tvNumberValue.layoutParams = lp

            // A null name falls back to the default label, but an empty string is shown as empty.
            tvCouponType.text = couponInfo.redEnvelopeName ?: "新人专享"
            tvCouponCondition.text = couponInfo.discountText.orEmpty()
        }

        /**
         * Parses as a double so decimal input works, then divides by 100 and truncates: "12345"
         * gives "123", "99" gives "0". Unparseable or empty input falls back to 0 and shows "0".
         */
        private fun convertCentsToYuan(centStr: String): String = try {
            val cent = centStr.toDoubleOrNull() ?: 0.0
            (cent / 100).toInt().toString()
        } catch (e: Exception) {
            "0"
        }

    }
}
