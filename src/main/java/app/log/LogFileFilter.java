/*
 * Selects log files from a fixed layout: the log directory holds tag directories, each holding
 * directories named by a date in y-M-d form, under which files are collected at any depth. A date
 * directory is kept when its parsed time is at or after startTime and, if endTime is positive, at
 * or before endTime; each file in it is then kept only if its name prefix matches one of the tags.
 * Instances come only from FileFilterBuilder, which turns the date strings into these millisecond
 * bounds.
 */
package app.log;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志文件过滤类规则用来对文件分组<br /> 包括
 * <ol>
 * <li>如果日志等级不为空，除了日志等级符合的之外均忽略</li>
 * <li>存在开始时间，则符合开始时间之前的均被忽略</li>
 * <li>存在结束时间，则符合结束时间之后的均被忽略</li>
 * </ol>
 */
public class LogFileFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * log dir
     */
    public File dir;

    /**
     * levels
     */
    public String[] tags;

    /**
     * start time
     */
    public long startTime;

    /**
     * end time
     */
    public long endTime;

    /**
     * private instance
     */
    private LogFileFilter(File dir, String[] tags, long startTime, long endTime) {
        this.dir = dir;
        this.tags = tags;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * list files according to the tags, date
     */
    public List<File> listFilesByRule() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19337, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List<File>) proxy.result;
        }
        if (dir == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        File[] tagDir = dir.listFiles();
        // Parses directory names with the default locale and time zone, as the builder does for
        // its bounds, so both sides compare as local midnight of their day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("y-M-d");
        // listFiles returns null when dir is not a readable directory; an empty list is returned then.
        if (tagDir == null) {
            return files;
        }
        for (File file : tagDir) {
            // Plain files at the top level and at the date level are skipped; only directories are
            // descended into.
            if (!file.isFile()) {
                File[] subFiles = file.listFiles();
                if (subFiles == null) {
                    continue;
                }
                for (File subFile : subFiles) {
                    if (!subFile.isFile()) {
                        // the dir name is the date
                        long time;
                        try {
                            // parse reads from the start of the name, so a date followed by extra
                            // text still passes; a name that does not parse is skipped.
                            time = dateFormat.parse(subFile.getName()).getTime();
                        } catch (Exception e) {
                            continue;
                        }
                        if (time < startTime) {
                            // compare with start time
                            continue;
                        } else if (endTime > 0) {
                            // set endtime
                            if (time <= endTime) {
                                collectFiles(files, subFile);
                            }
                        } else {
                            collectFiles(files, subFile);
                        }
                    }
                }
            }
        }
        return files;
    }

    /**
     * collect files
     */
    public final void collectFiles(List<File> files, File dir) {
        if (PatchProxy.proxy(new Object[]{files, dir}, this, changeQuickRedirect, false, 19338, new Class[]{List.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty or unreadable directories add nothing; recursion into subdirectories collects
        // matching files at any depth.
        File[] tempFiles = dir.listFiles();
        if (tempFiles == null || tempFiles.length < 1) {
            return;
        }
        for (File temp : tempFiles) {
            if (temp.isDirectory())
                collectFiles(files, temp);
            else if (isTargetTag(temp))
                files.add(temp);
        }
    }

    /**
     * the file is target level
     */
    private boolean isTargetTag(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19339, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null or empty tag list matches nothing; otherwise the prefix from getTagFromFileName
        // must equal a non-empty tag exactly, case included, so info_1.log matches only the tag
        // info.
        if (tags != null && tags.length > 0) {
            String fileTag = LogLevelValidator.getTagFromFileName(file.getName());
            for (String ltag : tags) {
                if (!TextUtils.isEmpty(ltag) && ltag.equals(fileTag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects settings through public fields; build is the only way to create a LogFileFilter,
     * since its constructor is private.
     */
    public static class FileFilterBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * log dir
         */
        public File dir;

        /**
         * levels
         */
        public String[] tags;

        /**
         * start date
         */
        public String startDate;

        /**
         * end date
         */
        public String endDate;

        /**
         * build；目录、等级或开始日期无效时返回 null
         */
        public LogFileFilter build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19340, new Class[0], LogFileFilter.class);
            if (proxy.isSupported) {
                return (LogFileFilter) proxy.result;
            }
            // Tags must be present but are not checked against LogLevelValidator here.
            if (dir == null || tags == null || tags.length <= 0) {
                return null;
            }
            long startTime = 0, endTime = 0;
            SimpleDateFormat format = new SimpleDateFormat("y-M-d");
            // A start date is required: an empty or unparsable one fails the whole build, unlike
            // the end date.
            if (!TextUtils.isEmpty(startDate)) {
                try {
                    startTime = format.parse(startDate).getTime();
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
            // The added offset is 82,800,000 + 3,540,000 + 59,000 = 86,399,000 ms, one second
            // short of a day, so the directory for the end date itself still passes the time <=
            // endTime check.
            if (!TextUtils.isEmpty(endDate)) {
                try {
                    // 结束日期当天的 23:59:59
                    endTime = format.parse(endDate).getTime() + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000;
                } catch (Exception e) {
                    // An unparsable end date becomes 0, which listFilesByRule treats as having no
                    // upper bound.
                    endTime = 0;
                }
            }
            return new LogFileFilter(dir, tags, startTime, endTime);
        }
    }
}
