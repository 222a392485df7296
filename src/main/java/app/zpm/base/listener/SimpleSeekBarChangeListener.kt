/*
 * Gives empty bodies for all three SeekBar callbacks, so subclasses override only the ones they
 * need.
 */
package app.zpm.base.listener

import android.widget.SeekBar

/**
 * 空实现，子类只覆盖关心的回调
 */
open class SimpleSeekBarChangeListener : TrackingListener, SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
