package com.ralsavex.uilib.dialog.module

import android.view.View

import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.router2.RouteDispatcher
import app.core.ui.R
import app.dialog3.BaseDialog
import app.dialog3.DialogPresenter

import com.ralsavex.uilib.dialog.config.DialogDataType
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

/**
 * 高端新人弹窗V2
 */
@DialogDataType(name = "luxuryNewComerDialogV2")
class LuxuryNewComerDialogV2 : BaseDialog<LuxuryNewComerDialogV2.DialogParams>() {

    var titleView: ExcludeFontPaddingTextView? = null
    var buttonView: ExcludeFontPaddingTextView? = null
    var closeView: View? = null
    var couponRecyclerView: RecyclerView? = null
    var productRecyclerView: RecyclerView? = null

    var couponAdapter: LuxuryCouponAdapter? = null
    var productAdapter: LuxuryProductAdapter? = null

    override fun getLayoutId(): Int = R.layout.luxury_new_comer_dialog_v2

    override fun initViews(presenter: DialogPresenter<DialogParams>?, rootView: View) {
        titleView = rootView.findViewById(R.id.tv_luxury_title)
        buttonView = rootView.findViewById(R.id.tv_luxury_button)
        closeView = rootView.findViewById(R.id.view_close)
        couponRecyclerView = rootView.findViewById(R.id.rv_luxury_coupons)
        productRecyclerView = rootView.findViewById(R.id.rv_luxury_products)

        // 设置点击监听器
        buttonView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)

        // 初始化RecyclerView
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        // 设置优惠券RecyclerView
        couponAdapter = LuxuryCouponAdapter()
        couponRecyclerView?.apply {
            // The adapters are attached empty at view setup; bindData fills them later, and a null
            // list from the data leaves them empty.
            adapter = couponAdapter
            addItemDecoration(LuxuryCouponItemDecoration())
        }

        // 设置商品RecyclerView - 横向滑动
        productRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        productAdapter = LuxuryProductAdapter()
        productRecyclerView?.apply {
            adapter = productAdapter
            addItemDecoration(LuxuryProductItemDecoration())
        }
    }

    override fun bindData() {
        val c = args ?: return
        val h = c.data ?: return

        // 设置标题
        if (!h.title.isNullOrEmpty()) {
            titleView?.text = h.title
        }

        // 设置按钮文案
        if (!h.buttonText.isNullOrEmpty()) {
            buttonView?.text = h.buttonText
        }

        // 设置按钮跳转链接
        if (!h.jumpUrl.isNullOrEmpty()) {
            // The jump link rides on the button's tag, read back in onClick; a null or empty link
            // leaves the tag unset so the button only closes the dialog.
            buttonView?.tag = h.jumpUrl
        }

        // 设置优惠券数据
        h.couponList?.let { couponList ->
            couponAdapter?.updateData(couponList)
        }

        // 设置推荐商品数据
        h.recInfoList?.let { productList ->
            productAdapter?.updateData(productList)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_luxury_button -> {
                closeDialog()
                // Result 1004 is sent after closing and before routing, so callers see the button
                // press whether or not a link is present.
                sendResult(1004)
                if (v.tag is String) {
                    val jumpUrl = v.tag as String
                    RouteDispatcher.buildBusFromString(jumpUrl).start(v.context)
                }
            }

            // The close view reports result 1000, separating a dismissal from a button press.
            R.id.view_close -> {
                closeDialog()
                sendResult(1000)
            }
        }
    }

    @Keep
    class DialogParams {
        // 标题
        var title: String? = null

        // 按钮文案
        var buttonText: String? = null

        // 按钮跳转链接
        var jumpUrl: String? = null

        // 优惠券列表
        var couponList: List<CouponInfo>? = null

        // 推荐商品列表
        var recInfoList: List<ProductInfo>? = null

        /**
         * numberType "1" is shown as cents converted to yuan with "¥", "2" as the raw number with
         * "%".
         */
        @Keep
        class CouponInfo {
            // 优惠券名称
            var redEnvelopeName: String? = null

            // 折扣数值
            var number: String? = null

            // 折扣类型
            var numberType: String? = null

            // 折扣描述
            var discountText: String? = null
        }

        @Keep
        class ProductInfo {
            // 商品图片
            var img: String? = null

            // 商品名称
            var infoName: String? = null
        }

        /**
         * CouponCard holds the same two lists as DialogParams but is not read anywhere in this
         * dialog.
         */
        @Keep
        class CouponCard {
            // 优惠券列表
            var couponList: List<CouponInfo>? = null

            // 推荐商品列表
            var recInfoList: List<ProductInfo>? = null
        }
    }
}
