/*
 * A list item wrapping a File, whose optional listener is told about two kinds of action on it,
 * primary and secondary.
 */
package app.welsatix.settings;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

import app.welsatix.list.BaseListItem;

public class FileSettingItem extends BaseListItem<File> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemListener listener;

    public interface ItemListener {
        void onPrimaryAction(FileSettingItem item);

        void onSecondaryAction(FileSettingItem item);
    }
}
