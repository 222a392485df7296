/*
 * Adds post, which runs tasks on the main thread through one lazily made Handler, and
 * readChannelJson, which pulls UTF-8 text out of an APK signing block. readChannelJson gets the
 * central directory offset from centralDirectoryOffset, checks the block footer just before it and
 * walks the ID-value pairs; read returns little-endian buffers, as ZIP stores its numbers.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 日志入口，另带两件小事：把任务抛到主线程执行，以及从 APK 签名块中读出渠道 JSON
 */
public class Logger2 extends app.log.Logger2 {

    /**
     * APK 签名块中存放渠道 JSON 的 ID
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private static Handler mainHandler;

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (Logger2.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    /**
     * 读取 APK 签名块（v2）中渠道 ID 对应的 JSON 文本，没有时返回 null
     */
    public static String readChannelJson(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = centralDirectoryOffset(file);
            // The leading 8-byte size plus the 24-byte footer need 32 bytes, so a smaller offset,
            // including -1 for no record, means no block.
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            // blockSize excludes the leading size field; for example blockSize 100 with the
            // central directory at 1000 puts the start at 892.
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            // 跳过开头的块长度，末尾是块长度与魔数
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            // Each pair is an 8-byte length, then a 4-byte id and length-4 value bytes; one bad
            // length rejects the whole block instead of skipping the pair.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
        } catch (IOException | RuntimeException e) {
            // Failed reads, such as a seek to a negative offset or a file shorter than the sizes
            // claim, are logged at level 30 and give null.
            logThrowable(30, "readChannelJson", e);
        }
        return null;
    }

    /**
     * 从 ZIP 末尾的 End of Central Directory 记录中取中央目录的偏移，找不到时返回 -1
     */
    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < 22) {
            return -1;
        }
        int maxComment = (int) Math.min(0xffff, length - 22);
        ByteBuffer tail = read(file, length - 22 - maxComment, 22 + maxComment);
        // Scanning back from where a record with no comment would sit, a match needs the signature
        // at i and a comment length at i+20 equal to the bytes after the 22-byte record; with
        // maxComment 100, i 90 needs length 10.
        for (int i = maxComment; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == maxComment - i) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
