package filter.view.boxclick;

/**
 * Receives action strings from the box buttons, such as "reset" and "cancel".
 */
public interface FilterActionListener {
    /**
     * 当筛选操作执行时的回调方法
     * @param action 具体的筛选操作（如"reset"、"cancel"等）
     */
    void onAction(String action);
}
