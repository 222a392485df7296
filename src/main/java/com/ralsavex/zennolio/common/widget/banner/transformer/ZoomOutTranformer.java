/*
 * Page transformer that enlarges pages and fades them as they move off centre, leaving the centred
 * page at normal size and full opacity.
 */
package com.ralsavex.zennolio.common.widget.banner.transformer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZoomOutTranformer extends ABaseTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onTransform(View page, float position) {
        if (PatchProxy.proxy(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 14519, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scale is 1 + |position|, e.g. 1.5 at ±0.5; the alpha below is therefore 1 - |position|,
        // which is 0.5 at ±0.5 and 0 beyond ±1.
        float scale = Math.abs(position) + 1.0F;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1.0f || position > 1.0f ? 0.0f : 1.0f - (scale - 1.0f));

        if (position == -1) {
            page.setTranslationX(page.getWidth() * -1);
        }
    }
}
