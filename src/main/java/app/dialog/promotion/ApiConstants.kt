package app.dialog.promotion

/**
 * App-wide constants: server addresses, the platform id sent with every request, and the routes
 * several screens open. [privacyRefused] is the one runtime flag: LaunchActivity sets it from the
 * privacy decision of this launch.
 */
object ApiConstants {
    /**
     * Platform id of this app, sent as the "t", "zz_t" and "appType" cookies and as the boot
     * property APP_T.
     */
    const val PLATFORM_IDENTIFY = "231"

    /**
     * Base address of the account API (login, captcha, user query).
     */
    const val BASE_URL = "https://api.service.example/open/"

    /**
     * Base address of the pay API; request names are appended to it.
     */
    const val PAY_SERVER_URL = "https://api.market.example/pay/"

    /**
     * Quotation detail page; the quotation's recycleTableId is appended.
     */
    const val QUOTATION_ITEM_ROUTE_PREFIX = "https://m.shop.example/quotation/detail?recycleTableId="

    /**
     * Page that creates a new quotation.
     */
    const val QUOTATION_ADD_ROUTE = "https://m.shop.example/quotation/add"

    /**
     * Page listing the peers who looked at my quotations.
     */
    const val VISIT_MY_QUOTATION_VALUE = "https://m.shop.example/quotation/visitors"

    /**
     * Page listing the peers who looked at my goods.
     */
    const val VISIT_MY_COMMODITY_VALUE = "https://m.shop.example/goods/visitors"

    /**
     * Page where the user binds the account needed before goods can be published.
     */
    const val bindRoute = "https://m.shop.example/account/bind"

    /**
     * True when the user refused (or dismissed) the privacy policy on this launch; the guide is
     * then skipped.
     */
    @JvmField
    var privacyRefused = false
}
