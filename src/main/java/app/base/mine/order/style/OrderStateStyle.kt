package app.base.mine.order.style

import app.dialog.promotion.IdentityStyle

/**
 * Colours of an order group by the member state that styles the mine page: the title takes the
 * primary text colour of that state and the group its order background.
 */
object OrderStateStyle {

    @JvmStatic
    fun titleColor(state: Int): Int = IdentityStyle.getPrimaryTextColor(state)

    @JvmStatic
    fun backgroundRes(state: Int): Int = IdentityStyle.getOrderBackgroundRes(state)
}
