/*
 * Maps ProjectLocalBean objects to rows of the PROJECT_LOCAL_BEAN SQLite table and back, keyed by
 * a String id, on top of greenDAO's AbstractDao. The static createTable and dropTable manage the
 * schema. The two bindValues overloads copy entity fields into the parameters of an insert or
 * update statement, and readKey and the readEntity overloads rebuild keys and entities from a
 * Cursor. Nine converter fields turn nested beans and lists into TEXT on write and back on read.
 * One column order ties it all together: Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indices and the cursor offsets must agree, so a column change has to be made in
 * every one of them.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.model.greendao.convert.CaveLocalBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.ChannelCompanyConvert;
import com.pelviren.measure_master.model.greendao.convert.ChannelSelectConvert;
import com.pelviren.measure_master.model.greendao.convert.CreatorConvert;
import com.pelviren.measure_master.model.greendao.convert.ManagerConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectDesignBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectNewInstallConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectNewInstallLogConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectOperationConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_LOCAL_BEAN".
 */
public class ProjectLocalBeanDao extends AbstractDao<ProjectLocalBean, String> {

    /**
     * Table name for callers and query building; createTable and dropTable spell the same name
     * inside their SQL strings instead of reading this constant, so a rename has to touch those
     * strings as well.
     */
    public static final String TABLENAME = "PROJECT_LOCAL_BEAN";

