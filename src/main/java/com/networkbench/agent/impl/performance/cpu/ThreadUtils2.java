/*
 * Lists the numeric entries of /proc/self/task as thread ids and caches the process id.
 */
package com.networkbench.agent.impl.performance.cpu;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ThreadUtils2 {
  /**
   * -1 means the pid has not been read yet; the first getPid call fills it in.
   */
  public static int pid = -1;

  public static ArrayList<Long> listThreadIds() {
    final ArrayList<Long> list = new ArrayList<Long>();
    File[] files =
        new File("/proc/self/task/").listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            // Keeps only names that parse as a number, so any other entries are left out.
            try {
              Long.parseLong(name);
            } catch (NumberFormatException e) {
              return false;
            }
            return true;
          }
        });
    for (File file: files) {
      list.add(Long.parseLong(file.getName()));
    }
    return list;
  }

  public static int getPid() {
    if (pid == -1) {
      pid = android.os.Process.myPid();
    }
    return pid;
  }
}
