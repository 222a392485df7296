/*
 * Names the kinds of failure a React Native prerender can report, as a nested enum.
 */
package com.ralsavex.module.rn.prerender

class RNPrerenderStateManager {

    enum class ErrorType {
        INITIALIZATION_FAILED,
        CONTAINER_CREATION_FAILED,
        BUNDLE_LOAD_FAILED,
        MEMORY_INSUFFICIENT,
        TIMEOUT,
        NETWORK_ERROR,
        UNKNOWN_ERROR
    }
}
