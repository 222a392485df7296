/*
 * Opens its database file through a greenDAO DbOpenHelper subclass and moves older schema versions
 * forward. A downgrade drops the tables through DaoMaster.dropAllTables and rebuilds them through
 * onCreate, so stored rows are lost. An upgrade runs a chain of version-guarded steps that drop,
 * recreate, empty or create tables. The steps are cumulative, so a file several versions behind
 * passes through every later step in order.
 */
package app.category.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.analytics.AppUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.dortefen.ralsavex.greendao.LabInfoDao;
import com.dortefen.ralsavex.greendao.MassPropertiesDao;
import com.dortefen.ralsavex.greendao.ParamsRuleDao;
import com.dortefen.ralsavex.greendao.ValuesInfoDao;

import org.greenrobot.greendao.database.Database;

@NBSInstrumented
public class MassDbHelper extends DaoMaster.DbOpenHelper{

    public MassDbHelper(Context context) {
        super(context,"zhuan_mass.db");
    }
    public static DaoSession2 instance;

    /**
     * Android calls this when the stored version is newer than the helper's. Instead of failing,
     * the data is discarded and the schema rebuilt. wrap adapts the SQLiteDatabase to greenDAO's
     * Database type.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion > newVersion) {
            DaoMaster.dropAllTables(wrap(db), true);
            onCreate(wrap(db));
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if(oldVersion > newVersion) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        } else {
            // For example, a file at version 5 skips the first three blocks and runs the blocks
            // for 5, 7, 11 and 12, in that order.
            if(oldVersion <= 1) {
                // 重建valuesInfo表
                ValuesInfoDao.dropTable(db,true);
                ValuesInfoDao.createTable(db,true);
                ParamsRuleDao.createTable(db,true);
            }

            if(oldVersion <= 2) {
                MassPropertiesDao.createTable(db,true);

                // Only the rows of these two tables are removed; the tables themselves stay.
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM SEARCH_CATE_BRAND;");
                } else {
                    db.execSQL("DELETE FROM SEARCH_CATE_BRAND;");
                }
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM SEARCH_BRAND_INFO;");
                } else {
                    db.execSQL("DELETE FROM SEARCH_BRAND_INFO;");
                }
            }

            if(oldVersion <= 4) {
                CateInfoDao.dropTable(db,true);
                CateInfoDao.createTable(db,true);
            }
            if(oldVersion <= 5) {
                LabInfoDao.createTable(db,true);
            }
            // With ifNotExists true, this is a no-op for files that already ran the version 2
            // step. Any error is printed and the upgrade goes on to the next step.
            if(oldVersion <= 7) {
                // 添加表结构
                try {
                    MassPropertiesDao.createTable(db,true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if(oldVersion <= 11) {
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS \"SEARCH_CATE_INFO\"");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_CATE_INFO\"");
                }
                // These names match tables created by CategoryDaoMaster's helper. EXTRA_INFO is
                // not in this list and is not dropped here.
                String[] strings = new String[]{
                        "CATEGORY_INFO",
                        "CATEGORY_BRAND_INFO",
                        "CATEGORY_SERIES_INFO",
                        "CATEGORY_MODEL_INFO",
                        "CATEGORY_PARAMS_INFO",
                        "CATEGORY_PARAM_VALUE_INFO",
                        "CATEGORY_PARAM_RULE_INFO",
                        "CATEGORY_TEMPLATE_INFO"
                };
                // IF EXISTS lets each drop succeed even when the table was never created in this
                // file.
                for(int i = 0;i<strings.length;i++) {
                    String sql = AppUtils.concatTwoStrings("DROP TABLE IF EXISTS ",strings[i]);
                    if((Object) db instanceof SQLiteDatabase) {
                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
                    } else {
                        db.execSQL(sql);
                    }
                }
            }
            if(oldVersion <= 12) {
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS \"SEARCH_PG_CATE_INFO\"");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_PG_CATE_INFO\"");
                }
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS \"SEARCH_PARAMS_INFO\"");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_PARAMS_INFO\"");
                }
                if((Object) db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS \"SEARCH_VALUES_INFO\"");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_VALUES_INFO\"");
                }
            }
        }
    }
}
