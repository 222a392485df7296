/*
 * Holds the upload progress of one chunk of a task as a byte range with a current position, a
 * state and a total length. It turns that into a ContentValues row for a database write, and to
 * and from an Android Parcel. writeToParcel and the Parcel constructor handle the same eight
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 * toContentValues, writeToParcel and the CREATOR methods first ask PatchProxy for a supported
 * result and return it instead of running their own body.
 */
package com.ralsavex.module.filetransfer.upload.db;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChunkUploadModel implements Parcelable {
    /**
     * Static hook handed to PatchProxy by toContentValues and writeToParcel; the CREATOR carries
     * its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String taskId;
    public String host;
    public int chunkIndex;
    /**
     * 文件的开始位置
     */
    public long startOffset;
    /**
     * 文件的结束位置
     */
    public long endOffset;
    /**
     * 文件的当前上传位置
     */
    public long currentOffset;
    public int state;
    public long totalLength;


    /**
     * 转换为写入数据库的ContentValues
     */
    public ContentValues toContentValues() {

        // When PatchProxy reports the call as supported, its result is cast and returned, and no
        // column is filled from the fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20201, new Class[0], ContentValues.class);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        // Column keys are fixed strings: taskId goes under id, the offsets and total length use
        // snake_case, and chunkIndex keeps camel case.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", taskId);
        contentValues.put("host", host);
        contentValues.put("chunkIndex", chunkIndex);
        contentValues.put("start_offset", startOffset);
        contentValues.put("current_offset", currentOffset);
        contentValues.put("end_offset", endOffset);
        contentValues.put("state", state);
        contentValues.put("total_length", totalLength);
        return contentValues;
    }

    public ChunkUploadModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported PatchProxy result ends the method before any field is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20202, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order (taskId, host, chunkIndex, startOffset, endOffset, currentOffset, state,
        // totalLength) must match the reads in the Parcel constructor. Swapping endOffset and
        // currentOffset on one side only would load each into the other, since both are longs and
        // nothing checks them.
        dest.writeString(this.taskId);
        dest.writeString(this.host);
        dest.writeInt(this.chunkIndex);
        dest.writeLong(this.startOffset);
        dest.writeLong(this.endOffset);
        dest.writeLong(this.currentOffset);
        dest.writeInt(this.state);
        dest.writeLong(totalLength);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, so a new field has to go at the
     * same position in both methods.
     */
    public ChunkUploadModel(Parcel in) {
        this.taskId = in.readString();
        this.host = in.readString();
        this.chunkIndex = in.readInt();
        this.startOffset = in.readLong();
        this.endOffset = in.readLong();
        this.currentOffset = in.readLong();
        this.state = in.readInt();
        totalLength=in.readLong();
    }

    public static final Creator<ChunkUploadModel> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            // Two PatchProxy checks run in turn, the first typed to Object and the second to
            // ChunkUploadModel. The object is read from the parcel only when neither is supported.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20205, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20203, new Class[]{Parcel.class}, ChunkUploadModel.class);
            if (typedResult.isSupported) {
                return (ChunkUploadModel) typedResult.result;
            }
            return new ChunkUploadModel(source);
        }

        @Override
        public Object[] newArray(int size) {
            // Unless PatchProxy supplies an array, returns a ChunkUploadModel array of the given
            // size with every slot null.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 20204, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            return new ChunkUploadModel[size];
        }
    };
}
