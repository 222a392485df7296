package app.pay.launch;

import com.ralsavex.zennolio.pay.vo.PayInfoStateVo;

/**
 * @Description: 支付的结果监听者
 *
 */
public interface PayResultListener {
    /**
     * 请求成功
     * @param payInfoStateVo   结果
     */
    void onPayResult(PayInfoStateVo payInfoStateVo);

    /**
     * 请求失败
     */
    void onPayFailed();


    /**
     * 请求失败，带有失败信息
     */
    void onPayFailed(String msg);
}
