/*
 * Reads a zip file's central directory and records, for each entry name, its compression method,
 * CRC, sizes and the offset where its data begins. The constructor parses at once. parseEntries
 * finds the end-of-central-directory record in the file's tail and maps the central directory
 * read-only. For each record it also reads the entry's local header to work out the data offset.
 * openFd then turns an uncompressed entry into an AssetFileDescriptor that spans only that entry's
 * bytes within the archive file.
 */
package app.zip.reader;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

/**
 * 解析zip压缩包对象
 *
 */
public class ZipArchive {

    /**
     * Keyed by the decoded entry name; a later record with the same name replaces an earlier one.
     */
    public HashMap<String, ZipEntry> entries = new HashMap<>();

    public static final class ZipEntry {
        public final File archiveFile;
        public final String entryName;
        public final String archivePath;
        public long crc32;
        public long compressedSize;
        public long uncompressedSize;
        public int compressionMethod;
        public long localHeaderOffset;
        /**
         * Stays -1 when the local header cannot be read or lacks the local header signature.
         */
        public long dataOffset = -1;
        /**
         * Filled from the uncompressed size; openFd uses it as the descriptor length, which equals
         * the data size for stored entries.
         */
        public long length;

        public ZipEntry(String archivePath, File archiveFile, String entryName) {
            this.entryName = entryName;
            this.archivePath = archivePath;
            this.archiveFile = archiveFile;
        }

    }

    HashMap<String, ZipEntry> directoryPaths = new HashMap<>();

    ByteBuffer commonArrays = ByteBuffer.allocate(4);

    public ZipArchive(String archivePath) throws IOException {
        parseEntries(archivePath);

    }

