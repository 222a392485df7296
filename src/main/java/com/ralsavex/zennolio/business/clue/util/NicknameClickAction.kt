/*
 * Wraps a listener and a user as a no-argument function, and each invoke passes that same user to
 * onUserClick.
 */
package com.ralsavex.zennolio.business.clue.util

import i.d0.e.k.c.clue.span.ClueSpans
import com.ralsavex.zennolio.business.clue.bean.UserInfo

/**
 * 点击昵称的回调
 */
class NicknameClickAction(
    private val listener: ClueSpans.UserClickListener,
    private val userInfo: UserInfo
) : () -> Unit {
    override fun invoke() {
        listener.onUserClick(userInfo)
    }
}
