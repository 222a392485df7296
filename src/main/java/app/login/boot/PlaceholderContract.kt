package app.login.boot

/**
 * The empty contract that LoginBoot hands to LoginConfig.init.
 */
object PlaceholderContract : app.login.provider.PlaceholderContract
