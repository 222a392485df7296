/*
 * View binding whose getRoot first asks the patch proxy for a result and returns it when marked
 * supported; otherwise it returns null, as the class holds no view.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EmptyTradeFragTempBinding implements ViewBinding {
  /**
   * Static hook passed to PatchProxy.proxy; the method's own body runs only when the proxy result
   * is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  @Override
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7561, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return null;
  }
}
