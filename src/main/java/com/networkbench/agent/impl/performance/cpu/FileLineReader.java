/*
 * Opens files for line-by-line reading and feeds each line to a callback. A missing, unreadable or
 * unopenable file becomes a silent no-op, and a reader that was opened is closed afterwards.
 */
package com.networkbench.agent.impl.performance.cpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileLineReader {

    public interface LineCallback {
        boolean onLine(String line);
    }

    /**
     * Returns null instead of throwing when the file is null, absent, unreadable or fails to open,
     * so callers need to check only for null.
     */
    public static BufferedReader openReader(File file) {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        if (!file.canRead()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file), 10000);
        } catch (Exception e) {
        }
        return bufferedReader;
    }

    public static void closeQuietly(BufferedReader cls) {
        if (cls == null) {
            return;
        }
        try {
            cls.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void readLinesFromPath(String path, LineCallback callback) {
        if (path == null) {
            return;
        }
        readLinesFromFile(new File(path), callback);
    }

    /**
     * Delivers every line in order until end of file; the callback's boolean result is ignored, so
     * it cannot stop the read early. An IOException ends the read after its stack trace is
     * printed.
     */
    private static void readLinesFromFile(File file, LineCallback callback) {
        if (callback == null) {
            return;
        }
        BufferedReader openReader = openReader(file);
        if (openReader == null) {
            return;
        }
        try {
            while (true) {
                String readLine = openReader.readLine();
                if (readLine == null) {
                    return;
                }
                callback.onLine(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(openReader);
        }
    }
}
