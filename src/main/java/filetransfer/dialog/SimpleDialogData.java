/*
 * Registers the title-and-content dialog data under the ModuleMy_Simple dialog type name and adds
 * nothing else.
 */
package filetransfer.dialog;

import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.module.TitleContentDialog;

@DialogDataType(name = "ModuleMy_Simple")
public class SimpleDialogData extends TitleContentDialog {
}
