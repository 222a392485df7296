/*
 * Relays app bar scroll offsets as SingleLiveEvent values and an unread-clue signal through a
 * MutableLiveData. Both are set with postValue, so callers need not be on the main thread.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

class MineConnectViewModel : ViewModel() {
    private val _mineAppbarScroll = SingleLiveEvent<Int>()
    val mineAppbarScroll: SingleLiveEvent<Int>
        get() {
            return _mineAppbarScroll
        }

    fun appbarScroll(verticalOffset: Int) {
        _mineAppbarScroll.postValue(verticalOffset)
    }

    private val _clueToUnRead = MutableLiveData<Int>()
    val clueToUnRead: MutableLiveData<Int>
        get() {
            return _clueToUnRead
        }

    fun clueToUnRead() {
        // Always posts 0, so only the update itself carries meaning.
        _clueToUnRead.postValue(0)
    }
}
