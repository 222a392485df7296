package app.common.hero.payext;

import com.ralsavex.zennolio.pay.PayExtDataVo;

import app.gson.GsonUtil;

/**
 * Builds the extData text of a WeChat pay request: a PayExtDataVo as JSON, which
 * WXPayEntryActivity reads back from the pay response (its payType picks the result handling).
 */
public final class PayExtDataBuilder {

    private PayExtDataBuilder() {
    }

    public static String buildExtData(String orderId, String cateId, String infoId, String infoPic,
                                      String infoTitle, String infoDesc, String totalMoney,
                                      String payType, String fromWhere, String token) {
        PayExtDataVo vo = new PayExtDataVo();
        vo.setOrderId(orderId);
        vo.setCateId(cateId);
        vo.setInfoId(infoId);
        vo.setInfoPic(infoPic);
        vo.setInfoTitle(infoTitle);
        vo.setInfoDesc(infoDesc);
        vo.setTotalMoney(totalMoney);
        if (payType != null) {
            vo.setPayType(payType);
        }
        vo.setFromWhere(fromWhere);
        vo.setToken(token);
        return GsonUtil.getGson().toJson(vo);
    }
}
