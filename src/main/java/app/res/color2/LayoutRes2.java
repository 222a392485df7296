/*
 * Holds fifteen layout ids copied from R.layout under unchanged names, so code can reference them
 * through this class.
 */
package app.res.color2;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes2 {
    /**
     * Each value is the same int as its R.layout counterpart, fixed once this class is
     * initialized.
     */
    public static final int rn_debugger_activity = R.layout.rn_debugger_activity;
    public static final int rn_debugger_activity_invoke_log_detail = R.layout.rn_debugger_activity_invoke_log_detail;
    public static final int rn_debugger_activity_logcat_detail = R.layout.rn_debugger_activity_logcat_detail;
    public static final int rn_debugger_adapter_invoke_log = R.layout.rn_debugger_adapter_invoke_log;
    public static final int rn_debugger_adapter_logcat = R.layout.rn_debugger_adapter_logcat;
    public static final int rn_debugger_adapter_rn_logger = R.layout.rn_debugger_adapter_rn_logger;
    public static final int rn_debugger_entry = R.layout.rn_debugger_entry;
    /**
     * Declaration order only groups the layouts; it has no effect on any id.
     */
    public static final int rn_debugger_fragment_dev_support = R.layout.rn_debugger_fragment_dev_support;
    public static final int rn_debugger_fragment_logcat = R.layout.rn_debugger_fragment_logcat;
    public static final int rn_debugger_fragment_net_proxy = R.layout.rn_debugger_fragment_net_proxy;
    public static final int rn_debugger_fragment_overview = R.layout.rn_debugger_fragment_overview;
    public static final int rn_debugger_fragment_rn_logger = R.layout.rn_debugger_fragment_rn_logger;
    public static final int rn_debugger_tab_item = R.layout.rn_debugger_tab_item;
    public static final int rn_debugger_view_invoke_log_item = R.layout.rn_debugger_view_invoke_log_item;
    /**
     * A layout left out of this list is still reachable, but only through R directly.
     */
    public static final int rn_debugger_view_label_value = R.layout.rn_debugger_view_label_value;
}
