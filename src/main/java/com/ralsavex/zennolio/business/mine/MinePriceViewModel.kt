/*
 * Carries four events for the order and share items, each a private SingleLiveEvent exposed
 * through a getter and set with postValue. Two of them pass on a visibility value. The other two
 * are click signals that always post 0.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

class MinePriceViewModel : ViewModel() {
    private val _orderVisible = SingleLiveEvent<Int>()
    val orderVisible: SingleLiveEvent<Int>
        get() {
            return _orderVisible
        }

    fun postOrderVisible(visibility: Int) {
        _orderVisible.postValue(visibility)
    }

    private val _orderClick = SingleLiveEvent<Int>()
    val orderClick: SingleLiveEvent<Int>
        get() {
            return _orderClick
        }

    fun postOrderClick() {
        // The 0 is a fixed value; observers act on the event, not the number.
        _orderClick.postValue(0)
    }

    private val _shareItemVisible = SingleLiveEvent<Int>()
    val shareItemVisible: SingleLiveEvent<Int>
        get() {
            return _shareItemVisible
        }

    fun postShareItemVisible(visibility: Int) {
        _shareItemVisible.postValue(visibility)
    }

    private val _shareItemClick = SingleLiveEvent<Int>()
    val shareItemClick: SingleLiveEvent<Int>
        get() {
            return _shareItemClick
        }

    fun postShareItemClick() {
        _shareItemClick.postValue(0)
    }
}
