/*
 * Creates and versions the SQLite file that TransferDao reads and writes. SQLiteOpenHelper calls
 * onCreate when the file is first made, and it issues four CREATE TABLE statements whose column
 * names match the ones TransferDao inserts and reads. onUpgrade runs when the stored version is
 * below the one passed to the constructor; it drops all four tables and then recreates them. Both
 * callbacks begin with the PatchProxy check and skip their body when it reports the call
 * supported.
 */
package app.transfer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import app.analytics.AppUtils;

@NBSInstrumented
public class TransferDbHelper extends SQLiteOpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TransferDbHelper(Context context) {
        // The file name and schema version are fixed. Raising the 1 makes onUpgrade run on
        // existing installs, which discards every stored launch and chunk record.
        super(context, "zztransfer-db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 20020, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Launch download table: id is the primary key, sofar and total are INTEGER byte counts,
        // and is_support_break_point is an INTEGER flag. connection_count defaults to 1 when an
        // insert leaves it out.
        StringBuilder builder = AppUtils.newBuilderOf("CREATE TABLE IF NOT EXISTS LaunchDownloadInfo( ", "id", " VARCHAR PRIMARY KEY, ", "url", " VARCHAR, ");
        AppUtils.appendFourStringsToBuilder(builder, "local_path", " VARCHAR, ", "sofar", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder, "total", " INTEGER, ", "etag", " VARCHAR, ");
        AppUtils.appendFourStringsToBuilder(builder, "last_modified", " VARCHAR, ", "is_support_break_point", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder, "connection_count", " INTEGER DEFAULT 1,", "state", " INTEGER,");
        String build = AppUtils.appendTwoStrings(builder, "md5", " VARCHAR)");
        // A non-null db always passes this instanceof test, so its statements go through
        // NBSSQLiteInstrumentation.execSQL. The same branch is repeated for each statement below.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(build);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, build);
        }
        // Chunk download table, keyed by id alone, so it holds one row per id. chunkIndex is an
        // ordinary column and is not part of the key.
        StringBuilder builder1 = AppUtils.newBuilderOf("CREATE TABLE IF NOT EXISTS ChunkDownloadInfo( ", "id", " VARCHAR PRIMARY KEY, ", "url", " VARCHAR, ");
        AppUtils.appendFourStringsToBuilder(builder1, "chunkIndex", " INTEGER, ", "start_offset", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder1, "current_offset", " INTEGER, ", "end_offset", " INTEGER,");
        String build1 = AppUtils.appendFourStrings(builder1, "state", " INTEGER,", "total_length", " INTEGER)");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(build1);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, build1);
        }
        // Launch upload table: host takes url's place as the second column, url comes last, and
        // complete_time is an extra INTEGER column that the download table lacks.
        StringBuilder builder2 = AppUtils.newBuilderOf("CREATE TABLE IF NOT EXISTS LaunchUploadInfo( ", "id", " VARCHAR PRIMARY KEY, ", "host", " VARCHAR, ");
        AppUtils.appendFourStringsToBuilder(builder2, "local_path", " VARCHAR, ", "sofar", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder2, "total", " INTEGER, ", "complete_time", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder2, "is_support_break_point", " INTEGER, ", "connection_count", " INTEGER DEFAULT 1,");
        AppUtils.appendFourStringsToBuilder(builder2, "state", " INTEGER,", "md5", " VARCHAR,");
        String build2 = AppUtils.appendTwoStrings(builder2, "url", " VARCHAR)");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(build2);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, build2);
        }
        // Chunk upload table, the same as the chunk download one but with host in place of url.
        StringBuilder builder3 = AppUtils.newBuilderOf("CREATE TABLE IF NOT EXISTS ChunkUploadInfo( ", "id", " VARCHAR PRIMARY KEY, ", "host", " VARCHAR, ");
        AppUtils.appendFourStringsToBuilder(builder3, "chunkIndex", " INTEGER, ", "start_offset", " INTEGER, ");
        AppUtils.appendFourStringsToBuilder(builder3, "current_offset", " INTEGER, ", "end_offset", " INTEGER,");
        String build3 = AppUtils.appendFourStrings(builder3, "state", " INTEGER,", "total_length", " INTEGER)");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(build3);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, build3);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 20021, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each table is dropped separately with IF EXISTS, so a missing table does not stop the
        // upgrade. Every stored row is lost.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS LaunchDownloadInfo");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS LaunchDownloadInfo");
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS ChunkDownloadInfo");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS ChunkDownloadInfo");
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS LaunchUploadInfo");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS LaunchUploadInfo");
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS ChunkUploadInfo");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS ChunkUploadInfo");
        }
        // Rebuilding through onCreate restores the current layout. Its IF NOT EXISTS clauses have
        // nothing left to skip after the drops.
        onCreate(db);
    }
}
