/*
 * Stand-in for com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation of the Tingyun
 * APM agent: the enter/exit hooks around the app's click, key and list callbacks. The hooks do
 * nothing; only the list row of a bound view is remembered, for getColumn.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class NBSActionInstrumentation {
    private static final Map<View, Integer> ROWS = Collections.synchronizedMap(new WeakHashMap<>());

    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(View view) {
    }

    public static void onLongClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position) {
    }

    public static void onItemClickExit() {
    }

    public static void onItemSelectedEnter(View view, int position) {
    }

    public static void onItemSelectedExit() {
    }

    public static void onTabChangedEnter(String tabId) {
    }

    public static void onTabChangedExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void setRowTagForList(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            ROWS.put(holder.itemView, position);
        }
    }

    /** The list row of view or of the nearest bound row around it, or null outside lists. */
    public static String getColumn(View view) {
        for (View v = view; v != null; ) {
            Integer row = ROWS.get(v);
            if (row != null) {
                return String.valueOf(row);
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
