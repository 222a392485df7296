/*
 * Forwards a click on a coupon view to that view's item-click callback with the bound coupon info,
 * after reporting the click to the auto-tracking SDK.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.bean.HeroClueCouponInfo
import com.ralsavex.zennolio.business.clue.view.HeroCardCouponView

/**
 * 优惠券点击监听器
 */
class CouponClickListener(
    private val couponView: HeroCardCouponView,
    private val couponInfo: HeroClueCouponInfo
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // The safe call means the click is still tracked but goes nowhere when no callback is set;
        // position is always -1.
        couponView.onItemClick?.onItemClick(couponInfo, -1, 30001)
    }
}
