/*
 * Runs the local log pipeline as a no-argument function, so it can be handed straight to thread().
 * The decode and merge folders are wiped and recreated, each zip in original is unzipped into its
 * own decode subfolder, each decode entry is decoded, zipped and moved into merge, and finally
 * each merge entry is merged, zipped and deleted. Each stage sits behind two PatchProxy checks,
 * one static and one on the LocalLogDecodeHelper instance, so a patch can replace a single stage.
 * The stages share state only through these folders, so their order matters.
 */
package com.ralsavex.zennolio.log

import app.common.util.file.Logger2
import app.log.config.holder.LogConfigHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream

/**
 * @Description: 本地日志解析启动任务
 */
internal object LocalLogDecodeStartTask : () -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke() {
        // When a patch handles invoke itself, none of the stages or logs below run.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16801,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        // Wiping first keeps output from an earlier run out of this run's zips. The original
        // folder is not touched, so the input zips survive repeated runs.
        Logger2.deleteDir(LocalLogDecodeHelper.resolveDecodeDir(LocalLogDecodeHelper))
        Logger2.deleteDir(LocalLogDecodeHelper.resolveMergeDir(LocalLogDecodeHelper))
        LocalLogDecodeHelper.resolveDecodeDir(LocalLogDecodeHelper).mkdirs()
        LocalLogDecodeHelper.resolveMergeDir(LocalLogDecodeHelper).mkdirs()
        // This outer static check and the inner instance check both guard the unzip stage, and
        // either one being handled skips it.
        if (!PatchProxy.proxy(
                arrayOf(LocalLogDecodeHelper),
                null,
                LocalLogDecodeHelper.changeQuickRedirect,
                true,
                16789,
                arrayOf(LocalLogDecodeHelper::class.java),
                Void.TYPE
            ).isSupported
        ) {
            if (!PatchProxy.proxy(
                    arrayOf(),
                    LocalLogDecodeHelper,
                    LocalLogDecodeHelper.changeQuickRedirect,
                    false,
                    16784,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                Logger2.log(
                    20, "LocalLogDecode unZipFiles start"
                )
                // listFiles returns null when the folder is missing or cannot be read, and ?. then
                // turns the stage into a no-op. Entries that are not .zip files are logged but
                // skipped.
                LocalLogDecodeHelper.originalDir().listFiles()?.forEach {
                    Logger2.log(
                        20,
                        "LocalLogDecode unZipFiles ${it.absolutePath}"
                    )
                    if (it.isFile && it.name.endsWith(".zip")) {
                        // For example, original/app_1.zip is unpacked into decode/decode_app_1.
                        val decodeDir = File(LocalLogDecodeHelper.decodeDir(),
                            "decode_${it.nameWithoutExtension}"
                        )
                        Logger2.unzipFile(it, decodeDir)
                        Logger2.log(
                            20,
                            "LocalLogDecode unZipFiles unZip ${it.absolutePath} ${decodeDir.absolutePath}"
                        )
                    }
                }
                Logger2.log(
                    20, "LocalLogDecode unZipFiles end"
                )
            }
        }
        if (!PatchProxy.proxy(
                arrayOf(LocalLogDecodeHelper),
                null,
                LocalLogDecodeHelper.changeQuickRedirect,
                true,
                16790,
                arrayOf(LocalLogDecodeHelper::class.java),
                Void.TYPE
            ).isSupported
        ) {
            if (!PatchProxy.proxy(
                    arrayOf(),
                    LocalLogDecodeHelper,
                    LocalLogDecodeHelper.changeQuickRedirect,
                    false,
                    16785,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                Logger2.log(
                    20, "LocalLogDecode decodeAndZipFiles start"
                )
                val decodeDir = LocalLogDecodeHelper.decodeDir()
                try {
                    // The class and method are looked up by name at runtime. Any Exception raised
                    // inside this try is printed and swallowed, and the stage still goes on to zip
                    // whatever the decode folder holds.
                    val clazz = Class.forName("i.d0.h.h")
                    Logger2.invokeStatic(
                        clazz, clazz.getDeclaredMethod("decodeLog", File::class.java), decodeDir
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // listFiles returns a snapshot taken before the loop starts, so the zips written
                // inside the loop are not visited again.
                LocalLogDecodeHelper.decodeDir().listFiles()?.forEach {
                    // For example, decode_app_1 is zipped to decode/decode_app_1.zip.
                    val decodeFile = File(
                        LocalLogDecodeHelper.decodeDir(), "${it.nameWithoutExtension}.zip"
                    )
                    val zipStream = ZipOutputStream(FileOutputStream(decodeFile))
                    Logger2.zipFiles(zipStream, "", it)
                    zipStream.close()
                    Logger2.log(
                        20,
                        "LocalLogDecode decodeAndZipFiles zipFiles ${decodeFile.absolutePath}"
                    )
                    // The folder then moves to merge/merge_decode_app_1.
                    val mergeFile = File(
                        LocalLogDecodeHelper.mergeDir(), "merge_${it.nameWithoutExtension}"
                    )
                    // renameTo's result is only logged. If the rename fails, the entry stays in
                    // decode and never reaches the merge stage.
                    Logger2.log(
                        20,
                        "LocalLogDecode decodeAndZipFiles renameTo ${it.renameTo(mergeFile)} ${mergeFile.absolutePath}"
                    )
                }
                Logger2.log(
                    20, "LocalLogDecode decodeAndZipFiles end"
                )
            }
        }
        if (!PatchProxy.proxy(
                arrayOf(LocalLogDecodeHelper),
                null,
                LocalLogDecodeHelper.changeQuickRedirect,
                true,
                16791,
                arrayOf(LocalLogDecodeHelper::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // This is the helper object itself, used as the receiver of the instance check below.
            val mergeDirectory = LocalLogDecodeHelper
            if (!PatchProxy.proxy(
                    arrayOf(),
                    mergeDirectory,
                    LocalLogDecodeHelper.changeQuickRedirect,
                    false,
                    16786,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                Logger2.log(
                    20, "LocalLogDecode mergeFiles start"
                )
                // Each entry is merged in place, then zipped next to itself: merge_decode_app_1
                // becomes merge/merge_decode_app_1.zip. The snapshot listing keeps the new zips
                // out of this loop.
                mergeDirectory.mergeDir().listFiles()?.forEach { file ->
                    LogConfigHolder.mergeLogs(file)
                    val mergeFile = File(mergeDirectory.mergeDir(), "${file.nameWithoutExtension}.zip")
                    val zipStream = ZipOutputStream(FileOutputStream(mergeFile))
                    Logger2.zipFiles(zipStream, "", file)
                    zipStream.close()
                    Logger2.log(
                        20, "LocalLogDecode mergeFiles merge zipFiles ${mergeFile.absolutePath}"
                    )
                    // Removing the merged folder leaves only its zip in the merge folder.
                    Logger2.deleteDir(file)
                }
                Logger2.log(
                    20, "LocalLogDecode mergeFiles end"
                )
            }
        }
        // This line is logged even when patches skipped every stage.
        Logger2.log(20, "LocalLogDecode end")
    }
}
