/*
 * Holds one File in a final field set by the constructor.
 */
package app.welsatix.settings;

import java.io.File;

public class FileWrapper {

    public final File file;

    public FileWrapper(File file) {
        this.file = file;
    }
}
