/*
 * Callback interface for filter events whose four methods all have empty default bodies, so an
 * implementer overrides only the events it needs.
 */
package app.filter.listener2;

import com.ralsavex.zennolio.common.uilib.filter.vo.EnableModuleIdVo;

public interface FilterListener {
    default void onIndexChange(int index) {
    }

    /**
     * 可见性改变回调
     */
    default void onVisibilityChange(boolean visibility) {
    }

    /**
     * 筛选状态改变
     */
    default void onModuleEnabled(EnableModuleIdVo value) {
    }

    default void onSelectionChange(boolean isSelected, String filterName) {
    }
}
