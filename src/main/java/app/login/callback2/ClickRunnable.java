/*
 * Runnable that taps the login button of the view held by a LoginEventListener3 in code. It runs
 * inside the network-monitoring instrumentation.
 */
package app.login.callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class ClickRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final LoginEventListener3 listener;

    public ClickRunnable(LoginEventListener3 listener3){
        this.listener = listener3;
    };

    @Override
    public void run() {
        // preRunMethod and sufRunMethod bracket each run. The early patch return also calls
        // sufRunMethod, so each pre call is matched.
        NBSRunnableInstrumentation.preRunMethod(this);
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,19147,new Class[0],void.class).isSupported){
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // performClick runs the button's click listener just as a user tap would.
        listener.loginView.loginButton.performClick();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