    public void parseEntries(String archivePath) throws IOException {
        File file = new File(archivePath);

        final RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
        final long length = raf.length();
        // 小于目录结束记录的最小长度
        if (length < 22) {
            throw new IOException();
        }
        long off;
        final long scanOffset;
        // The end record's comment is at most 0xffff bytes, so the record lies in the last 0xffff
        // + 22 bytes; for a shorter file the whole file is scanned.
        long maxSize = 0xffff + 22; // 最大注释长度 + 目录结束记录
        if (maxSize > length) {
            maxSize = length;
        }
        // 重设到文件头位置
        raf.seek(0);
        // 读取文件头
        int tag = raf.readInt();
        // readInt is big-endian while zip signatures are little-endian, so the bytes are reversed
        // before comparing.
        tag = Integer.reverseBytes(tag);
        // 空文件（以目录结束记录签名开头）
        if (tag == 0x06054b50) {
            // A file that opens with the end record holds no entries and is rejected, as is any
            // file that does not start with a local file header.
            throw new IOException();
        } else if (tag == 0x04034b50) { // 本地文件头签名
            // 到文件尾位置
            off = length - maxSize;
        } else {
            throw new IOException();
        }
        scanOffset = off;
        raf.seek(scanOffset);
        ByteBuffer buffer = ByteBuffer.allocate((int) maxSize);
        byte[] bufferArray = buffer.array();
        raf.readFully(bufferArray);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // 从后向前查找目录结束记录
        int i = bufferArray.length - 22;
        // Scans backward from the last offset where a 22-byte record fits, so the end record
        // nearest the file end is found first; for example, a 100-byte file starts at i = 78.
        while (i >= 0) {
            int val = buffer.getInt(i);
            if (bufferArray[i] == 0x50 && val == 0x06054b50) {
                break;
            }
            i--;
        }
        if (i < 0) {
            throw new IOException();
        }
        // Offsets 8, 12 and 16 of the end record hold this disk's entry count, the directory size
        // and the directory offset; each is unsigned, hence the masks.
        i += 8;
        final int records = buffer.getShort(i) & 0xffff;
        i += 4;
        final long cdLength = buffer.getInt(i) & 0xffffffffl;
        i += 4;
        long cdOffset = buffer.getInt(i) & 0xffffffffl;
        // A directory that runs past the end of the file, or that has zero records, is rejected.
        if (cdOffset + cdLength > length) {
            throw new IOException();
        }
        if (records == 0) {
            throw new IOException();
        }

        MappedByteBuffer mappedByteBuffer = raf.getChannel().map(
                FileChannel.MapMode.READ_ONLY, cdOffset, cdLength);
        mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Name lengths are 16-bit, so this one reusable array can hold any name.
        byte[] array = new byte[0xffff];
        ByteBuffer headerBuf = ByteBuffer.allocate(30);
        headerBuf.order(ByteOrder.LITTLE_ENDIAN);
        int pos = 0;
        for (int dirIndex = 0; dirIndex < records; dirIndex++) {
            // 中央目录记录签名
            if (mappedByteBuffer.getInt(pos) != 0x02014b50) {
                throw new IOException();
            }
            // Central record layout: name length at 28, extra length at 30, comment length at 32,
            // and the name itself starts at 46.
            int nameLength = mappedByteBuffer.getShort(pos + 28) & 0xffff;
            int extraLength = mappedByteBuffer.getShort(pos + 30) & 0xffff;
            int commentByteCount = mappedByteBuffer.getShort(pos + 32) & 0xffff;

            ((Buffer) mappedByteBuffer).position(pos + 46);
            // The name is copied with a relative get, so the position is set to the name's start
            // first and reset to 0 afterwards; every other read uses an absolute offset.
            mappedByteBuffer.get(array, 0, nameLength);
            ((Buffer) mappedByteBuffer).position(0);
            // Decoded with the platform default charset.
            final String name = new String(array, 0, nameLength);

            ZipEntry zipEntry = new ZipEntry(archivePath, file, name);
            zipEntry.compressionMethod =
                    mappedByteBuffer.getShort(pos + 10)
                            & 0xffff;
            zipEntry.crc32 = mappedByteBuffer.getInt(pos + 16) & 0xffffffffl;
            // Reads 8 bytes, but the mask keeps the low 32 bits, which in little-endian order are
            // the 4-byte field at offset 20; the same holds at offset 24 below.
            zipEntry.compressedSize = mappedByteBuffer
                    .getLong(pos + 20)
                    & 0xffffffffl;
            zipEntry.uncompressedSize = mappedByteBuffer
                    .getLong(pos + 24) & 0xffffffffl;
            zipEntry.length = mappedByteBuffer.getLong(pos + 24)
                    & 0xffffffffl;
            zipEntry.localHeaderOffset =
                    mappedByteBuffer.getInt(pos + 42)
                            & 0xffffffffl;
            ((Buffer) headerBuf).clear();
            // The data offset comes from the 30-byte local header, whose name and extra lengths
            // are read there; for example, a header at 0 with a 9-byte name and no extra puts the
            // data at 39.
            long localHeaderOffset = zipEntry.localHeaderOffset;
            try {
                raf.seek(localHeaderOffset);
                raf.readFully(headerBuf.array());

                if (headerBuf.getInt(0) != 0x04034b50) {
                    throw new IOException();
                }
                int fileNameLength = headerBuf.getShort(26) & 0xffff;
                int extraLength1 = headerBuf.getShort(28) & 0xffff;

                zipEntry.dataOffset = localHeaderOffset
                        + 30
                        + fileNameLength
                        + extraLength1;
            } catch (FileNotFoundException e) {
                // A failed header read is printed, and the entry is still stored with dataOffset
                // left at -1.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            entries.put(name, zipEntry);
            // Each central record is 46 fixed bytes plus its name, extra field and comment, which
            // gives the start of the next record.
            pos += (46 + nameLength + extraLength + commentByteCount);
        }
        } finally {
            // Closes the file on every exit, including each rejection thrown above.
            raf.close();
        }

    }

    public AssetFileDescriptor openFd(String path) {
        // A name not in entries returns null.
        ZipEntry zipEntry = entries.get(path);

        AssetFileDescriptor fd = null;
        if (zipEntry == null) {
            return null;
        }

        // Only stored entries (method 0) get a descriptor; compressed entries return null.
        if (zipEntry.compressionMethod == 0) {// STORED

            try {
                // Opens the whole archive file, and the AssetFileDescriptor narrows it to
                // dataOffset and length; if the file cannot be opened, the error is printed and
                // null is returned.
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(zipEntry.archiveFile, ParcelFileDescriptor.MODE_READ_ONLY);
                fd = new AssetFileDescriptor(pfd, zipEntry.dataOffset, zipEntry.length);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return fd;
    }

}
