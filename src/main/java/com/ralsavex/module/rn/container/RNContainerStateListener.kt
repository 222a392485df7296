/*
 * Turns numeric state codes from the container into changes on the fragment's placeholder view.
 * Codes 2 and 5 write an error message into the fragment's model and assign it back to the
 * placeholder. Code 3 hides the placeholder, and code 4 hides it and may schedule prerendering.
 * Any other code is ignored.
 */
package com.ralsavex.module.rn.container

import androidx.lifecycle.lifecycleScope
import app.rn.container.listener.RetryClickListener
import app.rn.container.listener.StateListener
import app.rn.prerender.PrerenderRunnable
import com.ralsavex.module.rn.databinding.RnFragmentContainerBinding
import com.ralsavex.module.rn.prerender.RNPrerenderManager
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RNContainerStateListener(
    private val binding: RnFragmentContainerBinding,
    private val fragment: RNContainerFragment
) : StateListener {

    override fun onStateChanged(state: Int) {
        when (state) {
            2 -> {
                // 加载失败的样式
                val model = fragment.model
                model.withMessage(
                    IPlaceHolderLayout.State.ERROR,
                    "哎呀，出错了！请稍候再试。"
                )
                // With no ERROR entry in stateModels, the safe call skips this block, so no retry
                // button is added.
                model.stateModels[IPlaceHolderLayout.State.ERROR]?.apply {
                    buttonText = "点击重试"
                    buttonListener = RetryClickListener(binding, fragment)
                }
                binding.placeHolder.placeholderModel = model
            }
            3 -> {
                // 隐藏占位视图
                binding.placeHolder.hide()
            }
            4 -> {
                // 隐藏占位视图，未在预渲染时延迟触发预渲染
                binding.placeHolder.hide()
                fragment.lifecycleScope.launch {
                    // Prerendering is scheduled only when the manager reports it is not running;
                    // the shared runnable is then posted 100 ms later on the manager's main
                    // handler.
                    if (!RNPrerenderManager.running.get()) {
                        RNPrerenderManager.mainHandler.postDelayed(PrerenderRunnable.instance, 100)
                    }
                }
            }
            5 -> {
                // 实例异常，在主线程展示错误占位
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.instanceHasException = true
                    val model = fragment.model
                    model.withMessage(
                        IPlaceHolderLayout.State.ERROR,
                        "哎呀，出错了！请稍候再试。"
                    )
                    binding.placeHolder.placeholderModel = model
                    binding.placeHolder.show()
                }
            }
        }
    }
}
