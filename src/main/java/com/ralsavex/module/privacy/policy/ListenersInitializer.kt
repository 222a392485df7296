/*
 * Builds an empty listener set and can be passed wherever a set-producing function is expected.
 */
package com.ralsavex.module.privacy.policy

import privacy.auth.AuthStateListener
import java.util.Collections
import java.util.LinkedHashSet

internal object ListenersInitializer : () -> MutableSet<AuthStateListener> {

    /**
     * The set keeps insertion order; iterating it still requires synchronizing on the set itself.
     */
    override fun invoke(): MutableSet<AuthStateListener> =
        Collections.synchronizedSet(
            LinkedHashSet<AuthStateListener>()
        )

}
