/*
 * View binding for the kit panel. inflate always inflates without attaching and adds the root to
 * the parent only on request, then hands it to bind. bind looks up four required child views by id
 * and wraps them together with the root. Any missing view raises a NullPointerException naming the
 * resource, so a layout that drops or renames one of these ids fails at bind time.
 */
package com.ralsavex.zzkit.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.welsatix.core.res.KitIds;
import app.welsatix.core.res.OfflineUtil;

/** Binding for the kit panel layout qa_fragment_layout_kit. */
public final class QaFragmentLayoutKitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final RecyclerView rvWelsaTix;

    @NonNull
    public final TextView tvCancel;

    private QaFragmentLayoutKitBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvSearchResult, @NonNull RecyclerView rvWelsaTix, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvSearchResult = rvSearchResult;
        this.rvWelsaTix = rvWelsaTix;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaFragmentLayoutKitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout file are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaFragmentLayoutKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the root is added by addView below; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(OfflineUtil.qa_fragment_layout_kit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaFragmentLayoutKitBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was missing.
        missingId: {
            id = KitIds.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = KitIds.rv_search_result;
            RecyclerView rvSearchResult = rootView.findViewById(id);
            if (rvSearchResult == null) {
                break missingId;
            }
            id = KitIds.rv_welsa_tix;
            RecyclerView rvWelsaTix = rootView.findViewById(id);
            if (rvWelsaTix == null) {
                break missingId;
            }
            id = KitIds.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new QaFragmentLayoutKitBinding((LinearLayout) rootView, etSearch, rvSearchResult, rvWelsaTix, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
