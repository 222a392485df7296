/*
 * Builds the React Native host used by the container, with its package list, developer-support
 * flag and new-architecture flag all taken from RNContainerManager.
 * RNContainerManager.getOrCreateRNHost creates one instance and caches it, so every getter here is
 * answered by that single host.
 */
package com.ralsavex.module.rn

import android.app.Application

import app.rn.modules.ZZBaseTurboPackage
import app.rn.pag.PagReactPackage

import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.swmansion.reanimated.ReanimatedPackage

import app.rn.bundled.third.ThirdBundledPackage
import app.rn.bundled.ninth.NinthBundledPackage
import app.rn.bundled.fourth.FourthBundledPackage
import app.rn.bundled.fifth.FifthBundledPackage
import app.rn.bundled.sixth.SixthBundledPackage
import app.rn.bundled.eighth.EighthBundledPackage

import app.rn.bundled.second.SecondBundledPackage

class DefaultRNHost(application: Application) : DefaultReactNativeHost(application) {

    override fun getPackages(): List<ReactPackage> {
        // MainReactPackage shares the lazily built mainPackConfig with the Fresco pipeline config,
        // and the lambda given to ZZBaseTurboPackage always returns null.
        return listOf<ReactPackage>(
            MainReactPackage(RNContainerManager.mainPackConfig),
            ZZBaseTurboPackage { null },
            SecondBundledPackage(),
            ThirdBundledPackage(),
            FourthBundledPackage(),
            FifthBundledPackage(),
            SixthBundledPackage(),
            SvgPackage(),
            EighthBundledPackage(),
            NinthBundledPackage(),
            ReanimatedPackage(),
            PagReactPackage(),
        )
    }

    override fun getUseDeveloperSupport(): Boolean {
        // The value is copied from config.debug during RNContainerManager.init, so a host built
        // before init reports false.
        return RNContainerManager.developerSupport
    }

    override fun getJSMainModuleName(): String {
        // "index" is the entry module name that the host reports for the JS bundle.
        return "index"
    }

    override fun getBundleAssetName(): String {
        return ""
    }

    override fun getJSBundleFile(): String? {
        return null
    }

    public override val isHermesEnabled: Boolean
        get() = true

    public override val isNewArchEnabled: Boolean
        get() = RNContainerManager.isNewArchConfigured()
}
