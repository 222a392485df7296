/*
 * Maps SearchPgCateExtraInfo entities to rows of a three-column SQLite table for greenDAO, whose
 * AbstractDao calls these hooks during insert, update, load and key lookup. The bind methods write
 * the entity's extraTitle, extraSubtitle and extraValue into statement slots 1 to 3. The read
 * methods take them back from cursor columns offset to offset+2 in that same order, so both sides
 * must change together. extraTitle also serves as the string primary key, so it is never taken
 * from a row id.
 */
package com.dortefen.ralsavex.searchpgcatedao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.searchpgcatedao.SearchPgCateExtraInfo;

import app.zennenex.db.SearchPgCateDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * dao for table "SEARCH_PG_CATE_EXTRA_INFO".
*/
@NBSInstrumented
public class SearchPgCateExtraInfoDao extends AbstractDao<SearchPgCateExtraInfo, String> {

    public static final String TABLENAME = "SEARCH_PG_CATE_EXTRA_INFO";

    /**
     * Properties of entity SearchPgCateExtraInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 line up with cursor offsets and with bind slots minus one, and
         * the true flag marks KEY as the primary key column.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property LastTimeStr = new Property(1, String.class, "lastTimeStr", false, "LAST_TIME_STR");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
    }


    public SearchPgCateExtraInfoDao(DaoConfig config, SearchPgCateDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SearchPgCateExtraInfo entity) {
        // Clearing first matters because the statement is reused: a null optional field is skipped
        // below and must end as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // Bound without a null check, unlike the optional fields below, so extraTitle is expected
        // to be non-null before any insert or update.
        stmt.bindString(1, entity.extraTitle);
 
        String extraSubtitle = entity.extraSubtitle;
        if (extraSubtitle != null) {
            stmt.bindString(2, extraSubtitle);
        }
 
        String extraValue = entity.extraValue;
        if (extraValue != null) {
            stmt.bindString(3, extraValue);
        }
    }

    /**
     * Same slot order as the DatabaseStatement overload, for the raw Android statement; the two
     * must be kept in step.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, SearchPgCateExtraInfo entity) {
        stmt.clearBindings();
 
        // SQLiteStatement.bindString throws IllegalArgumentException on a null value, so an entity
        // without extraTitle fails here.
        stmt.bindString(1, entity.extraTitle);
 
        String extraSubtitle = entity.extraSubtitle;
        if (extraSubtitle != null) {
            stmt.bindString(2, extraSubtitle);
        }
 
        String extraValue = entity.extraValue;
        if (extraValue != null) {
            stmt.bindString(3, extraValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key column with no isNull check, consistent with the key being bound as
        // non-null.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchPgCateExtraInfo readEntity(Cursor cursor, int offset) {
        // offset lets the row start part way through a cursor; with offset 4, the three fields
        // come from columns 4, 5 and 6.
        SearchPgCateExtraInfo entity = new SearchPgCateExtraInfo( //
            cursor.getString(offset + 0), // extraTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extraSubtitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // extraValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchPgCateExtraInfo entity, int offset) {
        // In-place variant that overwrites all three fields of an existing instance, so an
        // optional column that is NULL resets the field to null.
        entity.extraTitle = cursor.getString(offset + 0);
        entity.extraSubtitle = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.extraValue = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
     }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchPgCateExtraInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.extraTitle;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public String updateKeyAfterInsert(SearchPgCateExtraInfo entity, long rowId) {
        // rowId is ignored because the key is the string already on the entity, not SQLite's
        // rowid.
        return entity.extraTitle;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchPgCateExtraInfo entity) {
        // Always throws, so hasKey cannot be used to test entities of this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // true makes greenDAO call updateKeyAfterInsert after each insert and attach the entity.
        return true;
    }
    
}
