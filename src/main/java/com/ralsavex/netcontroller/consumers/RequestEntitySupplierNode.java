/*
 * Starts a request pipeline from one request entity: produce pushes the stored entity to
 * downstream consumers through sendDataToConsumer unless the node is cancelled. Before that,
 * appendPipe lets every registered PipeAppender attach pipes to this node. Appenders live in one
 * static list shared by all nodes and guarded by that list's lock. Only appenders registered
 * before appendPipe runs are applied to a node.
 */
package com.ralsavex.netcontroller.consumers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.INodePipeSupplier;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import java.util.ArrayList;

/**
 * Description:以{@link IRequestEntity}作为起始的网络节点
 *
 */
public class RequestEntitySupplierNode extends IReqDataDealNode {
	/**
	 * When a hot patch is installed for a method, PatchProxy handles the call and the method
	 * returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private final IRequestEntity reqEntity;

	/**
	 * 节点的管道注入接口，负责向{@link RequestEntitySupplierNode}中注入管道
	 */
	public abstract static class PipeAppender extends INodePipeSupplier {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Shared by every node. register adds without checking, so an appender registered twice is
		 * applied twice to each node.
		 */
		private static ArrayList<PipeAppender> appender = new ArrayList<>();

		@Override
		public synchronized void register() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28087, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			synchronized (appender) {
				appender.add(this);
			}
		}

		@Override
		public synchronized void unRegister() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28088, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			// Removes only one matching entry. appendPipe iterates over a copy taken under the same lock.
			synchronized (appender) {
				appender.remove(this);
			}
		}

		@Override
		public void appendPipeToNode(Object node) {
			if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 28089, new Class[]{Object.class}, Void.TYPE).isSupported) {
				return;
			}
			// Narrows the argument to this node type; any other object makes the cast throw
			// ClassCastException.
			appendPipeToNode((RequestEntitySupplierNode) node);
		}

		public abstract void appendPipeToNode(RequestEntitySupplierNode node);
	}

	/**
	 * 为{@link RequestEntitySupplierNode}注入管道
	 */
	@Override
	public void appendPipe() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28085, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ArrayList<PipeAppender> appenders;
		synchronized (PipeAppender.appender) {
			// Iterates over a snapshot, so an appender may register or unregister during the loop
			// without a ConcurrentModificationException; such changes only affect later appendPipe
			// calls.
			appenders = new ArrayList<>(PipeAppender.appender);
		}
		for (PipeAppender appender : appenders) {
			if (appender == null) {
				continue;
			}
			appender.appendPipeToNode(this);
		}
	}

	public RequestEntitySupplierNode(IRequestEntity reqEntity) {
		this.reqEntity = reqEntity;
	}

	@Override
	public void produce() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28083, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A cancelled node sends nothing downstream.
		if (isCancel()) {
			return;
		}
		consumer(reqEntity);
	}

	@Override
	public void consumer(Object buffData) {
		if (PatchProxy.proxy(new Object[]{buffData}, this, changeQuickRedirect, false, 28086, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// The argument must be an IRequestEntity; produce passes the entity given to the
		// constructor.
		consumer((IRequestEntity) buffData);
	}

	public void consumer(IRequestEntity entity) {
		if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28084, new Class[]{IRequestEntity.class}, Void.TYPE).isSupported) {
			return;
		}
		this.sendDataToConsumer(entity);
	}

	@Override
	public void onError(ReqError e) {
	}
}
