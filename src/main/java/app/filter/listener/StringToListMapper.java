/*
 * Maps a string to a new, empty ArrayList as a Function<String, List<String>>, unless a static
 * PatchProxy redirect supplies the list instead; the argument itself is not used otherwise.
 */
package app.filter.listener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemAllPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

// 函数式接口实现
public final class StringToListMapper implements Function<String, List<String>> {
    public static final StringToListMapper INSTANCE = new StringToListMapper();

    @Override
    public final List<String> apply(String it) {
        ChangeQuickRedirect patch = FilterItemAllPanel.SelectionState.changeQuickRedirect;
        PatchProxyResult changeQuickRedirect2 = PatchProxy.proxy(new Object[]{it}, null, patch, true, 12785, new Class[]{String.class}, List.class);
        // Unless patched, each call returns a fresh empty list, so the results of separate calls
        // are never the same instance.
        return changeQuickRedirect2.isSupported ? (List) changeQuickRedirect2.result : new ArrayList();
    }
}
