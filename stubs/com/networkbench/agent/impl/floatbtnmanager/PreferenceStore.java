/* Stand-in for com.networkbench.agent.impl.floatbtnmanager.PreferenceStore of the Tingyun APM agent: only its view-position helper is used. */
package com.networkbench.agent.impl.floatbtnmanager;

import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import androidx.recyclerview.widget.RecyclerView;

public class PreferenceStore {
    /** The adapter position of view in its list, or "-1" when it is not a list item. */
    public static String getViewPosition(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof AdapterView) {
            return String.valueOf(((AdapterView<?>) parent).getPositionForView(view));
        }
        if (parent instanceof RecyclerView) {
            return String.valueOf(((RecyclerView) parent).getChildAdapterPosition(view));
        }
        return "-1";
    }
}
