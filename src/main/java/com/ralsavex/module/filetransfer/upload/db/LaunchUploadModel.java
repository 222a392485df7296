/*
 * Holds the record of one upload task: the local path, bytes sent so far out of the total, the
 * completion time, a connection count, a break-point flag, the state, an md5 and a url. It
 * converts to a ContentValues row keyed by column names, and to and from a Parcel, with CREATOR
 * rebuilding instances through the Parcel constructor. toContentValues, writeToParcel and the
 * CREATOR methods each first ask PatchProxy for a supported result and return it in place of their
 * own body.
 */
package com.ralsavex.module.filetransfer.upload.db;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LaunchUploadModel implements Parcelable {
    /**
     * Static hook handed to PatchProxy by toContentValues and writeToParcel; the CREATOR has its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String taskId;
    public String host;
    public String localPath;
    public long sofar;
    public long total;
    public long completeTime;
    public int connectionCount;
    public boolean supportBreakPoint;
    public int state;
    public String md5;
    public String url;

    /**
     * 转换为写入数据库的ContentValues
     */
    public ContentValues toContentValues() {
        // A supported PatchProxy result is returned in place of the row built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20206, new Class[0], ContentValues.class);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        // Each field goes under a fixed column key, with camel-case names mapped to snake_case.
        // supportBreakPoint is put as a Boolean, and the string fields are put even when null.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", taskId);
        contentValues.put("host", host);
        contentValues.put("local_path", localPath);
        contentValues.put("sofar", sofar);
        contentValues.put("total", total);
        contentValues.put("complete_time", completeTime);
        contentValues.put("connection_count", connectionCount);
        contentValues.put("is_support_break_point", supportBreakPoint);
        contentValues.put("state", state);
        contentValues.put("md5", md5);
        contentValues.put("url", url);
        return contentValues;
    }

    public LaunchUploadModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports support, the method returns without writing any field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20207, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Write order differs from declaration order: completeTime comes after md5 rather than
        // after total, and the Parcel constructor reads it at that same point. Any change here
        // must be mirrored there, or every later value shifts onto the wrong field.
        dest.writeString(this.taskId);
        dest.writeString(this.host);
        dest.writeString(this.localPath);
        dest.writeLong(this.sofar);
        dest.writeLong(this.total);
        dest.writeInt(this.connectionCount);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.supportBreakPoint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state);
        dest.writeString(this.md5);
        dest.writeLong(this.completeTime);
        dest.writeString(this.url);
    }

    /**
     * Mirrors writeToParcel read for read; a parcel with fewer or reordered values would misalign
     * everything after the first difference.
     */
    public LaunchUploadModel(Parcel in) {
        this.taskId = in.readString();
        this.host = in.readString();
        this.localPath = in.readString();
        this.sofar = in.readLong();
        this.total = in.readLong();
        this.connectionCount = in.readInt();
        this.supportBreakPoint = in.readByte() != 0;
        this.state = in.readInt();
        this.md5 = in.readString();
        this.completeTime = in.readLong();
        this.url = in.readString();
    }

    public static final Creator<LaunchUploadModel> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20210, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Reached only when the first, Object-typed check is unsupported. A second check typed
            // to LaunchUploadModel may still supply the instance before the parcel is read.
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20208, new Class[]{Parcel.class}, LaunchUploadModel.class);
            if (typedResult.isSupported) {
                return (LaunchUploadModel) typedResult.result;
            }
            return new LaunchUploadModel(source);
        }

        @Override
        public Object[] newArray(int size) {
            // Without a supported PatchProxy result, returns a LaunchUploadModel array of the
            // requested size filled with nulls.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 20209, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            return new LaunchUploadModel[size];
        }
    };
}
