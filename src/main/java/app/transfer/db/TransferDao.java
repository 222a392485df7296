/*
 * Stores resumable transfer progress in four SQLite tables: launch records and chunk records, each
 * for downloads and for uploads. Every method first calls PatchProxy.proxy and returns its result
 * instead of running its own body when isSupported is set. Otherwise the insert and query methods
 * share one writable database, which openDatabase opens lazily from the TransferDbHelper built in
 * the constructor. Inserts turn a model's toContentValues into one row and report success as a
 * boolean. Queries select rows by the id column and copy their columns into new model objects.
 */
package app.transfer.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.ralsavex.module.filetransfer.download.db.ChunkDownloadModel;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;
import com.ralsavex.module.filetransfer.upload.db.ChunkUploadModel;
import com.ralsavex.module.filetransfer.upload.db.LaunchUploadModel;

import app.service.adapter.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one helper for its whole life and caches the database it opens, so every call on one
 * instance reuses a single handle.
 */
@NBSInstrumented
public class TransferDao {

    /**
     * Passed to each PatchProxy.proxy call in this class together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferDbHelper helper;
    /**
     * Null until openDatabase succeeds, and still null after a failed open, so the next call tries
     * again.
     */
    public SQLiteDatabase database;

    public TransferDao(Context context) {
        // A null context falls back to the ServiceRegistry base service's context.
        // TransferManager.getChunkHelper passes its static appContext, which may still be null,
        // and so still gets a working helper.
        Context context1 = context == null ? ServiceRegistry.getBaseService().getContext() : context;
        // Creating a SQLiteOpenHelper does not open the file; that waits until openDatabase calls
        // getWritableDatabase.
        this.helper = new TransferDbHelper(context1);
    }

