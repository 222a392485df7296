package app.base.share.dialog;

import com.ralsavex.zennolio.R;

/**
 * Style ids of the bottom sheet dialogs: the dialog theme, which also names the slide in/out
 * window animations.
 */
public final class DialogRes {

    public static final int CommonBottomDialog = R.style.CommonBottomDialog;

    private DialogRes() {
    }
}
