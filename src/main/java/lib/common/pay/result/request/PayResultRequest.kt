package lib.common.pay.result.request

import app.net.request.NetRequest

/**
 * 支付宝支付完成后查询支付结果的请求（AliPayImpl 经 RequestSender 发出，结果回到其 RequestCallback）
 */
class PayResultRequest : NetRequest()
