/*
 * Configures two Lego logging clients at startup: a business client held by DebugLegoLogger and a
 * second one held by MainLegoLogger. Each gets a fresh builder from createBuilder with blank
 * fields filled by its own defaults. Under a lock on its logger object, that builder either builds
 * the first client or is applied to the existing one. The business client is also handed to
 * StatisticsHolder and, while the helper flag is unset, given the APM send listener. The Vellatia
 * switch is read and applied last.
 */
package com.ralsavex.zennolio.module.lego

import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.lego.logic.utils.LegoTransfer4ApmHelper
import vellatia.config.VellatiaManager
import app.boot2.AppConfigBoot
import app.boot2.DeviceIdBoot
import app.login.boot.LoginBoot
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.welsatix.activity.SwitchConfig
import lib.platform.infra.coverage.config.CoverageConfig
import lego.logic.DebugLegoLogger
import lego.logic.LegoClientBuilder
import lego.logic.MainLegoLogger
import common.lego.logic.trace.client.StatisticsHolder
import app.service.adapter.ServiceRegistry
import lib.platform.channel.source.ChannelReader

@Boot(
    name = "Lego",
    dependencies = [
        AppConfigBoot::class,
        DeviceIdBoot::class,
        LoginBoot::class
    ]
)
class LegoBoot : TaskAction {

    /**
     * Resolved once per instance on first use and shared by both builders; a null channel becomes
     * "unknown".
     */
    private val appChannel: String by lazy {
        ChannelReader.getInstance().getChannel() ?: "unknown"
    }

    override fun execute2(config: ModuleConfig) {

        // createBuilder always nulls deviceId and logPath, so those two defaults always apply
        // here, while dirName keeps any non-blank builder value.
        val builder = createBuilder(config).apply {
            if (dirName.isNullOrBlank()) {
                dirName = "lego"
            }
            if (deviceId.isNullOrBlank()) {
                deviceId = "https://lego.service.example/v1/coke"
            }
            if (logPath.isNullOrBlank()) {
                logPath = "https://lego.service.example/v1/blood"
            }
        }

        // Create the client on first boot, otherwise reconfigure the existing one
        DebugLegoLogger.apply {
            // Within this method, the lock stops two concurrent runs from both building a client;
            // the later one reconfigures instead.
            synchronized(this) {
                if (client == null) {
                    client = builder.build()
                } else {
                    client!!.applyBuilder(builder)
                }
            }
        }.also {
            // The trace API (EventReporter) writes its events to this business client.
            StatisticsHolder.manager.legoClient = it.client
            // The APM transfer listener is attached only once
            if (!LegoTransfer4ApmHelper.enabled) {
                LegoTransfer4ApmHelper.enabled = true
                it.client?.sendListener = LegoTransfer4ApmHelper.transferLogger
            }
        }


        // The APM client gets its own dirName and deviceId defaults.
        createBuilder(config).apply {
            if (dirName.isNullOrBlank()) {
                dirName = "lego4apm"
            }
            if (deviceId.isNullOrBlank()) {
                deviceId = "https://lego-tech.service.example/v1/coke-tech"
            }
            // Unlike the blank checks above, this overrides unconditionally, so the APM client
            // never receives a log path from here.
            logPath = null
        }.also { builder ->
            MainLegoLogger.apply {
                synchronized(this) {
                    if (client == null) {
                        client = builder.build()
                    } else {
                        client!!.applyBuilder(builder)
                    }
                }
            }
        }

        VellatiaManager.enabled =
            SwitchConfig.getBoolean("vellatia_is_enable", false)
        // Runs after the assignment so it sees the switch value just read, which is false when the
        // key is absent.
        VellatiaManager.applyEnabledState()
    }

    /**
     * Each call returns a new builder, so the two clients never share one; channel is the uid when
     * logged in, otherwise the same coverage id used as version.
     */
    private fun createBuilder(config: ModuleConfig): LegoClientBuilder {
        return LegoClientBuilder(config.application).apply {
            appId = "sampleapp"
            userId = config.get("APP_LEGO_PRODUCTOR_ID") as String?
            serverUrl = appChannel
            debugEnabled = false
            sessionTimeout = 5000
            version = CoverageConfig.service.getId()
            uploadEnabled = false
            longitude = 0.0
            latitude = 0.0
            channel = if (CommonUtils.isLoggedIn())
                CommonUtils.getUid2()
            else CoverageConfig.service.getId()
            // Left null so each caller's blank check supplies its own per-client value.
            deviceId = null
            logPath = null
            realtimeEnabled = false
        }
    }
}
