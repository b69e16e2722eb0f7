/*
 * Maps CaveLocalBean rows for greenDAO, keyed by the entity's text id, with eleven columns in
 * Properties ordinal order. Plain string fields are bound and read as they are. Data, cave_detail,
 * voices and project_install are kept as JSON text, each through its own converter: three are
 * defined here with fastjson, and voices uses VoiceBeanConvert. bindValues skips null fields so
 * they stay NULL, readEntity skips the converter for NULL columns, and both readEntity overloads
 * share one setter-based body.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.convert.VoiceBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAVE_LOCAL_BEAN".
*/
public class CaveLocalBeanDao extends AbstractDao<CaveLocalBean, String> {

    public static final String TABLENAME = "CAVE_LOCAL_BEAN";

    /**
     * Properties of entity CaveLocalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the CREATE TABLE position and the cursor offset readEntity uses, and
         * bindValues binds at ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Project_id = new Property(1, String.class, "project_id", false, "PROJECT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
        public final static Property Total_area = new Property(4, String.class, "total_area", false, "TOTAL_AREA");
        public final static Property Video_src = new Property(5, String.class, "video_src", false, "VIDEO_SRC");
        public final static Property Video_avatar = new Property(6, String.class, "video_avatar", false, "VIDEO_AVATAR");
        public final static Property Data = new Property(7, String.class, "data", false, "DATA");
        public final static Property Cave_detail = new Property(8, String.class, "cave_detail", false, "CAVE_DETAIL");
        public final static Property Voices = new Property(9, String.class, "voices", false, "VOICES");
        public final static Property Project_install = new Property(10, String.class, "project_install", false, "PROJECT_INSTALL");
    }

    /**
     * Each structured column has one converter, held for the DAO's lifetime.
     */
    private final DataBeanXConvert dataConverter = new DataBeanXConvert();
    private final CaveDetailListConvert cave_detailConverter = new CaveDetailListConvert();
    /**
     * The voices converter is defined outside this class, in model.greendao.convert.
     */
    private final VoiceBeanConvert voicesConverter = new VoiceBeanConvert();
    private final ProjectInstallConvert project_installConverter = new ProjectInstallConvert();

    public CaveLocalBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CaveLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS. Every column except ID may hold
        // NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAVE_LOCAL_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PROJECT_ID\" TEXT," + // 1: project_id
                "\"NAME\" TEXT," + // 2: name
                "\"CREATED_AT\" TEXT," + // 3: created_at
                "\"TOTAL_AREA\" TEXT," + // 4: total_area
                "\"VIDEO_SRC\" TEXT," + // 5: video_src
                "\"VIDEO_AVATAR\" TEXT," + // 6: video_avatar
                "\"DATA\" TEXT," + // 7: data
                "\"CAVE_DETAIL\" TEXT," + // 8: cave_detail
                "\"VOICES\" TEXT," + // 9: voices
                "\"PROJECT_INSTALL\" TEXT);"); // 10: project_install
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAVE_LOCAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CaveLocalBean entity) {
        // The previous entity's values are cleared, so each null field below stays NULL instead of
        // repeating the last bound value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindString(2, project_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
 
        String total_area = entity.getTotal_area();
        if (total_area != null) {
            stmt.bindString(5, total_area);
        }
 
        String video_src = entity.getVideo_src();
        if (video_src != null) {
            stmt.bindString(6, video_src);
        }
 
        String video_avatar = entity.getVideo_avatar();
        if (video_avatar != null) {
            stmt.bindString(7, video_avatar);
        }
 
        CaveLocalBean.DataBeanX data = entity.getData();
        // The converters are reached only for non-null fields. An empty list still goes through
        // its converter and is stored as an empty JSON array rather than NULL.
        if (data != null) {
            stmt.bindString(8, dataConverter.convertToDatabaseValue(data));
        }
 
        List<CaveLocalBean.CaveDetailBean> cave_detail = entity.getCave_detail();
        if (cave_detail != null) {
            stmt.bindString(9, cave_detailConverter.convertToDatabaseValue(cave_detail));
        }
 
        List<VoiceBean> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(10, voicesConverter.convertToDatabaseValue(voices));
        }
 
        ProjectInstallBean project_install = entity.getProject_install();
        if (project_install != null) {
            // Parameter 11 is the last column, matching the eleven Properties entries.
            stmt.bindString(11, project_installConverter.convertToDatabaseValue(project_install));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaveLocalBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at column 0 relative to offset, the same column readEntity puts into id.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CaveLocalBean readEntity(Cursor cursor, int offset) {
        // Unlike CaveBeanDetailItemDao, this builds an empty entity and fills it through the
        // setter overload, so both readEntity paths read the row the same way.
        CaveLocalBean entity = new CaveLocalBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CaveLocalBean entity, int offset) {
        // Every field is set, with null for a NULL column, so an entity reused here loses any
        // values it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotal_area(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideo_src(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideo_avatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // isNull is checked before each converter, so no converter receives a null string from
        // this method.
        entity.setData(cursor.isNull(offset + 7) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setCave_detail(cursor.isNull(offset + 8) ? null : cave_detailConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVoices(cursor.isNull(offset + 9) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setProject_install(cursor.isNull(offset + 10) ? null : project_installConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CaveLocalBean entity, long rowId) {
        // The text id is the key, so the SQLite rowId passed in is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(CaveLocalBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaveLocalBean entity) {
        // Needs a non-null entity; any id that is set counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Stores the drawing data as a JSON object.
     */
    static class DataBeanXConvert implements PropertyConverter<CaveLocalBean.DataBeanX, String> {
        @Override
        public CaveLocalBean.DataBeanX convertToEntityProperty(String databaseValue) {
            // Parses one JSON object back into DataBeanX, reversing convertToDatabaseValue below.
            return JSON.parseObject(databaseValue, CaveLocalBean.DataBeanX.class);
        }

        @Override
        public String convertToDatabaseValue(CaveLocalBean.DataBeanX entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    /**
     * Stores the detail drawings as a JSON array.
     */
    static class CaveDetailListConvert implements PropertyConverter<List<CaveLocalBean.CaveDetailBean>, String> {
        @Override
        public List<CaveLocalBean.CaveDetailBean> convertToEntityProperty(String databaseValue) {
            // parseArray rebuilds the list of CaveDetailBean from the JSON array that
            // convertToDatabaseValue writes.
            return JSON.parseArray(databaseValue, CaveLocalBean.CaveDetailBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<CaveLocalBean.CaveDetailBean> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    /**
     * Stores the install record as a JSON object.
     */
    static class ProjectInstallConvert implements PropertyConverter<ProjectInstallBean, String> {
        @Override
        public ProjectInstallBean convertToEntityProperty(String databaseValue) {
            // Reads the JSON object written by convertToDatabaseValue back into a
            // ProjectInstallBean.
            return JSON.parseObject(databaseValue, ProjectInstallBean.class);
        }

        @Override
        public String convertToDatabaseValue(ProjectInstallBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
