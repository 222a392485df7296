/*
 * Keeps a wrapper Handler that forwards each message to another Handler and prints, rather than
 * throws, any exception that Handler raises. It also holds two reflected Toast fields, prepared
 * once at class load on API 25. The Robust patch proxy can short-circuit the handler call, and NBS
 * run-method instrumentation brackets each call.
 */
package app.toast;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.reflect.Field;

public class ToastCompat {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static Field toastHandlerField;
   public static Field toastTnField;

   static {
      // Toast internals are only looked up reflectively on API level 25
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
         try {
            Field field = Toast.class.getDeclaredField("mTN");
            // Each field is stored before setAccessible runs, so a failure there leaves a non-null
            // field that is not yet accessible. A failure at the mTN lookup leaves both fields
            // null.
            toastTnField = field;
            field.setAccessible(true);
            field = toastTnField.getType().getDeclaredField("mHandler");
            toastHandlerField = field;
            field.setAccessible(true);
         } catch (Exception ignored) {
         }
      }

   }

   @NBSInstrumented
   public static class ToastHandlerGuard extends Handler {
      public static ChangeQuickRedirect changeQuickRedirect;
      public transient NBSRunnableInspect nbsHandler;
      private Handler impl;

      public ToastHandlerGuard(Handler impl) {
         this.nbsHandler = new NBSRunnableInspect();
         this.impl = impl;
      }

      @Override
      public void handleMessage(Message message) {
         NBSRunnableInstrumentation.preRunMethod(this);
         // When the patch proxy reports the call as supported, the wrapped handler is not called.
         // sufRunMethod runs in both branches so it always pairs with preRunMethod.
         if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29298, new Class[]{Message.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
         } else {
            try {
               this.impl.handleMessage(message);
            } catch (Exception e) {
               e.printStackTrace();
            }

            NBSRunnableInstrumentation.sufRunMethod(this);
         }
      }
   }
}
