package app.kit.util

import i.d0.w.kit.util.ClassNames
import kotlin.reflect.KClass

/**
 * 类的全名，作为 kitview 的标识
 */
val KClass<*>.kClassName: String
    get() = ClassNames.kClassName(this)
