/*
 * Abstract hooks for adding pipes to a node of type T, plus register and unRegister steps; only
 * the signatures are defined here.
 */
package com.ralsavex.netcontroller.interfaces;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 节点管道提供者
 * package: com.ralsavex.netcontroller.interfaces
 * className: INodePipeSupplier
 * Description: 为某一个节点添加管道的对象，一般留待sdk使用，使用者可不用关心
 */
public abstract class INodePipeSupplier<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void appendPipeToNode(T node);
    public abstract void register();
    public abstract void unRegister();
}
