/*
 * Appends records to a binary log file: an empty or new file first gets a fixed header, then each
 * call adds one record made of a 4-byte big-endian length followed by the payload bytes.
 */
package app.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Description 日志文件写入器
 **/
public class LogFileWriter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void appendRecord(File log, byte[] payload) throws IOException {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{log, payload}, null, changeQuickRedirect, true, 19364, new Class[]{File.class, byte[].class}, Void.TYPE);

        if (proxy.isSupported) {
            return;
        }

        // Null or empty payloads return before the file is opened, so no file and no header is
        // created.
        if (payload == null || payload.length <= 0) {
            return;
        }

        RandomAccessFile writer = null;
        try {
            writer = new RandomAccessFile(log, "rw");
            long fLength = log.length();
            // 新文件先写入文件头，否则追加到末尾
            if (fLength == 0) {
                // The header is the ten bytes of "examplelog" and a zero byte; e.g. a 5-byte
                // payload on a new file leaves 11 + 4 + 5 = 20 bytes.
                writer.writeBytes("examplelog");
                writer.writeByte(0);
            } else {
                // An existing file is appended to at its end, because "rw" mode starts writing at
                // position 0.
                writer.seek(fLength);
            }

            // 每条记录：4字节长度 + 内容
            writer.writeInt(payload.length);
            writer.write(payload);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
