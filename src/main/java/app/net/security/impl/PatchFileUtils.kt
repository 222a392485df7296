/*
 * Maps a patch descriptor to its .jar file under patchFileDir and checks a downloaded file against
 * the descriptor's sk, which the comparison treats as the file's MD5 hex. getPatchFile and
 * getPatchFileName depend on getPatchKey. verifyPatchFile depends on getMd5, which streams the
 * file through MessageDigest.
 */
package app.net.security.impl

import app.net.security.SdkHolder
import com.ralsavex.lib.zzhotfix.model.PatchVo
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

public object PatchFileUtils {
    /** 补丁文件存放目录 */
    lateinit var patchFileDir: File

    /**
     * 获取补丁文件
     */
    fun getPatchFile(vo: PatchVo?): File? {
        // patchFileDir must be assigned before a non-null key reaches it; otherwise the lateinit
        // read throws.
        val key = getPatchKey(vo)
        return if (key == null) null else (File(patchFileDir, key + ".jar"))
    }

    /**
     * 补丁文件名（sk_patchVer.jar），即 getPatchFile 所指文件的名字
     */
    fun getPatchFileName(vo: PatchVo?): String? = getPatchFile(vo)?.name

    /**
     * 获取补丁key
     */
    private fun getPatchKey(vo: PatchVo?): String? {
        // A missing descriptor, an empty sk or a negative patchVer gives no key. For example, sk
        // "a1" with patchVer 3 gives "a1_3", so the file is a1_3.jar.
        if (vo == null || vo.sk.isNullOrEmpty() || vo.patchVer < 0) {
            return null
        }

        return vo.sk + "_" + vo.patchVer
    }

    /**
     * 验证补丁文件的合法性，如果File不存在，返回false；否则比较文件MD5值与补丁sk是否一致
     */
    public fun verifyPatchFile(vo: PatchVo?, file: File?): Boolean {
        var verifyPatchFile = false
        // Both arguments must be non-null. The sk comparison ignores case because bytesToHex emits
        // lowercase hex.
        if (file!!.exists()) {
            val sk = vo!!.sk
            val md5 = getMd5(file)
            if (sk.equals(md5, ignoreCase = true)) {
                verifyPatchFile = true
            }
        }

        return verifyPatchFile
    }

    /**
     * 获取文件的MD5值
     */
    fun getMd5(file: File): String? {
        if (!file.exists() || !file.isFile) {
            return null
        }
        var fis: FileInputStream? = null
        var ret: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            fis = FileInputStream(file)
            val buffer = ByteArray(8192)
            var len: Int
            // Reads in 8 KB chunks and feeds only the bytes actually read, so the whole file is
            // never held in memory.
            while (fis.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            val byteBytes = digest.digest()
            ret = Md5Utils.bytesToHex(byteBytes)
        } catch (e: Throwable) {
            SdkHolder.current!!.delegate.json
                    .onError("#zzhotfix#Md5Utils#getMd5 error", e)
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
            }

        }

        return ret
    }
}
