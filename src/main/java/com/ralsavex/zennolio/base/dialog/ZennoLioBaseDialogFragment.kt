/*
 * Generic base for bottom-sheet-like dialogs that host their content as a child fragment.
 * onCreateDialog builds a cancelable Dialog with the InputDialog style. onCreateView makes the
 * status bar transparent and dark, then inflates a container layout. onViewCreated pads the
 * container for the navigation bar. Subclasses size the window with setDialogStyle, put content in
 * the container with loadChildFragment and take it out with closeCurrentChildFragment. mCallBack
 * holds a listener typed by T.
 */
package com.ralsavex.zennolio.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.callback.ValueCallback2
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import com.ralsavex.zennolio.R

abstract class ZennoLioBaseDialogFragment<T> : HeroBaseDialogFragment() {

    /**
     * The custom setter only stores the value, so assigning the property and calling setCallBack
     * have the same effect.
     */
    var mCallBack: ValueCallback2<T>? = null
        set(value) {
            field = value
        }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.InputDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When getDialog() returns null, status bar styling is skipped and only the layout is
        // inflated.
        getDialog()?.let {
            (ServiceRegistry.statusBarHelper as StatusBarImpl).setTransparentStatusBar(it.window)
            (ServiceRegistry.statusBarHelper as StatusBarImpl).applyDarkMode(it.window, true)
        }
        return inflater.inflate(R.layout.layout_dialog_container, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding goes on the inner container FrameLayout, not on the inflated root view.
        navigationBarPadding(view.findViewById<FrameLayout>(R.id.container))
    }

    /**
     * 设置弹窗的高度
     * @param hRatio 当前弹窗的高度，占屏幕高度比例
     */
    fun setDialogStyle(hRatio: Float = 0.8F, isAuto: Boolean = false) {
        // Does nothing when there is no dialog or no window.
        getDialog()?.let {
            if (it.window != null) {
                // With isAuto the height wraps its content and hRatio is ignored. Otherwise the
                // height is screen height times hRatio, so 2000 px × 0.8 gives 1600.
                if (isAuto)
                    it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                else
                    it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (getResources().displayMetrics.heightPixels * hRatio).toInt())
                it.window?.setWindowAnimations(R.style.BottomDialogAnimation)
                it.window?.setBackgroundDrawableResource(android.R.color.transparent) //具备透明效果
                it.window?.getAttributes()?.gravity = Gravity.BOTTOM
                it.window?.getAttributes()?.dimAmount = 0.5f
                it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

        }
    }

    fun setCallBack(mCallBack: ValueCallback2<T>?){
        this.mCallBack = mCallBack
    }

    fun loadChildFragment(fragment: Fragment) {
        val childManager = childFragmentManager
        // Loads only into an empty container. If a child is already there, the passed fragment is
        // never added.
        val curLoadFragment = childManager.findFragmentById(R.id.container)
        if (curLoadFragment == null) {
            val transaction = childManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            // Commits synchronously and allows state loss, so it runs even after state is saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    fun closeCurrentChildFragment() {
        try {
            val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.container)
            // Removal is skipped when the container is empty, the manager's state is saved, the
            // manager is destroyed, or the activity is finishing. Any exception, such as
            // requireActivity failing once the fragment is detached, is swallowed.
            if (fragment != null && !childFragmentManager.isStateSaved() && !childFragmentManager.isDestroyed()
                && !requireActivity().isFinishing()
            ) {
                childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        } catch (ignored: Exception) {
        }
    }


}
