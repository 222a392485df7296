/*
 * Groups page records that share an overlap key into queues in a static concurrent map, and later
 * merges each finished group into one combined page record for reporting. addPage either opens a
 * queue for a new key and makes that record's trace current in PageTraceRegistry, or appends to an
 * existing queue and registers a copy of the head record's trace under the newcomer's trace key.
 * collectOverlapPages merges each queue whose overlap window has passed and removes its key.
 * Merging builds a fresh "pageLoading" root unit, copies each page's non-root units and attributes
 * under it, and nests call units by time with linkParentUnits. getFirstVisualName reads the
 * earliest page name in the current record's group.
 */
package com.networkbench.agent.impl.data.pageload;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.logging.ConfigSection;
import com.networkbench.agent.impl.data.type.PageData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.viewstatus.PageStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PageTraceManager {
    private static final String TAG = "OverLapView";
    public static final String PAGE_LOADING_METRIC = "pageLoading";
    //维护重叠页面map. key为重叠标识
    private static Map<String, ConcurrentLinkedQueue<PageRecord>> pageDataMap = new ConcurrentHashMap<>();
    /**
     * A group stays open while any record entered less than this many milliseconds ago; with 8000,
     * a record entered at t=10000 holds its group open until t=18000.
     */
    public static int overlapWindowMs = 8000;

    @VisibleForTesting
    public static void clearPageData() {
        pageDataMap.clear();
    }

    /**
     * Returns "" when there is no current record, the map is empty, the current record's key has
     * no queue, or anything throws; otherwise it returns the name of the queued record with the
     * smallest start time.
     */
    public static String getFirstVisualName() {
        String firstVC = "";
        try {
            ConfigSection logger =  AgentConfig.log;
            logger.info("11111 pageDataMap size:" + pageDataMap.size());
            if (PageRecord.current != null && pageDataMap.size() > 0) {
                String resourceIdentifier = PageRecord.current.getResourceIdentifier();
                ConcurrentLinkedQueue<PageRecord> pageRecord = pageDataMap.get(resourceIdentifier);
                if (pageRecord != null && pageRecord.size() > 0) {
                    PageRecord earliestRecord = earliestPage(pageRecord);
                    if (earliestRecord != null) {
                        firstVC = getPageName(earliestRecord);
                        logger.info("getFirstVCForVisual firstVC:" + firstVC);
                    }
                }
            }
        } catch (Throwable e) {
            AgentConfig.log.error("error getFirstVCForVisual", e);
        }
        return firstVC;
    }

    /**
     * Expired keys are gathered during the scan and removed afterwards, whether or not the merge
     * produced a reportable page, so each expired group is merged only once.
     */
    public static List<HarvestableArray> collectOverlapPages() {
        List<HarvestableArray> pageTraceResult = new ArrayList<>();
        ArrayList<String> pageKeys = new ArrayList<>();
        for (Map.Entry<String, ConcurrentLinkedQueue<PageRecord>> entry : pageDataMap.entrySet()) {
            ConcurrentLinkedQueue<PageRecord> pageDataQueue = entry.getValue();
            if (isOverlapExpired(pageDataQueue)) {
                pageKeys.add(entry.getKey().toString());
                PageRecord overlapPage = mergePages(pageDataQueue);
                Logger.debug(TAG, "overlap page is null");
                // Only pages that are neither discarded nor already reported get prepared; prepare
                // can leave a page invalid, so validity is tested after it.
                if (overlapPage != null && !overlapPage.isDiscarded() && !overlapPage.isReported()) {
                    overlapPage.prepare();
                    if (!overlapPage.isInvalid()) {
                        pageTraceResult.add(overlapPage);
                    }
                }
            }
        }
        for (String id : pageKeys) {
            pageDataMap.remove(id);
        }
        return pageTraceResult;
    }

    private static List<PageData> toPageDataList(ConcurrentLinkedQueue<PageRecord> pageDataQueue) {
        List<PageData> pageDatas = new ArrayList<PageData>();
        if (pageDataQueue.size() > 0) {
            for (PageRecord record : pageDataQueue) {
                pageDatas.add(record.getPageData());
            }
        }
        return pageDatas;
    }

    /**
     * Yields 0 for an empty queue, and a record whose entry time is not above 0 never replaces
     * that starting value.
     */
    private static long maxEntryTime(ConcurrentLinkedQueue<PageRecord> pageDataQueue) {
        long latestEntry = 0;
        if (pageDataQueue.size() > 0) {
            for (PageRecord record : pageDataQueue) {
                long entry = record.getEntryTime();
                if (latestEntry < entry) {
                    latestEntry = entry;
                }
            }
        }
        return latestEntry;
    }

    /**
     * A result of 0 means no record has an exit time above 0; mergePages then falls back to the
     * latest entry time.
     */
    private static long maxExitTime(ConcurrentLinkedQueue<PageRecord> pageDataQueue) {
        long laztestExit = 0;
        if (pageDataQueue.size() > 0) {
            for (PageRecord record : pageDataQueue) {
                long exit = record.getExitTime();
                if (laztestExit < exit) {
                    laztestExit = exit;
                }
            }
        }
        return laztestExit;
    }

    /**
     * A null record or key is ignored. For a known key, the appended record is registered with a
     * new PageTrace built from the head record's trace, so lookups by its trace key resolve to the
     * group's first trace. For a new key, the record's own trace is linked back to it, flagged as
     * first, made current, and registered under its trace key.
     */
    public static void addPage(PageRecord pageData, String key) {
        if (pageData == null || key == null) return;
        if (hasPages(key)) {
            ConcurrentLinkedQueue<PageRecord> pages = pageDataMap.get(key);
            PageRecord page = pages.peek();
            PageTraceRegistry.getInstance().put(pageData.getTraceKey(), new PageTrace(page.getPageTrace()));
            pages.add(pageData);
        } else {
            pageDataMap.put(key, newPageQueue(pageData));
            PageTrace pageTrace = pageData.getPageTrace();
            pageTrace.setPageRecord(pageData);
            pageTrace.isFirst = true;
            PageTraceRegistry.getInstance().setCurrent(pageTrace);
            PageTraceRegistry.getInstance().put(pageData.getTraceKey(), PageTraceRegistry.getInstance().getCurrent());
        }
    }

    /**
     * Returns false as soon as one record's age lies in [0, overlapWindowMs); a record with a
     * future entry time, which has a negative age, does not hold the group open, and an empty
     * queue counts as expired. Example: now=20000 with entries 11000 and 13000 gives ages 9000 and
     * 7000, and 7000 < 8000 keeps the group open.
     */
    private static boolean isOverlapExpired(ConcurrentLinkedQueue<PageRecord> pageDataQueue) {
        // Check if overlap window has expired
        for (PageRecord pageData : pageDataQueue) {
            if (System.currentTimeMillis() - pageData.getEntryTime() >= 0 && System.currentTimeMillis() - pageData.getEntryTime() < overlapWindowMs) {
                return false;
            }
        }
        return true;
    }

    private static void finishPage(PageRecord pageData) {
        pageData.finish();
    }

    public static boolean hasPages(String key) {
        if (pageDataMap.containsKey(key)) {
            return true;
        }
        return false;
    }

    private static ConcurrentLinkedQueue<PageRecord> newPageQueue(PageRecord pageDataRecord) {
        ConcurrentLinkedQueue<PageRecord> pageDatas = new ConcurrentLinkedQueue<>();
        pageDatas.add(pageDataRecord);
        return pageDatas;
    }

    private static String getPageName(PageRecord pageData) {
        return pageData.getPageName();
    }

    /**
     * 多页面merge
     */
    public static PageRecord mergePages(ConcurrentLinkedQueue<PageRecord> pages) {
        PageRecord mergedPage = null;
        PageRecord earliestPage = earliestPage(pages);
        if (earliestPage != null) {
            finishPage(earliestPage);
            long startTimestamp = earliestPage.getStartTime();
            long endTimestamp = maxEntryTime(pages);
            long endTimestampExit = maxExitTime(pages);
            if (endTimestampExit == 0) {
                endTimestampExit = endTimestamp;
            }
            long baseTime = startTimestamp;
            long interactiveTime = endTimestamp - startTimestamp;
            long sessionDuration = endTimestampExit - startTimestamp;
            PageTrace pageTrace = earliestPage.getPageTrace();
            PageData mergedPageData = buildPageData(toPageDataList(pages), baseTime, endTimestampExit, endTimestamp);
            mergedPage = new PageRecord(3, interactiveTime, sessionDuration, pageTrace, mergedPageData, earliestPage.getSource());
        }
        return mergedPage;
    }

    /**
     * Because the comparison is strict, records with equal start times resolve to the one met
     * first in queue order.
     */
    private static PageRecord earliestPage(ConcurrentLinkedQueue<PageRecord> pages) {
        PageRecord earliestPage = null;
        if (pages.size() > 0) {
            for (PageRecord activityData : pages) {
                if (earliestPage == null) {
                    earliestPage = activityData;
                }
                if (earliestPage.getStartTime() > activityData.getStartTime()) {
                    earliestPage = activityData;
                }
            }
        }
        return earliestPage;
    }

    /**
     * 创建页面汇总 页面数据
     */
    private static PageData buildPageData(List<PageData> pages, long rootTimestamp, long latestExit, long latestEntry) {
        PageData mengePageData = newPageData(rootTimestamp, latestExit, latestEntry);
        for (PageData pageData : pages) {
            mergeInto(pageData, mengePageData);

            //合并页面状态
            if (pageData.hasStatus()) {
                mengePageData.setHasStatus(true);
                if (pageData.getStatus() != PageStatus.PAGE_STATUS_TIMEOUT) {
                    mengePageData.setStatus(pageData.getStatus());
                }
            }
        }
        linkParentUnits(mengePageData.getUnits(), mengePageData.getRootUnit());
        return mengePageData;
    }

    /**
     * The "pageLoading" metric name is what mergeInto uses to skip each page's own root, and
     * callType 1 makes this root a candidate in linkParentUnits.
     */
    private static NBSTraceUnit newPageUnit(long entryTimestamp) {
        NBSTraceUnit rootUnit = new NBSTraceUnit(entryTimestamp);
        rootUnit.metricName = PAGE_LOADING_METRIC;
        rootUnit.setUnitThreadWithUIThread();
        rootUnit.segmentType = 0;
        rootUnit.callType = 1;
        rootUnit.nodeType = 2;
        return rootUnit;
    }

    /**
     * 创建合并页面session
     */
    private static PageData newPageData(long entryTimestamp, long latestExit, long latestEntry) {
        // The root unit starts at the group's earliest start time, and the latest entry and exit
        // times are stored alongside it.
        PageData mergedPageData = new PageData(newPageUnit(entryTimestamp));
        mergedPageData.setLastEntryTime(latestEntry);
        mergedPageData.setLastExitTime(latestExit);
        return mergedPageData;
    }

    /**
     * 合并重叠页面
     */
    private static void mergeInto(PageData source, PageData target) {
        if (source.getUnits() == null) return;
        for (Map.Entry<UUID, NBSUnit> unitEntry : source.getUnits().entrySet()) {
            //如果根节点存在，就不需要加进去
            if (unitEntry.getValue().metricName != null && !unitEntry.getValue().metricName.equals(PAGE_LOADING_METRIC)) {
                //更新父节点
                if (unitEntry.getValue().parentUUID == source.getRootUnit().myUUID) {
                    unitEntry.getValue().parentUUID = target.getRootUnit().myUUID;
                }
                //合拼页面的UUID有可能出现重复
                if (!target.getUnits().containsKey(unitEntry.getKey())) {
                    target.getUnits().put(unitEntry.getKey(), unitEntry.getValue());
                }
            }
        }
        // Gives the source page's root the merged root's UUID, so the source page and the merged
        // data name the same root.
        source.getRootUnit().myUUID = target.getRootUnit().myUUID;
        target.getAttributes().putAll(source.getAttributes());
    }

    // 为每个调用单元挂到时间上包含它的最近单元下，找不到时挂到根单元下
    public static void linkParentUnits(Map<UUID, NBSUnit> units, NBSUnit rootUnit) {
        Object[] unitArray = units.values().toArray();
        List<NBSUnit> parentList = new ArrayList<>();
        for (int i = 0; i < unitArray.length; i++) {
            if (((NBSTraceUnit) unitArray[i]).callType == 1) {
                parentList.add((NBSTraceUnit) unitArray[i]);
            }
        }

        for (int i = 0; i < parentList.size(); i++) {
            NBSUnit unit = null;
            for (int j = 0; j < parentList.size(); j++) {
                if (
                        parentList.get(i).entryTimestamp > parentList.get(j).entryTimestamp &&
                                parentList.get(i).entryTimestamp < parentList.get(j).exitTimestamp &&
                                (unit == null || unit.entryTimestamp < parentList.get(j).entryTimestamp)) {
                    unit = parentList.get(j);
                }
            }
            if (unit != null) {
                parentList.get(i).parentUUID = unit.myUUID;
            }
            // A unit with no containing unit is put under the root, replacing any parent it
            // already had; the root itself is skipped so it never points to itself.
            if (parentList.get(i).parentUUID == null || unit == null) {
                if (!parentList.get(i).equals(rootUnit)) {
                    parentList.get(i).parentUUID = rootUnit.myUUID;
                }
            }
        }
    }

}
