/*
 * Sends a request by building the default node chain for it through ZZHttpNet. A null or already
 * cancelled entity returns without any callback. Otherwise the chain head is added as an observer
 * of the entity, and produce then starts the chain.
 */
package com.ralsavex.netcontroller.zzlogic;

import com.ralsavex.netcontroller.interfaces.IReqCaller;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IReqErrorCaller;
import com.ralsavex.netcontroller.interfaces.IReqSender;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

/**
 * zzVolley发送器
 *
 */
public class ZZVolleyReqSender implements IReqSender {

    @Override
    public <T> void send(IRequestEntity requestEntity, IReqCaller<T> logicCaller, IReqErrorCaller errorCaller) {
        if (requestEntity == null || requestEntity.isCancel()) {
            return;
        }
        IReqDataDealNode defaultNodes = ZZHttpNet.getDefaultNodes(requestEntity, errorCaller, logicCaller);
        // The head node is the ZZRespDataNode, which holds the callbacks, so it is the node the
        // entity notifies.
        requestEntity.addObserver(defaultNodes);
        defaultNodes.produce();
    }
}
