package app.router;

import android.content.Context;
import android.content.Intent;

import com.ralsavex.zzrouter.vo.RouteBus;

/**
 * 跳转动作<br>
 * 某些模块需要自己来处理跳转时，可以使用{@link RouteJumper} 来满足这种场景
 */
public interface RouteJumper {
    /**
     * 完成跳转动作
     * @param context 本次跳转的Context
     * @param routeBus 本次跳转相关参数
     * @return 跳转的Intent
     */
    Intent jump(Context context, RouteBus routeBus);
}
