package app.common.dialog;

import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.TitleContentDialog;

/**
 * The title and content dialog of the "HunterTitleContentLeftAndRightTwoBtnType" data type, under
 * the name that DialogRegistry registers it by: app.dialog.TitleContentDialog is that dialog.
 */
@DialogDataType(name = "HunterTitleContentLeftAndRightTwoBtnType")
public class HunterTitleContentDialog extends TitleContentDialog {
}
