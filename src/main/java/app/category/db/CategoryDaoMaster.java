/*
 * Defines the greenDAO schema for nine category tables at schema version 3. The constructor
 * registers each table's DAO class with the base master, and both newSession overloads pass the
 * resulting configs and the database to a CategoryDaoSession. The nested open helper creates every
 * table and its unique index on a new database, and dropAllTables removes the same nine tables.
 * Each SQL statement goes through the instrumentation helper when the database object is an
 * Android SQLiteDatabase, and through Database.execSQL otherwise.
 */
package app.category.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.analytics.AppUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryBrandInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryModelInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamRuleInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamValueInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamsInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategorySeriesInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryTemplateInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.ExtraInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CategoryDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base master and the open helper. The Android open helper compares it with
     * the version stored in the database file to decide whether to create the tables or to call an
     * upgrade or downgrade.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Each registerDaoClass call makes the base master build a config for that DAO class and store
     * it in daoConfigMap, which both newSession methods pass on. A DAO class left out here is
     * absent from that map.
     */
    public CategoryDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CategoryParamValueInfoDao.class);
        registerDaoClass(CategoryInfoDao.class);
        registerDaoClass(CategoryModelInfoDao.class);
        registerDaoClass(CategoryBrandInfoDao.class);
        registerDaoClass(ExtraInfoDao.class);
        registerDaoClass((Class) CategorySeriesInfoDao.class);
        registerDaoClass(CategoryParamRuleInfoDao.class);
        registerDaoClass((Class) CategoryTemplateInfoDao.class);
        registerDaoClass((Class) CategoryParamsInfoDao.class);
    }

    /**
     * Drops the nine tables that onCreate creates, one statement each. With ifExists true, a
     * missing table is skipped. With false, SQLite raises an error on the first missing table, and
     * execution stops at that statement; earlier drops are not undone here unless the caller runs
     * this inside a transaction. No foreign keys are declared, so the drop order does not matter.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // AppUtils builds the statement text from "DROP TABLE ", the optional "IF EXISTS " and the
        // quoted table name. The same pattern repeats for each table below.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_PARAM_VALUE_INFO\"");
        // A check on the runtime type chooses between the instrumentation helper and the plain
        // Database call. Both branches receive the same SQL string.
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_MODEL_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_BRAND_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"EXTRA_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_SERIES_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_PARAM_RULE_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_TEMPLATE_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CATEGORY_PARAMS_INFO\"");
        if((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /**
     * The default session uses IdentityScopeType.Session. Within one session, loading the same row
     * by key returns the same cached entity object.
     */
    @Override
    public AbstractDaoSession newSession() {
        return new CategoryDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to get a fresh
     * object on every load.
     */
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new CategoryDaoSession(db, type, daoConfigMap);
    }

    /**
     * This helper is abstract, so a concrete subclass is needed to open the database. It passes
     * the name and SCHEMA_VERSION to greenDAO's open helper, which calls onCreate below when the
     * stored version is 0, that is, for a new database.
     */
    public static abstract class CategoryOpenHelper extends DatabaseOpenHelper {
        public CategoryOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Creates the nine tables in the same order the constructor registers their DAOs, each
         * followed by its unique index where one is defined; EXTRA_INFO and
         * CATEGORY_PARAM_RULE_INFO get none. When reached through Android's SQLiteOpenHelper, this
         * runs inside its transaction, so a failing statement rolls back the whole creation.
         */
        @Override
        public void onCreate(Database db) {
            // "ORDER" must be quoted because ORDER is an SQL keyword. The _id column is an
            // autoincrement integer key, so a row inserted without an id gets a new one that is
            // never reused.
            String sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_PARAM_VALUE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"VALUE_ID\" TEXT,\"VALUE_TEXT\" TEXT,\"STATUS\" INTEGER NOT NULL ,\"ORDER\" INTEGER NOT NULL ,\"PARAM_ID\" TEXT,\"PARAM_TEMPLATE_ID\" TEXT,\"EXPLAIN_URL\" TEXT,\"IMG_URL\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // Rows must differ in the triple PARAM_TEMPLATE_ID, PARAM_ID, VALUE_ID: a second row
            // with template t1, param p1 and value v1 fails with a constraint error. SQLite treats
            // NULLs as distinct here, so rows with a NULL in any of the three columns never
            // collide.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_PARAM_VALUE_INFO_PARAM_TEMPLATE_ID_PARAM_ID_VALUE_ID ON \"CATEGORY_PARAM_VALUE_INFO\" (\"PARAM_TEMPLATE_ID\" ASC,\"PARAM_ID\" ASC,\"VALUE_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // This table is keyed by the text CATE_ID rather than an autoincrement id, so
            // inserting an existing CATE_ID fails unless the insert replaces. CATE_ORDER,
            // HAS_MODEL, HAS_BRAND and STATUS are NOT NULL, so every row must carry them.
            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_INFO\" (\"CATE_ID\" TEXT PRIMARY KEY NOT NULL ,\"CATE_NAME\" TEXT,\"CATE_URL\" TEXT,\"CATE_PARENT_ID\" TEXT,\"LABEL\" TEXT,\"CATE_LOGO\" TEXT,\"CATE_DESC\" TEXT,\"CATE_ORDER\" INTEGER NOT NULL ,\"IMAGE_LABEL\" TEXT,\"CATE_TEMPLATE_ID\" TEXT,\"HAS_MODEL\" INTEGER NOT NULL ,\"HAS_BRAND\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL );");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_INFO_CATE_ID ON \"CATEGORY_INFO\" (\"CATE_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_MODEL_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MODEL_NAME\" TEXT,\"MODEL_ID\" TEXT,\"MODEL_PINYIN\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"CATE_TEMPLATE_ID\" TEXT,\"BRAND_ID\" TEXT,\"SERIES_ID\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // A model row is unique only across CATE_TEMPLATE_ID, BRAND_ID, SERIES_ID and MODEL_ID
            // together, so one MODEL_ID may appear under several templates, brands or series.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_MODEL_INFO_CATE_TEMPLATE_ID_BRAND_ID_SERIES_ID_MODEL_ID ON \"CATEGORY_MODEL_INFO\" (\"CATE_TEMPLATE_ID\" ASC,\"BRAND_ID\" ASC,\"SERIES_ID\" ASC,\"MODEL_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_BRAND_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BRAND_ID\" TEXT,\"BRAND_NAME\" TEXT,\"BRAND_EN_NAME\" TEXT,\"BRAND_PIC\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"CATE_TEMPLATE_ID\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // The same BRAND_ID may appear once for each CATE_TEMPLATE_ID.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_BRAND_INFO_CATE_TEMPLATE_ID_BRAND_ID ON \"CATEGORY_BRAND_INFO\" (\"CATE_TEMPLATE_ID\" ASC,\"BRAND_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // EXTRA_INFO is keyed by its text KEY column, so each key holds at most one row.
            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"EXTRA_INFO\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"LAST_TIME_STR\" TEXT,\"VERSION\" TEXT,\"CATE_BUSINESS_LINE\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_SERIES_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SERIES_NAME\" TEXT,\"SERIES_ID\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"CATE_TEMPLATE_ID\" TEXT,\"BRAND_ID\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // A SERIES_ID is unique within one template and brand pair, but may repeat across
            // pairs.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_SERIES_INFO_CATE_TEMPLATE_ID_BRAND_ID_SERIES_ID ON \"CATEGORY_SERIES_INFO\" (\"CATE_TEMPLATE_ID\" ASC,\"BRAND_ID\" ASC,\"SERIES_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // There is no unique index, so several rule rows may share a PARAM_TEMPLATE_ID.
            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_PARAM_RULE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PARAM_TEMPLATE_ID\" TEXT,\"RULE_TYPE\" INTEGER NOT NULL ,\"RELATION\" TEXT,\"PARAM_RULES\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_TEMPLATE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CATE_TEMPLATE_ID\" TEXT,\"MODEL_ID\" TEXT,\"BRAND_ID\" TEXT,\"SERIES_ID\" TEXT,\"PARAM_TEMPLATE_ID\" TEXT,\"CUSTOM_PARAM_URL\" TEXT,\"ORDER\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL );");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // A template row is unique across the template, brand, series and model ids together.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_TEMPLATE_INFO_CATE_TEMPLATE_ID_BRAND_ID_SERIES_ID_MODEL_ID ON \"CATEGORY_TEMPLATE_INFO\" (\"CATE_TEMPLATE_ID\" ASC,\"BRAND_ID\" ASC,\"SERIES_ID\" ASC,\"MODEL_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // Unlike the NOT NULL integer columns, NECESSARY, MULTI_SELECT, IS_SEARCHABLE,
            // MAX_SELECT_NUM and PARAM_PROPERTY accept NULL, so their values may be absent.
            sql = AppUtils.concatThreeStrings("CREATE TABLE ", "", "\"CATEGORY_PARAMS_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PARAM_ID\" TEXT,\"PARAM_NAME\" TEXT,\"PARAM_GROUP_ID\" TEXT,\"INPUT_CHECK_REGEX\" TEXT,\"PARAM_HINT\" TEXT,\"FALSE_TIP\" TEXT,\"ENCRYPTION\" TEXT,\"FILTER_TYPE\" TEXT,\"PARAM_GROUP_NAME\" TEXT,\"NECESSARY\" INTEGER,\"MULTI_SELECT\" INTEGER,\"IS_SEARCHABLE\" INTEGER,\"MAX_SELECT_NUM\" INTEGER,\"PARAM_PROPERTY\" INTEGER,\"SHOW_TYPE\" INTEGER NOT NULL ,\"KEY_PANEL\" INTEGER NOT NULL ,\"MAX_NUM\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"ORDER\" INTEGER NOT NULL ,\"PARAM_TEMPLATE_ID\" TEXT,\"QUERY_URL\" TEXT);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

            // Each PARAM_ID is unique within a PARAM_TEMPLATE_ID.
            sql = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", "", "IDX_CATEGORY_PARAMS_INFO_PARAM_TEMPLATE_ID_PARAM_ID ON \"CATEGORY_PARAMS_INFO\" (\"PARAM_TEMPLATE_ID\" ASC,\"PARAM_ID\" ASC);");
            if((Object) db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            } else {
                db.execSQL(sql);
            }

        }
    }
}
