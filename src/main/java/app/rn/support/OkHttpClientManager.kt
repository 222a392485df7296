/*
 * Lazily builds one shared OkHttpClient from network init hooks gathered from three sources, fixed
 * timeouts and an instrumentation wrapper. getClient uses double-checked locking on a volatile
 * field, so concurrent first calls build the client only once.
 */
package app.rn.support

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import com.ralsavex.module.network.okhttpwrapper.init.InitManager
import app.network.ZZNetworkManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@NBSInstrumented
object OkHttpClientManager {
    @Volatile
    private var client: OkHttpClient? = null
    private val logger = RnLogger("RNOkHttpClientManager")

    private val lock = Any()
    fun getClient(): OkHttpClient {
        // The unlocked check skips synchronization once the client exists; the second check inside
        // the lock stops a thread that was waiting from building it again.
        if (client == null) {
            synchronized(lock) {
                if (client == null) {
                    client = buildClient()
                }
            }
        }
        return client!!
    }


    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 汇总各来源的网络初始化配置
        val initList = mutableListOf<IInitNetwork?>()
        val initManager = InitManager()
        initList.addAll(initManager.innerInitList())
        initList.addAll(initManager.otherInitList())
        initList.addAll(ZZNetworkManager.getConfig().networkInits)
        // 记录已经执行过的初始化类，之后不再重复初始化
        val initMap = HashMap<String, Boolean>()
        // 预先标记，跳过该初始化
        initMap["com.ralsavex.zzkit.tool.zz.debug.netconfig.InitModuleNetwork"] = true
        for (init in initList) {
            if (init == null) {
                continue
            }
            // Deduplication is by class name, so a hook class listed by two sources runs only on
            // its first occurrence.
            if (initMap.containsKey(init.javaClass.name)) {
                continue
            }
            init.init(builder!!)
            initMap[init.javaClass.name] = true
        }
        // These are set after the hooks run, so they override any timeouts the hooks configured.
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(90, TimeUnit.SECONDS)
        builder.writeTimeout(90, TimeUnit.SECONDS)
        return NBSOkHttp3Instrumentation.builderInit(builder)
    }


}
