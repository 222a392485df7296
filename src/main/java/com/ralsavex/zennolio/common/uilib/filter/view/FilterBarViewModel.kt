/*
 * Acts as an in-memory event hub for the filter bar. Callers push search results, SKU parameter
 * lists, busy and no-model flags, and enabled-module events through the put and notify methods,
 * and each value is emitted on a matching PublishSubject that observers subscribe to. A
 * PublishSubject replays nothing, so a subscriber only receives values pushed after it subscribed.
 * onCleared completes every subject, which ends all subscriptions when the ViewModel is discarded.
 * Instances are built through the nested Factory.
 */
package com.ralsavex.zennolio.common.uilib.filter.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.ParamOtherBack
import com.ralsavex.zennolio.business.publish.vo.SkuParam
import com.ralsavex.zennolio.common.uilib.filter.vo.EnableModuleIdVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import rx.subjects.PublishSubject

class FilterBarViewModel : ViewModel() {
    /**
     * 搜索返回
     */
    val searchVo: PublishSubject<Pair<Boolean, PanGuSearchBackVo?>> = PublishSubject.create<Pair<Boolean, PanGuSearchBackVo?>>()
    /**
     * Carries the SKU parameters together with the accompanying other-back parameters, and is fed
     * only by putSkuVo.
     */
    val skuVo: PublishSubject<Pair<List<SkuParam>, List<ParamOtherBack>>> = PublishSubject.create<Pair<List<SkuParam>, List<ParamOtherBack>>>()
    /**
     * The busy and no-model flags are emitted exactly as given by notifyBusy and notifyNoModel.
     */
    val notifyBusySub: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val notifyNoModelSub: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    fun notifyBusy(busy: Boolean) {
        // Each method first asks the Robust patch proxy, and when it reports the call as
        // supported, the patch has handled it and the body is skipped. The boolean is passed to
        // the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (busy) 1 else 0).toByte()), this, changeQuickRedirect, false, 13280, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        notifyBusySub.onNext(busy)
    }

    fun notifyNoModel(noModel: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (noModel) 1 else 0).toByte()), this, changeQuickRedirect, false, 13281, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        notifyNoModelSub.onNext(noModel)
    }

    /**
     * Wraps the arguments in one EnableModuleIdVo. obj is always passed explicitly, so a null here
     * stays null instead of taking that class's default.
     */
    fun notifyWhichEnableModuleIds(moduleId: String, obj: PanGuSearchBackVo?, autoClick: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(moduleId, obj, (if (autoClick) 1 else 0).toByte()), this, changeQuickRedirect, false, 13278, arrayOf<Class<*>?>(String::class.java, PanGuSearchBackVo::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        subWhichEnableModuleIds.onNext(EnableModuleIdVo(moduleId, obj, autoClick))
    }

    /**
     * Declared after the method that uses it, but initialized in the constructor, so it exists
     * before any call can reach notifyWhichEnableModuleIds.
     */
    val subWhichEnableModuleIds: PublishSubject<EnableModuleIdVo> = PublishSubject.create<EnableModuleIdVo>()

    public override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13282, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.onCleared()
        // Completing the subjects signals completion to each subscriber, and a completed subject
        // ignores later onNext calls, so pushes made after clearing go nowhere.
        searchVo.onCompleted()
        skuVo.onCompleted()
        notifyBusySub.onCompleted()
        notifyNoModelSub.onCompleted()
        subWhichEnableModuleIds.onCompleted()
    }

    fun putSearchVo(searchBackVo: Pair<Boolean, PanGuSearchBackVo?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(searchBackVo), this, changeQuickRedirect, false, 13276, arrayOf<Class<*>?>(Pair::class.java), Void.TYPE).isSupported) {
            return
        }
        searchVo.onNext(searchBackVo)
    }

    fun putSkuVo(searchBackVo: Pair<List<SkuParam>, List<ParamOtherBack>>) {
        if (PatchProxy.proxy(arrayOf<Any?>(searchBackVo), this, changeQuickRedirect, false, 13277, arrayOf<Class<*>?>(Pair::class.java), Void.TYPE).isSupported) {
            return
        }
        this.skuVo.onNext(searchBackVo)
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val result = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, changeQuickRedirect, false, 13283, arrayOf<Class<*>?>(Class::class.java), ViewModel::class.java)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as T
            }
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns a
            // FilterBarViewModel, while any other class falls through to the exception.
            if (modelClass.isAssignableFrom(FilterBarViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FilterBarViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
