/*
 * Loads images through a Fresco controller built on each call, passing the caller context and
 * reusing the previous controller. If building or setting the controller throws, it prints the
 * stack trace and falls back to the parent class's setImageURI. FreeCropDraweeView extends this
 * class.
 */
package com.ralsavex.zennolio.common.uilib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.log.Logger2;

/**
 * setImageURI(Uri, callerContext) 需传入 callerContext，为 null 时会记录日志
 */
public class HTSimpleDraweeView extends ZZSimpleDraweeView {

    public HTSimpleDraweeView(Context context) {
        super(context);
    }

    public HTSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // When PatchProxy reports the call as supported, nothing here runs, including the
        // null-context log.
        if (PatchProxy.proxy(new Object[]{uri, callerContext}, this, changeQuickRedirect, false, 12713, new Class[]{Uri.class, Object.class}, Void.TYPE).isSupported) { return; }
        if (callerContext == null) {
            // The uri is only concatenated here, so a null uri is logged as "null".
            Logger2.log(20, "callerContext 为 null: " + getClass().getSimpleName() + " " + uri);
        }
        try {
            // setOldController lets Fresco reuse the existing controller instead of starting from
            // a fresh one; setAutoPlayAnimations starts animated images once they are loaded.
            setController(Fresco.newDraweeControllerBuilder()
                    .setCallerContext(callerContext)
                    .setUri(uri)
                    .setOldController(getController())
                    .setAutoPlayAnimations(true)
                    .build());

        } catch (Exception ex) {
            ex.printStackTrace();
            super.setImageURI(uri, callerContext);
        }
    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
