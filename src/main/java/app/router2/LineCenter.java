/*
 * Holds the static table of route lines, keyed by each line's getKey(), which JumpExecutor and
 * RouteHolder look up as "/group/page". init rebuilds the table from the registry's list and, when
 * debug logging is on, prints every indexed line.
 */
package app.router2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.analytics.AppUtils;
import app.log.Logger2;
import app.router.model.RouteLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineCenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Map<String, RouteLine> lines;

    static {
        lines = new HashMap<>();
    }

    /**
     * 初始化内部数据
     */
    static void init(List<RouteLine> routeLines) {
        if(PatchProxy.proxy(new Object[]{routeLines},null,changeQuickRedirect,true,35145,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // Clearing first makes each init replace the whole table; a null list leaves it empty.
        lines.clear();
        if(routeLines != null) {
            for (RouteLine line : routeLines) {
                if (line == null) {
                    continue;
                }
                // A repeated key overwrites the earlier one, so the last line with that key wins.
                lines.put(line.getKey(), line);
            }
        }

        if(routeLines != null && Logger2.isLoggable(10)) {
            Logger2.log(10, "[ZZRouter] LineCenter.init() Begin -------------");
            // Null entries skipped above are skipped here as well.
            for (RouteLine line : routeLines) {
                if (line == null) {
                    continue;
                }
                Logger2.log(10, AppUtils.newBuilderFromString("[ZZRouter] RouteLine: ").append(line.getKey()).append(" class=").append(line.targetClass).append(" type=").append(line.type).toString());
            }
            Logger2.log(10, "[ZZRouter] LineCenter.init() Finish -------------");
        }
    }
}
