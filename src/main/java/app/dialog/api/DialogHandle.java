package app.dialog.api;

/**
 * Description: 弹框句柄接口
 *
 */
public interface DialogHandle {
    void close();
}
