/*
 * Reads a log file line by line, keeping the current line and, when that line begins with a
 * timestamp, its parsed time and date prefix. The constructor skips the first line. advance reads
 * the next line only after the caller has emptied line, and at end of file it sets ended and
 * closes the file.
 */
package i.b0.g.logreader;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogFileReader {

    public String dateKey;
    public long timestamp;
    public String line;
    public boolean ended = false;
    public RandomAccessFile reader;

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yy-MM-dd HH:mm:ss", Locale.getDefault());

    public LogFileReader(File file) throws IOException {
        reader = new RandomAccessFile(file, "r");
        reader.readLine();
    }

    public void close() throws IOException {
        if(reader != null) {
            reader.close();
        }
    }

    public void advance() throws IOException {
        if (TextUtils.isEmpty(line)) {
            line = reader.readLine();
            if (line == null) {
                ended = true;
                reader.close();
                // Setting reader to null lets close() skip the already closed file.
                reader = null;
                return;

            } else {
                try {
                    if (!TextUtils.isEmpty(line)) {
                        // the line starts with its timestamp
                        if (line.length() > 20) {
                            timestamp = DATE_FORMAT.parse(line.substring(0, 19))
                                    .getTime();
                            dateKey = line.substring(0, 10);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
