package app.rn.container.listener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.rn.support.RnLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.container.RNContainerActivity
import com.ralsavex.module.rn.container.RNContainerSSOneActivity
import com.ralsavex.module.rn.container.RNContainerSSThreeActivity
import com.ralsavex.module.rn.container.RNContainerSSTwoActivity

/**
 * 单实例 Activity 池
 */
object RNActivityLauncher {

    /** 日志工具 */
    private val logger = RnLogger("RNSingleInstanceActivityPool")

    /** 槽位 Activity 类列表 */
    val activityClasses: List<Class<out RNContainerActivity>> = listOf(
        RNContainerSSOneActivity::class.java,
        RNContainerSSTwoActivity::class.java,
        RNContainerSSThreeActivity::class.java
    )

    /** 槽位 Activity 类与名称的映射 */
    val activityNames: MutableMap<Class<*>, String> = LinkedHashMap()

    private val lock = Any()

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Frees the slot of a destroyed single-instance activity, so the next launch can take it.
     */
    fun releaseActivity(activityClass: Class<*>) {
        synchronized(lock) {
            activityNames.remove(activityClass)?.also { logger.debug("releaseActivity $it") }
        }
    }

    /**
     * The activity for an RN page: the slot already showing [appName], else the first free
     * single-instance slot (held for [appName] until [releaseActivity]), else [fallback].
     */
    fun acquireActivity(appName: String?, fallback: Class<out RNContainerActivity>): Class<out RNContainerActivity> {
        synchronized(lock) {
            activityNames.entries.firstOrNull { it.value == appName }?.let { return it.key as Class<out RNContainerActivity> }
            val free = activityClasses.firstOrNull { it !in activityNames } ?: return fallback
            activityNames[free] = appName ?: ""
            logger.debug("acquireActivity $appName -> ${free.simpleName}")
            return free
        }
    }

    fun createIntent(
        ctx: Context?,
        activityClass: Class<*>,
        args: Bundle?
    ): Intent {
        // A patch that claims this call supplies the Intent, and it is returned as is.
        val result = PatchProxy.proxy(
            arrayOf(ctx, activityClass, args),
            this,
            changeQuickRedirect,
            false,
            23657,
            arrayOf(
                Context::class.java,
                Class::class.java,
                Bundle::class.java
            ),
            Intent::class.java
        )
        if (result.isSupported) {
            return result.result as Intent
        }
        // Without a ctx the Intent is made with the application, which names the same package.
        val intent = Intent(ctx ?: RNContainerManager.application, activityClass)
        if (args != null) intent.putExtras(args)
        // SINGLE_TOP reuses the slot Activity if it is already on top. REORDER_TO_FRONT brings an
        // existing instance forward instead of stacking a new one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
        return intent
    }
}
