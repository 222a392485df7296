/*
 * A callback for area item selection that receives the item's position, the item itself and
 * whether it is selected.
 */
package filter.view.callback;

import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

/**
 * 选择的监听回调
 */
public interface AreaItemSelectListener {
    void onItemClick(int position, AreaItemVo item, boolean isSelected);
}
