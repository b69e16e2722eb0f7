/*
 * Maps CaveBean2 objects to rows of the SQLite table CAVE_BEAN2 and back, using greenDAO's
 * AbstractDao with a String primary key. The Properties ordinals, the column order in createTable,
 * the bind indexes in both bindValues methods and the cursor offsets in both readEntity methods
 * describe one 36-column layout, so any change must be made in all of them together. Nested values
 * such as the data bean, the detail and voice lists, the simple bean and the project are turned
 * into TEXT by five converter fields on write and turned back by the same converters on read.
 * Booleans are stored as 0/1 integers and the two totals as REAL.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.convert.CaveBeanSimpleConvert;
import com.pelviren.measure_master.model.greendao.convert.CaveDetailBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.DataBean2Convert;
import com.pelviren.measure_master.model.greendao.convert.ProjectBean2Convert;
import com.pelviren.measure_master.model.greendao.convert.VoiceBeanConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAVE_BEAN2".
*/
public class CaveBean2Dao extends AbstractDao<CaveBean2, String> {

    /**
     * Table name used for the DAO's table; createTable and dropTable spell the same name out in
     * their SQL, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "CAVE_BEAN2";

    /**
     * Properties of entity CaveBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the cursor offset read in readEntity, and the bind index in
         * bindValues is that ordinal plus one because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Account_id = new Property(1, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Created_at = new Property(2, String.class, "created_at", false, "CREATED_AT");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Alert_name = new Property(5, String.class, "alert_name", false, "ALERT_NAME");
        public final static Property Project_id = new Property(6, String.class, "project_id", false, "PROJECT_ID");
        public final static Property Updated_at = new Property(7, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Note = new Property(8, String.class, "note", false, "NOTE");
        public final static Property Cc_design = new Property(9, String.class, "cc_design", false, "CC_DESIGN");
        public final static Property Install_note = new Property(10, String.class, "install_note", false, "INSTALL_NOTE");
        public final static Property Install_info = new Property(11, String.class, "install_info", false, "INSTALL_INFO");
        public final static Property Install_media = new Property(12, String.class, "install_media", false, "INSTALL_MEDIA");
        public final static Property Cc_design_url = new Property(13, String.class, "cc_design_url", false, "CC_DESIGN_URL");
        public final static Property Cave_no = new Property(14, String.class, "cave_no", false, "CAVE_NO");
        public final static Property Note_alerts = new Property(15, String.class, "note_alerts", false, "NOTE_ALERTS");
        public final static Property Thumbnail = new Property(16, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Cave_info_id = new Property(17, String.class, "cave_info_id", false, "CAVE_INFO_ID");
        /**
         * The three boolean properties (ordinals 18, 21 and 23) are backed by INTEGER NOT NULL
         * columns holding 0 or 1, since a Java boolean has no null to store.
         */
        public final static Property IsHasCaveInfo = new Property(18, boolean.class, "isHasCaveInfo", false, "IS_HAS_CAVE_INFO");
        public final static Property PicWidth = new Property(19, String.class, "picWidth", false, "PIC_WIDTH");
        public final static Property PicHeight = new Property(20, String.class, "picHeight", false, "PIC_HEIGHT");
        public final static Property IsRedRoom = new Property(21, boolean.class, "isRedRoom", false, "IS_RED_ROOM");
        public final static Property RoomUrl = new Property(22, String.class, "roomUrl", false, "ROOM_URL");
        public final static Property IsSelect = new Property(23, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Cave_total_area = new Property(24, String.class, "cave_total_area", false, "CAVE_TOTAL_AREA");
        /**
         * Declared as float but stored in a REAL NOT NULL column; values go in through bindDouble
         * and come back through getFloat.
         */
        public final static Property Cave_total_height = new Property(25, float.class, "cave_total_height", false, "CAVE_TOTAL_HEIGHT");
        public final static Property Cave_total_width = new Property(26, float.class, "cave_total_width", false, "CAVE_TOTAL_WIDTH");
        public final static Property Definition_area = new Property(27, String.class, "definition_area", false, "DEFINITION_AREA");
        public final static Property Panorama_id = new Property(28, String.class, "panorama_id", false, "PANORAMA_ID");
        public final static Property Platform = new Property(29, String.class, "platform", false, "PLATFORM");
        /**
         * A plain int held in an INTEGER NOT NULL column, written with bindLong and read with
         * getInt, so values must fit in an int to survive a round trip.
         */
        public final static Property Do_delete = new Property(30, int.class, "do_delete", false, "DO_DELETE");
        public final static Property IsOffline = new Property(31, String.class, "isOffline", false, "IS_OFFLINE");
        public final static Property Cave_detail = new Property(32, String.class, "cave_detail", false, "CAVE_DETAIL");
        public final static Property Voices = new Property(33, String.class, "voices", false, "VOICES");
        public final static Property CaveBeanSimple = new Property(34, String.class, "caveBeanSimple", false, "CAVE_BEAN_SIMPLE");
        public final static Property Project = new Property(35, String.class, "project", false, "PROJECT");
    }

