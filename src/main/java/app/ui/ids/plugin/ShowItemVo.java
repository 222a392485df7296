package app.ui.ids.plugin;

/**
 * 可排序展示的条目（如调试工具的插件 tab），按 order 升序展示
 */
public interface ShowItemVo {

    /**
     * 显示顺序
     */
    int getOrder();
}
