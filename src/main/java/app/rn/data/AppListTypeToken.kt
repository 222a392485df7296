package app.rn.data

import com.google.gson.reflect.TypeToken
import com.ralsavex.module.rn.debug.ZZRNBundleTestActivity

/**
 * Json转换成List<BundleInfo>转换辅助类
 */
class AppListTypeToken : TypeToken<List<ZZRNBundleTestActivity.BundleInfo?>?>()
