package app.core.ui.dialog.api;

import app.dialog.api.DialogHandle;

/**
 * The dialog page as its modules see it: handed to each module's onAction while the page is
 * attached (null after it detaches), so a module can close the page.
 */
public interface DialogController extends DialogHandle {
}
