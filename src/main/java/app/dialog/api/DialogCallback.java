package app.dialog.api;

import app.core.ui.dialog.api.DialogController;

/**
 * Description: 弹框页面对模块的回调，页面本身作为 {@link DialogController} 交给各模块的 onAction
 *
 */
public interface DialogCallback extends DialogController {
}
