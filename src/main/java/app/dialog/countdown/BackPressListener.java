package app.dialog.countdown;

/**
 * 手机按下物理back键监听
 */
public interface BackPressListener {

    /**
     * 用户按下手机物理键，执行操作
     */
    void onBackPressDeal();

}
