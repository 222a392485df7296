package app.net.security

import android.app.Application
import app.hotfix.holder.PatchComponents

/**
 * 热修复sdk配置对象
 *
 * @param application      应用程序实例对象
 * @param debug            调试模式
 * @param appKey           应用key
 * @param channel          应用渠道信息
 * @param delegate         扩展组件配置对象
 */
public class Config2(
    @JvmField public val application: Application,
    @JvmField public val debug: Boolean,
    @JvmField public val appKey: String,
    @JvmField public val channel: String,
    @JvmField public val delegate: PatchComponents
)
