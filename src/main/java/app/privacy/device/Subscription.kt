/*
 * Handle that can be cancelled and asked whether it has been cancelled.
 */
package app.privacy.device

interface Subscription {
    fun unsubscribe()
    fun isUnsubscribed(): Boolean
}
