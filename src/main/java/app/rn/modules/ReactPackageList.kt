/*
 * Supplies the React Native packages the host runtime is built from. getPackages first asks the
 * Robust PatchProxy whether a patch replaces it. If one does, the patched list is returned;
 * otherwise twelve packages are created fresh on every call.
 */
package app.rn.modules

import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.swmansion.reanimated.ReanimatedPackage
import com.ralsavex.module.rn.RNContainerManager
import app.rn.pag.PagReactPackage
import app.rn.bundled.second.SecondBundledPackage
import app.rn.bundled.third.ThirdBundledPackage
import app.rn.bundled.fourth.FourthBundledPackage
import app.rn.bundled.fifth.FifthBundledPackage
import app.rn.bundled.sixth.SixthBundledPackage
import app.rn.bundled.eighth.EighthBundledPackage
import app.rn.bundled.ninth.NinthBundledPackage
import app.rn.bundled.eleventh.EleventhBundledPackage
import java.util.concurrent.CopyOnWriteArrayList

object ReactPackageList {
    /**
     * Passed to PatchProxy on each getPackages call, where it decides whether a loaded patch takes
     * over the method.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val packages: MutableList<ReactPackage> = CopyOnWriteArrayList<ReactPackage>()
    private val packageClass: MutableList<Class<out ReactPackage>> = CopyOnWriteArrayList()

    fun getPackages(): List<ReactPackage> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            24478,
            arrayOf<Class<*>?>(),
            List::class.java
        )
        // A patch must return a List; the cast checks only the List type, not the types of its
        // elements.
        if (result.isSupported) {
            return result.result as List<ReactPackage>
        }
        // Built anew on each call, so callers never share package instances. The main package
        // reads RNContainerManager's mainPackConfig at this moment, so a later config change
        // reaches only later calls.
        return listOf(
            MainReactPackage(RNContainerManager.instance.mainPackConfig),
            SecondBundledPackage(),
            ThirdBundledPackage(),
            FourthBundledPackage(),
            FifthBundledPackage(),
            SixthBundledPackage(),
            ReanimatedPackage(),
            EighthBundledPackage(),
            NinthBundledPackage(),
            SvgPackage(),
            EleventhBundledPackage(),
            PagReactPackage()
        )
    }
}
