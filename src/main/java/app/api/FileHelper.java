package app.api;

import java.io.File;

/**
 * File operations of ServiceRegistry.deviceImpl (FileUtil).
 */
public interface FileHelper {
  boolean createNewFile(File file);
  byte[] readFileBytes(File file);
  String getFileMd5(File file);
  void deleteFileAsync(File file, CompletionCallback<Boolean> completionCallback);

  /** Creates the missing folders above file; true when its parent folder exists afterwards. */
  default boolean createParentDirs(File file) {
    File parent = file.getAbsoluteFile().getParentFile();
    return parent == null || parent.isDirectory() || parent.mkdirs();
  }

  /** Copies the file at fromPath over toPath; false when the copy fails. */
  /** Writes the bytes to the file (appended when append is true); false when the write fails. */
  default boolean writeBytesToFileSync(File file, byte[] bytes, boolean append) {
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(file, append)) {
      out.write(bytes);
      return true;
    } catch (java.io.IOException e) {
      return false;
    }
  }

  default boolean copy(String fromPath, String toPath) {
    try {
      java.nio.file.Files.copy(new File(fromPath).toPath(), new File(toPath).toPath(),
          java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (java.io.IOException e) {
      return false;
    }
  }
}
