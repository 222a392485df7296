/*
 * Wraps one operationType string from a payment state response and derives a completion check from
 * it, which a patch through PatchProxy can override.
 */
package com.ralsavex.zennolio.pay.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class PayInfoStateVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String operationType;

    public String getOperationType() {
        return operationType;
    }

    public boolean hasPayComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17186, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Exact match only: "3" gives true, while null, "03" or " 3" give false; calling equals on
        // the literal keeps a null field from throwing.
        return "3".equals(operationType);
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
}