    /**
     * Properties of entity ProjectLocalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument), backed by
         * column ID. Ordinal n is column n in createTable, bind index n+1 in bindValues and cursor
         * column offset+n in readEntity. For example, Situation has ordinal 10, is bound at index
         * 11 and is read from offset+10.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Linkman = new Property(2, String.class, "linkman", false, "LINKMAN");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Come_from = new Property(5, String.class, "come_from", false, "COME_FROM");
        public final static Property Intention_product = new Property(6, String.class, "intention_product", false, "INTENTION_PRODUCT");
        public final static Property Introducer = new Property(7, String.class, "introducer", false, "INTRODUCER");
        public final static Property Introducer_phone = new Property(8, String.class, "introducer_phone", false, "INTRODUCER_PHONE");
        public final static Property Residence_type = new Property(9, String.class, "residence_type", false, "RESIDENCE_TYPE");
        /**
         * First of the six int properties (situation, cave_count, customer_source_category,
         * customer_source_company, customer_source_id, gg_status). Each maps to an INTEGER NOT
         * NULL column, is bound on every write and is read without a null check.
         */
        public final static Property Situation = new Property(10, int.class, "situation", false, "SITUATION");
        public final static Property Floor_info = new Property(11, String.class, "floor_info", false, "FLOOR_INFO");
        public final static Property Temp_come_upstairs = new Property(12, String.class, "temp_come_upstairs", false, "TEMP_COME_UPSTAIRS");
        public final static Property Estate_window_color = new Property(13, String.class, "estate_window_color", false, "ESTATE_WINDOW_COLOR");
        /**
         * The image-related properties here and at ordinals 21, 43 and 44 are plain TEXT with no
         * converter, so this DAO writes and reads them exactly as the entity holds them.
         */
        public final static Property Estate_window_imgs = new Property(14, String.class, "estate_window_imgs", false, "ESTATE_WINDOW_IMGS");
        public final static Property Floor_plan = new Property(15, String.class, "floor_plan", false, "FLOOR_PLAN");
        public final static Property Floor_plan_src = new Property(16, String.class, "floor_plan_src", false, "FLOOR_PLAN_SRC");
        public final static Property Cargo_elevator_size = new Property(17, String.class, "cargo_elevator_size", false, "CARGO_ELEVATOR_SIZE");
        public final static Property Elevator_size = new Property(18, String.class, "elevator_size", false, "ELEVATOR_SIZE");
        public final static Property Gate_size = new Property(19, String.class, "gate_size", false, "GATE_SIZE");
        public final static Property Estate_info = new Property(20, String.class, "estate_info", false, "ESTATE_INFO");
        public final static Property Estate_info_img = new Property(21, String.class, "estate_info_img", false, "ESTATE_INFO_IMG");
        /**
         * Timestamps are plain TEXT, and nothing in this DAO fills them in. Whatever string the
         * entity carries is stored, and ordering by them compares strings.
         */
        public final static Property Created_at = new Property(22, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(23, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Cave_count = new Property(24, int.class, "cave_count", false, "CAVE_COUNT");
        public final static Property Manager_id = new Property(25, String.class, "manager_id", false, "MANAGER_ID");
        public final static Property Cover_src = new Property(26, String.class, "cover_src", false, "COVER_SRC");
        /**
         * Latitude and longitude, like total_area, are TEXT. Ordering or range conditions through
         * these properties therefore compare strings, so "10.5" sorts before "9.1".
         */
        public final static Property Latitude = new Property(27, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(28, String.class, "longitude", false, "LONGITUDE");
        /**
         * The Java name userId maps to column USER_ID. This is the one property whose column is
         * not simply its field name in upper case, so raw SQL must use USER_ID.
         */
        public final static Property UserId = new Property(29, String.class, "userId", false, "USER_ID");
        public final static Property Follow_type = new Property(30, String.class, "follow_type", false, "FOLLOW_TYPE");
        public final static Property Follow_type_id = new Property(31, String.class, "follow_type_id", false, "FOLLOW_TYPE_ID");
        public final static Property Implement_manage = new Property(32, String.class, "implement_manage", false, "IMPLEMENT_MANAGE");
        public final static Property Implement_manage_phone = new Property(33, String.class, "implement_manage_phone", false, "IMPLEMENT_MANAGE_PHONE");
        public final static Property Customer_source_category = new Property(34, int.class, "customer_source_category", false, "CUSTOMER_SOURCE_CATEGORY");
        public final static Property Total_area = new Property(35, String.class, "total_area", false, "TOTAL_AREA");
        public final static Property Customer_source_company = new Property(36, int.class, "customer_source_company", false, "CUSTOMER_SOURCE_COMPANY");
        public final static Property Customer_source_id = new Property(37, int.class, "customer_source_id", false, "CUSTOMER_SOURCE_ID");
        /**
         * Declared as String because the column holds the converter's text form. On the entity
         * this is a ChannelCompanyBean, and customer_source_company_objConverter translates
         * between the two.
         */
        public final static Property Customer_source_company_obj = new Property(38, String.class, "customer_source_company_obj", false, "CUSTOMER_SOURCE_COMPANY_OBJ");
        public final static Property Opposite_person = new Property(39, String.class, "opposite_person", false, "OPPOSITE_PERSON");
        public final static Property Opposite_person_phone = new Property(40, String.class, "opposite_person_phone", false, "OPPOSITE_PERSON_PHONE");
        public final static Property Customer_source_category_obj = new Property(41, String.class, "customer_source_category_obj", false, "CUSTOMER_SOURCE_CATEGORY_OBJ");
        public final static Property Total_floor_info = new Property(42, String.class, "total_floor_info", false, "TOTAL_FLOOR_INFO");
        public final static Property Cargo_lift_imgs = new Property(43, String.class, "cargo_lift_imgs", false, "CARGO_LIFT_IMGS");
        public final static Property Cargo_house_imgs = new Property(44, String.class, "cargo_house_imgs", false, "CARGO_HOUSE_IMGS");
        public final static Property Remarks = new Property(45, String.class, "remarks", false, "REMARKS");
        public final static Property Gg_status = new Property(46, int.class, "gg_status", false, "GG_STATUS");
        public final static Property Project_num = new Property(47, String.class, "project_num", false, "PROJECT_NUM");
        public final static Property Creator = new Property(48, String.class, "creator", false, "CREATOR");
        public final static Property Manager = new Property(49, String.class, "manager", false, "MANAGER");
        /**
         * Ordinals 48 to 54 all hold converter output. Five of them (caves, project_designs,
         * project_operations, install_project, install_project_log) keep a whole list in one TEXT
         * column, so a query condition on these properties is matched against that serialized
         * text.
         */
        public final static Property Caves = new Property(50, String.class, "caves", false, "CAVES");
        public final static Property Project_designs = new Property(51, String.class, "project_designs", false, "PROJECT_DESIGNS");
        public final static Property Project_operations = new Property(52, String.class, "project_operations", false, "PROJECT_OPERATIONS");
        public final static Property Install_project = new Property(53, String.class, "install_project", false, "INSTALL_PROJECT");
        public final static Property Install_project_log = new Property(54, String.class, "install_project_log", false, "INSTALL_PROJECT_LOG");
    }

    /**
     * Each converter is created once with the DAO and reused for every row. It pairs
     * convertToDatabaseValue (called from bindValues) with convertToEntityProperty (called from
     * readEntity) for one column, so a row reads back as it was saved only if the two directions
     * undo each other.
     */
    private final ChannelCompanyConvert customer_source_company_objConverter = new ChannelCompanyConvert();
    /**
     * Handles the SelectBean held in CUSTOMER_SOURCE_CATEGORY_OBJ. It is a different converter
     * type from the company one above because the entity type differs.
     */
    private final ChannelSelectConvert customer_source_category_objConverter = new ChannelSelectConvert();
    private final CreatorConvert creatorConverter = new CreatorConvert();
    private final ManagerConvert managerConverter = new ManagerConvert();
    /**
     * Converter for the CAVES column (ordinal 50), shared by both bindValues overloads and both
     * readEntity overloads.
     */
    private final CaveLocalBeanConvert cavesConverter = new CaveLocalBeanConvert();
    private final ProjectDesignBeanConvert project_designsConverter = new ProjectDesignBeanConvert();
    private final ProjectOperationConvert project_operationsConverter = new ProjectOperationConvert();
    private final ProjectNewInstallConvert install_projectConverter = new ProjectNewInstallConvert();
    /**
     * Last of the nine converters, one for each converted column. A new object- or list-typed
     * column needs its own field here plus matching calls in bindValues and readEntity.
     */
    private final ProjectNewInstallLogConvert install_project_logConverter = new ProjectNewInstallLogConvert();

    /**
     * Constructor without a session. The DaoConfig supplies the database and table description
     * that AbstractDao works with.
     */
    public ProjectLocalBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public ProjectLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // \"PROJECT_LOCAL_BEAN\"" and does nothing when the table already exists. With false,
        // SQLite raises an error if the table is present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions that the bind and read code use. ID is TEXT
        // PRIMARY KEY NOT NULL, so the key is the entity's own string rather than the SQLite
        // rowid. An insert whose id is null leaves parameter 1 NULL and is rejected by the NOT
        // NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_LOCAL_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LINKMAN\" TEXT," + // 2: linkman
                "\"PHONE\" TEXT," + // 3: phone
                "\"ADDRESS\" TEXT," + // 4: address
                "\"COME_FROM\" TEXT," + // 5: come_from
                "\"INTENTION_PRODUCT\" TEXT," + // 6: intention_product
                "\"INTRODUCER\" TEXT," + // 7: introducer
                "\"INTRODUCER_PHONE\" TEXT," + // 8: introducer_phone
                "\"RESIDENCE_TYPE\" TEXT," + // 9: residence_type
                "\"SITUATION\" INTEGER NOT NULL ," + // 10: situation
                "\"FLOOR_INFO\" TEXT," + // 11: floor_info
                "\"TEMP_COME_UPSTAIRS\" TEXT," + // 12: temp_come_upstairs
                "\"ESTATE_WINDOW_COLOR\" TEXT," + // 13: estate_window_color
                "\"ESTATE_WINDOW_IMGS\" TEXT," + // 14: estate_window_imgs
                "\"FLOOR_PLAN\" TEXT," + // 15: floor_plan
                "\"FLOOR_PLAN_SRC\" TEXT," + // 16: floor_plan_src
                "\"CARGO_ELEVATOR_SIZE\" TEXT," + // 17: cargo_elevator_size
                "\"ELEVATOR_SIZE\" TEXT," + // 18: elevator_size
                "\"GATE_SIZE\" TEXT," + // 19: gate_size
                "\"ESTATE_INFO\" TEXT," + // 20: estate_info
                "\"ESTATE_INFO_IMG\" TEXT," + // 21: estate_info_img
                "\"CREATED_AT\" TEXT," + // 22: created_at
                "\"UPDATED_AT\" TEXT," + // 23: updated_at
                "\"CAVE_COUNT\" INTEGER NOT NULL ," + // 24: cave_count
                "\"MANAGER_ID\" TEXT," + // 25: manager_id
                "\"COVER_SRC\" TEXT," + // 26: cover_src
                "\"LATITUDE\" TEXT," + // 27: latitude
                "\"LONGITUDE\" TEXT," + // 28: longitude
                "\"USER_ID\" TEXT," + // 29: userId
                "\"FOLLOW_TYPE\" TEXT," + // 30: follow_type
                "\"FOLLOW_TYPE_ID\" TEXT," + // 31: follow_type_id
                "\"IMPLEMENT_MANAGE\" TEXT," + // 32: implement_manage
                "\"IMPLEMENT_MANAGE_PHONE\" TEXT," + // 33: implement_manage_phone
                "\"CUSTOMER_SOURCE_CATEGORY\" INTEGER NOT NULL ," + // 34: customer_source_category
                "\"TOTAL_AREA\" TEXT," + // 35: total_area
                "\"CUSTOMER_SOURCE_COMPANY\" INTEGER NOT NULL ," + // 36: customer_source_company
                "\"CUSTOMER_SOURCE_ID\" INTEGER NOT NULL ," + // 37: customer_source_id
                "\"CUSTOMER_SOURCE_COMPANY_OBJ\" TEXT," + // 38: customer_source_company_obj
                "\"OPPOSITE_PERSON\" TEXT," + // 39: opposite_person
                "\"OPPOSITE_PERSON_PHONE\" TEXT," + // 40: opposite_person_phone
                "\"CUSTOMER_SOURCE_CATEGORY_OBJ\" TEXT," + // 41: customer_source_category_obj
                "\"TOTAL_FLOOR_INFO\" TEXT," + // 42: total_floor_info
                "\"CARGO_LIFT_IMGS\" TEXT," + // 43: cargo_lift_imgs
                "\"CARGO_HOUSE_IMGS\" TEXT," + // 44: cargo_house_imgs
                "\"REMARKS\" TEXT," + // 45: remarks
                "\"GG_STATUS\" INTEGER NOT NULL ," + // 46: gg_status
                "\"PROJECT_NUM\" TEXT," + // 47: project_num
                "\"CREATOR\" TEXT," + // 48: creator
                "\"MANAGER\" TEXT," + // 49: manager
                "\"CAVES\" TEXT," + // 50: caves
                "\"PROJECT_DESIGNS\" TEXT," + // 51: project_designs
                "\"PROJECT_OPERATIONS\" TEXT," + // 52: project_operations
                "\"INSTALL_PROJECT\" TEXT," + // 53: install_project
                "\"INSTALL_PROJECT_LOG\" TEXT);"); // 54: install_project_log
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The name is quoted exactly as in createTable. With ifExists true this runs DROP TABLE IF
        // EXISTS and is a no-op on a missing table. With false, a missing table makes SQLite raise
        // an error. Dropping removes every row along with the serialized nested data held in its
        // TEXT columns.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_LOCAL_BEAN\"";
        // Runs directly on the given Database without any transaction of its own, so a caller that
        // drops and recreates the table wraps both calls in a transaction if it needs them to be
        // atomic.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's
     * DatabaseStatement wrapper. AbstractDao picks between this and the SQLiteStatement overload
     * below according to the statement type it holds, so both must bind the same values at the
     * same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectLocalBean entity) {
        // Statements are reused across rows. Without clearing, a field that is null for this
        // entity would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based and equal the property ordinal plus one, so id (ordinal 0)
            // binds at 1 and install_project_log (ordinal 54) binds at 55.
            stmt.bindString(1, id);
        }
 
