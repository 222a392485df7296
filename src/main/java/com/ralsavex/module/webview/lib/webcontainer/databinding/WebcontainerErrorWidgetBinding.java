/*
 * Binds the web container error widget, whose close image and message, reload and title text views
 * are found by id under a given root. inflate adds the layout's views straight into the given
 * parent and binds against that parent, so the binding's root is the parent rather than a view of
 * the layout. bind returns only when all four children exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.ids.ResourceIds;
import app.res.ids.DialogLayouts;

import java.util.Objects;

public final class WebcontainerErrorWidgetBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A plain View rather than a layout type, since bind accepts any root, including the parent
     * passed to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView errorClose;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorReload;

    @NonNull
    public final TextView errorTitle;

    private WebcontainerErrorWidgetBinding(@NonNull View rootView, @NonNull ImageView errorClose,
        @NonNull TextView errorMessage, @NonNull TextView errorReload, @NonNull TextView errorTitle) {
        this.rootView = rootView;
        this.errorClose = errorClose;
        this.errorMessage = errorMessage;
        this.errorReload = errorReload;
        this.errorTitle = errorTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned directly, with no redirect check, unlike the static methods.
        return rootView;
    }

    @NonNull
    public static WebcontainerErrorWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 27266, new Class[]{LayoutInflater.class, ViewGroup.class}, WebcontainerErrorWidgetBinding.class);
        if (result.isSupported) {
            return (WebcontainerErrorWidgetBinding) result.result;
        }
        // Checked before inflating, so a null parent fails with a NullPointerException whose
        // message is "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent, which is why there is no attach
        // flag and why bind below searches parent.
        inflater.inflate(DialogLayouts.webcontainer_error_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static WebcontainerErrorWidgetBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27267, new Class[]{View.class}, WebcontainerErrorWidgetBinding.class);
        if (result.isSupported) {
            return (WebcontainerErrorWidgetBinding) result.result;
        }
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        missingId: {
            id = ResourceIds.error_close;
            ImageView errorClose = rootView.findViewById(id);
            if (errorClose == null) {
                break missingId;
            }

            id = ResourceIds.error_message;
            TextView errorMessage = rootView.findViewById(id);
            if (errorMessage == null) {
                break missingId;
            }

            id = ResourceIds.error_reload;
            TextView errorReload = rootView.findViewById(id);
            if (errorReload == null) {
                break missingId;
            }

            id = ResourceIds.error_title;
            TextView errorTitle = rootView.findViewById(id);
            if (errorTitle == null) {
                break missingId;
            }

            // No cast is made on the root, so any View that contains all four ids binds.
            return new WebcontainerErrorWidgetBinding(rootView, errorClose, errorMessage, errorReload, errorTitle);
        }
        // id still holds the failed lookup; its resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
