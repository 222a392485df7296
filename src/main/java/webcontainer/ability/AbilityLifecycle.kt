/*
 * Six callbacks an ability receives, one per container page lifecycle stage.
 */
package webcontainer.ability

/**
 * 能力跟随容器页面的生命周期；JsBridgeManager 逐个转发
 */
interface AbilityLifecycle {
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