        // Each nullable String follows this pattern: it is bound only when non-null, and otherwise
        // the parameter stays NULL from clearBindings. An empty string is non-null, so it is
        // stored as an empty string, not as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(3, linkman);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String come_from = entity.getCome_from();
        if (come_from != null) {
            stmt.bindString(6, come_from);
        }
 
        String intention_product = entity.getIntention_product();
        if (intention_product != null) {
            stmt.bindString(7, intention_product);
        }
 
        String introducer = entity.getIntroducer();
        if (introducer != null) {
            stmt.bindString(8, introducer);
        }
 
        String introducer_phone = entity.getIntroducer_phone();
        if (introducer_phone != null) {
            stmt.bindString(9, introducer_phone);
        }
 
        String residence_type = entity.getResidence_type();
        if (residence_type != null) {
            stmt.bindString(10, residence_type);
        }
        // Int fields are bound without a check because their columns are INTEGER NOT NULL. The
        // Java int widens to the long that bindLong takes, so a situation of 3 binds as 3L at
        // index 11.
        stmt.bindLong(11, entity.getSituation());
 
        String floor_info = entity.getFloor_info();
        if (floor_info != null) {
            stmt.bindString(12, floor_info);
        }
 
        String temp_come_upstairs = entity.getTemp_come_upstairs();
        if (temp_come_upstairs != null) {
            stmt.bindString(13, temp_come_upstairs);
        }
 