    /**
     * One converter per nested property; the same instance serializes in bindValues and parses in
     * readEntity, so write and read stay symmetric for data, cave_detail, voices, caveBeanSimple
     * and project.
     */
    private final DataBean2Convert dataConverter = new DataBean2Convert();
    private final CaveDetailBeanConvert cave_detailConverter = new CaveDetailBeanConvert();
    private final VoiceBeanConvert voicesConverter = new VoiceBeanConvert();
    private final CaveBeanSimpleConvert caveBeanSimpleConverter = new CaveBeanSimpleConvert();
    private final ProjectBean2Convert projectConverter = new ProjectBean2Convert();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession handed to the base class.
     */
    public CaveBean2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its DaoSession, which is passed to the base class together with the
     * config.
     */
    public CaveBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 35; ID is TEXT PRIMARY KEY NOT NULL, columns of
        // primitive Java types carry NOT NULL, and every object field (plain strings and converter
        // output alike) is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CAVE_BEAN2\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: account_id
                "\"CREATED_AT\" TEXT," + // 2: created_at
                "\"DATA\" TEXT," + // 3: data
                "\"NAME\" TEXT," + // 4: name
                "\"ALERT_NAME\" TEXT," + // 5: alert_name
                "\"PROJECT_ID\" TEXT," + // 6: project_id
                "\"UPDATED_AT\" TEXT," + // 7: updated_at
                "\"NOTE\" TEXT," + // 8: note
                "\"CC_DESIGN\" TEXT," + // 9: cc_design
                "\"INSTALL_NOTE\" TEXT," + // 10: install_note
                "\"INSTALL_INFO\" TEXT," + // 11: install_info
                "\"INSTALL_MEDIA\" TEXT," + // 12: install_media
                "\"CC_DESIGN_URL\" TEXT," + // 13: cc_design_url
                "\"CAVE_NO\" TEXT," + // 14: cave_no
                "\"NOTE_ALERTS\" TEXT," + // 15: note_alerts
                "\"THUMBNAIL\" TEXT," + // 16: thumbnail
                "\"CAVE_INFO_ID\" TEXT," + // 17: cave_info_id
                "\"IS_HAS_CAVE_INFO\" INTEGER NOT NULL ," + // 18: isHasCaveInfo
                "\"PIC_WIDTH\" TEXT," + // 19: picWidth
                "\"PIC_HEIGHT\" TEXT," + // 20: picHeight
                "\"IS_RED_ROOM\" INTEGER NOT NULL ," + // 21: isRedRoom
                "\"ROOM_URL\" TEXT," + // 22: roomUrl
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 23: isSelect
                "\"CAVE_TOTAL_AREA\" TEXT," + // 24: cave_total_area
                "\"CAVE_TOTAL_HEIGHT\" REAL NOT NULL ," + // 25: cave_total_height
                "\"CAVE_TOTAL_WIDTH\" REAL NOT NULL ," + // 26: cave_total_width
                "\"DEFINITION_AREA\" TEXT," + // 27: definition_area
                "\"PANORAMA_ID\" TEXT," + // 28: panorama_id
                "\"PLATFORM\" TEXT," + // 29: platform
                "\"DO_DELETE\" INTEGER NOT NULL ," + // 30: do_delete
                "\"IS_OFFLINE\" TEXT," + // 31: isOffline
                "\"CAVE_DETAIL\" TEXT," + // 32: cave_detail
                "\"VOICES\" TEXT," + // 33: voices
                "\"CAVE_BEAN_SIMPLE\" TEXT," + // 34: caveBeanSimple
                "\"PROJECT\" TEXT);"); // 35: project
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL reads DROP TABLE IF EXISTS "CAVE_BEAN2", so dropping a table
        // that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAVE_BEAN2\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update from the entity, setting parameter n
     * for the column whose ordinal is n minus one; the SQLiteStatement overload below repeats the
     * same steps and must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CaveBean2 entity) {
        // Clearing first matters because the statement is reused: a field that is null is simply
        // not bound, so without this reset it would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Only a null reference is skipped; an empty string is still bound and stored as an empty
        // string, not as NULL. A null id leaves the NOT NULL primary-key parameter unbound.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(2, account_id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        // The converter turns the DataBean into one string stored in the DATA column; a null bean
        // leaves the column NULL and the converter is not called.
        DataBean data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String alert_name = entity.getAlert_name();
        if (alert_name != null) {
            stmt.bindString(6, alert_name);
        }
 
        String project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindString(7, project_id);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(8, updated_at);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
 
        String cc_design = entity.getCc_design();
        if (cc_design != null) {
            stmt.bindString(10, cc_design);
        }
 
        String install_note = entity.getInstall_note();
        if (install_note != null) {
            stmt.bindString(11, install_note);
        }
 
        String install_info = entity.getInstall_info();
        if (install_info != null) {
            stmt.bindString(12, install_info);
        }
 
        String install_media = entity.getInstall_media();
        if (install_media != null) {
            stmt.bindString(13, install_media);
        }
 
        String cc_design_url = entity.getCc_design_url();
        if (cc_design_url != null) {
            stmt.bindString(14, cc_design_url);
        }
 
        String cave_no = entity.getCave_no();
        if (cave_no != null) {
            stmt.bindString(15, cave_no);
        }
 
        String note_alerts = entity.getNote_alerts();
        if (note_alerts != null) {
            stmt.bindString(16, note_alerts);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(17, thumbnail);
        }
 
        String cave_info_id = entity.getCave_info_id();
        if (cave_info_id != null) {
            stmt.bindString(18, cave_info_id);
        }
        // Booleans become 1L or 0L, so an entity with isRedRoom true binds 1 at index 22 and
        // readEntity later sees getShort(21) equal to 1 and restores true.
        stmt.bindLong(19, entity.getIsHasCaveInfo() ? 1L: 0L);
 
        String picWidth = entity.getPicWidth();
        if (picWidth != null) {
            stmt.bindString(20, picWidth);
        }
 
        String picHeight = entity.getPicHeight();
        if (picHeight != null) {
            stmt.bindString(21, picHeight);
        }
        stmt.bindLong(22, entity.getIsRedRoom() ? 1L: 0L);
 
        String roomUrl = entity.getRoomUrl();
        if (roomUrl != null) {
            stmt.bindString(23, roomUrl);
        }
        stmt.bindLong(24, entity.getIsSelect() ? 1L: 0L);
 
        String cave_total_area = entity.getCave_total_area();
        if (cave_total_area != null) {
            stmt.bindString(25, cave_total_area);
        }
        // Height and width are widened from float to double for the REAL columns; for example 2.5f
        // is bound as 2.5 and read back as 2.5f by getFloat.
        stmt.bindDouble(26, entity.getCave_total_height());
        stmt.bindDouble(27, entity.getCave_total_width());
 
        String definition_area = entity.getDefinition_area();
        if (definition_area != null) {
            stmt.bindString(28, definition_area);
        }
 
        String panorama_id = entity.getPanorama_id();
        if (panorama_id != null) {
            stmt.bindString(29, panorama_id);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(30, platform);
        }
        // The int do_delete value is bound as a long into parameter 31, matching ordinal 30.
        stmt.bindLong(31, entity.getDo_delete());
 
        String isOffline = entity.getIsOffline();
        if (isOffline != null) {
            stmt.bindString(32, isOffline);
        }
 
        // The detail list is written as a single string; a null list leaves CAVE_DETAIL NULL,
        // which readEntity turns back into a null list rather than an empty one.
        java.util.List<CaveLocalBean.CaveDetailBean> cave_detail = entity.getCave_detail();
        if (cave_detail != null) {
            stmt.bindString(33, cave_detailConverter.convertToDatabaseValue(cave_detail));
        }
 
        java.util.List<VoiceBean> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(34, voicesConverter.convertToDatabaseValue(voices));
        }
 
        CaveBeanSimple caveBeanSimple = entity.getCaveBeanSimple();
        if (caveBeanSimple != null) {
            stmt.bindString(35, caveBeanSimpleConverter.convertToDatabaseValue(caveBeanSimple));
        }
 
        CaveBean2.ProjectBeanCave project = entity.getProject();
        if (project != null) {
            stmt.bindString(36, projectConverter.convertToDatabaseValue(project));
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but against Android's SQLiteStatement; index
     * numbering, null skipping, the 0/1 booleans and the converter calls are identical, so every
     * edit above must be copied here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaveBean2 entity) {
        // Reset for the same reason as in the other overload: unbound parameters on a reused
        // statement would otherwise carry the last entity's values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(2, account_id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        DataBean data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String alert_name = entity.getAlert_name();
        if (alert_name != null) {
            stmt.bindString(6, alert_name);
        }
 
        String project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindString(7, project_id);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(8, updated_at);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
 
        String cc_design = entity.getCc_design();
        if (cc_design != null) {
            stmt.bindString(10, cc_design);
        }
 
        String install_note = entity.getInstall_note();
        if (install_note != null) {
            stmt.bindString(11, install_note);
        }
 
        String install_info = entity.getInstall_info();
        if (install_info != null) {
            stmt.bindString(12, install_info);
        }
 
        String install_media = entity.getInstall_media();
        if (install_media != null) {
            stmt.bindString(13, install_media);
        }
 
        String cc_design_url = entity.getCc_design_url();
        if (cc_design_url != null) {
            stmt.bindString(14, cc_design_url);
        }
 
        String cave_no = entity.getCave_no();
        if (cave_no != null) {
            stmt.bindString(15, cave_no);
        }
 
        String note_alerts = entity.getNote_alerts();
        if (note_alerts != null) {
            stmt.bindString(16, note_alerts);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(17, thumbnail);
        }
 
        String cave_info_id = entity.getCave_info_id();
        if (cave_info_id != null) {
            stmt.bindString(18, cave_info_id);
        }
        // Same 1L/0L encoding as in the other overload, so both write paths store identical rows.
        stmt.bindLong(19, entity.getIsHasCaveInfo() ? 1L: 0L);
 
        String picWidth = entity.getPicWidth();
        if (picWidth != null) {
            stmt.bindString(20, picWidth);
        }
 
        String picHeight = entity.getPicHeight();
        if (picHeight != null) {
            stmt.bindString(21, picHeight);
        }
        stmt.bindLong(22, entity.getIsRedRoom() ? 1L: 0L);
 
        String roomUrl = entity.getRoomUrl();
        if (roomUrl != null) {
            stmt.bindString(23, roomUrl);
        }
        stmt.bindLong(24, entity.getIsSelect() ? 1L: 0L);
 
        String cave_total_area = entity.getCave_total_area();
        if (cave_total_area != null) {
            stmt.bindString(25, cave_total_area);
        }
        // Same float-to-double widening as above; both overloads must store the totals the same
        // way.
        stmt.bindDouble(26, entity.getCave_total_height());
        stmt.bindDouble(27, entity.getCave_total_width());
 
        String definition_area = entity.getDefinition_area();
        if (definition_area != null) {
            stmt.bindString(28, definition_area);
        }
 
        String panorama_id = entity.getPanorama_id();
        if (panorama_id != null) {
            stmt.bindString(29, panorama_id);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(30, platform);
        }
        stmt.bindLong(31, entity.getDo_delete());
 
        String isOffline = entity.getIsOffline();
        if (isOffline != null) {
            stmt.bindString(32, isOffline);
        }
 
        // As in the other overload, only a non-null list reaches the converter; null leaves the
        // column NULL.
        java.util.List<CaveLocalBean.CaveDetailBean> cave_detail = entity.getCave_detail();
        if (cave_detail != null) {
            stmt.bindString(33, cave_detailConverter.convertToDatabaseValue(cave_detail));
        }
 
        java.util.List<VoiceBean> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(34, voicesConverter.convertToDatabaseValue(voices));
        }
 
        CaveBeanSimple caveBeanSimple = entity.getCaveBeanSimple();
        if (caveBeanSimple != null) {
            stmt.bindString(35, caveBeanSimpleConverter.convertToDatabaseValue(caveBeanSimple));
        }
 
        CaveBean2.ProjectBeanCave project = entity.getProject();
        if (project != null) {
            stmt.bindString(36, projectConverter.convertToDatabaseValue(project));
        }
    }

    /**
     * Reads only the ID column at offset, returning null when it is SQL NULL; offset lets the key
     * be read from a cursor whose entity columns do not start at index 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new CaveBean2 from the 36 columns starting at offset, so with offset 5 the ID is
     * read from cursor column 5 and the project from column 40.
     */
    @Override
    public CaveBean2 readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so this list must follow both the column order and
        // the CaveBean2 constructor's parameter order; swapping two String columns would compile
        // but put values in the wrong fields.
        CaveBean2 entity = new CaveBean2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // created_at
            cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)), // data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alert_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // project_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updated_at
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // note
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cc_design
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // install_note
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // install_info
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // install_media
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cc_design_url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cave_no
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // note_alerts
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // thumbnail
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cave_info_id
            cursor.getShort(offset + 18) != 0, // isHasCaveInfo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // picWidth
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // picHeight
            cursor.getShort(offset + 21) != 0, // isRedRoom
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // roomUrl
            cursor.getShort(offset + 23) != 0, // isSelect
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cave_total_area
            cursor.getFloat(offset + 25), // cave_total_height
            cursor.getFloat(offset + 26), // cave_total_width
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // definition_area
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // panorama_id
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // platform
            cursor.getInt(offset + 30), // do_delete
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // isOffline
            cursor.isNull(offset + 32) ? null : cave_detailConverter.convertToEntityProperty(cursor.getString(offset + 32)), // cave_detail
            cursor.isNull(offset + 33) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 33)), // voices
            cursor.isNull(offset + 34) ? null : caveBeanSimpleConverter.convertToEntityProperty(cursor.getString(offset + 34)), // caveBeanSimple
            cursor.isNull(offset + 35) ? null : projectConverter.convertToEntityProperty(cursor.getString(offset + 35)) // project
        );
        // The entity is returned as built; any converted nested objects come from fresh converter
        // calls on the stored strings.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset instead of allocating a
     * new one; fields whose columns are NULL are set to null, so no old value survives a reload.
     */
    @Override
    public void readEntity(Cursor cursor, CaveBean2 entity, int offset) {
        // Every nullable column is checked with isNull first, so SQL NULL becomes Java null and
        // the converters are never handed a null string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreated_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlert_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProject_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCc_design(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInstall_note(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInstall_info(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInstall_media(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCc_design_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCave_no(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNote_alerts(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setThumbnail(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCave_info_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Non-null boolean columns skip the isNull check; any stored non-zero value reads as true
        // and only 0 as false.
        entity.setIsHasCaveInfo(cursor.getShort(offset + 18) != 0);
        entity.setPicWidth(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPicHeight(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsRedRoom(cursor.getShort(offset + 21) != 0);
        entity.setRoomUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsSelect(cursor.getShort(offset + 23) != 0);
        entity.setCave_total_area(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Height and width are read directly with getFloat since their columns are NOT NULL; a
        // wider REAL value is narrowed back to float here.
        entity.setCave_total_height(cursor.getFloat(offset + 25));
        entity.setCave_total_width(cursor.getFloat(offset + 26));
        entity.setDefinition_area(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPanorama_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPlatform(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDo_delete(cursor.getInt(offset + 30));
        entity.setIsOffline(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The stored string goes back through the same converter that produced it in bindValues,
        // so a change to a converter's format affects both directions and rows written earlier.
        entity.setCave_detail(cursor.isNull(offset + 32) ? null : cave_detailConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setVoices(cursor.isNull(offset + 33) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setCaveBeanSimple(cursor.isNull(offset + 34) ? null : caveBeanSimpleConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setProject(cursor.isNull(offset + 35) ? null : projectConverter.convertToEntityProperty(cursor.getString(offset + 35)));
     }
    
    /**
     * The key is the entity's own String id, not the SQLite rowId, so rowId is ignored and the id
     * already set on the entity is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CaveBean2 entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-tolerant: a null entity gives a null key instead of throwing.
     */
    @Override
    public String getKey(CaveBean2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id; unlike getKey it calls getId directly, so
     * entity must not be null here.
     */
    @Override
    public boolean hasKey(CaveBean2 entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base DAO that CaveBean2 is updateable, so rows can be rewritten
     * through the bind methods above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
