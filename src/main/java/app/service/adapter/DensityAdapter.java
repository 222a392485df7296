/*
 * Implements DensityConverter by passing dp straight to DpUtilsKt.dpToPx. The static
 * ChangeQuickRedirect field is the Robust patch hook.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.DensityConverter;
import app.res.dimen.DpUtilsKt;

@Deprecated
public final class DensityAdapter implements DensityConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int dpToPx(float dp) {
        return DpUtilsKt.dpToPx(dp);
    }
}
