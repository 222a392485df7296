/*
 * Streams a byte range of a local file as an OkHttp request body, starting from a resume offset
 * inside that range. writeTo seeks to startPos + resumePos, copies the file to the sink in
 * buffer-sized reads with a flush after each, and reports the running count to the optional
 * ProgressListener. Read and I/O errors are printed and rethrown unchecked, so they leave writeTo
 * as a failure of the call.
 */
package chunk.upload;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ChunkRequestBody extends RequestBody {
    public File file;
    public ProgressListener listener;
    public static MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
    public int bufferSize = 2048;

    public long startPos;
    public long endPos;
    public long resumePos;

    public ChunkRequestBody(File file, long startPos, long endPos, long resumePos, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
        this.startPos = startPos;
        // An endPos of 0 means the range runs to the end of the file, taken from file.length() at
        // construction time.
        this.endPos = (endPos == 0 ? file.length() : endPos);
        this.resumePos = resumePos;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return MEDIA_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            // The total handed to the listener is endPos - startPos, while the loop below stops
            // once endPos - startPos + 1 bytes have been counted.
            long fileLength = endPos - startPos;
            // Counting starts at resumePos and the seek below goes to startPos + resumePos, so
            // reading continues from the resume point.
            long bytesWrite = resumePos;
            byte[] buffer = new byte[bufferSize];

            // The file is opened in "r" mode since it is only read.
            RandomAccessFile accessFile = new RandomAccessFile(file, "r");
            try {
                accessFile.seek(startPos + resumePos);  // 调到起点
                int len;
                while (true) {
                    // Each read is capped at the bytes still left. Example: startPos 0, endPos
                    // 4999 and resumePos 0 leave 5000 bytes, read as 2048, 2048, then 904, after
                    // which the remainder is 0 and the loop ends.
                    if (endPos - startPos + 1 - bytesWrite < bufferSize) {
                        len = accessFile.read(buffer, 0, (int) (endPos - startPos + 1 - bytesWrite));
                    } else {
                        len = accessFile.read(buffer, 0, bufferSize);
                    }
                    if (len != -1) {
                        sink.write(buffer, 0, len);

                        sink.flush();
                        // 计算上传进度
                        bytesWrite += len;

                        // 通知监听器返回上传信息
                        if (listener != null) {
                            listener.onProgress(bytesWrite, fileLength);
                        }
                    } else {
                        // 文件已读完
                        break;
                    }
                    if (endPos - startPos + 1 - bytesWrite <= 0) {
                        break;
                    }
                }
                // A final call reports the full total, even when the file ended early and fewer
                // bytes were counted.
                if (listener != null) {
                    listener.onProgress(fileLength, fileLength);
                }
            } finally {
                accessFile.close();
            }
        } catch (FileNotFoundException e) {
            // Errors are printed and rethrown, so a read failure fails the call.
            e.printStackTrace();
            ChunkRequestBody.<RuntimeException>rethrow(e);
        } catch (IOException e) {
            e.printStackTrace();
            ChunkRequestBody.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws a checked exception without declaring it: the cast to T is erased at runtime, and
     * binding T to RuntimeException at the call site satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
