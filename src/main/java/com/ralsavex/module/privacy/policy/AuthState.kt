/*
 * Three authorization states, each with an integer code from 0 to 2.
 */
package com.ralsavex.module.privacy.policy

/**
 * 授权状态
 */
enum class AuthState(val state: Int) {

    UNDETERMINED(0),

    GRANTED(1),

    REFUSED(2);
}