        String estate_window_color = entity.getEstate_window_color();
        if (estate_window_color != null) {
            stmt.bindString(14, estate_window_color);
        }
 
        String estate_window_imgs = entity.getEstate_window_imgs();
        if (estate_window_imgs != null) {
            stmt.bindString(15, estate_window_imgs);
        }
 
        String floor_plan = entity.getFloor_plan();
        if (floor_plan != null) {
            stmt.bindString(16, floor_plan);
        }
 
        String floor_plan_src = entity.getFloor_plan_src();
        if (floor_plan_src != null) {
            stmt.bindString(17, floor_plan_src);
        }
 
        String cargo_elevator_size = entity.getCargo_elevator_size();
        if (cargo_elevator_size != null) {
            stmt.bindString(18, cargo_elevator_size);
        }
 
        String elevator_size = entity.getElevator_size();
        if (elevator_size != null) {
            stmt.bindString(19, elevator_size);
        }
 
        String gate_size = entity.getGate_size();
        if (gate_size != null) {
            stmt.bindString(20, gate_size);
        }
 
        String estate_info = entity.getEstate_info();
        if (estate_info != null) {
            stmt.bindString(21, estate_info);
        }
 
        String estate_info_img = entity.getEstate_info_img();
        if (estate_info_img != null) {
            stmt.bindString(22, estate_info_img);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(23, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(24, updated_at);
        }
        // Bound at 25 (ordinal 24 plus one) from getCave_count. This happens separately from the
        // CAVES text written at index 51.
        stmt.bindLong(25, entity.getCave_count());
 
        String manager_id = entity.getManager_id();
        if (manager_id != null) {
            stmt.bindString(26, manager_id);
        }
 
        String cover_src = entity.getCover_src();
        if (cover_src != null) {
            stmt.bindString(27, cover_src);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(28, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(29, longitude);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(30, userId);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(31, follow_type);
        }
 
        String follow_type_id = entity.getFollow_type_id();
        if (follow_type_id != null) {
            stmt.bindString(32, follow_type_id);
        }
 
        String implement_manage = entity.getImplement_manage();
        if (implement_manage != null) {
            stmt.bindString(33, implement_manage);
        }
 
        String implement_manage_phone = entity.getImplement_manage_phone();
        if (implement_manage_phone != null) {
            stmt.bindString(34, implement_manage_phone);
        }
        // Two runs of int columns sit around total_area: customer_source_category at 35,
        // total_area at 36, then customer_source_company and customer_source_id at 37 and 38.
        // Moving any of these shifts every later index.
        stmt.bindLong(35, entity.getCustomer_source_category());
 
        String total_area = entity.getTotal_area();
        if (total_area != null) {
            stmt.bindString(36, total_area);
        }
        stmt.bindLong(37, entity.getCustomer_source_company());
        stmt.bindLong(38, entity.getCustomer_source_id());
 
        // First converted column. The bean reaches its converter only when non-null, so the
        // converter is never called with null and a null bean leaves the column NULL.
        ChannelCompanyBean customer_source_company_obj = entity.getCustomer_source_company_obj();
        if (customer_source_company_obj != null) {
            // Index 39 is ordinal 38, column CUSTOMER_SOURCE_COMPANY_OBJ. readEntity converts the
            // same text back from offset+38.
            stmt.bindString(39, customer_source_company_objConverter.convertToDatabaseValue(customer_source_company_obj));
        }
 
        String opposite_person = entity.getOpposite_person();
        if (opposite_person != null) {
            stmt.bindString(40, opposite_person);
        }
 
        String opposite_person_phone = entity.getOpposite_person_phone();
        if (opposite_person_phone != null) {
            stmt.bindString(41, opposite_person_phone);
        }
 
        // The int customer_source_category bound at 35 and this SelectBean bound at 42 are written
        // independently. Nothing here checks that they describe the same thing.
        SelectBean customer_source_category_obj = entity.getCustomer_source_category_obj();
        if (customer_source_category_obj != null) {
            stmt.bindString(42, customer_source_category_objConverter.convertToDatabaseValue(customer_source_category_obj));
        }
 
        String total_floor_info = entity.getTotal_floor_info();
        if (total_floor_info != null) {
            stmt.bindString(43, total_floor_info);
        }
 
        String cargo_lift_imgs = entity.getCargo_lift_imgs();
        if (cargo_lift_imgs != null) {
            stmt.bindString(44, cargo_lift_imgs);
        }
 
        String cargo_house_imgs = entity.getCargo_house_imgs();
        if (cargo_house_imgs != null) {
            stmt.bindString(45, cargo_house_imgs);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(46, remarks);
        }
        // gg_status at 47 is the last int column. Indices 48 to 55 are all plain strings or
        // converter output.
        stmt.bindLong(47, entity.getGg_status());
 
        String project_num = entity.getProject_num();
        if (project_num != null) {
            stmt.bindString(48, project_num);
        }
 
        // From here on every value (creator, manager and five lists) passes through its converter
        // when non-null. readEntity applies the reverse conversion at offsets 48 to 54.
        CreatorBean creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(49, creatorConverter.convertToDatabaseValue(creator));
        }
 
        ManagerBean manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(50, managerConverter.convertToDatabaseValue(manager));
        }
 
