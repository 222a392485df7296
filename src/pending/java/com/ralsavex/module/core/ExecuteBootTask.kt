/*
 * Runs boot tasks in rounds: fetches the currently executable tasks from ModuleManager, runs each
 * inside one coroutine scope, records each as executed, then repeats until none remain.
 */
package com.ralsavex.module.core

import com.app.module.core.ModuleManager
import app.boot.log.BootLogger
import kotlinx.coroutines.coroutineScope

internal suspend fun executeBootTask() {
    BootLogger.debug("init -> execute boot task")
    var executableTasks = ModuleManager.getExecutableTasks()
    // Run batches until no executable task is left
    while (executableTasks.isNotEmpty()) {
        // coroutineScope returns only after all children launched in it finish, so each round ends
        // before the next fetch.
        coroutineScope {
            executableTasks.forEach {
                it.run(this)
                ModuleManager.executedTasks.add(it)
            }
        }
        executableTasks = ModuleManager.getExecutableTasks()
    }
}
