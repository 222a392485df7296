/*
 * Opens the category database file and, when the stored schema version is newer than the one the
 * code expects, drops every table and recreates the schema, discarding the stored rows.
 */
package app.category.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class CategoryDbOpenHelper extends CategoryDaoMaster.CategoryOpenHelper {
    public CategoryDbOpenHelper(Context context) {
        super(context, "zhuan_pangucategory.db");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a real downgrade resets the data; wrap adapts the SQLiteDatabase to the Database
        // type that dropAllTables and onCreate take.
        if (oldVersion > newVersion) {
            CategoryDaoMaster.dropAllTables(wrap(db), true);
            onCreate(wrap(db));
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (oldVersion > newVersion) {
            CategoryDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
