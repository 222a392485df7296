package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The registry's switch stores: true selects the clearable share-info file, false the one kept
 * across clears.
 */
@Deprecated
public final class SwitchStateAdapter extends PrefsStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwitchStateAdapter(boolean clearable) {
        super(clearable);
    }
}
