/*
 * Delegate that renders a ZZPlaceholderLayout for the loading, empty and error states. attachView
 * makes the layout fill its parent, lets clicks through in all three states and installs a
 * PlaceholderRetryListener built from this delegate. bind then switches the layout to the state
 * that matches the model.
 */
package com.ralsavex.base.adapter.view

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import com.ralsavex.uilib.zzplaceholder.ZZPlaceholderLayout
import app.action.Model
import ui.placeholder.ActionBase
import ui.placeholder.EmptyAction
import ui.placeholder.ErrorAction
import ui.placeholder.LoadingAction
import ui.placeholder.PlaceholderRetryListener

class Placeholder : ViewDelegate<Model, View>({ parent: ViewGroup ->
    ZZPlaceholderLayout(parent.context)
}) {

    override fun bind(view: View, model: Model) {
        view as ZZPlaceholderLayout
        // A model that is not an ActionBase throws ClassCastException here.
        model as ActionBase
        // Any ActionBase other than ErrorAction, EmptyAction or LoadingAction leaves the layout in
        // whatever state it already shows.
        if (model == ErrorAction) {
            view.showError()
        } else if (model == EmptyAction) {
            view.showEmpty()
        } else if (model == LoadingAction) {
            view.showLoading()
        }
    }

    override fun attachView(view: View) {
        view as ZZPlaceholderLayout
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Listing all three states enables click handling in each of them, so the retry callback
        // can respond during loading as well as on empty and error.
        view.setAvailableStateForClick(
            arrayOf(
                IPlaceHolderLayout.State.LOADING,
                IPlaceHolderLayout.State.EMPTY,
                IPlaceHolderLayout.State.ERROR
            )
        )
        view.setPlaceHolderCallback(PlaceholderRetryListener(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
