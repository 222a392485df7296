package i.stream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Copies one stream into another in 4096-byte chunks and reports how many bytes moved; it neither
 * flushes nor closes either stream.
 */
public class StreamUtils {

    public static final int DEFAULT_FLAGS = 0;

    static {
        char separator = File.separatorChar;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }

    public static int copy(InputStream ins, OutputStream outs) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        int bytesRead;
        while (true) {
            bytesRead = ins.read(buffer);
            if (-1 == bytesRead) {
                break;
            }
            total += bytesRead;
            outs.write(buffer, 0, bytesRead);
        }
        // The count is kept in a long so streams longer than Integer.MAX_VALUE bytes do not wrap;
        // for those every byte is still copied but -1 is returned.
        if (total > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) total;
    }

}
