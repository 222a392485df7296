/*
 * A predicate that matches strings equal to a fixed target; a static PatchProxy redirect can
 * decide the outcome instead. It is used with removeIf on a selection's stored values.
 */
package app.filter.listener;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemSelectPanel;

import java.util.function.Predicate;

// 函数式接口实现
public final class ValueEqualsPredicate implements Predicate<String> {
    public final String target;

    public ValueEqualsPredicate(String target) {
        this.target = target;
    }

    @Override
    public final boolean test(String v) {
        String target = this.target;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target, v}, null, FilterItemSelectPanel.OptionSelection.changeQuickRedirect, true, 12893, new Class[]{String.class, String.class}, Boolean.TYPE);
        // Calls equals on the tested value, so a null element in the tested collection throws
        // instead of returning false.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : v.equals(target);
    }
}
