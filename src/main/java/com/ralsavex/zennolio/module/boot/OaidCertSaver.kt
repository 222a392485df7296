/*
 * Logs the received PEM certificate, then saves it through OaidPemBoot under the version given at
 * construction.
 */
package com.ralsavex.zennolio.module.boot

import app.log.Logger2
import app.boot2.OaidPemBoot

class OaidCertSaver(private val pemBoot: OaidPemBoot, private val certVersion: String) : (String) -> Unit {

    override fun invoke(pemCert: String) {
        Logger2.logMessage("MsaPemHelper getoaidcert savePem ${pemCert}")
        pemBoot.savePem(certVersion, pemCert)
    }
}
