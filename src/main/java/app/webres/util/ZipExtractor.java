/*
 * Extracts the ZIP archive at filePath into descDir and returns true only when every entry has
 * been written. unzip reads entries in order, and each target path must pass ensureInside before
 * anything is created. It creates the missing folders, then copies the file bytes in 1024-byte
 * chunks. Anything thrown stops extraction and gives false, and entries already written stay on
 * disk.
 */
package app.webres.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import i.d0.i.h0.g.log.WebResourceLog;

/**
 * zip解压
 */
public class ZipExtractor {

    /**
     * Every Throwable, including an IOException from ensureInside, is caught here and its stack
     * trace printed, so callers see only the boolean result.
     */
    public static boolean unzip(String filePath, String descDir) {
        boolean flag = false;
        File file = null;
        FileInputStream is = null;
        FileOutputStream fos = null;
        ZipInputStream zipIs = null;

        int BUFFER = 1024;
        try {
            is = new FileInputStream(filePath);
            zipIs = new ZipInputStream(is);
            File pathFile = new File(descDir);
            if (!pathFile.exists()) {
                // mkdir creates only this last level, so the parent of descDir must already exist.
                pathFile.mkdir();
            }
            File baseDir = new File(descDir + File.separator);
            ZipEntry entry = null;
            String fileNames = null;
            //循环读取ZIP文件中每一个ZipEntry
            while ((entry = zipIs.getNextEntry()) != null) {
                fileNames = entry.getName();
                WebResourceLog.logInfo("zip unfold:" + fileNames);
                if (entry.isDirectory()) {
                    // ZipEntry.isDirectory is true when the name ends in '/', and this removes
                    // that last character: "img/" becomes "img".
                    fileNames = fileNames.substring(0, fileNames.length() - 1);
                    file = new File(descDir + File.separator + fileNames);
                    // The check runs before mkdirs, so no folder is made outside descDir.
                    ensureInside(baseDir, file);
                    file.mkdirs();

                } else {
                    file = new File(descDir + File.separator + fileNames);
                    ensureInside(baseDir, file);
                    //创建所有文件夹
                    File parent = null;
                    // Parent folders are built one level at a time. For "a/b/c.html" the split
                    // gives [a, b, c.html], and the loop creates a and then b, skipping the file
                    // name.
                    String[] parentName = fileNames.split(File.separator);
                    parent = new File(descDir);
                    for (int i = 0; i < parentName.length - 1; i++) {
                        parent = new File(parent, parentName[i]);
                        if (!parent.exists()) {
                            parent.mkdir();
                        }
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[BUFFER];
                    int len = 0;
                    //循环读取文件内容
                    while ((len = zipIs.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    //提交在OutputStream中所有的缓冲信息
                    fos.flush();
                    fos.close();
                }
                WebResourceLog.logInfo("zip unfold:" + fileNames + "done");
            }
            flag = true;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(zipIs);
        }
        return flag;
    }

    private static void ensureInside(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Adding the separator stops a sibling from matching by prefix. With base /data/out, the
        // path /data/outside fails because it does not start with /data/out/.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("zip entry is outside of the target dir: " + file.getPath());
        }
    }

}