    @Nullable
    public final SQLiteDatabase openDatabase() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20022, new Class[0], SQLiteDatabase.class);
        if (proxy.isSupported) {
            return (SQLiteDatabase) proxy.result;
        }
        // The cached handle is returned, so once an open succeeds getWritableDatabase is not
        // called again.
        if (this.database != null) {
            return this.database;
        }
        // Any failure to open or create the file is printed and swallowed, including a throw from
        // TransferDbHelper.onCreate. The method then returns null, and every caller treats null as
        // "not written" or "nothing stored".
        try {
            this.database = this.helper.getWritableDatabase();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return this.database;
    }

    public boolean insertChunkDownload(ChunkDownloadModel chunkDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chunkDownloadModel}, this, changeQuickRedirect, false, 20024, new Class[]{ChunkDownloadModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null model and an unavailable database both give false without throwing.
        if (chunkDownloadModel == null) {
            return false;
        }
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return false;
        }
        // An insert result of -1 is reported as false. Because id is the table's primary key, a
        // second row with an id already stored cannot be added. These methods only insert and
        // never update an existing row.
        if (NBSSQLiteInstrumentation.insert(openDatabase, "ChunkDownloadInfo", null, chunkDownloadModel.toContentValues()) == -1) {
            return false;
        }
        return true;
    }

    public boolean insertChunkUpload(ChunkUploadModel chunkUploadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chunkUploadModel}, this, changeQuickRedirect, false, 20033, new Class[]{ChunkUploadModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (chunkUploadModel == null) {
            return false;
        }
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return false;
        }
        // The same steps as insertChunkDownload, writing to ChunkUploadInfo.
        if (NBSSQLiteInstrumentation.insert(openDatabase, "ChunkUploadInfo", null, chunkUploadModel.toContentValues()) == -1) {
            return false;
        }
        return true;
    }

    public boolean insertLaunchDownload(LaunchDownloadModel launchDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{launchDownloadModel}, this, changeQuickRedirect, false, 20023, new Class[]{LaunchDownloadModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (launchDownloadModel == null) {
            return false;
        }
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return false;
        }
        // The same steps as the chunk inserts, writing the launch model's values to
        // LaunchDownloadInfo.
        if (NBSSQLiteInstrumentation.insert(openDatabase, "LaunchDownloadInfo", null, launchDownloadModel.toContentValues()) == -1) {
            return false;
        }
        return true;
    }

    public boolean insertLaunchUpload(LaunchUploadModel launchUploadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{launchUploadModel}, this, changeQuickRedirect, false, 20032, new Class[]{LaunchUploadModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (launchUploadModel == null) {
            return false;
        }
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return false;
        }
        // Writes to LaunchUploadInfo; a null model, a missing database or a -1 result each give
        // false.
        if (NBSSQLiteInstrumentation.insert(openDatabase, "LaunchUploadInfo", null, launchUploadModel.toContentValues()) == -1) {
            return false;
        }
        return true;
    }

    /**
     * Returns every row whose id equals downloadId, which is at most one because id is the primary key.
     * An unavailable database or no match gives an empty list, never null.
     */
    public List<ChunkDownloadModel> queryChunkDownloads(String downloadId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{downloadId}, this, changeQuickRedirect, false, 20030, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return arrayList;
        }
        Cursor rawQuery = null;
        try {
            // The table and column names are fixed literals formatted into the SQL. downloadId is
            // bound as a parameter, so every character in it is matched as plain text.
            rawQuery = NBSSQLiteInstrumentation.rawQuery(openDatabase, String.format("SELECT * FROM %s WHERE %s = ?", "ChunkDownloadInfo", "id"), new String[]{downloadId});
            while (rawQuery.moveToNext()) {
                ChunkDownloadModel chunkDownloadModel = new ChunkDownloadModel();
                // Each column is looked up by name on every row, so the order of columns in the
                // table does not matter here.
                chunkDownloadModel.downloadId = rawQuery.getString(rawQuery.getColumnIndex("id"));
                chunkDownloadModel.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
                chunkDownloadModel.chunkIndex = rawQuery.getInt(rawQuery.getColumnIndex("chunkIndex"));
                chunkDownloadModel.startOffset = rawQuery.getLong(rawQuery.getColumnIndex("start_offset"));
                chunkDownloadModel.currentOffset = rawQuery.getLong(rawQuery.getColumnIndex("current_offset"));
                chunkDownloadModel.endOffset = rawQuery.getLong(rawQuery.getColumnIndex("end_offset"));
                chunkDownloadModel.state = rawQuery.getInt(rawQuery.getColumnIndex("state"));
                chunkDownloadModel.totalLength = rawQuery.getInt(rawQuery.getColumnIndex("total_length"));
                arrayList.add(chunkDownloadModel);
            }
        } catch (Throwable th) {
            // On any failure the cursor is closed before the throwable is rethrown. A query error
            // therefore reaches the caller as an exception, and only a missing database gives an
            // empty list.
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw th;
        }
        // On the normal path the cursor is closed after every row has been copied into a new
        // model.
        rawQuery.close();
        return arrayList;
    }

    /**
     * Returns the ChunkUploadInfo rows whose id equals the argument. An unavailable database gives
     * an empty list; a query failure is rethrown after the cursor is closed.
     */
    public List<ChunkUploadModel> queryChunkUploads(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 20039, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return arrayList;
        }
        Cursor rawQuery = null;
        try {
            rawQuery = NBSSQLiteInstrumentation.rawQuery(openDatabase, String.format("SELECT * FROM %s WHERE %s = ?", "ChunkUploadInfo", "id"), new String[]{id});
            while (rawQuery.moveToNext()) {
                ChunkUploadModel chunkUploadModel = new ChunkUploadModel();
                // taskId is copied from the argument rather than read from the id column; the
                // WHERE clause makes the two equal.
                chunkUploadModel.taskId = id;
                chunkUploadModel.host = rawQuery.getString(rawQuery.getColumnIndex("host"));
                chunkUploadModel.chunkIndex = rawQuery.getInt(rawQuery.getColumnIndex("chunkIndex"));
                chunkUploadModel.startOffset = rawQuery.getLong(rawQuery.getColumnIndex("start_offset"));
                chunkUploadModel.currentOffset = rawQuery.getLong(rawQuery.getColumnIndex("current_offset"));
                chunkUploadModel.endOffset = rawQuery.getLong(rawQuery.getColumnIndex("end_offset"));
                chunkUploadModel.state = rawQuery.getInt(rawQuery.getColumnIndex("state"));
                chunkUploadModel.totalLength = rawQuery.getInt(rawQuery.getColumnIndex("total_length"));
                arrayList.add(chunkUploadModel);
            }
        } catch (Throwable th) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw th;
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Reads LaunchDownloadInfo rows for one id, using the same open, bind, copy and close steps as
     * queryChunkDownloads.
     */
    public List<LaunchDownloadModel> queryLaunchDownloads(String downloadId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{downloadId}, this, changeQuickRedirect, false, 20029, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return arrayList;
        }
        Cursor rawQuery = null;
        try {
            rawQuery = NBSSQLiteInstrumentation.rawQuery(openDatabase, String.format("SELECT * FROM %s WHERE %s = ?", "LaunchDownloadInfo", "id"), new String[]{downloadId});
            while (rawQuery.moveToNext()) {
                LaunchDownloadModel launchDownloadModel = new LaunchDownloadModel();
                launchDownloadModel.downloadId = rawQuery.getString(rawQuery.getColumnIndex("id"));
                launchDownloadModel.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
                launchDownloadModel.localPath = rawQuery.getString(rawQuery.getColumnIndex("local_path"));
                // sofar and total are read with getLong, so byte counts above Integer.MAX_VALUE
                // are kept.
                launchDownloadModel.sofarBytes = rawQuery.getLong(rawQuery.getColumnIndex("sofar"));
                launchDownloadModel.totalBytes = rawQuery.getLong(rawQuery.getColumnIndex("total"));
                launchDownloadModel.connectionCount = rawQuery.getInt(rawQuery.getColumnIndex("connection_count"));
                launchDownloadModel.etag = rawQuery.getString(rawQuery.getColumnIndex("etag"));
                launchDownloadModel.lastModified = rawQuery.getString(rawQuery.getColumnIndex("last_modified"));
                // The flag is stored as INTEGER and any nonzero value reads as true: 1 gives true,
                // 0 gives false.
                launchDownloadModel.isSupportBreakPoint = rawQuery.getInt(rawQuery.getColumnIndex("is_support_break_point")) != 0;
                launchDownloadModel.state = rawQuery.getInt(rawQuery.getColumnIndex("state"));
                launchDownloadModel.md5 = rawQuery.getString(rawQuery.getColumnIndex("md5"));
                arrayList.add(launchDownloadModel);
            }
        } catch (Throwable th) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw th;
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Reads LaunchUploadInfo rows for one id; an unavailable database gives an empty list.
     */
    public List<LaunchUploadModel> queryLaunchUploads(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 20038, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase openDatabase = openDatabase();
        if (openDatabase == null) {
            return arrayList;
        }
        Cursor rawQuery = null;
        try {
            rawQuery = NBSSQLiteInstrumentation.rawQuery(openDatabase, String.format("SELECT * FROM %s WHERE %s = ?", "LaunchUploadInfo", "id"), new String[]{id});
            while (rawQuery.moveToNext()) {
                LaunchUploadModel launchUploadModel = new LaunchUploadModel();
                // As in queryChunkUploads, taskId comes from the argument and the id column is not
                // read.
                launchUploadModel.taskId = id;
                launchUploadModel.host = rawQuery.getString(rawQuery.getColumnIndex("host"));
                launchUploadModel.localPath = rawQuery.getString(rawQuery.getColumnIndex("local_path"));
                launchUploadModel.sofar = rawQuery.getLong(rawQuery.getColumnIndex("sofar"));
                launchUploadModel.total = rawQuery.getLong(rawQuery.getColumnIndex("total"));
                launchUploadModel.connectionCount = rawQuery.getInt(rawQuery.getColumnIndex("connection_count"));
                // complete_time is an INTEGER column and is read as a long.
                launchUploadModel.completeTime = rawQuery.getLong(rawQuery.getColumnIndex("complete_time"));
                launchUploadModel.supportBreakPoint = rawQuery.getInt(rawQuery.getColumnIndex("is_support_break_point")) != 0;
                launchUploadModel.state = rawQuery.getInt(rawQuery.getColumnIndex("state"));
                launchUploadModel.md5 = rawQuery.getString(rawQuery.getColumnIndex("md5"));
                launchUploadModel.url = rawQuery.getString(rawQuery.getColumnIndex("url"));
                arrayList.add(launchUploadModel);
            }
        } catch (Throwable th) {
            if (rawQuery != null) {
                rawQuery.close();
            }
            throw th;
        }
        rawQuery.close();
        return arrayList;
    }
}
