/*
 * Opens the greenDAO-managed database file for search page categories and handles version changes
 * by discarding every table and rebuilding the schema. Both version callbacks follow the same
 * path. First, if a Robust patch handles the call (isSupported), the body is skipped. Otherwise
 * the tables are dropped and recreated only when the stored version is higher than the requested
 * one.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.database.Database;

import app.zennenex.db.SearchPgCateDaoMaster;

public class SearchPgCateDbHelper extends SearchPgCateDaoMaster.SearchPgCateOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchPgCateDbHelper(Context context) {
        super(context, "zhuan_searchpgcate.db");
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{database, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 28315, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a falling version triggers the rebuild. When oldVersion is at most newVersion, for
        // example 2 to 3, the existing tables are left untouched here.
        if (oldVersion > newVersion) {
            SearchPgCateDaoMaster.dropTables(database, true);
            onCreate(database);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{sqLiteDatabase, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 28316, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (oldVersion > newVersion) {
            // wrap adapts the platform SQLiteDatabase to greenDAO's Database type, which
            // dropTables and onCreate take, so both callbacks share one rebuild path.
            SearchPgCateDaoMaster.dropTables(wrap(sqLiteDatabase), true);
            onCreate(wrap(sqLiteDatabase));
        }
    }
}
