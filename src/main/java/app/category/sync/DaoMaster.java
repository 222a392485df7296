/*
 * Sets up the greenDAO layer for the category database. It fixes the schema version, creates every
 * table on a fresh database, drops them all on request and hands out sessions. The open helper's
 * onCreate builds fifteen tables and one city index. The constructor registers one DAO class per
 * entity into daoConfigMap, and newSession builds a DaoSession2 that reads that map, so a DAO must
 * be registered here before any session can use it. Creation and dropping walk the tables in the
 * same order, mixing generated DAO helpers with inline SQL.
 */
package app.category.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.greendao.BrandInfoDao;
import com.dortefen.ralsavex.greendao.CateBrandDao;
import com.dortefen.ralsavex.greendao.CateExtDao;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.dortefen.ralsavex.greendao.CatePropertyDao;
import com.dortefen.ralsavex.greendao.CateServiceDao;
import com.dortefen.ralsavex.greendao.CityInfoDao;
import com.dortefen.ralsavex.greendao.LabInfoDao;
import com.dortefen.ralsavex.greendao.MassPropertiesDao;
import com.dortefen.ralsavex.greendao.ParamsInfoDao;
import com.dortefen.ralsavex.greendao.ParamsRuleDao;
import com.dortefen.ralsavex.greendao.SearchBrandInfoDao;
import com.dortefen.ralsavex.greendao.ZenneNexBrandDao;
import com.dortefen.ralsavex.greendao.ServiceInfoDao;
import com.dortefen.ralsavex.greendao.ValuesInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.analytics.AppUtils;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster. Raising it makes SQLiteOpenHelper
     * treat an existing database file as older and send it down the upgrade path instead of
     * onCreate.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Drops all tables of the schema. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // All fifteen tables are dropped in turn, some through a DAO's generated dropTable and the
        // rest through inline SQL. With ifExists false, a missing table makes its statement throw,
        // which ends the method with earlier tables already gone and later ones still in place.
        // Dropping CITY_INFO also removes its unique index in SQLite, so no separate index drop is
        // needed.
        CateInfoDao.dropTable(db, ifExists);
        // raw SQLiteDatabase handles go through the APM instrumentation
        boolean instrumented = (Object) db instanceof SQLiteDatabase;
        // The statement is assembled from the DROP TABLE prefix, the IF EXISTS clause chosen by
        // ifExists, and the quoted table name through the AppUtils helper. The same three-part
        // pattern repeats for every inline drop below.
        String sql = AppUtils.appendTwoStrings(new StringBuilder().append("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"PARAMS_RULE\"");
        // instrumented is computed once above and reused for every statement, so one Database
        // object is routed the same way for the whole method.
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"CATE_BRAND\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"BRAND_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        // ValuesInfo's table is dropped through its DAO's generated helper, so its name is not
        // spelled out here.
        ValuesInfoDao.dropTable(db, ifExists);
        sql = AppUtils.appendTwoStrings(new StringBuilder().append("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"SEARCH_BRAND_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"SEARCH_CATE_BRAND\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"CATE_SERVICE\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"PARAMS_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"CATE_EXT\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"CITY_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"SERVICE_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"MASS_PROPERTIES\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"CATE_PROPERTY\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
        // LAB_INFO comes last, matching onCreate where LabInfoDao creates it last. A table added
        // to onCreate needs a matching drop here so the two lists stay in step.
        sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "),ifExists ? "IF EXISTS " : "","\"LAB_INFO\"");
        if (!instrumented) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Base for the application's open helpers. It pins SCHEMA_VERSION and supplies onCreate, so
     * every helper opens the file at the same version and builds the same tables.
     */
    public static abstract class DbOpenHelper extends DatabaseOpenHelper {
        public DbOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // SQLiteOpenHelper calls this only for a database file with no schema yet, so each
            // table is created unconditionally. The false flag asks the DAO helpers not to add IF
            // NOT EXISTS, and any failing statement aborts the whole creation.
            CateInfoDao.createTable(db, false);
            ParamsRuleDao.createTable(db, false);
            // CATE_BRAND holds one row per category. CATE_ID is its text primary key, so inserting
            // the same category twice conflicts instead of adding a second row.
            String sql = new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"CATE_BRAND\" (\"CATE_ID\" TEXT PRIMARY KEY NOT NULL ,\"BRAND_TITLE\" TEXT,\"IS_SEARCHABLE\" INTEGER);")
                    .toString();
            // raw SQLiteDatabase handles go through the APM instrumentation
            boolean instrumented = (Object) db instanceof SQLiteDatabase;
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // BRAND_INFO uses an autoincrement _id and keeps CATE_ID as an ordinary column, so one
            // category can own many brand rows.
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"BRAND_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CATE_ID\" TEXT,\"BRAND_ID\" TEXT,\"BRAND_NAME\" TEXT,\"BRAND_EN_NAME\" TEXT,\"BRAND_PIC\" TEXT,\"BRAND_ORDER\" INTEGER);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            ValuesInfoDao.createTable(db, false);
            // SEARCH_BRAND_INFO repeats BRAND_INFO's columns, and SEARCH_CATE_BRAND below repeats
            // CATE_BRAND's, so the same column layout fits both tables of each pair.
            sql = new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"SEARCH_BRAND_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CATE_ID\" TEXT,\"BRAND_ID\" TEXT,\"BRAND_NAME\" TEXT,\"BRAND_EN_NAME\" TEXT,\"BRAND_PIC\" TEXT,\"BRAND_ORDER\" INTEGER);")
                    .toString();
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"SEARCH_CATE_BRAND\" (\"CATE_ID\" TEXT PRIMARY KEY NOT NULL ,\"BRAND_TITLE\" TEXT,\"IS_SEARCHABLE\" INTEGER);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // CATE_SERVICE has no primary key, so the database itself does not stop the same
            // CATE_ID and SERVICE_ID pair from being stored twice.
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"CATE_SERVICE\" (\"CATE_ID\" TEXT,\"SERVICE_ID\" TEXT,\"SERVICE_NAME\" TEXT);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // PARAMS_INFO, like CATE_EXT below, is keyed by the text column V rather than by
            // CATE_ID. One category can therefore have many rows as long as each V is distinct.
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"PARAMS_INFO\" (\"V\" TEXT PRIMARY KEY NOT NULL ,\"CATE_ID\" TEXT,\"PARAM_ID\" TEXT,\"PARAM_NAME\" TEXT,\"NECESSARY\" INTEGER,\"PARAM_PARENT_ID\" TEXT,\"GROUP_ID\" TEXT,\"MULTI_SELECT\" INTEGER,\"IS_SEARCHABLE\" INTEGER,\"MAX_SELECT_NUM\" INTEGER,\"PARAM_PROPERTY\" INTEGER);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"CATE_EXT\" (\"V\" TEXT PRIMARY KEY NOT NULL ,\"CATE_ID\" TEXT,\"KEY\" TEXT,\"VALUE\" TEXT);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // The _id column is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it SQLite's
            // rowid alias, so rows keep the ids they are inserted with.
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"CITY_INFO\" (\"_id\" INTEGER PRIMARY KEY ,\"PINYIN\" TEXT,\"NAME\" TEXT,\"PARENT_CODE\" INTEGER,\"TYPE\" INTEGER,\"MUNICIPALITY\" INTEGER,\"CITY_ORDER\" INTEGER);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // The index refers to CITY_INFO, so it must run after that table exists. It is unique
            // on the same _id column as the primary key.
            sql = AppUtils.concat("CREATE UNIQUE INDEX ", "", "IDX_CITY_INFO__id ON \"CITY_INFO\" (\"_id\" ASC);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // SERVICE_INFO is keyed by SERVICE_ID, the same column CATE_SERVICE stores per
            // category.
            sql = AppUtils.concat("CREATE TABLE ", "",
                    "\"SERVICE_INFO\" (\"SERVICE_ID\" TEXT PRIMARY KEY NOT NULL ,\"SERVICE_FILTER_NAME\" TEXT,\"BUYER_SERVICE_NAME\" TEXT,\"SELLER_SERVICE_NAME\" TEXT,\"SERVICE_ICON\" TEXT,\"SELLER_ENABLE_SERVICE_DESC\" TEXT,\"SELLER_DISABLE_SERVICE_DESC\" TEXT,\"DETAIL_ENTRY_TEXT\" TEXT,\"SELLER_SERVICE_DETAIL\" TEXT,\"BUYER_SERVICE_DETAIL\" TEXT,\"TITLE\" TEXT,\"LITTLE_ICON\" TEXT);");
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            MassPropertiesDao.createTable(db, false);
            sql = new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"CATE_PROPERTY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CATE_ID\" TEXT,\"PARAM_GROUP_ID\" TEXT,\"PARAM_GROUP_NAME\" TEXT,\"PARAM_GROUP_ICON\" TEXT,\"PARAM_GROUP_HINT\" TEXT);")
                    .toString();
            if (!instrumented) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
            }
            // LabInfo's table is created last through its DAO, matching its place at the end of
            // dropAllTables.
            LabInfoDao.createTable(db, false);
        }
    }

    /**
     * Registers fifteen DAO classes, and AbstractDaoMaster builds one DaoConfig per class into
     * daoConfigMap. DaoSession2 looks each one up by class, so a DAO left out here makes session
     * construction throw a NullPointerException.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CateInfoDao.class);
        registerDaoClass(ParamsRuleDao.class);
        registerDaoClass(CateBrandDao.class);
        registerDaoClass(BrandInfoDao.class);
        registerDaoClass(ValuesInfoDao.class);
        registerDaoClass(SearchBrandInfoDao.class);
        registerDaoClass(ZenneNexBrandDao.class);
        registerDaoClass(CateServiceDao.class);
        registerDaoClass(ParamsInfoDao.class);
        registerDaoClass(CateExtDao.class);
        registerDaoClass(CityInfoDao.class);
        registerDaoClass(ServiceInfoDao.class);
        registerDaoClass(MassPropertiesDao.class);
        registerDaoClass(CatePropertyDao.class);
		registerDaoClass(LabInfoDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        // Defaults to a session-scoped identity cache, so within one session loading the same key
        // twice returns the same entity object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Lets callers choose the scope, for example IdentityScopeType.None to skip caching. Each
        // call builds a fresh session over the same db and config map.
        return new DaoSession2(db, type, daoConfigMap);
    }

}
