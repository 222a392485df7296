/*
 * Handler running on the given Looper that forwards message 1001 to the geofence manager: it
 * passes d_2.a a task that calls manager.b() and logs whatever b() throws, so those failures do
 * not reach the Looper. Any other what value is ignored.
 */
package com.mob.pushsdk.geofence;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mob.pushsdk.g.e.d_2;
import com.mob.pushsdk.k.j_2;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class a_2$1 extends Handler {

    public transient NBSRunnableInspect nbsHandler;
    public final a_2 manager;

    public a_2$1(a_2 manager, Looper looper) {
        super(looper);
        this.nbsHandler = new NBSRunnableInspect();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // When j_2.a(msg) is true the message is skipped, and sufRunMethod is repeated before
        // returning so each preRunMethod call stays matched.
        if (j_2.a(msg)) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        if (1001 == msg.what) {
            // 消息 1001：通过 d_2 执行 b()
            d_2.a(new d_2.a_2() {
                @Override
                public void a() {
                    try {
                        manager.b();
                    } catch (Throwable e) {
                        com.mob.pushsdk.g.d.b.a().a(e);
                    }
                }
            });
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
