/*
 * Static helpers used by the transfer code for files, lists and strings: creating, deleting and
 * measuring files, hashing file contents or text with MD5, and null-tolerant list and string
 * checks. isNullOrEmpty and fileExists guard the file operations, and isEmpty guards the list
 * ones. Most methods report failure through a return value (false, 0, null or an empty string)
 * rather than throwing. toThreadName differs: it wraps a missing MD5 or UTF-8 support in a
 * RuntimeException. Each method with a PatchProxy call first lets a redirected implementation
 * answer and returns that result when it is supported.
 */
package app.transfer.db;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.debug2.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 文件助手,处理一些IO操作
 */
public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false for a null or empty path, or when createNewFile throws, for example because
     * the parent directory is missing. The boolean from createNewFile is not checked, so a file
     * that already exists still yields true.
     */
    public static boolean createFile(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 20065, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isNullOrEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        try {
            file.createNewFile();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the lowercase 32-digit hex MD5 of a regular file. It returns an empty string when
     * the path is missing, names a directory, or reading fails. Once the file checks pass, the
     * elapsed time is logged on every exit path.
     */
    public static String getFileMd5(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 20067, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logStart("开始计算md5 ---> ");
        if (!fileExists(filePath)) {
            return "";
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            // Reads in chunks of 10 MiB (10485760 bytes), feeding only the filled part of each
            // chunk to the digest.
            byte[] buffer = new byte[10485760];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file, and a zero result also ends the loop.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            // Signum 1 makes the 16 digest bytes a non-negative number, so toString(16) never adds
            // a minus sign. It does drop leading zeros: a digest starting with byte 0x0a gives 31
            // digits and gets one "0" prepended.
            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
            String md5;
            // left-pad with zeros up to 32 hex digits
            for (md5 = String.valueOf(bigInteger.toString(16)); md5.length() < 32; md5 = "0" + md5) {
            }
            // Closed here on success. Each catch below closes the stream itself, since there is no
            // finally block.
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            DebugLog.logStart("md5计算结束 ---> 花费时间为（ms）： " + (System.currentTimeMillis() - currentTimeMillis));
            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            DebugLog.logStart("md5计算结束 ---> 花费时间为（ms）： " + (System.currentTimeMillis() - currentTimeMillis));
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            DebugLog.logStart("md5计算结束 ---> 花费时间为（ms）： " + (System.currentTimeMillis() - currentTimeMillis));
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            DebugLog.logStart("md5计算结束 ---> 花费时间为（ms）： " + (System.currentTimeMillis() - currentTimeMillis));
            return "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            DebugLog.logStart("md5计算结束 ---> 花费时间为（ms）： " + (System.currentTimeMillis() - currentTimeMillis));
            throw th;
        }
    }

    /**
     * Returns the element at i, or null for a null or empty list or an index outside 0..size-1.
     * With size 3, both i = 3 and i = -1 give null. A null result can also mean a stored null
     * element.
     */
    @Nullable
    public static <V> V getItem(List<V> list, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(i)}, null, changeQuickRedirect, true, 20061, new Class[]{List.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        if (isEmpty(list)) {
            return null;
        }
        if (i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
    }

    /**
     * A null list counts as size 0.
     */
    public static int getSize(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 20069, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Only null and "" count as empty, so a string of spaces such as " " returns false.
     */
    public static boolean isNullOrEmpty(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 20059, new Class[]{String.class}, Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : text == null || "".equals(text);
    }

    /**
     * Null lists and zero-size lists both count as empty.
     */
    public static boolean isEmpty(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 20060, new Class[]{List.class}, Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : list == null || list.size() == 0;
    }

    /**
     * True only for an existing regular file; a directory path returns false.
     */
    public static boolean fileExists(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 20066, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isNullOrEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * Produces the same 32-character lowercase hex MD5 format as getFileMd5, but from the UTF-8
     * bytes of text, so equal text always maps to the same name. A null text fails in getBytes
     * with a NullPointerException.
     */
    public static String toThreadName(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 20063, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0..255, so -1 becomes 255 and prints
                // "ff". Values below 16 get a leading "0", so 10 prints "0a" and every byte takes
                // two characters.
                int i = b & 255;
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    /**
     * 删除文件；路径为空、文件不存在或删除失败时返回 false
     */
    public static boolean deleteFile(String filePath) {
        // Directories also pass the exists check. delete removes an empty directory but returns
        // false for a non-empty one.
        if (isNullOrEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    /**
     * 文件长度（字节）；不是已存在的普通文件时为 0
     */
    public static long fileLength(String filePath) {
        // Directories and missing paths give 0, because fileExists accepts only regular files.
        return fileExists(filePath) ? new File(filePath).length() : 0L;
    }

    /**
     * 是否为在线地址（http:// 或 https:// 开头）
     */
    public static boolean matchOnLineUrl(String url) {
        if (isNullOrEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 删掉已缓存的文件再建一个空文件，资源变化后从头下载
     */
    public static boolean recreateCachedFile(String filePath) {
        // The delete result is ignored, so a missing file does no harm. The return value comes
        // from createFile alone, which is true even if delete failed and the old file remains.
        deleteFile(filePath);
        return createFile(filePath);
    }
}
