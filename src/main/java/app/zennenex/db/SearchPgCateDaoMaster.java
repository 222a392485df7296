/*
 * Defines schema version 1 of the search category database: two tables, SEARCH_PG_CATE_INFO with a
 * unique index on ID and SEARCH_PG_CATE_EXTRA_INFO keyed by KEY. The open helper creates them on a
 * fresh database, the master registers both DAO classes so their configs exist in daoConfigMap,
 * and newSession hands that map to a SearchPgCateDaoSession. Every SQL statement goes through
 * NBSSQLiteInstrumentation.execSQL when the database object is an SQLiteDatabase and through
 * Database.execSQL otherwise.
 */
package app.zennenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.searchpgcatedao.greendao.SearchPgCateExtraInfoDao;
import com.dortefen.ralsavex.searchpgcatedao.greendao.SearchPgCateInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.analytics.AppUtils;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class SearchPgCateDaoMaster extends AbstractDaoMaster {

    /**
     * Subclasses supply the file name; the schema version passed on is always 1.
     */
    public static abstract class SearchPgCateOpenHelper extends DatabaseOpenHelper {
        public SearchPgCateOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            String createInfoSql = AppUtils.joinThreeStrings("CREATE TABLE ", "",
                    "\"SEARCH_PG_CATE_INFO\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"PARENT_ID\" TEXT,\"PG_CATE_JSON\" TEXT,\"VALUE_ID\" TEXT,\"NAME\" TEXT,\"CMD\" TEXT,\"CHILD_COUNT\" INTEGER NOT NULL );");
            // Casting through Object lets the check compile against the Database interface; the
            // result is computed once and reused for every statement below.
            boolean isAndroid = (Object) db instanceof SQLiteDatabase;
            if (!isAndroid) {
                db.execSQL(createInfoSql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, createInfoSql);
            }
            // Runs after the table exists; because none of these statements use IF NOT EXISTS,
            // calling onCreate on a database that already has these tables fails.
            String createIndexSql = AppUtils.joinThreeStrings("CREATE UNIQUE INDEX ", "",
                    "IDX_SEARCH_PG_CATE_INFO_ID ON \"SEARCH_PG_CATE_INFO\" (\"ID\" ASC);");
            if (!isAndroid) {
                db.execSQL(createIndexSql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, createIndexSql);
            }
            String createExtraInfoSql = AppUtils.joinThreeStrings("CREATE TABLE ", "",
                    "\"SEARCH_PG_CATE_EXTRA_INFO\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"LAST_TIME_STR\" TEXT,\"VERSION\" TEXT);");
            if (!isAndroid) {
                db.execSQL(createExtraInfoSql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, createExtraInfoSql);
            }
        }
    }

    /**
     * Registering both DAO classes fills daoConfigMap, which each session constructor later reads
     * and clones.
     */
    public SearchPgCateDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(SearchPgCateInfoDao.class);
        registerDaoClass(SearchPgCateExtraInfoDao.class);
    }

    /**
     * Default sessions use the Session identity scope, so entities are cached per session.
     */
    @Override
    public AbstractDaoSession newSession() {
        return new SearchPgCateDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new SearchPgCateDaoSession(db, type, daoConfigMap);
    }

    /**
     * With ifExists true the statement reads DROP TABLE IF EXISTS "SEARCH_PG_CATE_INFO" and a
     * missing table is skipped; with false SQLite reports an error for a missing table.
     */
    public static void dropTables(Database db, boolean ifExists) {
        StringBuilder builder = AppUtils.newBuilderFromString("DROP TABLE ");
        String dropInfoSql = AppUtils.appendTwoStrings(builder, ifExists ? "IF EXISTS " : "", "\"SEARCH_PG_CATE_INFO\"");
        boolean isAndroid = (Object) db instanceof SQLiteDatabase;
        if (!isAndroid) {
            db.execSQL(dropInfoSql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, dropInfoSql);
        }
        // A second builder is started because the first already holds the info-table statement.
        StringBuilder builder2 = AppUtils.newBuilderFromString("DROP TABLE ");
        String dropExtraInfoSql = AppUtils.appendTwoStrings(builder2, ifExists ? "IF EXISTS " : "", "\"SEARCH_PG_CATE_EXTRA_INFO\"");
        if (!isAndroid) {
            db.execSQL(dropExtraInfoSql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, dropExtraInfoSql);
        }
    }
}
