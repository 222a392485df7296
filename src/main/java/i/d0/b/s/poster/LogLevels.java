package i.d0.b.s.poster;

import java.io.File;
import java.io.IOException;

/**
 * File preparation for the poster saver.
 */
public final class LogLevels {

    private LogLevels() {
    }

    /**
     * Creates the file's missing parent folders and the empty file; true when the file can then be
     * written.
     */
    public static boolean prepareFile(File file) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            return false;
        }
        try {
            return (file.exists() || file.createNewFile()) && file.canWrite();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
