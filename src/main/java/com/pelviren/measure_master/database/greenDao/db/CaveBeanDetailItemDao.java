/*
 * Maps CaveBeanDetailItem rows for greenDAO. The entity's text id is the primary key, and its data
 * object is kept as a fastjson string through DataBeanXConvert. Each Properties ordinal is the
 * column's position in CREATE TABLE: bindValues binds at ordinal plus one, because statement
 * parameters count from 1, and readEntity reads at offset plus ordinal. Null fields are left
 * unbound and so are stored as NULL, while is_shortcut is always bound and read back as an int.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CaveBeanDetailItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAVE_BEAN_DETAIL_ITEM".
*/
public class CaveBeanDetailItemDao extends AbstractDao<CaveBeanDetailItem, String> {

    public static final String TABLENAME = "CAVE_BEAN_DETAIL_ITEM";

    /**
     * Properties of entity CaveBeanDetailItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks id as the primary key, and the last one is the column name
         * used in SQL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Account_id = new Property(1, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Cave_id = new Property(2, String.class, "cave_id", false, "CAVE_ID");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property Is_shortcut = new Property(5, int.class, "is_shortcut", false, "IS_SHORTCUT");
        public final static Property Updated_at = new Property(6, String.class, "updated_at", false, "UPDATED_AT");
    }

    /**
     * A single converter instance serves every bind and read of this DAO.
     */
    private final DataBeanXConvert dataConverter = new DataBeanXConvert();

    public CaveBeanDetailItemDao(DaoConfig config) {
        super(config);
    }
    
    public CaveBeanDetailItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAVE_BEAN_DETAIL_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: account_id
                "\"CAVE_ID\" TEXT," + // 2: cave_id
                "\"CREATED_AT\" TEXT," + // 3: created_at
                "\"DATA\" TEXT," + // 4: data
                "\"IS_SHORTCUT\" INTEGER NOT NULL ," + // 5: is_shortcut
                "\"UPDATED_AT\" TEXT);"); // 6: updated_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAVE_BEAN_DETAIL_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CaveBeanDetailItem entity) {
        // Values from a previous entity are cleared first, so a null field here ends up NULL
        // instead of repeating the last row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(2, account_id);
        }
 
        String cave_id = entity.getCave_id();
        if (cave_id != null) {
            stmt.bindString(3, cave_id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
 
        CaveBeanDetailItem.DataBeanX data = entity.getData();
        if (data != null) {
            stmt.bindString(5, dataConverter.convertToDatabaseValue(data));
        }
        // is_shortcut is bound even when it is zero, which matches its NOT NULL column.
        stmt.bindLong(6, entity.getIs_shortcut());
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(7, updated_at);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaveBeanDetailItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, the same place readEntity reads id from.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CaveBeanDetailItem readEntity(Cursor cursor, int offset) {
        // The arguments follow column order, and a NULL data column gives a null data without
        // calling the converter.
        CaveBeanDetailItem entity = new CaveBeanDetailItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cave_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created_at
            cursor.isNull(offset + 4) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 4)), // data
            cursor.getInt(offset + 5), // is_shortcut
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // updated_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CaveBeanDetailItem entity, int offset) {
        // Every field of the given entity is overwritten, and NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCave_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setIs_shortcut(cursor.getInt(offset + 5));
        entity.setUpdated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CaveBeanDetailItem entity, long rowId) {
        // The text id is the key, so the SQLite rowId passed in is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(CaveBeanDetailItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaveBeanDetailItem entity) {
        // Expects a non-null entity, unlike getKey, and returns true as soon as any id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Stores the drawing data as a JSON object.
     */
    static class DataBeanXConvert implements PropertyConverter<CaveBeanDetailItem.DataBeanX, String> {
        @Override
        public CaveBeanDetailItem.DataBeanX convertToEntityProperty(String databaseValue) {
            // Only called for non-null column values, since readEntity checks isNull first. It
            // reads back the JSON that convertToDatabaseValue writes.
            return JSON.parseObject(databaseValue, CaveBeanDetailItem.DataBeanX.class);
        }

        @Override
        public String convertToDatabaseValue(CaveBeanDetailItem.DataBeanX entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
