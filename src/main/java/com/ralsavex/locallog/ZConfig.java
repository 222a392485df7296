/*
 * A serializable holder for a logging configuration parsed from JSON, with a collect section and
 * an upload section. parse turns a JSON string into an instance through FileUtils.parseJson, and
 * the getters return the fields that parsing filled. The nested classes have only private fields
 * and getters, so nothing in this code assigns their values except parsing.
 */
package com.ralsavex.locallog;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.FileUtils;

import java.io.Serializable;

public class ZConfig implements Serializable
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private CollectConfig collectConfig;

    private UploadConfig uploadConfig;

    /**
     * Returns null for null or empty input and for any exception thrown while parsing, so callers
     * must check for null, because errors are not passed on.
     */
    public static ZConfig parse(String json)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 19365,
                new Class[]{String.class}, ZConfig.class);
        if (result.isSupported)
        {
            return (ZConfig) result.result;
        }
        if (TextUtils.isEmpty(json))
        {
            return null;
        }
        try
        {
            return (ZConfig) FileUtils.parseJson(json, ZConfig.class);
        }
        catch (Exception ignored)
        {

        }
        return null;
    }

    public CollectConfig getCollectConfig()
    {
        return collectConfig;
    }

    public UploadConfig getUploadConfig()
    {
        return uploadConfig;
    }

    /**
     * Has only getters, so within this code its fields are set only through parse.
     */
    public static class CollectConfig implements Serializable
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String level;

        private String[] mparams;

        public String getLevel()
        {
            return level;
        }

        public String[] getMparams()
        {
            return mparams;
        }
    }

    /**
     * Like CollectConfig, it exposes its parsed fields only through getters and has no setters.
     */
    public static class UploadConfig implements Serializable
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String startDate;

        private String endDate;

        private String[] levels;

        private String uploadCategory;

        public String getEndDate()
        {
            return endDate;
        }

        public String[] getLevels()
        {
            return levels;
        }

        public String getStartDate()
        {
            return startDate;
        }

        public String getUploadCategory()
        {
            return uploadCategory;
        }
    }
}
