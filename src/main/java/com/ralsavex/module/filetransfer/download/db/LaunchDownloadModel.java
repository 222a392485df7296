/*
 * Describes one whole download task: its identifier, source URL and local file path, bytes done
 * and total, the ETag and Last-Modified validators, the connection count, whether resuming is
 * supported, its state and an MD5 string. As with the per-chunk model, toContentValues() turns it
 * into column-keyed values for database writes. writeToParcel(), the Parcel constructor and
 * CREATOR flatten and rebuild it. The field order in writeToParcel and in the Parcel constructor
 * must stay identical.
 */
package com.ralsavex.module.filetransfer.download.db;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 下载任务的数据模型
 */
public class LaunchDownloadModel implements Parcelable {
    /**
     * Robust hot-patch hook consulted by the PatchProxy calls below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 下载ID
     */
    public String downloadId;

    /**
     * 下载路径
     */
    public String url;

    /**
     * 本地存储路径
     */
    public String localPath;

    /**
     * 已下载大小
     */
    public long sofarBytes;

    /**
     * 总大小
     */
    public long totalBytes;

    /**
     * RFC 7232
     * <p>
     * ETag:实体标头用于文档的特定版本的标识符（唯一）
     */
    public String etag;

    /**
     * RFC 7232
     * <p>
     * Last-Modified:当资源创建或最后修改时的日期和时间。
     */
    public String lastModified;

    /**
     * 开启的下载线程
     */
    public int connectionCount;

    /**
     * 是否支持断点续传
     */
    public boolean isSupportBreakPoint;


    /**
     * 任务状态
     */
    public int state;

    /**
     * MD5
     */
    public String md5;


    public LaunchDownloadModel() {

    }



    /**
     * 得到数据DB对象
     *
     * @return 转换后的数据
     */
    public ContentValues toContentValues() {
        // A Robust patch that accepts this call supplies the ContentValues instead of the mapping
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20127, new Class[]{}, ContentValues.class);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        // Progress fields go under the shorter keys "sofar" and "total", and multi-word fields use
        // underscored keys such as "local_path".
        ContentValues cv = new ContentValues();
        cv.put("id", downloadId);
        cv.put("url", url);
        cv.put("local_path", localPath);
        cv.put("sofar", sofarBytes);
        cv.put("total", totalBytes);
        cv.put("etag", etag);
        cv.put("last_modified", lastModified);
        cv.put("connection_count", connectionCount);
        // The flag is put as a Boolean; when inserted through SQLiteDatabase it is bound as 1 or
        // 0, because SQLite has no boolean type.
        cv.put("is_support_break_point", isSupportBreakPoint);
        cv.put("state", state);
        cv.put("md5", md5);
        return cv;
    }


    /**
     * Android locates this creator by the field name CREATOR when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Creator<LaunchDownloadModel> CREATOR = new Creator<LaunchDownloadModel>() {
        public LaunchDownloadModel createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20129, new Class[]{Parcel.class}, LaunchDownloadModel.class);
            if (result.isSupported) {
                return (LaunchDownloadModel) result.result;
            }
            return new LaunchDownloadModel(source);
        }

        // Allocates a null-filled array of the given size for Parcel's typed-array reads.
        public LaunchDownloadModel[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 20130, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (LaunchDownloadModel[]) result.result;
            }
            return new LaunchDownloadModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a Robust patch handles the write, nothing below is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20128, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The sequence is three strings, two longs, two strings, an int, a byte, an int and a
        // string. Reading etag before totalBytes, for instance, would treat the long's bytes as a
        // string.
        dest.writeString(this.downloadId);
        dest.writeString(this.url);
        dest.writeString(this.localPath);
        dest.writeLong(this.sofarBytes);
        dest.writeLong(this.totalBytes);
        dest.writeString(this.etag);
        dest.writeString(this.lastModified);
        dest.writeInt(this.connectionCount);
        // Parcel has no boolean write here, so the flag travels as one byte: 1 for true and 0 for
        // false.
        dest.writeByte(this.isSupportBreakPoint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state);
        dest.writeString(this.md5);
    }

    /**
     * Mirrors writeToParcel's order exactly and has no patch hook of its own.
     */
    public LaunchDownloadModel(Parcel in) {
        this.downloadId = in.readString();
        this.url = in.readString();
        this.localPath = in.readString();
        this.sofarBytes = in.readLong();
        this.totalBytes = in.readLong();
        this.etag = in.readString();
        this.lastModified = in.readString();
        this.connectionCount = in.readInt();
        // Any nonzero byte becomes true, which matches the 1 that writeToParcel writes for true.
        this.isSupportBreakPoint = in.readByte() != 0;
        this.state = in.readInt();
        this.md5 = in.readString();
    }
}
