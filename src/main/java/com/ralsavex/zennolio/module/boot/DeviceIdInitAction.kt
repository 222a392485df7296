/*
 * When the coverage config value is null or empty, this action loads PrivacyFlag and TraceReporter
 * and fetches the OAID with the given context. It then sets the coverage flag to true whether or
 * not that branch ran.
 */
package com.ralsavex.zennolio.module.boot

import android.content.Context
import lib.platform.infra.coverage.config.CoverageConfig
import app.privacy.state.PrivacyFlag
import app.privacy.device.OaidProvider
import app.privacy.device.TraceReporter

internal class DeviceIdInitAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val coverageConfig = CoverageConfig.instance
        val coverageConfigValue = coverageConfig.getConfigValue()
        if (coverageConfigValue.isNullOrEmpty()) {
            // 仅引用，以加载这两个类
            PrivacyFlag
            TraceReporter
            OaidProvider.fetchOaid(context)
        }
        coverageConfig.setFlag(true)
    }
}
