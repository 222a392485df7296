/*
 * Builds the table of native methods that web pages can call. Ability classes are instantiated,
 * and each instance is attached to a JsContainer. Each of its own declared methods carrying
 * AbilityMethodForWeb or AbilityMethodForJs becomes an AbilityMethodWrapper, keyed by its alias or
 * its method name. createAbilities runs first, and its result is passed to collectAbilityMethods,
 * which calls the per-ability and per-method builders. WebContainer.initialized switches the flow
 * between strict and lenient. When it is true, creation errors are rethrown, duplicate keys throw
 * and signature problems show an error dialog. When it is false, failures are logged and skipped
 * and no checks run.
 */
package jsbridge.ability

import android.content.Context
import app.webview.download.ErrorDialogUtils
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import java.lang.reflect.Method
import webcontainer.ability.AbilityMethodWrapper
import webcontainer.ability.LegacyAbility
import webcontainer.ability.PlainLegacyAbility

object AbilityMethodRegistry {

    //region 创建
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun createAbilities(abilityForWebClasses: List<Class<out AbsAbility>>): List<AbsAbility> {
        val ret: MutableList<AbsAbility> = ArrayList(abilityForWebClasses.size)
        for (clz in abilityForWebClasses) {
            try {
                val ability: AbsAbility = clz.newInstance()
                // contains relies on AbsAbility's equals, so input order is kept and the first
                // equal instance wins.
                if (!ret.contains(ability)) {
                    ret.add(ability)
                }
            } catch (throwable: Throwable) {
                // In strict mode the error propagates without being logged and aborts the whole
                // list; otherwise it is logged and that class is skipped.
                if (WebContainer.initialized) {
                    throw throwable
                }
                WebContainer.getWebProvider().logger.error("create ability instance error", throwable)
            }
        }
        return ret
    }

    fun collectAbilityMethods(
        abilityForWebList: List<AbsAbility>, jsContainer: JsContainer
    ): Map<String, AbilityMethodWrapper> {
        // 获取所有方法
        val originList = abilityForWebList.mapNotNull { target -> createAbilityMethods(target, jsContainer) }.flatten()
        // 校验重复，并去除重复项
        val uniqueList = originList.map { (it.alias?.takeIf(String::isNotEmpty) ?: it.method.name) to it }
        checkDuplicate(uniqueList)
        // toMap keeps the last wrapper for each key, so in lenient mode, if two abilities both
        // expose share, the later one silently wins.
        return uniqueList.toMap()
    }

    private fun checkDuplicate(methodsList: List<Pair<String, AbilityMethodWrapper>>) {
        if (!WebContainer.initialized) {
            return
        }
        val uniqueMap: MutableMap<String, AbilityMethodWrapper> = HashMap()
        for ((key, value) in methodsList) {
            // put returns the previous value for the key, so a non-null result means the key is
            // repeated.
            uniqueMap.put(key, value)?.also { oldValue ->
                throw IllegalStateException(
                    "ability method ${key} is duplicate, at ${oldValue.owner} and ${value.owner}"
                )
            }
        }
    }

    private fun createAbilityMethods(
        ability: AbsAbility, jsContainer: JsContainer
    ): List<AbilityMethodWrapper>? {
        try {
            ability.attach(jsContainer)
            // declaredMethods leaves out inherited methods, so annotated methods declared on a
            // superclass are not registered.
            return ability.javaClass.declaredMethods.mapNotNull { method ->
                createAbilityMethod(
                    jsContainer.getContext(), ability, method
                )
            }
        } catch (throwable: Throwable) {
            // The error is logged in both modes before the strict-mode rethrow; in lenient mode,
            // returning null drops this ability's methods.
            WebContainer.getWebProvider().logger.error("create ability method error, in $ability", throwable)
            if (WebContainer.initialized) {
                throw throwable
            }
        }
        return null
    }

    fun createAbilityMethod(
        context: Context, ability: AbsAbility, method: Method
    ): AbilityMethodWrapper? {
        // AbilityMethodForWeb is checked first, so a method with both annotations is wrapped once,
        // from its web annotation. The assert calls only show dialogs, so a rejected signature
        // still yields a wrapper.
        method.getAnnotation(AbilityMethodForWeb::class.java)?.also { anno: AbilityMethodForWeb ->
            assertWebMethodParam(context, method, ability)
            return AbilityMethodWrapper(ability, method, anno.name, anno.param)
        }
        method.getAnnotation(AbilityMethodForJs::class.java)?.also { anno: AbilityMethodForJs ->
            assertJsMethodParam(context, ability, method)
            return AbilityMethodWrapper(ability, method, anno.name, anno.param)
        }
        return null
    }

    private fun assertWebMethodParam(context: Context, method: Method, ability: AbsAbility) {
        if (!WebContainer.initialized) {
            return
        }
        val paramTypes = method.parameterTypes
        if (paramTypes.size != 1) {
            ErrorDialogUtils.showErrorDialog(
                context, IllegalStateException(
                    "AbilityMethodForWeb注解的方法参数长度必须为1，错误类：${ability.javaClass.name}，错误方法：${method.name}"
                )
            )
            return
        }
        // When the arity check above fails, the check returns after the dialog, so index 0 is only
        // read when the method has exactly one parameter.
        val aParamType: Class<*> = paramTypes[0]
        // The comparison is by exact class, so a subclass of either type used as the parameter is
        // also reported.
        if (aParamType != LegacyAbility::class.java && aParamType != PlainLegacyAbility::class.java) {
            ErrorDialogUtils.showErrorDialog(
                context, IllegalStateException(
                    "AbilityMethodForWeb注解的方法参数类型必须为WebViewReq，错误类：${ability.javaClass.name}，错误方法：${method.name}"
                )
            )
        }
    }

    private fun assertJsMethodParam(context: Context, ability: AbsAbility, method: Method) {
        if (!WebContainer.initialized) {
            return
        }
        // Only the direct superclass counts, so a class extending AbsAbility through an
        // intermediate class is reported. No return follows, so the parameter checks still run
        // after this dialog.
        if (ability::class.java.superclass != AbsAbility::class.java) {
            ErrorDialogUtils.showErrorDialog(
                context, IllegalStateException(
                    "使用了AbilityMethodForJs注解的方法，它所在的类必须继承自AbilityForJs，错误类：${ability::class.java.name}"
                )
            )
        }
        val paramTypes = method.parameterTypes
        if (paramTypes.size != 1) {
            ErrorDialogUtils.showErrorDialog(
                context, IllegalStateException(
                    "AbilityMethodForJs注解的方法参数长度必须为1，错误类：${ability::class.java.name}，错误方法：${method.name}"
                )
            )
            return
        }
        val aParamType: Class<*> = paramTypes[0]
        // The parameter must be JsCallbackResponder itself, not a subclass.
        if (aParamType != JsCallbackResponder::class.java) {
            ErrorDialogUtils.showErrorDialog(
                context, IllegalStateException(
                    "AbilityMethodForJs注解的方法参数类型必须为JsReq，错误类：${ability::class.java.name}，错误方法：${method.name}"
                )
            )
        }
    }
    //endregion

}