        // A non-null but empty list is still passed to cavesConverter and stored as whatever text
        // it returns. Only a null list leaves CAVES as NULL, and only that case reads back as
        // null.
        List<CaveLocalBean> caves = entity.getCaves();
        if (caves != null) {
            stmt.bindString(51, cavesConverter.convertToDatabaseValue(caves));
        }
 
        List<ProjectDesignBean> project_designs = entity.getProject_designs();
        if (project_designs != null) {
            stmt.bindString(52, project_designsConverter.convertToDatabaseValue(project_designs));
        }
 
        List<ProjectOperatorBean> project_operations = entity.getProject_operations();
        if (project_operations != null) {
            stmt.bindString(53, project_operationsConverter.convertToDatabaseValue(project_operations));
        }
 
        List<InstallDetailBean> install_project = entity.getInstall_project();
        if (install_project != null) {
            stmt.bindString(54, install_projectConverter.convertToDatabaseValue(install_project));
        }
 
        // Last parameter, index 55, matching the 55 columns of the table. A new column needs a
        // bind at 56 in both overloads.
        List<InstallLogBean> install_project_log = entity.getInstall_project_log();
        if (install_project_log != null) {
            stmt.bindString(55, install_project_logConverter.convertToDatabaseValue(install_project_log));
        }
    }

    /**
     * The same mapping on Android's SQLiteStatement. Any change made to the DatabaseStatement
     * overload has to be repeated here with identical indices, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectLocalBean entity) {
        // Cleared for the same reuse reason as in the other overload. The bind calls below only
        // set the indices they name.
        stmt.clearBindings();
 
        // As above, id goes to index 1. A null id leaves it NULL, which the primary key column
        // refuses on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(3, linkman);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String come_from = entity.getCome_from();
        if (come_from != null) {
            stmt.bindString(6, come_from);
        }
 
        String intention_product = entity.getIntention_product();
        if (intention_product != null) {
            stmt.bindString(7, intention_product);
        }
 
        String introducer = entity.getIntroducer();
        if (introducer != null) {
            stmt.bindString(8, introducer);
        }
 
        String introducer_phone = entity.getIntroducer_phone();
        if (introducer_phone != null) {
            stmt.bindString(9, introducer_phone);
        }
 
        String residence_type = entity.getResidence_type();
        if (residence_type != null) {
            stmt.bindString(10, residence_type);
        }
        // Uses the same index as the other overload: situation is 11 in both.
        stmt.bindLong(11, entity.getSituation());
 
        String floor_info = entity.getFloor_info();
        if (floor_info != null) {
            stmt.bindString(12, floor_info);
        }
 
        String temp_come_upstairs = entity.getTemp_come_upstairs();
        if (temp_come_upstairs != null) {
            stmt.bindString(13, temp_come_upstairs);
        }
 
        String estate_window_color = entity.getEstate_window_color();
        if (estate_window_color != null) {
            stmt.bindString(14, estate_window_color);
        }
 
        String estate_window_imgs = entity.getEstate_window_imgs();
        if (estate_window_imgs != null) {
            stmt.bindString(15, estate_window_imgs);
        }
 
        String floor_plan = entity.getFloor_plan();
        if (floor_plan != null) {
            stmt.bindString(16, floor_plan);
        }
 
        String floor_plan_src = entity.getFloor_plan_src();
        if (floor_plan_src != null) {
            stmt.bindString(17, floor_plan_src);
        }
 
        String cargo_elevator_size = entity.getCargo_elevator_size();
        if (cargo_elevator_size != null) {
            stmt.bindString(18, cargo_elevator_size);
        }
 
        String elevator_size = entity.getElevator_size();
        if (elevator_size != null) {
            stmt.bindString(19, elevator_size);
        }
 
        String gate_size = entity.getGate_size();
        if (gate_size != null) {
            stmt.bindString(20, gate_size);
        }
 
        String estate_info = entity.getEstate_info();
        if (estate_info != null) {
            stmt.bindString(21, estate_info);
        }
 
        String estate_info_img = entity.getEstate_info_img();
        if (estate_info_img != null) {
            stmt.bindString(22, estate_info_img);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(23, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(24, updated_at);
        }
        // cave_count at 25, matching the DatabaseStatement overload.
        stmt.bindLong(25, entity.getCave_count());
 
        String manager_id = entity.getManager_id();
        if (manager_id != null) {
            stmt.bindString(26, manager_id);
        }
 
        String cover_src = entity.getCover_src();
        if (cover_src != null) {
            stmt.bindString(27, cover_src);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(28, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(29, longitude);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(30, userId);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(31, follow_type);
        }
 
        String follow_type_id = entity.getFollow_type_id();
        if (follow_type_id != null) {
            stmt.bindString(32, follow_type_id);
        }
 
        String implement_manage = entity.getImplement_manage();
        if (implement_manage != null) {
            stmt.bindString(33, implement_manage);
        }
 
        String implement_manage_phone = entity.getImplement_manage_phone();
        if (implement_manage_phone != null) {
            stmt.bindString(34, implement_manage_phone);
        }
        stmt.bindLong(35, entity.getCustomer_source_category());
 
        String total_area = entity.getTotal_area();
        if (total_area != null) {
            stmt.bindString(36, total_area);
        }
        stmt.bindLong(37, entity.getCustomer_source_company());
        // customer_source_id at 38 in both overloads. The company object then follows at 39.
        stmt.bindLong(38, entity.getCustomer_source_id());
 
        ChannelCompanyBean customer_source_company_obj = entity.getCustomer_source_company_obj();
        if (customer_source_company_obj != null) {
            stmt.bindString(39, customer_source_company_objConverter.convertToDatabaseValue(customer_source_company_obj));
        }
 
        String opposite_person = entity.getOpposite_person();
        if (opposite_person != null) {
            stmt.bindString(40, opposite_person);
        }
 
        String opposite_person_phone = entity.getOpposite_person_phone();
        if (opposite_person_phone != null) {
            stmt.bindString(41, opposite_person_phone);
        }
 
        SelectBean customer_source_category_obj = entity.getCustomer_source_category_obj();
        if (customer_source_category_obj != null) {
            stmt.bindString(42, customer_source_category_objConverter.convertToDatabaseValue(customer_source_category_obj));
        }
 
        String total_floor_info = entity.getTotal_floor_info();
        if (total_floor_info != null) {
            stmt.bindString(43, total_floor_info);
        }
 
        String cargo_lift_imgs = entity.getCargo_lift_imgs();
        if (cargo_lift_imgs != null) {
            stmt.bindString(44, cargo_lift_imgs);
        }
 
        String cargo_house_imgs = entity.getCargo_house_imgs();
        if (cargo_house_imgs != null) {
            stmt.bindString(45, cargo_house_imgs);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(46, remarks);
        }
        stmt.bindLong(47, entity.getGg_status());
 
        String project_num = entity.getProject_num();
        if (project_num != null) {
            stmt.bindString(48, project_num);
        }
 
        CreatorBean creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(49, creatorConverter.convertToDatabaseValue(creator));
        }
 
        ManagerBean manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(50, managerConverter.convertToDatabaseValue(manager));
        }
 
        List<CaveLocalBean> caves = entity.getCaves();
        if (caves != null) {
            // Same null rule for the caves list: an empty list is converted and stored, and only
            // null is left as NULL.
            stmt.bindString(51, cavesConverter.convertToDatabaseValue(caves));
        }
 
        List<ProjectDesignBean> project_designs = entity.getProject_designs();
        if (project_designs != null) {
            stmt.bindString(52, project_designsConverter.convertToDatabaseValue(project_designs));
        }
 
        List<ProjectOperatorBean> project_operations = entity.getProject_operations();
        if (project_operations != null) {
            stmt.bindString(53, project_operationsConverter.convertToDatabaseValue(project_operations));
        }
 
        List<InstallDetailBean> install_project = entity.getInstall_project();
        if (install_project != null) {
            stmt.bindString(54, install_projectConverter.convertToDatabaseValue(install_project));
        }
 
        List<InstallLogBean> install_project_log = entity.getInstall_project_log();
        if (install_project_log != null) {
            // Final bind at 55 in this overload as well.
            stmt.bindString(55, install_project_logConverter.convertToDatabaseValue(install_project_log));
        }
    }

    /**
     * Reads only the String key, from the first column of this entity in the cursor. offset is
     * where the entity's columns start, so with offset 0 the key is column 0 and with offset 5 it
     * is column 5. A NULL there yields null rather than an exception.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is touched here, so a caller can find the id of a row without
        // converting any of the TEXT-encoded beans and lists.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProjectLocalBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, whose parameter order must
        // match the column order. Swapping two String arguments would still compile and put data
        // into the wrong fields. NULL TEXT columns become null fields, converter columns are
        // converted only when non-null, and int columns use getInt with no null check. With offset
        // 3, for instance, name comes from column 4 and gg_status from column 49.
        ProjectLocalBean entity = new ProjectLocalBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkman
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // come_from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intention_product
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // introducer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // introducer_phone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // residence_type
            cursor.getInt(offset + 10), // situation
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // floor_info
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // temp_come_upstairs
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // estate_window_color
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // estate_window_imgs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // floor_plan
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // floor_plan_src
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cargo_elevator_size
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // elevator_size
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // gate_size
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // estate_info
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // estate_info_img
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // created_at
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // updated_at
            cursor.getInt(offset + 24), // cave_count
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // manager_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cover_src
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // latitude
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // longitude
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // userId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // follow_type
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // follow_type_id
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // implement_manage
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // implement_manage_phone
            cursor.getInt(offset + 34), // customer_source_category
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // total_area
            cursor.getInt(offset + 36), // customer_source_company
            cursor.getInt(offset + 37), // customer_source_id
            cursor.isNull(offset + 38) ? null : customer_source_company_objConverter.convertToEntityProperty(cursor.getString(offset + 38)), // customer_source_company_obj
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // opposite_person
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // opposite_person_phone
            cursor.isNull(offset + 41) ? null : customer_source_category_objConverter.convertToEntityProperty(cursor.getString(offset + 41)), // customer_source_category_obj
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // total_floor_info
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // cargo_lift_imgs
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // cargo_house_imgs
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // remarks
            cursor.getInt(offset + 46), // gg_status
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // project_num
            cursor.isNull(offset + 48) ? null : creatorConverter.convertToEntityProperty(cursor.getString(offset + 48)), // creator
            cursor.isNull(offset + 49) ? null : managerConverter.convertToEntityProperty(cursor.getString(offset + 49)), // manager
            cursor.isNull(offset + 50) ? null : cavesConverter.convertToEntityProperty(cursor.getString(offset + 50)), // caves
            cursor.isNull(offset + 51) ? null : project_designsConverter.convertToEntityProperty(cursor.getString(offset + 51)), // project_designs
            cursor.isNull(offset + 52) ? null : project_operationsConverter.convertToEntityProperty(cursor.getString(offset + 52)), // project_operations
            cursor.isNull(offset + 53) ? null : install_projectConverter.convertToEntityProperty(cursor.getString(offset + 53)), // install_project
            cursor.isNull(offset + 54) ? null : install_project_logConverter.convertToEntityProperty(cursor.getString(offset + 54)) // install_project_log
        );
        // Returns a fresh object on each call. The overload below instead refills an instance that
        // already exists, for example when an entity in memory is refreshed.
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity, including the id, using the same null handling,
     * converters and offsets as the constructor path. Fields are set one at a time, so if a
     * converter throws partway through, the entity keeps its new values for the earlier columns
     * and its old values for the rest.
     */
    @Override
    public void readEntity(Cursor cursor, ProjectLocalBean entity, int offset) {
        // The id is taken from the row as well, so after this call the object carries whatever key
        // the row holds, even if it differed before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkman(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCome_from(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntention_product(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntroducer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntroducer_phone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResidence_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Int columns are read without an isNull check, so these setters always receive a number.
        entity.setSituation(cursor.getInt(offset + 10));
        entity.setFloor_info(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTemp_come_upstairs(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEstate_window_color(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEstate_window_imgs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFloor_plan(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFloor_plan_src(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCargo_elevator_size(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setElevator_size(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGate_size(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEstate_info(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEstate_info_img(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreated_at(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUpdated_at(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCave_count(cursor.getInt(offset + 24));
        entity.setManager_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCover_src(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLatitude(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLongitude(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUserId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFollow_type(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFollow_type_id(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setImplement_manage(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setImplement_manage_phone(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCustomer_source_category(cursor.getInt(offset + 34));
        entity.setTotal_area(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCustomer_source_company(cursor.getInt(offset + 36));
        entity.setCustomer_source_id(cursor.getInt(offset + 37));
        // The setter receives the converter's result, which replaces the bean reference held by
        // the entity.
        entity.setCustomer_source_company_obj(cursor.isNull(offset + 38) ? null : customer_source_company_objConverter.convertToEntityProperty(cursor.getString(offset + 38)));
        entity.setOpposite_person(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setOpposite_person_phone(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCustomer_source_category_obj(cursor.isNull(offset + 41) ? null : customer_source_category_objConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setTotal_floor_info(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setCargo_lift_imgs(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCargo_house_imgs(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRemarks(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setGg_status(cursor.getInt(offset + 46));
        entity.setProject_num(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setCreator(cursor.isNull(offset + 48) ? null : creatorConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setManager(cursor.isNull(offset + 49) ? null : managerConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        // Lists are rebuilt from their text on every refill. A NULL column sets the list to null,
        // not to an empty list, so callers reading these fields must handle null.
        entity.setCaves(cursor.isNull(offset + 50) ? null : cavesConverter.convertToEntityProperty(cursor.getString(offset + 50)));
        entity.setProject_designs(cursor.isNull(offset + 51) ? null : project_designsConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setProject_operations(cursor.isNull(offset + 52) ? null : project_operationsConverter.convertToEntityProperty(cursor.getString(offset + 52)));
        entity.setInstall_project(cursor.isNull(offset + 53) ? null : install_projectConverter.convertToEntityProperty(cursor.getString(offset + 53)));
        // Last column, offset+54, which pairs with bind index 55.
        entity.setInstall_project_log(cursor.isNull(offset + 54) ? null : install_project_logConverter.convertToEntityProperty(cursor.getString(offset + 54)));
     }
    
    /**
     * The key is the String id the entity already carries, so the SQLite rowId from the insert is
     * ignored and nothing is written back to the entity. Inserting an entity with id "p1" returns
     * "p1" whatever rowId SQLite assigned.
     */
    @Override
    protected final String updateKeyAfterInsert(ProjectLocalBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(ProjectLocalBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method dereferences the entity directly, so a null entity throws
     * NullPointerException. An entity counts as keyed whenever its id is non-null, including an
     * empty string.
     */
    @Override
    public boolean hasKey(ProjectLocalBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares ProjectLocalBean objects mutable. AbstractDao may therefore write into instances
     * that already exist, as the refilling readEntity overload and the key step after insert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
