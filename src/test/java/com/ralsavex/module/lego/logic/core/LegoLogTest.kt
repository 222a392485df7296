package com.ralsavex.module.lego.logic.core

import android.content.Intent
import android.os.Looper
import com.ralsavex.zennolio.module.lego.LegoBoot
import app.zpm.track.ZpmEventReporter
import i.trace.core.EventReporter
import lego.logic.DebugLegoLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLDecoder
import java.util.zip.ZipInputStream

/**
 * Event logging. After the Lego boot, the app's events (EventReporter) go to the client's log
 * file, which a flush zips and uploads to the log collector; within the send interval after a send,
 * a new event waits in the file, even when the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class LegoLogTest {
    private val net = StandInNetwork()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        net.start()
        // The client (and its HTTP client, through the proxy of its time) is built once per process;
        // each test has a server and an application of its own.
        DebugLegoLogger.client = null
        LegoBoot().execute2(StandInHost.config())
    }

    @After fun tearDown() { net.stop() }

    private val client get() = DebugLegoLogger.client!!
    private val stored get() = File(client.logDir, "marking.txt").let { if (it.exists()) URLDecoder.decode(it.readText(), "utf-8") else "" }

    private fun await(what: String, done: () -> Boolean) = net.await(what, done)

    private fun uploads() = net.server.api().logUploads.map { uploadedText(it) }

    /** The text of the log files in an uploaded package (a multipart body holding one zip). */
    private fun uploadedText(body: ByteArray): String {
        val start = (0 until body.size - 1).firstOrNull { body[it] == 'P'.code.toByte() && body[it + 1] == 'K'.code.toByte() }
            ?: return ""
        val zip = ZipInputStream(ByteArrayInputStream(body, start, body.size - start))
        val text = StringBuilder()
        while (zip.nextEntry != null) text.append(zip.readBytes().toString(Charsets.UTF_8))
        return URLDecoder.decode(text.toString(), "utf-8")
    }

    @Test
    fun anEventIsStoredAndSentAndTheNextWaitsForTheInterval() {
        // An event goes to the log file; the app's flush (ZpmEventReporter, as the exposure tracker
        // calls it) sends the file, zipped, to the log collector.
        EventReporter.report(app, "loginByMobilePage", "LOGINPHONECAPTCHABUTTONCLICK", "phone", "13812345678")
        ZpmEventReporter.flush()
        await("the upload of the event") { uploads().any { it.contains("\"actionlog_actiontype\":\"LOGINPHONECAPTCHABUTTONCLICK\"") } }
        assertTrue(uploads().toString(), uploads().any { it.contains("13812345678") })
        assertTrue(net.server.api().log.toString(), net.server.api().log.any { it == "lego.service.example/v1/coke" })
        repeat(5) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idle() }

        // Right after a send, an event is stored and waits; the network's return does not send it.
        EventReporter.report(app, "loginByMobilePage", "LOGINPHONEVERIFYBUTTONCLICK")
        await("the next event stored") { stored.contains("LOGINPHONEVERIFYBUTTONCLICK") }
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        repeat(5) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(uploads().none { it.contains("LOGINPHONEVERIFYBUTTONCLICK") })
        assertTrue(stored, stored.contains("LOGINPHONEVERIFYBUTTONCLICK"))
    }

    @Test
    fun aSentEventIsNotSentAgainWithTheNextFlush() {
        EventReporter.report(app, "loginByMobilePage", "LOGINPHONECAPTCHABUTTONCLICK")
        ZpmEventReporter.flush()
        await("the upload of the event") { uploads().any { it.contains("LOGINPHONECAPTCHABUTTONCLICK") } }
        repeat(5) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idle() }

        // The next flush sends the new event only; the first one was uploaded already.
        EventReporter.report(app, "loginByMobilePage", "LOGINPHONEVERIFYBUTTONCLICK")
        await("the next event stored") { stored.contains("LOGINPHONEVERIFYBUTTONCLICK") }
        ZpmEventReporter.flush()
        await("the upload of the next event") { uploads().any { it.contains("LOGINPHONEVERIFYBUTTONCLICK") } }
        assertEquals(uploads().toString(), 1, uploads().count { it.contains("LOGINPHONECAPTCHABUTTONCLICK") })
    }
}
