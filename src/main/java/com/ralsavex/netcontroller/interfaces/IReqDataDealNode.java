/*
 * Forms a pull chain of request nodes. Each node points to a next producer and becomes that
 * producer's data consumer, so produce calls travel down the chain and results travel back up
 * through sendDataToConsumer or sendErrorToConsumer. T is the type a node hands upward and K the
 * type it receives. Cancelling a node cancels its producer, and a cancelled node ignores produce
 * and drops outgoing data and errors.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.RequestChainData;
import com.ralsavex.netcontroller.error.ReqError;

/**
 * Description: 对http请求进行处理的节点
 */
public abstract class IReqDataDealNode<T, K> extends ICancellable implements IReqDataConsumer<K> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IReqDataConsumer<T> dataConsumer;
    private IReqDataDealNode<K, ?> nextProducer;
    @Nullable
    private RequestChainData chainData;

    private boolean hasAppend = false;

    @Override
    public void onCancel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28141, new Class[0], Void.TYPE).isSupported) {
            // Cancellation moves downward: the producer's own cancel runs its onCancel in turn, so
            // one cancel at the head stops every node below it.
            if (nextProducer != null) {
                nextProducer.cancel();
            }
        }
    }

    public void appendPipe() {

    }

    /**
     * Runs appendPipe and then asks the producer to produce, so a call on the head walks down the
     * whole chain; on the last node, which has no producer, the base version only runs appendPipe.
     */
    public synchronized void produce() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28143, new Class[0], Void.TYPE).isSupported) {
            if (isCancel()) {
                return;
            }
            if (!hasAppend) {
                appendPipe();
            }
            fetchDataFromProducer();
        }
    }

    public void sendDataToConsumer(T data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28144, new Class[]{Object.class}, Void.TYPE).isSupported) {
            if (isCancel()) {
                return;
            }
            // The consumer node takes this node's chain data before it gets the value, so headers
            // and status set on a lower node stay visible to each node above it.
            if (dataConsumer instanceof IReqDataDealNode) {
                ((IReqDataDealNode) dataConsumer).setChainData(getChainData());
            }
            if (dataConsumer != null) {
                dataConsumer.consumer(data);
            }
        }
    }

    /**
     * Errors go to the consumer without passing chain data; a cancelled node, or one with no
     * consumer, drops them.
     */
    public void sendErrorToConsumer(ReqError error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28145, new Class[]{ReqError.class}, Void.TYPE).isSupported) {
            if (isCancel()) {
                return;
            }
            if (dataConsumer != null) {
                dataConsumer.onError(error);
            }
        }
    }

    public IReqDataDealNode<K, ?> getNextProducer() {
        return nextProducer;
    }

    /**
     * 获取当前消费者向下查找是否有指定producer,存在则返回，不存在则null
     *
     * @param clazz 要查找的Node类
     */
    @Nullable
    public <L, M, G extends IReqDataDealNode<L, M>> G getPoduceNode(Class<G> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 28148, new Class[]{Class.class}, IReqDataDealNode.class);
        if (!result.isSupported) {
            IReqDataDealNode producer = getNextProducer();
            // Searches only below this node, by exact class match: a subclass of clazz does not
            // match, and this node itself is never checked. Example: for A→B→C,
            // A.getPoduceNode(C.class) returns C, while A.getPoduceNode(A.class) returns null.
            while (producer != null && !producer.getClass().equals(clazz)) {
                producer = producer.getNextProducer();
            }
            return (G) producer;
        }
        return (G) result.result;
    }

    public void insertDealNode(IReqDataDealNode<K, K> node) {
        if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 28147, new Class[]{IReqDataDealNode.class}, Void.TYPE).isSupported) {
            return;
        }
        if (node == null) {
            return;
        }
        // Splices node between this node and its current producer: node takes over the old
        // producer first, then this node links to node. Example: A→C becomes A→node→C, with both
        // consumer links updated.
        if (nextProducer != null) {
            node.setNextDealNode(nextProducer);
        }
        this.setNextDealNode(node);
    }

    /**
     * set下一个数据产生者，当前对象作为它的数据消费者
     *
     * @param nextProducer 下一个数据产生者
     * @return 传入的数据产生者
     */
    public <G> IReqDataDealNode<K, G> setNextDealNode(IReqDataDealNode<K, G> nextProducer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nextProducer}, this, changeQuickRedirect, false, 28146, new Class[]{IReqDataDealNode.class}, IReqDataDealNode.class);
        if (!result.isSupported) {
            // The old producer, if there was one, still keeps this node as its consumer; a null
            // argument throws NullPointerException on the next line.
            this.nextProducer = nextProducer;
            nextProducer.setDataConsumer(this);
            return nextProducer;
        }
        return (IReqDataDealNode) result.result;
    }


    /**
     * 设置数据消耗者（一般为该操作的实现者）
     */
    private IReqDataDealNode<T, K> setDataConsumer(IReqDataConsumer<T> iReqNodeDataProducerListener) {
        this.dataConsumer = iReqNodeDataProducerListener;
        return this;
    }


    /**
     * 从下一个数据产生者获取数据
     */
    private void fetchDataFromProducer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28142, new Class[0], void.class).isSupported) {
            if (nextProducer != null) {
                nextProducer.produce();
            }
        }
    }

    @Nullable
    public RequestChainData getChainData() {
        return chainData;
    }

    public void setChainData(@Nullable RequestChainData chainData) {
        this.chainData = chainData;
    }
}
