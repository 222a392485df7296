/*
 * Holds the saved progress of one byte range of a download: the download it belongs to, its URL
 * and index, its start, end and current offsets, its state and the total resource length.
 * toContentValues() maps these fields to database column keys for writes. writeToParcel() and the
 * Parcel constructor, reached through CREATOR, carry the object across Android component or
 * process boundaries. The write order and the read order must match field for field, because a
 * Parcel stores values without names.
 */
package com.ralsavex.module.filetransfer.download.db;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @描述 分块下载的数据模型，对应分块下载表
 *
 */
public class ChunkDownloadModel implements Parcelable {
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
     * 当前分段下载索引
     */
    public int chunkIndex;
    /**
     * 开始偏移地址
     */
    public long startOffset;
    /**
     * 结束偏移地址
     */
    public long endOffset;
    /**
     * 当前偏移地址
     */
    public long currentOffset;
    /**
     * 状态
     */
    public int state;
    /**
     * 资源总大小
     */
    public long totalLength;


    public ChunkDownloadModel() {

    }

    /**
     * 得到数据DB对象
     *
     * @return 转换后的数据
     */
    public ContentValues toContentValues() {
        // If a Robust patch accepts this call, its result is returned instead of running the body;
        // otherwise isSupported is false and the normal mapping runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20122, new Class[]{}, ContentValues.class);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        // Keys are column names, not field names: downloadId goes under "id" and startOffset under
        // "start_offset", while chunkIndex keeps its camel-case spelling as the key.
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", downloadId);
        initialValues.put("url", url);
        initialValues.put("chunkIndex", chunkIndex);
        initialValues.put("start_offset", startOffset);
        initialValues.put("current_offset", currentOffset);
        initialValues.put("end_offset", endOffset);
        initialValues.put("state", state);
        initialValues.put("total_length", totalLength);
        return initialValues;
    }



    /**
     * Android's Parcelable support looks this field up by the name CREATOR, so it must stay
     * public, static and final.
     */
    public static final Creator<ChunkDownloadModel> CREATOR = new Creator<ChunkDownloadModel>() {
        public ChunkDownloadModel createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20124, new Class[]{Parcel.class}, ChunkDownloadModel.class);
            if (result.isSupported) {
                return (ChunkDownloadModel) result.result;
            }
            return new ChunkDownloadModel(source);
        }

        // Returns an array of the requested length filled with nulls, which Parcel uses for
        // typed-array reads.
        public ChunkDownloadModel[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 20125, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (ChunkDownloadModel[]) result.result;
            }
            return new ChunkDownloadModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20123, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Write order is id, url, chunkIndex, start, end, current, state, total. If a field is
        // added to only one side, every later read shifts; for example, a long would then be read
        // from where an int was written.
        dest.writeString(this.downloadId);
        dest.writeString(this.url);
        dest.writeInt(this.chunkIndex);
        dest.writeLong(this.startOffset);
        dest.writeLong(this.endOffset);
        dest.writeLong(this.currentOffset);
        dest.writeInt(this.state);
        dest.writeLong(this.totalLength);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Unlike the writer and the Creator, this
     * constructor has no patch hook.
     */
    public ChunkDownloadModel(Parcel in) {
        this.downloadId = in.readString();
        this.url = in.readString();
        this.chunkIndex = in.readInt();
        this.startOffset = in.readLong();
        this.endOffset = in.readLong();
        this.currentOffset = in.readLong();
        this.state = in.readInt();
        this.totalLength = in.readLong();
    }
}
