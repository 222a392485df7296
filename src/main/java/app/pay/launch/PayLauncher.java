package app.pay.launch;

import android.app.Activity;

import com.ralsavex.zennolio.pay.vo.PayDataVo;

/**
 * @Description: 启动支付的流程
 **/
public interface PayLauncher {

    /**
     * 启动支付，并处理结果
     */
    void startPay(Activity activity, PayDataVo payObj, String selectSystemPayId, PayResultListener payResultListener);
}
