package app.rn.container.config

import com.ralsavex.module.rn.bundle.BundleConfigRespData
import java.io.IOException

/**
 * Bundle 版本配置加载器接口
 */
interface BundleConfigLoader {

    /**
     * 拉取 Bundle 版本配置信息。
     *
     * @param bundlePath 请求的 bundle 路径
     * @return BundleConfigRespData 版本配置
     */
    @Throws(IOException::class)
    suspend fun loadBundleConfig(bundlePath: String): BundleConfigRespData?
}
