/*
 * Receives fetched member material and stores avatar frame URLs through FrameStoreHolder, but only
 * while its lifecycle owner is at least started.
 */
package app.tracking.click.member

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.tracking.click.callback.DataCallback
import app.callback.DataItem

/**
 * 头像框保存器
 */
internal class AvatarFrameSaver(private val lifecycleOwner: LifecycleOwner) : DataCallback<DataItem> {
    override fun onData(data: DataItem) {
        // 仅在生命周期至少处于开始状态时保存
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            FrameStoreHolder.saveFrameUrl(data)
        }
    }

    /**
     * Failures are ignored, so nothing is stored or cleared.
     */
    override fun onFailure() {
    }
}
