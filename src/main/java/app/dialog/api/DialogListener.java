package app.dialog.api;

/**
 * Description: 使用者提供的回调接口
 *
 */
public interface DialogListener {
}
