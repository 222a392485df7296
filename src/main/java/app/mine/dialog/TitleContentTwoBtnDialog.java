package app.mine.dialog;

import com.ralsavex.uilib.dialog.config.DialogDataType;

import dialog.commoncontent.TitleContentDialog;

/**
 * The title and content dialog with one or two buttons of the "titleContentLeftAndRightTwoBtnType"
 * data type, under the name that DialogRegistry registers it by:
 * dialog.commoncontent.TitleContentDialog is that dialog.
 */
@DialogDataType(name = "titleContentLeftAndRightTwoBtnType")
public class TitleContentTwoBtnDialog extends TitleContentDialog {
}
