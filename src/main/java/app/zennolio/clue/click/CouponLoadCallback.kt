/*
 * Callback that hides the coupon view's whole root layout once its work finishes.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.zennolio.business.clue.view.HeroCardCouponView
import app.callback.FinishableCallback

/**
 * 优惠券回调
 */
class CouponLoadCallback(
    private val couponView: HeroCardCouponView
) : FinishableCallback<String> {
    
    override fun accept(item: String?) {
        // 只做类型转换，结果不使用
        item as String?
    }
    
    override fun onFinish() {
        // GONE rather than INVISIBLE, so the coupon view also stops taking space in its parent's
        // layout.
        couponView.binding.root.visibility = View.GONE
    }
}
