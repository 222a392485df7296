/*
 * A form request entity that carries a caller-supplied node factory into the sender it creates.
 * Set the factory with setReqNodeFactory before a sender is needed, because getSender passes
 * whatever value is current.
 */
package com.ralsavex.netcontroller.entity;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.CustomReqSender;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IReqNodeFactory;
import com.ralsavex.netcontroller.interfaces.IReqSender;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;

/**
 * Description:追加自定义请求管道的请求entity
 *
 */
public class CustomNodeRequestEntity extends FormRequestEntity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setReqNodeFactory is called, and then null is passed to the sender.
	 */
	private IReqNodeFactory factory;

	public CustomNodeRequestEntity setReqNodeFactory(IReqNodeFactory factory) {
		// Returns this so the call can be chained.
		this.factory = factory;
		return this;
	}

	@Override
	public <T> void send(ICancellable host, IReqWithEntityCaller<T> caller) {
		if (PatchProxy.proxy(new Object[]{host, caller}, this, changeQuickRedirect, false, 28091, new Class[]{ICancellable.class, IReqWithEntityCaller.class}, Void.TYPE).isSupported) {
			return;
		}
		super.send(host, caller);
	}

	@NonNull
	@Override
	public IReqSender getSender() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28092, new Class[0], IReqSender.class);
		if (result.isSupported) {
			return (IReqSender) result.result;
		}
		// A new sender is built on every call, so it sees the factory set at that moment.
		return new CustomReqSender(factory);
	}


}
