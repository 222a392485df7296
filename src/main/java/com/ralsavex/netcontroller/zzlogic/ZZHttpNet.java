/*
 * Builds the default processing chain for one request and holds a settable sender class.
 * getDefaultNodes creates a request supplier, a logger, a Volley sender bound to the shared queue
 * proxy, a JSON parser and a ZZRespDataNode, links them in that order from the response end, and
 * returns the response node. The parser is told to parse into ZZRespDataVo of the caller's type
 * argument. The sender class is a static field read and written under the class lock.
 */
package com.ralsavex.netcontroller.zzlogic;

import androidx.annotation.NonNull;

import com.ralsavex.netcontroller.consumers.JsonStringTransferNode;
import com.ralsavex.netcontroller.consumers.ReqLogNode;
import com.ralsavex.netcontroller.consumers.ReqVolleySenderNode;
import com.ralsavex.netcontroller.consumers.RequestEntitySupplierNode;
import com.ralsavex.netcontroller.interfaces.IReqCaller;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IReqErrorCaller;
import com.ralsavex.netcontroller.interfaces.IReqSender;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.netcontroller.volley.toolbox.VolleyProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ZZHttpNet {

    /**
     * 相应数据处理
     */
    @NonNull
    public static <T> IReqDataDealNode<?, ?> getDefaultNodes(IRequestEntity requestEntity, IReqErrorCaller errorCaller, IReqCaller<T> reqCaller) {
        // The supplier feeds requestEntity into the chain; the remaining nodes send it, log it,
        // parse it and map the result.
        RequestEntitySupplierNode supplierNode = new RequestEntitySupplierNode(requestEntity);
        ReqLogNode logNode = new ReqLogNode();
        ReqVolleySenderNode sender = new ReqVolleySenderNode();
        sender.setSelfProxy(VolleyProxy.getRequestQueue());
        JsonStringTransferNode transferNode = new JsonStringTransferNode();
        // For example, a caller whose param type is User makes the parser target
        // ZZRespDataVo<User>; a null caller gives ZZRespDataVo<Object>.
        transferNode.setType(getType(getGenericType(reqCaller)));
        ZZRespDataNode<T> respNode = new ZZRespDataNode<>();
        // The response node is the only one that holds the callbacks, so it decides which of them
        // fires.
        respNode.setErrorCaller(errorCaller).setLogicCaller(reqCaller);
        respNode
                .setNextDealNode(transferNode)
                .setNextDealNode(sender)
                .setNextDealNode(logNode)
                .setNextDealNode(supplierNode);
        return respNode;
    }

    /**
     * Both accessors are synchronized static, so reads and writes share the ZZHttpNet class lock.
     */
    private static Class<? extends IReqSender> sender;

    public synchronized static void setSender(Class<? extends IReqSender> sender) {
        ZZHttpNet.sender = sender;
    }

    public synchronized static Class<? extends IReqSender> getSender() {
        return sender;
    }

    @NonNull
    private static <T> Type getGenericType(IReqCaller<T> reqCaller) {
        // A null caller is allowed and parses into Object. A caller that returns a null param type
        // throws IllegalStateException at chain build time.
        if (reqCaller == null) {
            return Object.class;
        }
        Type paramType = reqCaller.getParamType();
        if (paramType == null) {
            throw new IllegalStateException("reqCaller:" + reqCaller + "#泛型参数不正确");
        } else {
            return paramType;
        }
    }

    /**
     * 获取类型
     *
     * @param dataType 数据类型
     */
    private static Type getType(Type dataType) {
        // getActualTypeArguments builds a new one-element array on each call, using String.class
        // only when dataType is null. getGenericType never returns null, so that fallback applies
        // only to direct null arguments. The owner is null because ZZRespDataVo is a top-level
        // class.
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                Type[] types = new Type[1];
                types[0] = dataType == null ? String.class : dataType;
                return types;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return ZZRespDataVo.class;
            }
        };
    }
}
