/*
 * A SettingItemAdapter callback that carries one FileSettingItem in its public settingItem field.
 */
package app.welsatix.settings;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzkit.entry.widget.SettingItemAdapter;

public class CacheSettingAdapter implements SettingItemAdapter.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileSettingItem settingItem;

}
