/*
 * An RxJava Func1 that maps each incoming Long to the stored start value minus that Long. For
 * example, a start of 10 and an input of 3 give 7.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import rx.functions.Func1;

// Maps an emitted Long to the start value minus that Long
@NBSInstrumented
public class IntegerSubtractFunction implements Func1 {
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * The start value subtracted from. It must be non-null, since call unboxes it.
    */
   public final Integer value;

   public IntegerSubtractFunction(ImRiskAlertDialog outer, Integer value) {
      this.value = value;
   }

    @Override
   public Object call(Object o) {
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 29578, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            Object res = proxyResult.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return res;
        }
        // The input must be a Long, or the cast throws.
        Long aLong = (Long) o;
        NBSRunnableInstrumentation.preRunMethod(this);
        // A patch may supply the Long result, replacing the subtraction below.
        PatchProxyResult longResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 29577, new Class[]{Long.class}, Long.class);
        Long res;
        if (longResult.isSupported) {
            res = (Long) longResult.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
        } else {
            // int minus Long is computed as long and boxed back to Long, with no lower bound. For
            // example, 60 minus 61 gives -1.
            res = value.intValue() - aLong;
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
        return res;
   }
}
