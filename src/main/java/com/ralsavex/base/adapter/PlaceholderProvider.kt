/*
 * Supplies a ZZPlaceholderLayout as a Function0 built around the given ViewAttachListener. Its
 * companion translates placeholder layout states into actions dispatched through an
 * ActionDispatcher.
 */
package com.ralsavex.base.adapter

import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import com.ralsavex.uilib.zzplaceholder.ZZPlaceholderLayout

import app.action.ActionDispatcher
import app.action.ViewAttachListener

import ui.placeholder.ErrorAction
import ui.placeholder.EmptyAction
import ui.placeholder.LoadingAction

import kotlin.jvm.functions.Function0

/**
 * 缺省页提供
 */
class PlaceholderProvider(
    private val outer: ViewAttachListener,
) : Function0<ZZPlaceholderLayout> {

    companion object {
        /**
         * Visible only within this class and its companion. LOADING dispatches LoadingAction,
         * while a null state or any unlisted state falls into the empty else branch and dispatches
         * nothing.
         */
        private fun ActionDispatcher.handleState(state: IPlaceHolderLayout.State?) {
            when (state) {
                IPlaceHolderLayout.State.LOADING -> {
                    dispatch(LoadingAction)
                }
                IPlaceHolderLayout.State.EMPTY -> {
                    dispatch(ErrorAction)
                }
                IPlaceHolderLayout.State.ERROR -> {
                    dispatch(EmptyAction)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 缺省页入口
     */
    override fun invoke(): ZZPlaceholderLayout {
        throw NullPointerException()
    }
}
