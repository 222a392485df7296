package com.ralsavex.module.privacy.policy

import privacy.auth.AuthStateListener

/**
 * 隐私授权状态数据源
 */
object ZZPrivacyPolicy {

    /**
     * Lazy with no locking, so two threads touching this first at once could build two different
     * sets.
     */
    val listeners: MutableSet<AuthStateListener> by lazy(LazyThreadSafetyMode.NONE, ListenersInitializer)
        
    @JvmField
    var authState = AuthState.UNDETERMINED
    
    /**
     * 授权成功
     */
    fun grant() {
        authState = AuthState.GRANTED
        notifyAuthStateChanged()
    }
    
    /**
     * 授权拒绝
     */
    fun refuse() {
        authState = AuthState.REFUSED
        notifyAuthStateChanged()
    }
    
    /**
     * 清除授权状态，回到未决定
     */
    fun clear() {
        authState = AuthState.UNDETERMINED
        notifyAuthStateChanged()
    }
    
    fun isGranted(): Boolean = authState == AuthState.GRANTED
    
    fun addListener(listener: AuthStateListener) {
        listeners += listener
    }
    
    private fun notifyAuthStateChanged() {
        // Snapshot first so a listener that adds another listener during the callback cannot break
        // the iteration.
        listeners.toTypedArray().forEach {
            it.onAuthStateChanged(authState)
        }
    }
}
