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
}
