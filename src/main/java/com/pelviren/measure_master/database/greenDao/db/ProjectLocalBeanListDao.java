/*
 * Persists ProjectLocalBeanList rows in a two-column table: a text primary key ID, and a
 * PROJECT_BEAN text column that holds a ProjectBean turned into a string by
 * ProjectLocalBeanListConvert. Writes go through bindValues, which converts the bean to its stored
 * string, and reads go through readEntity, which converts it back. Column order must agree across
 * Properties, createTable, bindValues and readEntity. The id comes first and projectBean second,
 * bound at statement positions 1 and 2 and read at offset + 0 and offset + 1. The key is the
 * entity's own string id, not the SQLite rowid.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.model.greendao.convert.ProjectLocalBeanListConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROJECT_LOCAL_BEAN_LIST".
*/
public class ProjectLocalBeanListDao extends AbstractDao<ProjectLocalBeanList, String> {

    public static final String TABLENAME = "PROJECT_LOCAL_BEAN_LIST";

    /**
     * Properties of entity ProjectLocalBeanList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the cursor offsets used below. Id is the primary key (fourth argument
         * true) and is stored in column ID.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProjectBean = new Property(1, String.class, "projectBean", false, "PROJECT_BEAN");
    }

    /**
     * One converter per DAO, used in both directions; a NULL column is never passed to it on read.
     */
    private final ProjectLocalBeanListConvert projectBeanConverter = new ProjectLocalBeanListConvert();

    public ProjectLocalBeanListDao(DaoConfig config) {
        super(config);
    }
    
    public ProjectLocalBeanListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists a second run does nothing; without it, creating an existing table
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_LOCAL_BEAN_LIST\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PROJECT_BEAN\" TEXT);"); // 1: projectBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_LOCAL_BEAN_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectLocalBeanList entity) {
        // Statements are reused between rows, so bindings are cleared first. Otherwise a null
        // field, which is skipped below, would keep the previous row's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Position 1 is the ID column. A null id leaves it NULL, which the NOT NULL constraint
            // rejects on insert.
            stmt.bindString(1, id);
        }
 
        ProjectBean projectBean = entity.getProjectBean();
        if (projectBean != null) {
            // The whole bean is stored as the converter's string at position 2.
            stmt.bindString(2, projectBeanConverter.convertToDatabaseValue(projectBean));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectLocalBeanList entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the id
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProjectLocalBeanList readEntity(Cursor cursor, int offset) {
        // A NULL PROJECT_BEAN column yields a null bean without calling the converter.
        ProjectLocalBeanList entity = new ProjectLocalBeanList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : projectBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)) // projectBean
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProjectLocalBeanList entity, int offset) {
        // Refills an existing entity in place, using the same column rules as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProjectBean(cursor.isNull(offset + 1) ? null : projectBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ProjectLocalBeanList entity, long rowId) {
        // rowId is ignored, since the key is the string id the entity already holds.
        return entity.getId();
    }
    
    @Override
    public String getKey(ProjectLocalBeanList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjectLocalBeanList entity) {
        // Unlike getKey, this does not check for a null entity and throws on one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
