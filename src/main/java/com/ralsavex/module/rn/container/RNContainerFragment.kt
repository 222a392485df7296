package com.ralsavex.module.rn.container

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources2.PlaceholderStateConfig
import app.rn.RNContainerParams
import app.rn.container.listener.StateListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.rn.databinding.RnFragmentContainerBinding
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import jsbridge.ability.JsContainerHost

/**
 * The page of an RN container activity: a title bar, the placeholder and an [RNContainerLayout]
 * that loads the app named by the arguments ("appName", "rnRoute", "title", "url", "nativeProps",
 * ...). The activity hands it back presses, results, new intents, focus and configuration changes,
 * which go on to the container's React instance.
 */
class RNContainerFragment : Fragment(), JsContainerHost, StateListener {

    private var binding: RnFragmentContainerBinding? = null

    var rnContainerLayout: RNContainerLayout? = null

    /** Set when the React instance reported a JS error (state 5). */
    var instanceHasException = false

    /** What the placeholder shows for each state. */
    val model: PlaceholderStateConfig by lazy { PlaceholderStateConfig.create() }

    private val reactInstanceManager: ReactInstanceManager?
        get() = rnContainerLayout?.delegate?.reactInstanceHolder?.reactInstanceManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RnFragmentContainerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val args = arguments ?: Bundle()
        val params = RNContainerParams.fromBundle(args)
        binding.tvTitle.text = params.title
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.placeHolder.showLoading()
        val layout = RNContainerLayout(requireContext())
        binding.rnContainer.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        rnContainerLayout = layout
        layout.setup(params.appName ?: "", false, args, this, params, this, args.getString("jumpId"), args.getString("bundleName"))
    }

    /** The container's state codes go to the page's placeholder (RNContainerStateListener). */
    override fun onStateChanged(state: Int) {
        val binding = binding ?: return
        RNContainerStateListener(binding, this).onStateChanged(state)
    }

    override fun onResume() {
        super.onResume()
        rnContainerLayout?.onResume()
        val activity = activity ?: return
        if (activity is DefaultHardwareBackBtnHandler) {
            reactInstanceManager?.onHostResume(activity, activity)
        } else {
            reactInstanceManager?.onHostResume(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager?.onHostPause(activity)
    }

    override fun onStop() {
        super.onStop()
        rnContainerLayout?.onStop()
    }

    override fun onDestroyView() {
        rnContainerLayout?.detach()
        rnContainerLayout = null
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rnContainerLayout?.onActivityResult(requestCode, resultCode, data)
        reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reactInstanceManager?.onConfigurationChanged(requireContext(), newConfig)
    }

    /** The page takes the back press (and JS decides) while its React instance exists. */
    fun onBackPressed(): Boolean {
        val manager = reactInstanceManager ?: return false
        manager.onBackPressed()
        return true
    }

    /** JS did not handle the back press: the page closes. */
    fun invokeDefaultOnBackPressed() {
        activity?.finish()
    }

    fun onNewIntent(extras: Bundle?) {
        reactInstanceManager?.onNewIntent(Intent().apply { extras?.let { putExtras(it) } })
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        reactInstanceManager?.onWindowFocusChange(hasFocus)
    }

    // region JsContainerHost
    override fun hideLoading(style: String?) {
        binding?.placeHolder?.hide()
    }

    override fun isLoadingShown(style: String?): Boolean = binding?.placeHolder?.state == IPlaceHolderLayout.State.LOADING

    override fun closeWebPage() {
        activity?.finish()
    }

    override fun getHostActivity(): FragmentActivity? = activity

    override fun getHostFragment(): Fragment? = this

    override fun setSwipeCloseEnabled(enabled: Boolean) {
    }

    override fun showError(msg: String?) {
        binding?.placeHolder?.showError()
    }
    // endregion

    /** The title bar's back button: the activity's own back handling. */
    class BackClickListener(private val fragment: RNContainerFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun createFragment(args: Bundle?): RNContainerFragment {
            return RNContainerFragment().apply { arguments = args }
        }
    }
}
