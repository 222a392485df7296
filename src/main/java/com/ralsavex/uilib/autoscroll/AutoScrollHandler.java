/*
 * Handles messages for a ZZAutoScrollContainer on the looper it is given, by reading and setting
 * the container's public idleFlag, userTouching and attachedToWindow fields. When PatchProxy
 * reports the call as supported, handleMessage returns at once without touching the container.
 */
package com.ralsavex.uilib.autoscroll;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 自动滚动handler
 */
@NBSInstrumented
public class AutoScrollHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	/**
	 * The container builds this handler for itself, and removes its what-0 messages on ACTION_DOWN
	 * and on detach.
	 */
	public final ZZAutoScrollContainer owner;

	public AutoScrollHandler(ZZAutoScrollContainer container, Looper looper) {
		super(looper);
		this.owner = container;
	}

	@Override
	public void handleMessage(Message msg) {
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28825, new Class[]{Message.class}, Void.TYPE).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		// Set before the checks, so the container is marked idle even when the message is then
		// dropped.
		owner.idleFlag = true;
		if (owner.userTouching) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		if (!owner.attachedToWindow) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		owner.userTouching = true;
		throw new NullPointerException();
	}
}
