package com.ralsavex.module.core.boot

import app.boot.task.TaskAction
import com.ralsavex.lib.autofound.AutoFoundMark
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Runtime retention keeps the annotation readable by reflection at run time; it may only mark
 * classes, and only name is required.
 */
@AutoFoundMark
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Boot(

    /**
     * unique task name
     */
    val name: String,

    /**
     * which stage process should run this task
     */
    val stage: Stage = Stage.PRIVACY_GRANTED,

    /**
     * main/secondary/all process to run this task
     */
    val process: BootProcess = BootProcess.MAIN,

    /**
     * [TaskAction] class list that this task dependencies
     */
    val dependencies: Array<KClass<out TaskAction>> = [],

    /**
     * if task is a plugin for other task
     */
    val override: KClass<out TaskAction> = TaskAction::class,

    /**
     * task running thread
     */
    val dispatcher: BootDispatcher = BootDispatcher.MAIN

)
