/*
 * Holds one logging client: it keeps configuration and identity values in atomic references,
 * writes action logs and triggers their upload, and registers itself in a process-wide map keyed
 * by a time-based id. Construction runs applyBuilder and builds the log senders. Only in the main
 * process does it then register the client, register a connectivity receiver once per process,
 * post a ConnectTask when an open-client sender exists, and request a first send. Writes and sends
 * are posted to a HandlerThread that is created on first use, and that thread runs them one after
 * another. Other processes forward writes to LegoService through an Intent instead.
 */
package com.ralsavex.module.lego.logic.core

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import lego.logic.LegoClientBuilder
import lego.callback.NativeCallback
import lego.callback.ResultCallback
import lego.callback.UrlInterceptor
import lego.log.Logger2
import app.lego.logsend.ActionLogStore
import app.lego.logsend.ConnectTask
import app.lego.logsend.DataPoolTask
import app.lego.logsend.LegoLogSender
import app.lego.logsend.LogDispatchTask
import app.lego.logsend.LogWriter
import app.lego.logsend.NetworkClient
import app.process.MainProcessChecker
import lego.callback.EventTracker
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class LegoClient(
    builder: LegoClientBuilder
) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Guards every read and write of clients; the lazy delegate only synchronizes creation of
         * the map, not later changes to it.
         */
        private val companionLock = Any()

        private val clients = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            mutableMapOf<String, LegoClient>()
        }

        /**
         * Process-wide flag, so only the first main-process client registers the connectivity
         * receiver, not every client.
         */
        private val clientsInitialized = AtomicBoolean(false)

        private val processChecker = MainProcessChecker()

        /**
         * Returns an array copied under the lock, so callers can iterate it while other clients
         * register.
         */
        fun getClients(): Array<LegoClient> {
            synchronized(companionLock) {
                return clients.value.values.toTypedArray()
            }
        }

        /**
         * Null or empty ids return null without taking the lock.
         */
        fun getClient(uniqueId: String?): LegoClient? {
            if (uniqueId.isNullOrEmpty()) return null
            synchronized(companionLock) {
                return clients.value[uniqueId]
            }
        }
    }


    /**
     * Captured at construction; it keys the registry, names the default log directory and is sent
     * as the lego_client_unique_id extra on sub-process writes.
     */
    private val uniqueId = SystemClock.elapsedRealtimeNanos().toString()

    // 未指定目录名时使用 uniqueId
    private val dirName = builder.dirName ?: uniqueId

    val logger = Logger2().apply { prefix = dirName }

    val tag = Logger2.classTag(LegoClient::class.java)

    internal val context = builder.appContext

    internal val logDir = File(context.filesDir, dirName)

    private val appName = AtomicReference("exampleapp")

    private val projectId = AtomicReference("")

    private val channel = AtomicReference("")

    private val sendUrlOpenClient = AtomicReference("")

    private val sendUrl = AtomicReference("")

    private val logEnabled = AtomicReference(false)

    private val debugEnabled = AtomicReference(false)

    private val lastSendTime = AtomicReference(0L)

    private val maxCacheSize = AtomicReference(0L)

    private val sending = AtomicReference(false)

    private val uid = AtomicReference("0")

    private val deviceId = AtomicReference("")

    private val deviceQId = AtomicReference("")

    private val latitude = AtomicReference(0.0)

    private val longitude = AtomicReference(0.0)

    internal val commonTraceParams by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LinkedHashMap<String, String>() }

    val paramsLock = Any()

    /**
     * Created on first use, so a client that never writes or sends starts no thread.
     */
    private val handler = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val thread = HandlerThread("lego_server_" + builder.dirName)
        thread.start()
        Handler(thread.looper)
    }

    internal val logListeners = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HashSet<EventTracker>()
    }

    internal val listenersLock = Any()

    private val paramChangeListeners = lazy {
        mutableListOf<NativeCallback>()
    }

    private val paramChangeLock = Any()

    internal var sendListener: UrlInterceptor? = null

    /**
     * Until this time (epoch millis) every written log triggers a send, like realtime reporting.
     */
    internal var reportImmediatelyEndTimestamp: Long = 0L

    /** Realtime reporting (the builder's realtimeEnabled): every written log triggers a send. */
    internal val reportImmediately: Boolean
        get() = debugEnabled.get()

    /**
     * Runs before the properties declared below are initialized, so applyBuilder and the listener
     * notifications it triggers may only use members declared above this block, such as logger,
     * the atomic fields and paramChangeListeners.
     */
    init {
        applyBuilder(builder)
    }

    internal val kvCache = LegoKVCache(context, dirName, logger)

    internal val switchConfig = NetworkClient(logger, false)

    internal val networkRecoverChecker = ActionLogStore(this)  // 网络恢复后的 前置条件判断器

    internal val stateTracker = LogWriter(this)

    internal val markingFileHelper: LegoLogSender
    internal val openClientFileHelper: LegoLogSender?

    fun getHandler(): Handler {
        return handler.value
    }

    init {
        val provider = NetworkHeaderProvider(this)
        // 针对 通用日志文件的 文件发送处理
        markingFileHelper = LegoLogSender(this, logger, "marking.txt", "markingdir", "marking.zip", 2, provider, object : LegoLogSender.SendUrlProvider {
            override val url: String
                get() = sendUrl.get()
        })

        // 针对 用户打开应用的 文件发送处理
        openClientFileHelper = if (builder.logPath.isNullOrEmpty()) {
            // Without a logPath there is no open-client sender, and the ConnectTask below is
            // skipped.
            null
        } else {
            LegoLogSender(this, logger, "openclient.txt", "openclientdir", "openclient.zip", 1, provider, object : LegoLogSender.SendUrlProvider {
                override val url: String
                    get() = sendUrlOpenClient.get()
            })
        }

        logger.info(tag, "LegoV2 has init  !!!!!!!!!!!!")

        // Clients built in other processes are neither registered nor able to send; their writeLog
        // calls go to LegoService.
        if (processChecker.isMainProcess(context)) {
            registerClient(this)

            initClientComponents()

            openClientFileHelper?.also {
                handler.value.post(ConnectTask(this))
            }
            sendLog(1)
        }
    }

    /**
     * Rejects a second client whose logDir has the same absolute path. Two builders with dirName
     * "x" both map to filesDir/x, so the second constructor throws IllegalArgumentException.
     * Without a dirName, each client falls back to its own uniqueId for its directory.
     */
    private fun registerClient(client: LegoClient) {
        synchronized(companionLock) {
            if (clients.value.values.any { it.logDir.absolutePath == client.logDir.absolutePath }) {
                throw IllegalArgumentException("LegoClient with logDir [${client.logDir.name}] has already registered")
            }
            clients.value[client.uniqueId] = client
        }
    }

    private fun initClientComponents() {
        if (clientsInitialized.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            context.registerReceiver(LegoReceiver(), filter)
        }
    }

    // trigger: 0 default, 1 init, 10 writeLog, 11 sendLogAfter, 24 networkRecover
    fun sendLog(trigger: Int, callback: ResultCallback? = null) {
        // In a sub process the request is dropped and callback is never called.
        if (processChecker.isMainProcess(context)) {
            // 主进程处理逻辑
            if (trigger == 24 && !networkRecoverChecker.isSendDue(context)) {  // 网络恢复后 发送日志 但是不满足发送条件
                logger.debug(tag, "send log from network recover, but not over time")
                return
            }

            // The label is used only in the debug log; an unlisted code such as 7 still posts a
            // LogDispatchTask.
            val from = when (trigger) {
                1 -> "init"
                10 -> "writeLog"
                11 -> "sendLogAfter"
                24 -> "networkRecover"
                0 -> "default"
                else -> "unknown"
            }
            logger.debug(tag, "startSendLog from=$from")
            handler.value.post(LogDispatchTask(this, callback))
        } else {
            logger.debug(tag, "send log from sub process, ignore")
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getCommonTraceParams(): LinkedHashMap<String, String> {
        return commonTraceParams
    }

    fun setUid(newUid: String?) {
        // Null or empty becomes "0", and listeners receive the stored value, so setUid(null)
        // notifies them with "0".
        val uid = if (newUid.isNullOrEmpty()) "0" else newUid
        this.uid.set(uid)

        for (callback in getParamChangeListeners()) {
            callback.notifyEnd(uid)
        }
    }

    /**
     * Copies the list under paramChangeLock, so callbacks run after the lock is released and a
     * listener that changes the list does not disturb the notification loop.
     */
    fun getParamChangeListeners(): Array<NativeCallback> {
        // 使用浅拷贝 来优化  锁的使用。
        synchronized(paramChangeLock) {
            return paramChangeListeners.value.toTypedArray()
        }
    }

    /**
     * Non-empty builder strings overwrite the current values, and null or empty ones keep what was
     * set before. The flags, send state, uid, location and maxCacheSize are replaced on every
     * call.
     */
    fun applyBuilder(builder: LegoClientBuilder) {
        logger.enabled = builder.uploadEnabled
        if (!builder.appId.isNullOrEmpty()) {
            appName.set(builder.appId)
        }
        if (!builder.userId.isNullOrEmpty()) {
            projectId.set(builder.userId)
        }
        if (!builder.serverUrl.isNullOrEmpty()) {
            channel.set(builder.serverUrl)
        }
        if (!builder.logPath.isNullOrEmpty()) {
            sendUrlOpenClient.set(builder.logPath)
        }
        if (!builder.deviceId.isNullOrEmpty()) {
            sendUrl.set(builder.deviceId)
        }
        logEnabled.set(builder.debugEnabled)
        debugEnabled.set(builder.realtimeEnabled)
        lastSendTime.set(0)
        sending.set(false)

        setUid(builder.channel)
        setDeviceId(builder.version)
        setLocation(builder.latitude, builder.longitude)
        maxCacheSize.set(builder.sessionTimeout)
    }

    private fun setLocation(lat: Double?, lng: Double?) {
        // Missing coordinates become 0.0, and listeners are notified even when both are null.
        latitude.set(lat ?: 0.0)
        longitude.set(lng ?: 0.0)

        for (callback in getParamChangeListeners()) {
            callback.notifyLocation(lat ?: 0.0, lng ?: 0.0)
        }
    }

    private fun setDeviceId(deviceId: String?) {
        // An empty id leaves the previous one in place and notifies nobody.
        if (deviceId.isNullOrEmpty()) return

        this.deviceId.set(deviceId)

        for (callback in getParamChangeListeners()) {
            callback.notifyStart(deviceId)
        }
    }

    fun writeLog(pageType: String?, actionType: String?, cateId: String?, params: Map<String, String>?) {
        // Both type ids are required; cateId and params may be null.
        if (pageType.isNullOrEmpty() || actionType.isNullOrEmpty()) {
            logger.info(tag, "invalid params")
            return
        }

        // Entries with an empty key are dropped and line breaks in values become spaces, so
        // {a="x\ny", ""="z"} gives {a="x y"}. Building into a HashMap keeps the result
        // Serializable for the Intent extra below.
        val dataPool = params.orEmpty().
            filter { !it.key.isNullOrEmpty() }.  // 过滤key为空的条目
            map {
                it.key!! to (it.value?.replace('\n', ' ')?.replace('\r', ' ') ?: "")
            }.toMap(hashMapOf())

        if (processChecker.isMainProcess(context)) {  // 应用进程
            // The entry is processed on the handler thread, so this call returns before the log is
            // stored.
            handler.value.post(DataPoolTask(this, pageType, actionType, cateId, dataPool))
        } else {  // 子进程
            logger.debug(tag, "write log, sub process")
            // 子进程
            val intent = Intent(context, LegoService::class.java)
            // The extras repeat the sanitized fields under fixed keys, together with this client's
            // uniqueId.
            intent.putExtra("lego_client_unique_id", uniqueId)
            intent.putExtra("actionlog_pagetype", pageType)
            intent.putExtra("actionlog_actiontype", actionType)
            intent.putExtra("lego_cateid", cateId)
            intent.putExtra("actionlog_datapool", dataPool)
            intent.putExtra("action_name", 292)
            // If startService fails, the error is logged and the entry is lost; nothing is
            // retried.
            try {
                context.startService(intent)
            } catch (e: Throwable) {
                logger.error(e, tag, "startService error")
            }
        }
    }

    fun getSending(): Boolean {
        return sending.get()
    }

    fun getUid(): String {
        return uid.get()
    }

    fun getDeviceId(): String {
        return deviceId.get()
    }

    fun getDeviceQId(): String {
        return deviceQId.get()
    }

    /**
     * Overwrites any existing values for these keys. lego_devqid is written only when non-empty;
     * otherwise any value already in the map stays.
     */
    fun fillCommonParams(map: MutableMap<String, String>, pageType: String, actionType: String) {
        map["actionlog_pagetype"] = pageType
        map["actionlog_actiontype"] = actionType

        val uid = getUid()
        map["uid"] = uid

        val deviceId = getDeviceId()
        map["lego_devid"] = deviceId

        if (!TextUtils.isEmpty(getDeviceQId())) {
            val deviceQId = getDeviceQId()
            map["lego_devqid"] = deviceQId
        }
    }

    fun getLastSendTime(): Long {
        return lastSendTime.get()
    }

    fun getMaxCacheSize(): Long {
        return maxCacheSize.get()
    }

    fun getProjectId(): String {
        return projectId.get()
    }

    fun getLogEnabled(): Boolean {
        return logEnabled.get()
    }
}
