package app.ui.ids;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int web_debugger_activity_prefetch_config_detail = R.layout.web_debugger_activity_prefetch_config_detail;
    public static final int web_debugger_adapter_prerender_log = R.layout.web_debugger_adapter_prerender_log;
    public static final int web_debugger_adapter_shared_image_cache_record = R.layout.web_debugger_adapter_shared_image_cache_record;
    public static final int web_debugger_fragment_prefetch = R.layout.web_debugger_fragment_prefetch;
}
