/*
 * Maps ProjectBean objects to and from rows of the PROJECT_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or refreshes entities.
 * Each column has one fixed position that must agree everywhere: its Property ordinal in
 * Properties, its place in createTable, its cursor offset in both readEntity methods, and that
 * ordinal plus one as the statement index in both bindValues methods. Nested beans and lists are
 * stored as TEXT through the converter fields, written by bindValues and parsed back by
 * readEntity. The TEXT ID column is the primary key and comes from the entity, not from SQLite's
 * row id.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.AfterSalesStatusBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.GgProjectRelation;
import com.pelviren.measure_master.model.HomeLeftBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectExtra;
import com.pelviren.measure_master.model.ProjectExtraConvert;
import com.pelviren.measure_master.model.ProjectFollowType;
import com.pelviren.measure_master.model.ProjectFollowTypeConvert;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.ProposalBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.PurchaseOrderBean;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.model.greendao.convert.AfterSalesStatusConvert;
import com.pelviren.measure_master.model.greendao.convert.CaveBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.CaveConvert;
import com.pelviren.measure_master.model.greendao.convert.ChannelCompanyConvert;
import com.pelviren.measure_master.model.greendao.convert.ChannelSelectConvert;
import com.pelviren.measure_master.model.greendao.convert.CoordinateConvert;
import com.pelviren.measure_master.model.greendao.convert.CreatorConvert;
import com.pelviren.measure_master.model.greendao.convert.GgProjectRelationConvert;
import com.pelviren.measure_master.model.greendao.convert.ManagerConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectContactBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectDesignBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectHistoryConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectLiftConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectOperationConvert;
import com.pelviren.measure_master.model.greendao.convert.ProjectTaskToConvert;
import com.pelviren.measure_master.model.greendao.convert.ProposalBeanConvert;
import com.pelviren.measure_master.model.greendao.convert.ProvinceConvert;
import com.pelviren.measure_master.model.greendao.convert.PurchaseOrderListConvert;
import com.pelviren.measure_master.model.greendao.convert.StringConvert;
import com.pelviren.measure_master.model.greendao.convert.WorkerConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_BEAN".
*/
public class ProjectBeanDao extends AbstractDao<ProjectBean, String> {

    /**
     * Table name used by the base class. createTable and dropTable spell the same name as
     * literals, so renaming the table means changing this constant and both SQL strings together.
     */
    public static final String TABLENAME = "PROJECT_BEAN";

    /**
     * Properties of entity ProjectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the zero-based column position that readEntity adds to its offset, so Id
         * at ordinal 0 is read at offset + 0 and bound at statement index 1. This is the only
         * property flagged as primary key, matching "ID" TEXT PRIMARY KEY NOT NULL in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Linkman = new Property(2, String.class, "linkman", false, "LINKMAN");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Province_id = new Property(4, String.class, "province_id", false, "PROVINCE_ID");
        public final static Property City_id = new Property(5, String.class, "city_id", false, "CITY_ID");
        public final static Property District_id = new Property(6, String.class, "district_id", false, "DISTRICT_ID");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Introducer = new Property(8, String.class, "introducer", false, "INTRODUCER");
        public final static Property Introducer_phone = new Property(9, String.class, "introducer_phone", false, "INTRODUCER_PHONE");
        public final static Property Cargo_elevator_size = new Property(10, String.class, "cargo_elevator_size", false, "CARGO_ELEVATOR_SIZE");
        public final static Property Elevator_size = new Property(11, String.class, "elevator_size", false, "ELEVATOR_SIZE");
        public final static Property Gate_size = new Property(12, String.class, "gate_size", false, "GATE_SIZE");
        public final static Property Follow_type = new Property(13, String.class, "follow_type", false, "FOLLOW_TYPE");
        public final static Property Follow_type_id = new Property(14, String.class, "follow_type_id", false, "FOLLOW_TYPE_ID");
        public final static Property Implement_manage = new Property(15, String.class, "implement_manage", false, "IMPLEMENT_MANAGE");
        public final static Property Implement_manage_phone = new Property(16, String.class, "implement_manage_phone", false, "IMPLEMENT_MANAGE_PHONE");
        public final static Property Cover_src = new Property(17, String.class, "cover_src", false, "COVER_SRC");
        public final static Property Account_id = new Property(18, String.class, "account_id", false, "ACCOUNT_ID");
        /**
         * First of the primitive int properties. Its column is declared INTEGER NOT NULL,
         * bindValues binds it on every call without a null check, and readEntity reads it with
         * getInt without calling isNull first. Cave_count, All_cave_count, Stage_id,
         * Residence_type, Come_upstairs, Situation, Customer_source_category,
         * Customer_source_company and Customer_source_id follow the same pattern.
         */
        public final static Property Gg_status = new Property(19, int.class, "gg_status", false, "GG_STATUS");
        public final static Property Deleted_at = new Property(20, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Created_at = new Property(21, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(22, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property City = new Property(23, String.class, "city", false, "CITY");
        public final static Property District = new Property(24, String.class, "district", false, "DISTRICT");
        public final static Property Cave_count = new Property(25, int.class, "cave_count", false, "CAVE_COUNT");
        public final static Property All_cave_count = new Property(26, int.class, "all_cave_count", false, "ALL_CAVE_COUNT");
        public final static Property Floor_info = new Property(27, String.class, "floor_info", false, "FLOOR_INFO");
        public final static Property Estate_info = new Property(28, String.class, "estate_info", false, "ESTATE_INFO");
        public final static Property Estate_info_img = new Property(29, String.class, "estate_info_img", false, "ESTATE_INFO_IMG");
        public final static Property Estate_window_color = new Property(30, String.class, "estate_window_color", false, "ESTATE_WINDOW_COLOR");
        public final static Property Estate_window_imgs = new Property(31, String.class, "estate_window_imgs", false, "ESTATE_WINDOW_IMGS");
        public final static Property Stage_id = new Property(32, int.class, "stage_id", false, "STAGE_ID");
        public final static Property Worker_id = new Property(33, String.class, "worker_id", false, "WORKER_ID");
        public final static Property Manager_id = new Property(34, String.class, "manager_id", false, "MANAGER_ID");
        public final static Property Floor_plan = new Property(35, String.class, "floor_plan", false, "FLOOR_PLAN");
        public final static Property Residence_type = new Property(36, int.class, "residence_type", false, "RESIDENCE_TYPE");
        public final static Property Come_upstairs = new Property(37, int.class, "come_upstairs", false, "COME_UPSTAIRS");
        public final static Property Temp_come_upstairs = new Property(38, String.class, "temp_come_upstairs", false, "TEMP_COME_UPSTAIRS");
        public final static Property Situation = new Property(39, int.class, "situation", false, "SITUATION");
        public final static Property Link_man = new Property(40, String.class, "link_man", false, "LINK_MAN");
        public final static Property Link_man_phone = new Property(41, String.class, "link_man_phone", false, "LINK_MAN_PHONE");
        public final static Property Try_expire_at = new Property(42, String.class, "try_expire_at", false, "TRY_EXPIRE_AT");
        public final static Property Project_count = new Property(43, String.class, "project_count", false, "PROJECT_COUNT");
        public final static Property Other_url = new Property(44, String.class, "other_url", false, "OTHER_URL");
        public final static Property Come_from = new Property(45, String.class, "come_from", false, "COME_FROM");
        public final static Property Intention_product = new Property(46, String.class, "intention_product", false, "INTENTION_PRODUCT");
        public final static Property Floor_plan_src = new Property(47, String.class, "floor_plan_src", false, "FLOOR_PLAN_SRC");
        public final static Property UserId = new Property(48, String.class, "userId", false, "USER_ID");
        public final static Property Cargo_lift_imgs = new Property(49, String.class, "cargo_lift_imgs", false, "CARGO_LIFT_IMGS");
        public final static Property Cargo_house_imgs = new Property(50, String.class, "cargo_house_imgs", false, "CARGO_HOUSE_IMGS");
        public final static Property Customer_source_category = new Property(51, int.class, "customer_source_category", false, "CUSTOMER_SOURCE_CATEGORY");
        public final static Property Total_area = new Property(52, String.class, "total_area", false, "TOTAL_AREA");
        /**
         * Boolean property kept in an INTEGER NOT NULL column. bindValues writes 1 for true and 0
         * for false, and readEntity reads it with getShort(...) != 0, so any nonzero stored value
         * reads back as true.
         */
        public final static Property IsSelect = new Property(53, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Customer_source_company = new Property(54, int.class, "customer_source_company", false, "CUSTOMER_SOURCE_COMPANY");
        public final static Property Customer_source_id = new Property(55, int.class, "customer_source_id", false, "CUSTOMER_SOURCE_ID");
        /**
         * Declared as String.class although the entity field holds a ChannelCompanyBean, because
         * the property describes the column value after conversion. A query condition on this
         * property therefore has to compare against the text form produced by
         * customer_source_company_objConverter, not against a bean. The same applies to every
         * property whose field has a converter below.
         */
        public final static Property Customer_source_company_obj = new Property(56, String.class, "customer_source_company_obj", false, "CUSTOMER_SOURCE_COMPANY_OBJ");
        public final static Property Customer_source_category_obj = new Property(57, String.class, "customer_source_category_obj", false, "CUSTOMER_SOURCE_CATEGORY_OBJ");
        public final static Property Opposite_person = new Property(58, String.class, "opposite_person", false, "OPPOSITE_PERSON");
        public final static Property Opposite_person_phone = new Property(59, String.class, "opposite_person_phone", false, "OPPOSITE_PERSON_PHONE");
        public final static Property Total_floor_info = new Property(60, String.class, "total_floor_info", false, "TOTAL_FLOOR_INFO");
        public final static Property Mccc_order_id = new Property(61, String.class, "mccc_order_id", false, "MCCC_ORDER_ID");
        public final static Property Compound_ruler_date = new Property(62, String.class, "compound_ruler_date", false, "COMPOUND_RULER_DATE");
        public final static Property Project_num = new Property(63, String.class, "project_num", false, "PROJECT_NUM");
        public final static Property Project_dispatch_status = new Property(64, String.class, "project_dispatch_status", false, "PROJECT_DISPATCH_STATUS");
        public final static Property Gg_project_relation = new Property(65, String.class, "gg_project_relation", false, "GG_PROJECT_RELATION");
        public final static Property Project_extra = new Property(66, String.class, "project_extra", false, "PROJECT_EXTRA");
        public final static Property Project_follow_type = new Property(67, String.class, "project_follow_type", false, "PROJECT_FOLLOW_TYPE");
        public final static Property Project_no = new Property(68, String.class, "project_no", false, "PROJECT_NO");
        public final static Property Area = new Property(69, String.class, "area", false, "AREA");
        public final static Property Area_id = new Property(70, String.class, "area_id", false, "AREA_ID");
        public final static Property Remarks = new Property(71, String.class, "remarks", false, "REMARKS");
        /**
         * Stored and read as plain text with no converter. Unlike IsSelect it is not turned into 0
         * or 1, so query conditions on it must use string values.
         */
        public final static Property IsOffline = new Property(72, String.class, "isOffline", false, "IS_OFFLINE");
        public final static Property Estate_voice = new Property(73, String.class, "estate_voice", false, "ESTATE_VOICE");
        public final static Property Cl_assign_note = new Property(74, String.class, "cl_assign_note", false, "CL_ASSIGN_NOTE");
        public final static Property Proposals = new Property(75, String.class, "proposals", false, "PROPOSALS");
        public final static Property Manager_persons = new Property(76, String.class, "manager_persons", false, "MANAGER_PERSONS");
        public final static Property Project_contact = new Property(77, String.class, "project_contact", false, "PROJECT_CONTACT");
        public final static Property Cargo_lift_images = new Property(78, String.class, "cargo_lift_images", false, "CARGO_LIFT_IMAGES");
        public final static Property Cargo_house_images = new Property(79, String.class, "cargo_house_images", false, "CARGO_HOUSE_IMAGES");
        public final static Property Coordinate = new Property(80, String.class, "coordinate", false, "COORDINATE");
        public final static Property Manager = new Property(81, String.class, "manager", false, "MANAGER");
        public final static Property Worker = new Property(82, String.class, "worker", false, "WORKER");
        public final static Property Creator = new Property(83, String.class, "creator", false, "CREATOR");
        public final static Property Province = new Property(84, String.class, "province", false, "PROVINCE");
        public final static Property Project_operations = new Property(85, String.class, "project_operations", false, "PROJECT_OPERATIONS");
        public final static Property Caves = new Property(86, String.class, "caves", false, "CAVES");
        public final static Property Project_designs = new Property(87, String.class, "project_designs", false, "PROJECT_DESIGNS");
        public final static Property CaveBean = new Property(88, String.class, "caveBean", false, "CAVE_BEAN");
        public final static Property Store_name = new Property(89, String.class, "store_name", false, "STORE_NAME");
        public final static Property Store_phone = new Property(90, String.class, "store_phone", false, "STORE_PHONE");
        public final static Property Work_at = new Property(91, String.class, "work_at", false, "WORK_AT");
        public final static Property Work_end_at = new Property(92, String.class, "work_end_at", false, "WORK_END_AT");
        public final static Property Come_upstairs_note = new Property(93, String.class, "come_upstairs_note", false, "COME_UPSTAIRS_NOTE");
        public final static Property Cargo_elevator_info = new Property(94, String.class, "cargo_elevator_info", false, "CARGO_ELEVATOR_INFO");
        public final static Property Stage_histories = new Property(95, String.class, "stage_histories", false, "STAGE_HISTORIES");
        public final static Property After_sales_status = new Property(96, String.class, "after_sales_status", false, "AFTER_SALES_STATUS");
        public final static Property Alert_name = new Property(97, String.class, "alert_name", false, "ALERT_NAME");
        public final static Property Note = new Property(98, String.class, "note", false, "NOTE");
        public final static Property Store_share_msg = new Property(99, String.class, "store_share_msg", false, "STORE_SHARE_MSG");
        /**
         * Declared as the boxed Integer type, which makes TOP the only numeric column that may be
         * NULL. createTable leaves it without NOT NULL, bindValues skips it when the field is
         * null, and readEntity checks isNull before getInt. A null field therefore survives a save
         * and load as null instead of becoming 0.
         */
        public final static Property Top = new Property(100, Integer.class, "top", false, "TOP");
        public final static Property Purchase_order = new Property(101, String.class, "purchase_order", false, "PURCHASE_ORDER");
        /**
         * Last ordinal, 102, which gives 103 columns in all. It is bound at statement index 103
         * and read at offset + 102, and any column appended later would take ordinal 103 and index
         * 104.
         */
        public final static Property Is_care = new Property(102, boolean.class, "is_care", false, "IS_CARE");
    }

    /**
     * Each converter field serves exactly one column. bindValues calls convertToDatabaseValue to
     * turn the entity object into the string it binds, and readEntity calls
     * convertToEntityProperty on the column text to rebuild the object. This one handles
     * customer_source_company_obj, bound at index 57 and read from offset + 56.
     */
    private final ChannelCompanyConvert customer_source_company_objConverter = new ChannelCompanyConvert();
    /**
     * Serves customer_source_category_obj, whose entity type is SelectBean. It is bound at index
     * 58 and read from offset + 57.
     */
    private final ChannelSelectConvert customer_source_category_objConverter = new ChannelSelectConvert();
    /**
     * Converts the List<TaskToBean> in project_dispatch_status, stored in column ordinal 64, bound
     * at index 65.
     */
    private final ProjectTaskToConvert project_dispatch_statusConverter = new ProjectTaskToConvert();
    private final GgProjectRelationConvert gg_project_relationConverter = new GgProjectRelationConvert();
    private final ProjectExtraConvert project_extraConverter = new ProjectExtraConvert();
    private final ProjectFollowTypeConvert project_follow_typeConverter = new ProjectFollowTypeConvert();
    private final ProposalBeanConvert proposalsConverter = new ProposalBeanConvert();
    /**
     * Converts the List<String> held in manager_persons to a single TEXT value and back. The
     * column is ordinal 76, bound at index 77.
     */
    private final StringConvert manager_personsConverter = new StringConvert();
    private final ProjectContactBeanConvert project_contactConverter = new ProjectContactBeanConvert();
    /**
     * cargo_lift_images and cargo_house_images both hold List<HomeLeftBean> and use the same
     * converter class, but each gets its own instance. Lift images go to ordinal 78 (index 79) and
     * house images to ordinal 79 (index 80).
     */
    private final ProjectLiftConvert cargo_lift_imagesConverter = new ProjectLiftConvert();
    private final ProjectLiftConvert cargo_house_imagesConverter = new ProjectLiftConvert();
    private final CoordinateConvert coordinateConverter = new CoordinateConvert();
    private final ManagerConvert managerConverter = new ManagerConvert();
    private final WorkerConvert workerConverter = new WorkerConvert();
    private final CreatorConvert creatorConverter = new CreatorConvert();
    private final ProvinceConvert provinceConverter = new ProvinceConvert();
    private final ProjectOperationConvert project_operationsConverter = new ProjectOperationConvert();
    /**
     * Converts the List<CaveBean> in caves (ordinal 86). The single CaveBean in caveBean uses the
     * separate CaveConvert below (ordinal 88), so the two fields cannot share a converter.
     */
    private final CaveBeanConvert cavesConverter = new CaveBeanConvert();
    private final ProjectDesignBeanConvert project_designsConverter = new ProjectDesignBeanConvert();
    private final CaveConvert caveBeanConverter = new CaveConvert();
    /**
     * Converts the List<StageHistoryBean> in stage_histories, ordinal 95, bound at index 96.
     */
    private final ProjectHistoryConvert stage_historiesConverter = new ProjectHistoryConvert();
    private final AfterSalesStatusConvert after_sales_statusConverter = new AfterSalesStatusConvert();
    /**
     * Last converter, for the List<PurchaseOrderBean> in purchase_order, ordinal 101, bound at
     * index 102.
     */
    private final PurchaseOrderListConvert purchase_orderConverter = new PurchaseOrderListConvert();

    /**
     * Builds the DAO from a DaoConfig alone, with no session attached. The config carries the
     * table and statement setup that the base class uses.
     */
    public ProjectBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class, so the DAO is linked to that session rather than
     * standing alone.
     */
    public ProjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table changes nothing. With false, SQLite raises an error if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java field types: String and converted fields become TEXT and
        // may be NULL, primitive int and boolean fields become INTEGER NOT NULL, and the boxed top
        // becomes a nullable INTEGER. The column order here must match the Property ordinals,
        // because the read and bind methods address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LINKMAN\" TEXT," + // 2: linkman
                "\"PHONE\" TEXT," + // 3: phone
                "\"PROVINCE_ID\" TEXT," + // 4: province_id
                "\"CITY_ID\" TEXT," + // 5: city_id
                "\"DISTRICT_ID\" TEXT," + // 6: district_id
                "\"ADDRESS\" TEXT," + // 7: address
                "\"INTRODUCER\" TEXT," + // 8: introducer
                "\"INTRODUCER_PHONE\" TEXT," + // 9: introducer_phone
                "\"CARGO_ELEVATOR_SIZE\" TEXT," + // 10: cargo_elevator_size
                "\"ELEVATOR_SIZE\" TEXT," + // 11: elevator_size
                "\"GATE_SIZE\" TEXT," + // 12: gate_size
                "\"FOLLOW_TYPE\" TEXT," + // 13: follow_type
                "\"FOLLOW_TYPE_ID\" TEXT," + // 14: follow_type_id
                "\"IMPLEMENT_MANAGE\" TEXT," + // 15: implement_manage
                "\"IMPLEMENT_MANAGE_PHONE\" TEXT," + // 16: implement_manage_phone
                "\"COVER_SRC\" TEXT," + // 17: cover_src
                "\"ACCOUNT_ID\" TEXT," + // 18: account_id
                "\"GG_STATUS\" INTEGER NOT NULL ," + // 19: gg_status
                "\"DELETED_AT\" TEXT," + // 20: deleted_at
                "\"CREATED_AT\" TEXT," + // 21: created_at
                "\"UPDATED_AT\" TEXT," + // 22: updated_at
                "\"CITY\" TEXT," + // 23: city
                "\"DISTRICT\" TEXT," + // 24: district
                "\"CAVE_COUNT\" INTEGER NOT NULL ," + // 25: cave_count
                "\"ALL_CAVE_COUNT\" INTEGER NOT NULL ," + // 26: all_cave_count
                "\"FLOOR_INFO\" TEXT," + // 27: floor_info
                "\"ESTATE_INFO\" TEXT," + // 28: estate_info
                "\"ESTATE_INFO_IMG\" TEXT," + // 29: estate_info_img
                "\"ESTATE_WINDOW_COLOR\" TEXT," + // 30: estate_window_color
                "\"ESTATE_WINDOW_IMGS\" TEXT," + // 31: estate_window_imgs
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 32: stage_id
                "\"WORKER_ID\" TEXT," + // 33: worker_id
                "\"MANAGER_ID\" TEXT," + // 34: manager_id
                "\"FLOOR_PLAN\" TEXT," + // 35: floor_plan
                "\"RESIDENCE_TYPE\" INTEGER NOT NULL ," + // 36: residence_type
                "\"COME_UPSTAIRS\" INTEGER NOT NULL ," + // 37: come_upstairs
                "\"TEMP_COME_UPSTAIRS\" TEXT," + // 38: temp_come_upstairs
                "\"SITUATION\" INTEGER NOT NULL ," + // 39: situation
                "\"LINK_MAN\" TEXT," + // 40: link_man
                "\"LINK_MAN_PHONE\" TEXT," + // 41: link_man_phone
                "\"TRY_EXPIRE_AT\" TEXT," + // 42: try_expire_at
                "\"PROJECT_COUNT\" TEXT," + // 43: project_count
                "\"OTHER_URL\" TEXT," + // 44: other_url
                "\"COME_FROM\" TEXT," + // 45: come_from
                "\"INTENTION_PRODUCT\" TEXT," + // 46: intention_product
                "\"FLOOR_PLAN_SRC\" TEXT," + // 47: floor_plan_src
                "\"USER_ID\" TEXT," + // 48: userId
                "\"CARGO_LIFT_IMGS\" TEXT," + // 49: cargo_lift_imgs
                "\"CARGO_HOUSE_IMGS\" TEXT," + // 50: cargo_house_imgs
                "\"CUSTOMER_SOURCE_CATEGORY\" INTEGER NOT NULL ," + // 51: customer_source_category
                "\"TOTAL_AREA\" TEXT," + // 52: total_area
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 53: isSelect
                "\"CUSTOMER_SOURCE_COMPANY\" INTEGER NOT NULL ," + // 54: customer_source_company
                "\"CUSTOMER_SOURCE_ID\" INTEGER NOT NULL ," + // 55: customer_source_id
                "\"CUSTOMER_SOURCE_COMPANY_OBJ\" TEXT," + // 56: customer_source_company_obj
                "\"CUSTOMER_SOURCE_CATEGORY_OBJ\" TEXT," + // 57: customer_source_category_obj
                "\"OPPOSITE_PERSON\" TEXT," + // 58: opposite_person
                "\"OPPOSITE_PERSON_PHONE\" TEXT," + // 59: opposite_person_phone
                "\"TOTAL_FLOOR_INFO\" TEXT," + // 60: total_floor_info
                "\"MCCC_ORDER_ID\" TEXT," + // 61: mccc_order_id
                "\"COMPOUND_RULER_DATE\" TEXT," + // 62: compound_ruler_date
                "\"PROJECT_NUM\" TEXT," + // 63: project_num
                "\"PROJECT_DISPATCH_STATUS\" TEXT," + // 64: project_dispatch_status
                "\"GG_PROJECT_RELATION\" TEXT," + // 65: gg_project_relation
                "\"PROJECT_EXTRA\" TEXT," + // 66: project_extra
                "\"PROJECT_FOLLOW_TYPE\" TEXT," + // 67: project_follow_type
                "\"PROJECT_NO\" TEXT," + // 68: project_no
                "\"AREA\" TEXT," + // 69: area
                "\"AREA_ID\" TEXT," + // 70: area_id
                "\"REMARKS\" TEXT," + // 71: remarks
                "\"IS_OFFLINE\" TEXT," + // 72: isOffline
                "\"ESTATE_VOICE\" TEXT," + // 73: estate_voice
                "\"CL_ASSIGN_NOTE\" TEXT," + // 74: cl_assign_note
                "\"PROPOSALS\" TEXT," + // 75: proposals
                "\"MANAGER_PERSONS\" TEXT," + // 76: manager_persons
                "\"PROJECT_CONTACT\" TEXT," + // 77: project_contact
                "\"CARGO_LIFT_IMAGES\" TEXT," + // 78: cargo_lift_images
                "\"CARGO_HOUSE_IMAGES\" TEXT," + // 79: cargo_house_images
                "\"COORDINATE\" TEXT," + // 80: coordinate
                "\"MANAGER\" TEXT," + // 81: manager
                "\"WORKER\" TEXT," + // 82: worker
                "\"CREATOR\" TEXT," + // 83: creator
                "\"PROVINCE\" TEXT," + // 84: province
                "\"PROJECT_OPERATIONS\" TEXT," + // 85: project_operations
                "\"CAVES\" TEXT," + // 86: caves
                "\"PROJECT_DESIGNS\" TEXT," + // 87: project_designs
                "\"CAVE_BEAN\" TEXT," + // 88: caveBean
                "\"STORE_NAME\" TEXT," + // 89: store_name
                "\"STORE_PHONE\" TEXT," + // 90: store_phone
                "\"WORK_AT\" TEXT," + // 91: work_at
                "\"WORK_END_AT\" TEXT," + // 92: work_end_at
                "\"COME_UPSTAIRS_NOTE\" TEXT," + // 93: come_upstairs_note
                "\"CARGO_ELEVATOR_INFO\" TEXT," + // 94: cargo_elevator_info
                "\"STAGE_HISTORIES\" TEXT," + // 95: stage_histories
                "\"AFTER_SALES_STATUS\" TEXT," + // 96: after_sales_status
                "\"ALERT_NAME\" TEXT," + // 97: alert_name
                "\"NOTE\" TEXT," + // 98: note
                "\"STORE_SHARE_MSG\" TEXT," + // 99: store_share_msg
                "\"TOP\" INTEGER," + // 100: top
                "\"PURCHASE_ORDER\" TEXT," + // 101: purchase_order
                "\"IS_CARE\" INTEGER NOT NULL );"); // 102: is_care
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "PROJECT_BEAN", which does nothing
        // when the table is missing. With false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectBean entity) {
        // Prepared statements keep their bindings between executions. Without this call, a null
        // field that is skipped below would keep the value bound for the previous entity instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so becomes NULL. The ID column is declared PRIMARY KEY NOT
        // NULL, so the entity must have its id set before an insert can succeed.
        String id = entity.getId();
        if (id != null) {
            // SQLite parameter indices start at 1, so each bind index is the Property ordinal plus
            // one. Here ordinal 0 becomes index 1, and the same rule gives index 103 for the last
            // ordinal, 102.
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
 
        String province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindString(5, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(6, city_id);
        }
 
        String district_id = entity.getDistrict_id();
        if (district_id != null) {
            stmt.bindString(7, district_id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String introducer = entity.getIntroducer();
        if (introducer != null) {
            stmt.bindString(9, introducer);
        }
 
        String introducer_phone = entity.getIntroducer_phone();
        if (introducer_phone != null) {
            stmt.bindString(10, introducer_phone);
        }
 
        String cargo_elevator_size = entity.getCargo_elevator_size();
        if (cargo_elevator_size != null) {
            stmt.bindString(11, cargo_elevator_size);
        }
 
        String elevator_size = entity.getElevator_size();
        if (elevator_size != null) {
            stmt.bindString(12, elevator_size);
        }
 
        String gate_size = entity.getGate_size();
        if (gate_size != null) {
            stmt.bindString(13, gate_size);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(14, follow_type);
        }
 
        String follow_type_id = entity.getFollow_type_id();
        if (follow_type_id != null) {
            stmt.bindString(15, follow_type_id);
        }
 
        String implement_manage = entity.getImplement_manage();
        if (implement_manage != null) {
            stmt.bindString(16, implement_manage);
        }
 
        String implement_manage_phone = entity.getImplement_manage_phone();
        if (implement_manage_phone != null) {
            stmt.bindString(17, implement_manage_phone);
        }
 
        String cover_src = entity.getCover_src();
        if (cover_src != null) {
            stmt.bindString(18, cover_src);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(19, account_id);
        }
        // Primitive fields cannot be null, so they are bound on every call with no check. This
        // guarantees a value for each INTEGER NOT NULL column.
        stmt.bindLong(20, entity.getGg_status());
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(21, deleted_at);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(22, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(23, updated_at);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(24, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(25, district);
        }
        // cave_count and all_cave_count are adjacent primitive columns, ordinals 25 and 26. Each
        // is bound unconditionally at its ordinal plus one.
        stmt.bindLong(26, entity.getCave_count());
        stmt.bindLong(27, entity.getAll_cave_count());
 
        String floor_info = entity.getFloor_info();
        if (floor_info != null) {
            stmt.bindString(28, floor_info);
        }
 
        String estate_info = entity.getEstate_info();
        if (estate_info != null) {
            stmt.bindString(29, estate_info);
        }
 
        String estate_info_img = entity.getEstate_info_img();
        if (estate_info_img != null) {
            stmt.bindString(30, estate_info_img);
        }
 
        String estate_window_color = entity.getEstate_window_color();
        if (estate_window_color != null) {
            stmt.bindString(31, estate_window_color);
        }
 
        String estate_window_imgs = entity.getEstate_window_imgs();
        if (estate_window_imgs != null) {
            stmt.bindString(32, estate_window_imgs);
        }
        // stage_id, ordinal 32, is a NOT NULL integer column sitting between the nullable text
        // columns for estate_window_imgs and worker_id.
        stmt.bindLong(33, entity.getStage_id());
 
        String worker_id = entity.getWorker_id();
        if (worker_id != null) {
            stmt.bindString(34, worker_id);
        }
 
        String manager_id = entity.getManager_id();
        if (manager_id != null) {
            stmt.bindString(35, manager_id);
        }
 
        String floor_plan = entity.getFloor_plan();
        if (floor_plan != null) {
            stmt.bindString(36, floor_plan);
        }
        // residence_type and come_upstairs are both primitive ints, bound unconditionally at
        // indices 37 and 38.
        stmt.bindLong(37, entity.getResidence_type());
        stmt.bindLong(38, entity.getCome_upstairs());
 
        String temp_come_upstairs = entity.getTemp_come_upstairs();
        if (temp_come_upstairs != null) {
            stmt.bindString(39, temp_come_upstairs);
        }
        // situation, ordinal 39, is bound at index 40 on every call, so the column never gets a
        // NULL from this method.
        stmt.bindLong(40, entity.getSituation());
 
        String link_man = entity.getLink_man();
        if (link_man != null) {
            stmt.bindString(41, link_man);
        }
 
        String link_man_phone = entity.getLink_man_phone();
        if (link_man_phone != null) {
            stmt.bindString(42, link_man_phone);
        }
 
        String try_expire_at = entity.getTry_expire_at();
        if (try_expire_at != null) {
            stmt.bindString(43, try_expire_at);
        }
 
        String project_count = entity.getProject_count();
        if (project_count != null) {
            stmt.bindString(44, project_count);
        }
 
        String other_url = entity.getOther_url();
        if (other_url != null) {
            stmt.bindString(45, other_url);
        }
 
        String come_from = entity.getCome_from();
        if (come_from != null) {
            stmt.bindString(46, come_from);
        }
 
        String intention_product = entity.getIntention_product();
        if (intention_product != null) {
            stmt.bindString(47, intention_product);
        }
 
        String floor_plan_src = entity.getFloor_plan_src();
        if (floor_plan_src != null) {
            stmt.bindString(48, floor_plan_src);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(49, userId);
        }
 
        String cargo_lift_imgs = entity.getCargo_lift_imgs();
        if (cargo_lift_imgs != null) {
            stmt.bindString(50, cargo_lift_imgs);
        }
 
        String cargo_house_imgs = entity.getCargo_house_imgs();
        if (cargo_house_imgs != null) {
            stmt.bindString(51, cargo_house_imgs);
        }
        // customer_source_category is the int field at ordinal 51. A different field,
        // customer_source_category_obj, is a converted SelectBean at ordinal 57, and the two are
        // bound independently.
        stmt.bindLong(52, entity.getCustomer_source_category());
 
        String total_area = entity.getTotal_area();
        if (total_area != null) {
            stmt.bindString(53, total_area);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(54, entity.getIsSelect() ? 1L: 0L);
        // customer_source_company and customer_source_id are primitive ints at indices 55 and 56.
        // The related ChannelCompanyBean is stored separately at index 57.
        stmt.bindLong(55, entity.getCustomer_source_company());
        stmt.bindLong(56, entity.getCustomer_source_id());
 
        // The converter is called only for a non-null object. A null object leaves the column
        // NULL, and readEntity returns null for a NULL column without calling the converter, so
        // this class never passes null to a converter in either direction.
        ChannelCompanyBean customer_source_company_obj = entity.getCustomer_source_company_obj();
        if (customer_source_company_obj != null) {
            stmt.bindString(57, customer_source_company_objConverter.convertToDatabaseValue(customer_source_company_obj));
        }
 
        // Same null rule as above. A non-null SelectBean goes through
        // customer_source_category_objConverter and the resulting string is bound at index 58.
        SelectBean customer_source_category_obj = entity.getCustomer_source_category_obj();
        if (customer_source_category_obj != null) {
            stmt.bindString(58, customer_source_category_objConverter.convertToDatabaseValue(customer_source_category_obj));
        }
 
        String opposite_person = entity.getOpposite_person();
        if (opposite_person != null) {
            stmt.bindString(59, opposite_person);
        }
 
        String opposite_person_phone = entity.getOpposite_person_phone();
        if (opposite_person_phone != null) {
            stmt.bindString(60, opposite_person_phone);
        }
 
        String total_floor_info = entity.getTotal_floor_info();
        if (total_floor_info != null) {
            stmt.bindString(61, total_floor_info);
        }
 
        String mccc_order_id = entity.getMccc_order_id();
        if (mccc_order_id != null) {
            stmt.bindString(62, mccc_order_id);
        }
 
        String compound_ruler_date = entity.getCompound_ruler_date();
        if (compound_ruler_date != null) {
            stmt.bindString(63, compound_ruler_date);
        }
 
        String project_num = entity.getProject_num();
        if (project_num != null) {
            stmt.bindString(64, project_num);
        }
 
        // An empty list is not null, so it still goes through the converter and whatever text
        // comes back is stored. Only a null list leaves the PROJECT_DISPATCH_STATUS column NULL.
        List<TaskToBean> project_dispatch_status = entity.getProject_dispatch_status();
        if (project_dispatch_status != null) {
            stmt.bindString(65, project_dispatch_statusConverter.convertToDatabaseValue(project_dispatch_status));
        }
 
        // Single-object fields such as gg_project_relation, project_extra and project_follow_type
        // follow the same rule: a non-null object is converted to a string and bound, and a null
        // object leaves the column NULL.
        GgProjectRelation gg_project_relation = entity.getGg_project_relation();
        if (gg_project_relation != null) {
            stmt.bindString(66, gg_project_relationConverter.convertToDatabaseValue(gg_project_relation));
        }
 
        ProjectExtra project_extra = entity.getProject_extra();
        if (project_extra != null) {
            stmt.bindString(67, project_extraConverter.convertToDatabaseValue(project_extra));
        }
 
        ProjectFollowType project_follow_type = entity.getProject_follow_type();
        if (project_follow_type != null) {
            stmt.bindString(68, project_follow_typeConverter.convertToDatabaseValue(project_follow_type));
        }
 
        String project_no = entity.getProject_no();
        if (project_no != null) {
            stmt.bindString(69, project_no);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(70, area);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(71, area_id);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(72, remarks);
        }
 
        String isOffline = entity.getIsOffline();
        if (isOffline != null) {
            stmt.bindString(73, isOffline);
        }
 
        String estate_voice = entity.getEstate_voice();
        if (estate_voice != null) {
            stmt.bindString(74, estate_voice);
        }
 
        String cl_assign_note = entity.getCl_assign_note();
        if (cl_assign_note != null) {
            stmt.bindString(75, cl_assign_note);
        }
 
        // proposals holds one ProposalBean, converted to text and bound at index 76 when present.
        ProposalBean proposals = entity.getProposals();
        if (proposals != null) {
            stmt.bindString(76, proposalsConverter.convertToDatabaseValue(proposals));
        }
 
        // The list of strings is stored as one TEXT value built by manager_personsConverter, not
        // as separate rows or columns.
        List<String> manager_persons = entity.getManager_persons();
        if (manager_persons != null) {
            stmt.bindString(77, manager_personsConverter.convertToDatabaseValue(manager_persons));
        }
 
        ProjectConTactBean project_contact = entity.getProject_contact();
        if (project_contact != null) {
            stmt.bindString(78, project_contactConverter.convertToDatabaseValue(project_contact));
        }
 
        // The lift images and house images columns are bound at consecutive indices, 79 and 80,
        // each through its own converter instance.
        List<HomeLeftBean> cargo_lift_images = entity.getCargo_lift_images();
        if (cargo_lift_images != null) {
            stmt.bindString(79, cargo_lift_imagesConverter.convertToDatabaseValue(cargo_lift_images));
        }
 
        List<HomeLeftBean> cargo_house_images = entity.getCargo_house_images();
        if (cargo_house_images != null) {
            stmt.bindString(80, cargo_house_imagesConverter.convertToDatabaseValue(cargo_house_images));
        }
 
        // coordinate, manager, worker, creator and province each hold a single bean. Each is
        // stored in its own TEXT column, indices 81 through 85, only when non-null.
        CoordinateBean coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(81, coordinateConverter.convertToDatabaseValue(coordinate));
        }
 
        ManagerBean manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(82, managerConverter.convertToDatabaseValue(manager));
        }
 
        WorkerBean worker = entity.getWorker();
        if (worker != null) {
            stmt.bindString(83, workerConverter.convertToDatabaseValue(worker));
        }
 
        CreatorBean creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(84, creatorConverter.convertToDatabaseValue(creator));
        }
 
        ProvinceBean province = entity.getProvince();
        if (province != null) {
            stmt.bindString(85, provinceConverter.convertToDatabaseValue(province));
        }
 
        List<ProjectOperatorBean> project_operations = entity.getProject_operations();
        if (project_operations != null) {
            stmt.bindString(86, project_operationsConverter.convertToDatabaseValue(project_operations));
        }
 
        // The list in caves is bound at index 87 with cavesConverter. The single caveBean below is
        // bound at index 89 with caveBeanConverter, and project_designs sits between them at index
        // 88.
        List<CaveBean> caves = entity.getCaves();
        if (caves != null) {
            stmt.bindString(87, cavesConverter.convertToDatabaseValue(caves));
        }
 
        List<ProjectDesignBean> project_designs = entity.getProject_designs();
        if (project_designs != null) {
            stmt.bindString(88, project_designsConverter.convertToDatabaseValue(project_designs));
        }
 
        CaveBean caveBean = entity.getCaveBean();
        if (caveBean != null) {
            stmt.bindString(89, caveBeanConverter.convertToDatabaseValue(caveBean));
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(90, store_name);
        }
 
        String store_phone = entity.getStore_phone();
        if (store_phone != null) {
            stmt.bindString(91, store_phone);
        }
 
        String work_at = entity.getWork_at();
        if (work_at != null) {
            stmt.bindString(92, work_at);
        }
 
        String work_end_at = entity.getWork_end_at();
        if (work_end_at != null) {
            stmt.bindString(93, work_end_at);
        }
 
        String come_upstairs_note = entity.getCome_upstairs_note();
        if (come_upstairs_note != null) {
            stmt.bindString(94, come_upstairs_note);
        }
 
        String cargo_elevator_info = entity.getCargo_elevator_info();
        if (cargo_elevator_info != null) {
            stmt.bindString(95, cargo_elevator_info);
        }
 
        // stage_histories and after_sales_status are lists bound at indices 96 and 97. A null list
        // leaves its column NULL.
        List<StageHistoryBean> stage_histories = entity.getStage_histories();
        if (stage_histories != null) {
            stmt.bindString(96, stage_historiesConverter.convertToDatabaseValue(stage_histories));
        }
 
        List<AfterSalesStatusBean> after_sales_status = entity.getAfter_sales_status();
        if (after_sales_status != null) {
            stmt.bindString(97, after_sales_statusConverter.convertToDatabaseValue(after_sales_status));
        }
 
        String alert_name = entity.getAlert_name();
        if (alert_name != null) {
            stmt.bindString(98, alert_name);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(99, note);
        }
 
        String store_share_msg = entity.getStore_share_msg();
        if (store_share_msg != null) {
            stmt.bindString(100, store_share_msg);
        }
 
        // The boxed value is unboxed into bindLong only after the null check, so a null top leaves
        // the column NULL instead of throwing.
        Integer top = entity.getTop();
        if (top != null) {
            stmt.bindLong(101, top);
        }
 
        // purchase_order is the last converted column. Its text is bound at index 102 when the
        // list is non-null.
        List<PurchaseOrderBean> purchase_order = entity.getPurchase_order();
        if (purchase_order != null) {
            stmt.bindString(102, purchase_orderConverter.convertToDatabaseValue(purchase_order));
        }
        // Like isSelect, is_care is stored as 1 or 0. Index 103 is the last parameter, matching
        // the 103 columns in createTable.
        stmt.bindLong(103, entity.getIs_care() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectBean entity) {
        // Same mapping as the DatabaseStatement overload, written against the platform
        // SQLiteStatement, which the base class uses when it works with the Android statement
        // directly. Both overloads must bind the same indices with the same null rules, or
        // entities saved through one path would differ from those saved through the other.
        stmt.clearBindings();
 
        // As in the other overload, the id is left unbound when null, and the PRIMARY KEY NOT NULL
        // constraint then rejects the insert.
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
 
        String province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindString(5, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(6, city_id);
        }
 
        String district_id = entity.getDistrict_id();
        if (district_id != null) {
            stmt.bindString(7, district_id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String introducer = entity.getIntroducer();
        if (introducer != null) {
            stmt.bindString(9, introducer);
        }
 
        String introducer_phone = entity.getIntroducer_phone();
        if (introducer_phone != null) {
            stmt.bindString(10, introducer_phone);
        }
 
        String cargo_elevator_size = entity.getCargo_elevator_size();
        if (cargo_elevator_size != null) {
            stmt.bindString(11, cargo_elevator_size);
        }
 
        String elevator_size = entity.getElevator_size();
        if (elevator_size != null) {
            stmt.bindString(12, elevator_size);
        }
 
        String gate_size = entity.getGate_size();
        if (gate_size != null) {
            stmt.bindString(13, gate_size);
        }
 
        String follow_type = entity.getFollow_type();
        if (follow_type != null) {
            stmt.bindString(14, follow_type);
        }
 
        String follow_type_id = entity.getFollow_type_id();
        if (follow_type_id != null) {
            stmt.bindString(15, follow_type_id);
        }
 
        String implement_manage = entity.getImplement_manage();
        if (implement_manage != null) {
            stmt.bindString(16, implement_manage);
        }
 
        String implement_manage_phone = entity.getImplement_manage_phone();
        if (implement_manage_phone != null) {
            stmt.bindString(17, implement_manage_phone);
        }
 
        String cover_src = entity.getCover_src();
        if (cover_src != null) {
            stmt.bindString(18, cover_src);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(19, account_id);
        }
        // gg_status, ordinal 19, is bound at index 20 with no null check because the field is a
        // primitive int.
        stmt.bindLong(20, entity.getGg_status());
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(21, deleted_at);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(22, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(23, updated_at);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(24, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(25, district);
        }
        stmt.bindLong(26, entity.getCave_count());
        stmt.bindLong(27, entity.getAll_cave_count());
 
        String floor_info = entity.getFloor_info();
        if (floor_info != null) {
            stmt.bindString(28, floor_info);
        }
 
        String estate_info = entity.getEstate_info();
        if (estate_info != null) {
            stmt.bindString(29, estate_info);
        }
 
        String estate_info_img = entity.getEstate_info_img();
        if (estate_info_img != null) {
            stmt.bindString(30, estate_info_img);
        }
 
        String estate_window_color = entity.getEstate_window_color();
        if (estate_window_color != null) {
            stmt.bindString(31, estate_window_color);
        }
 
        String estate_window_imgs = entity.getEstate_window_imgs();
        if (estate_window_imgs != null) {
            stmt.bindString(32, estate_window_imgs);
        }
        stmt.bindLong(33, entity.getStage_id());
 
        String worker_id = entity.getWorker_id();
        if (worker_id != null) {
            stmt.bindString(34, worker_id);
        }
 
        String manager_id = entity.getManager_id();
        if (manager_id != null) {
            stmt.bindString(35, manager_id);
        }
 
        String floor_plan = entity.getFloor_plan();
        if (floor_plan != null) {
            stmt.bindString(36, floor_plan);
        }
        stmt.bindLong(37, entity.getResidence_type());
        stmt.bindLong(38, entity.getCome_upstairs());
 
        String temp_come_upstairs = entity.getTemp_come_upstairs();
        if (temp_come_upstairs != null) {
            stmt.bindString(39, temp_come_upstairs);
        }
        stmt.bindLong(40, entity.getSituation());
 
        String link_man = entity.getLink_man();
        if (link_man != null) {
            stmt.bindString(41, link_man);
        }
 
        String link_man_phone = entity.getLink_man_phone();
        if (link_man_phone != null) {
            stmt.bindString(42, link_man_phone);
        }
 
        String try_expire_at = entity.getTry_expire_at();
        if (try_expire_at != null) {
            stmt.bindString(43, try_expire_at);
        }
 
        String project_count = entity.getProject_count();
        if (project_count != null) {
            stmt.bindString(44, project_count);
        }
 
        String other_url = entity.getOther_url();
        if (other_url != null) {
            stmt.bindString(45, other_url);
        }
 
        String come_from = entity.getCome_from();
        if (come_from != null) {
            stmt.bindString(46, come_from);
        }
 
        String intention_product = entity.getIntention_product();
        if (intention_product != null) {
            stmt.bindString(47, intention_product);
        }
 
        String floor_plan_src = entity.getFloor_plan_src();
        if (floor_plan_src != null) {
            stmt.bindString(48, floor_plan_src);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(49, userId);
        }
 
        String cargo_lift_imgs = entity.getCargo_lift_imgs();
        if (cargo_lift_imgs != null) {
            stmt.bindString(50, cargo_lift_imgs);
        }
 
        String cargo_house_imgs = entity.getCargo_house_imgs();
        if (cargo_house_imgs != null) {
            stmt.bindString(51, cargo_house_imgs);
        }
        stmt.bindLong(52, entity.getCustomer_source_category());
 
        String total_area = entity.getTotal_area();
        if (total_area != null) {
            stmt.bindString(53, total_area);
        }
        // true becomes 1L and false becomes 0L at index 54, exactly as in the other overload.
        stmt.bindLong(54, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(55, entity.getCustomer_source_company());
        stmt.bindLong(56, entity.getCustomer_source_id());
 
        // The converter is called only for a non-null ChannelCompanyBean, and the string it
        // returns is bound at index 57.
        ChannelCompanyBean customer_source_company_obj = entity.getCustomer_source_company_obj();
        if (customer_source_company_obj != null) {
            stmt.bindString(57, customer_source_company_objConverter.convertToDatabaseValue(customer_source_company_obj));
        }
 
        SelectBean customer_source_category_obj = entity.getCustomer_source_category_obj();
        if (customer_source_category_obj != null) {
            stmt.bindString(58, customer_source_category_objConverter.convertToDatabaseValue(customer_source_category_obj));
        }
 
        String opposite_person = entity.getOpposite_person();
        if (opposite_person != null) {
            stmt.bindString(59, opposite_person);
        }
 
        String opposite_person_phone = entity.getOpposite_person_phone();
        if (opposite_person_phone != null) {
            stmt.bindString(60, opposite_person_phone);
        }
 
        String total_floor_info = entity.getTotal_floor_info();
        if (total_floor_info != null) {
            stmt.bindString(61, total_floor_info);
        }
 
        String mccc_order_id = entity.getMccc_order_id();
        if (mccc_order_id != null) {
            stmt.bindString(62, mccc_order_id);
        }
 
        String compound_ruler_date = entity.getCompound_ruler_date();
        if (compound_ruler_date != null) {
            stmt.bindString(63, compound_ruler_date);
        }
 
        String project_num = entity.getProject_num();
        if (project_num != null) {
            stmt.bindString(64, project_num);
        }
 
        // A null list leaves the column NULL. An empty list still goes through
        // project_dispatch_statusConverter and is stored as whatever text it returns.
        List<TaskToBean> project_dispatch_status = entity.getProject_dispatch_status();
        if (project_dispatch_status != null) {
            stmt.bindString(65, project_dispatch_statusConverter.convertToDatabaseValue(project_dispatch_status));
        }
 
        GgProjectRelation gg_project_relation = entity.getGg_project_relation();
        if (gg_project_relation != null) {
            stmt.bindString(66, gg_project_relationConverter.convertToDatabaseValue(gg_project_relation));
        }
 
        ProjectExtra project_extra = entity.getProject_extra();
        if (project_extra != null) {
            stmt.bindString(67, project_extraConverter.convertToDatabaseValue(project_extra));
        }
 
        ProjectFollowType project_follow_type = entity.getProject_follow_type();
        if (project_follow_type != null) {
            stmt.bindString(68, project_follow_typeConverter.convertToDatabaseValue(project_follow_type));
        }
 
        String project_no = entity.getProject_no();
        if (project_no != null) {
            stmt.bindString(69, project_no);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(70, area);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(71, area_id);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(72, remarks);
        }
 
        String isOffline = entity.getIsOffline();
        if (isOffline != null) {
            stmt.bindString(73, isOffline);
        }
 
        String estate_voice = entity.getEstate_voice();
        if (estate_voice != null) {
            stmt.bindString(74, estate_voice);
        }
 
        String cl_assign_note = entity.getCl_assign_note();
        if (cl_assign_note != null) {
            stmt.bindString(75, cl_assign_note);
        }
 
        ProposalBean proposals = entity.getProposals();
        if (proposals != null) {
            stmt.bindString(76, proposalsConverter.convertToDatabaseValue(proposals));
        }
 
        // manager_persons is stored as one TEXT value at index 77, built by the same StringConvert
        // instance the other overload uses.
        List<String> manager_persons = entity.getManager_persons();
        if (manager_persons != null) {
            stmt.bindString(77, manager_personsConverter.convertToDatabaseValue(manager_persons));
        }
 
        ProjectConTactBean project_contact = entity.getProject_contact();
        if (project_contact != null) {
            stmt.bindString(78, project_contactConverter.convertToDatabaseValue(project_contact));
        }
 
        List<HomeLeftBean> cargo_lift_images = entity.getCargo_lift_images();
        if (cargo_lift_images != null) {
            stmt.bindString(79, cargo_lift_imagesConverter.convertToDatabaseValue(cargo_lift_images));
        }
 
        List<HomeLeftBean> cargo_house_images = entity.getCargo_house_images();
        if (cargo_house_images != null) {
            stmt.bindString(80, cargo_house_imagesConverter.convertToDatabaseValue(cargo_house_images));
        }
 
        CoordinateBean coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(81, coordinateConverter.convertToDatabaseValue(coordinate));
        }
 
        ManagerBean manager = entity.getManager();
        if (manager != null) {
            stmt.bindString(82, managerConverter.convertToDatabaseValue(manager));
        }
 
        WorkerBean worker = entity.getWorker();
        if (worker != null) {
            stmt.bindString(83, workerConverter.convertToDatabaseValue(worker));
        }
 
        CreatorBean creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(84, creatorConverter.convertToDatabaseValue(creator));
        }
 
        ProvinceBean province = entity.getProvince();
        if (province != null) {
            stmt.bindString(85, provinceConverter.convertToDatabaseValue(province));
        }
 
        List<ProjectOperatorBean> project_operations = entity.getProject_operations();
        if (project_operations != null) {
            stmt.bindString(86, project_operationsConverter.convertToDatabaseValue(project_operations));
        }
 
        List<CaveBean> caves = entity.getCaves();
        if (caves != null) {
            stmt.bindString(87, cavesConverter.convertToDatabaseValue(caves));
        }
 
        List<ProjectDesignBean> project_designs = entity.getProject_designs();
        if (project_designs != null) {
            stmt.bindString(88, project_designsConverter.convertToDatabaseValue(project_designs));
        }
 
        CaveBean caveBean = entity.getCaveBean();
        if (caveBean != null) {
            stmt.bindString(89, caveBeanConverter.convertToDatabaseValue(caveBean));
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(90, store_name);
        }
 
        String store_phone = entity.getStore_phone();
        if (store_phone != null) {
            stmt.bindString(91, store_phone);
        }
 
        String work_at = entity.getWork_at();
        if (work_at != null) {
            stmt.bindString(92, work_at);
        }
 
        String work_end_at = entity.getWork_end_at();
        if (work_end_at != null) {
            stmt.bindString(93, work_end_at);
        }
 
        String come_upstairs_note = entity.getCome_upstairs_note();
        if (come_upstairs_note != null) {
            stmt.bindString(94, come_upstairs_note);
        }
 
        String cargo_elevator_info = entity.getCargo_elevator_info();
        if (cargo_elevator_info != null) {
            stmt.bindString(95, cargo_elevator_info);
        }
 
        List<StageHistoryBean> stage_histories = entity.getStage_histories();
        if (stage_histories != null) {
            stmt.bindString(96, stage_historiesConverter.convertToDatabaseValue(stage_histories));
        }
 
        List<AfterSalesStatusBean> after_sales_status = entity.getAfter_sales_status();
        if (after_sales_status != null) {
            stmt.bindString(97, after_sales_statusConverter.convertToDatabaseValue(after_sales_status));
        }
 
        String alert_name = entity.getAlert_name();
        if (alert_name != null) {
            stmt.bindString(98, alert_name);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(99, note);
        }
 
        String store_share_msg = entity.getStore_share_msg();
        if (store_share_msg != null) {
            stmt.bindString(100, store_share_msg);
        }
 
        // top is the only boxed numeric field. It is unboxed into bindLong only when non-null,
        // otherwise index 101 stays NULL after clearBindings.
        Integer top = entity.getTop();
        if (top != null) {
            stmt.bindLong(101, top);
        }
 
        List<PurchaseOrderBean> purchase_order = entity.getPurchase_order();
        if (purchase_order != null) {
            stmt.bindString(102, purchase_orderConverter.convertToDatabaseValue(purchase_order));
        }
        // Final binding at index 103. Every earlier parameter was either bound or intentionally
        // left NULL by clearBindings.
        stmt.bindLong(103, entity.getIs_care() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, so it is read at offset + 0. offset is where
        // this entity's columns begin in the cursor row: 0 for a plain query on this table, larger
        // when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProjectBean readEntity(Cursor cursor, int offset) {
        // Columns are read by position, offset plus the Property ordinal. For example, with offset
        // 0 TOP is read at index 100, and with offset 5 at index 105. The arguments are passed
        // positionally, so their order must match the ProjectBean constructor's parameter order.
        // Nullable text and converted columns check isNull first, while primitive columns read
        // directly.
        ProjectBean entity = new ProjectBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkman
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // province_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // district_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // introducer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // introducer_phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cargo_elevator_size
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // elevator_size
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gate_size
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // follow_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // follow_type_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // implement_manage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // implement_manage_phone
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cover_src
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // account_id
            cursor.getInt(offset + 19), // gg_status
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // deleted_at
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // created_at
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // updated_at
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // city
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // district
            cursor.getInt(offset + 25), // cave_count
            cursor.getInt(offset + 26), // all_cave_count
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // floor_info
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // estate_info
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // estate_info_img
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // estate_window_color
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // estate_window_imgs
            cursor.getInt(offset + 32), // stage_id
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // worker_id
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // manager_id
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // floor_plan
            cursor.getInt(offset + 36), // residence_type
            cursor.getInt(offset + 37), // come_upstairs
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // temp_come_upstairs
            cursor.getInt(offset + 39), // situation
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // link_man
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // link_man_phone
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // try_expire_at
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // project_count
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // other_url
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // come_from
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // intention_product
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // floor_plan_src
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // userId
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // cargo_lift_imgs
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // cargo_house_imgs
            cursor.getInt(offset + 51), // customer_source_category
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // total_area
            cursor.getShort(offset + 53) != 0, // isSelect
            cursor.getInt(offset + 54), // customer_source_company
            cursor.getInt(offset + 55), // customer_source_id
            cursor.isNull(offset + 56) ? null : customer_source_company_objConverter.convertToEntityProperty(cursor.getString(offset + 56)), // customer_source_company_obj
            cursor.isNull(offset + 57) ? null : customer_source_category_objConverter.convertToEntityProperty(cursor.getString(offset + 57)), // customer_source_category_obj
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // opposite_person
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // opposite_person_phone
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // total_floor_info
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // mccc_order_id
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // compound_ruler_date
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // project_num
            cursor.isNull(offset + 64) ? null : project_dispatch_statusConverter.convertToEntityProperty(cursor.getString(offset + 64)), // project_dispatch_status
            cursor.isNull(offset + 65) ? null : gg_project_relationConverter.convertToEntityProperty(cursor.getString(offset + 65)), // gg_project_relation
            cursor.isNull(offset + 66) ? null : project_extraConverter.convertToEntityProperty(cursor.getString(offset + 66)), // project_extra
            cursor.isNull(offset + 67) ? null : project_follow_typeConverter.convertToEntityProperty(cursor.getString(offset + 67)), // project_follow_type
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // project_no
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // area
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // area_id
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // remarks
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // isOffline
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // estate_voice
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // cl_assign_note
            cursor.isNull(offset + 75) ? null : proposalsConverter.convertToEntityProperty(cursor.getString(offset + 75)), // proposals
            cursor.isNull(offset + 76) ? null : manager_personsConverter.convertToEntityProperty(cursor.getString(offset + 76)), // manager_persons
            cursor.isNull(offset + 77) ? null : project_contactConverter.convertToEntityProperty(cursor.getString(offset + 77)), // project_contact
            cursor.isNull(offset + 78) ? null : cargo_lift_imagesConverter.convertToEntityProperty(cursor.getString(offset + 78)), // cargo_lift_images
            cursor.isNull(offset + 79) ? null : cargo_house_imagesConverter.convertToEntityProperty(cursor.getString(offset + 79)), // cargo_house_images
            cursor.isNull(offset + 80) ? null : coordinateConverter.convertToEntityProperty(cursor.getString(offset + 80)), // coordinate
            cursor.isNull(offset + 81) ? null : managerConverter.convertToEntityProperty(cursor.getString(offset + 81)), // manager
            cursor.isNull(offset + 82) ? null : workerConverter.convertToEntityProperty(cursor.getString(offset + 82)), // worker
            cursor.isNull(offset + 83) ? null : creatorConverter.convertToEntityProperty(cursor.getString(offset + 83)), // creator
            cursor.isNull(offset + 84) ? null : provinceConverter.convertToEntityProperty(cursor.getString(offset + 84)), // province
            cursor.isNull(offset + 85) ? null : project_operationsConverter.convertToEntityProperty(cursor.getString(offset + 85)), // project_operations
            cursor.isNull(offset + 86) ? null : cavesConverter.convertToEntityProperty(cursor.getString(offset + 86)), // caves
            cursor.isNull(offset + 87) ? null : project_designsConverter.convertToEntityProperty(cursor.getString(offset + 87)), // project_designs
            cursor.isNull(offset + 88) ? null : caveBeanConverter.convertToEntityProperty(cursor.getString(offset + 88)), // caveBean
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // store_name
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // store_phone
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // work_at
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // work_end_at
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // come_upstairs_note
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // cargo_elevator_info
            cursor.isNull(offset + 95) ? null : stage_historiesConverter.convertToEntityProperty(cursor.getString(offset + 95)), // stage_histories
            cursor.isNull(offset + 96) ? null : after_sales_statusConverter.convertToEntityProperty(cursor.getString(offset + 96)), // after_sales_status
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // alert_name
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // note
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // store_share_msg
            cursor.isNull(offset + 100) ? null : cursor.getInt(offset + 100), // top
            cursor.isNull(offset + 101) ? null : purchase_orderConverter.convertToEntityProperty(cursor.getString(offset + 101)), // purchase_order
            cursor.getShort(offset + 102) != 0 // is_care
        );
        // Returns a newly built entity on each call. The method itself keeps no reference to it.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProjectBean entity, int offset) {
        // Overwrites every field of an existing entity with the row found at offset, including the
        // id. A NULL nullable column sets its field to null rather than leaving the old value, so
        // after this call the entity mirrors the row completely.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkman(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistrict_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntroducer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIntroducer_phone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCargo_elevator_size(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setElevator_size(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGate_size(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFollow_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFollow_type_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImplement_manage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImplement_manage_phone(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCover_src(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAccount_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Primitive columns are read with getInt without checking isNull, matching their NOT NULL
        // declarations in createTable.
        entity.setGg_status(cursor.getInt(offset + 19));
        entity.setDeleted_at(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreated_at(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdated_at(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDistrict(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCave_count(cursor.getInt(offset + 25));
        entity.setAll_cave_count(cursor.getInt(offset + 26));
        entity.setFloor_info(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEstate_info(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEstate_info_img(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEstate_window_color(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEstate_window_imgs(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStage_id(cursor.getInt(offset + 32));
        entity.setWorker_id(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setManager_id(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFloor_plan(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setResidence_type(cursor.getInt(offset + 36));
        entity.setCome_upstairs(cursor.getInt(offset + 37));
        entity.setTemp_come_upstairs(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSituation(cursor.getInt(offset + 39));
        entity.setLink_man(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setLink_man_phone(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setTry_expire_at(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setProject_count(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setOther_url(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCome_from(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIntention_product(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setFloor_plan_src(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUserId(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCargo_lift_imgs(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCargo_house_imgs(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setCustomer_source_category(cursor.getInt(offset + 51));
        entity.setTotal_area(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // Reads the 0/1 flag at offset + 53 with getShort, and any nonzero value becomes true.
        // This is the inverse of the 1L/0L binding in bindValues.
        entity.setIsSelect(cursor.getShort(offset + 53) != 0);
        entity.setCustomer_source_company(cursor.getInt(offset + 54));
        entity.setCustomer_source_id(cursor.getInt(offset + 55));
        // A converter is called only when the column holds text. A NULL column sets the field to
        // null without calling the converter.
        entity.setCustomer_source_company_obj(cursor.isNull(offset + 56) ? null : customer_source_company_objConverter.convertToEntityProperty(cursor.getString(offset + 56)));
        entity.setCustomer_source_category_obj(cursor.isNull(offset + 57) ? null : customer_source_category_objConverter.convertToEntityProperty(cursor.getString(offset + 57)));
        entity.setOpposite_person(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setOpposite_person_phone(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setTotal_floor_info(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setMccc_order_id(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setCompound_ruler_date(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setProject_num(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        // Rebuilds the List<TaskToBean> from the TEXT at offset + 64 through the same converter
        // instance that wrote it in bindValues.
        entity.setProject_dispatch_status(cursor.isNull(offset + 64) ? null : project_dispatch_statusConverter.convertToEntityProperty(cursor.getString(offset + 64)));
        entity.setGg_project_relation(cursor.isNull(offset + 65) ? null : gg_project_relationConverter.convertToEntityProperty(cursor.getString(offset + 65)));
        entity.setProject_extra(cursor.isNull(offset + 66) ? null : project_extraConverter.convertToEntityProperty(cursor.getString(offset + 66)));
        entity.setProject_follow_type(cursor.isNull(offset + 67) ? null : project_follow_typeConverter.convertToEntityProperty(cursor.getString(offset + 67)));
        entity.setProject_no(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setArea(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setArea_id(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setRemarks(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setIsOffline(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setEstate_voice(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setCl_assign_note(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        // proposals, manager_persons and project_contact sit at offsets + 75, + 76 and + 77. Each
        // is parsed by the converter that wrote it.
        entity.setProposals(cursor.isNull(offset + 75) ? null : proposalsConverter.convertToEntityProperty(cursor.getString(offset + 75)));
        entity.setManager_persons(cursor.isNull(offset + 76) ? null : manager_personsConverter.convertToEntityProperty(cursor.getString(offset + 76)));
        entity.setProject_contact(cursor.isNull(offset + 77) ? null : project_contactConverter.convertToEntityProperty(cursor.getString(offset + 77)));
        // The lift and house image lists are parsed by separate converter instances of the same
        // class, from offsets + 78 and + 79.
        entity.setCargo_lift_images(cursor.isNull(offset + 78) ? null : cargo_lift_imagesConverter.convertToEntityProperty(cursor.getString(offset + 78)));
        entity.setCargo_house_images(cursor.isNull(offset + 79) ? null : cargo_house_imagesConverter.convertToEntityProperty(cursor.getString(offset + 79)));
        entity.setCoordinate(cursor.isNull(offset + 80) ? null : coordinateConverter.convertToEntityProperty(cursor.getString(offset + 80)));
        entity.setManager(cursor.isNull(offset + 81) ? null : managerConverter.convertToEntityProperty(cursor.getString(offset + 81)));
        entity.setWorker(cursor.isNull(offset + 82) ? null : workerConverter.convertToEntityProperty(cursor.getString(offset + 82)));
        entity.setCreator(cursor.isNull(offset + 83) ? null : creatorConverter.convertToEntityProperty(cursor.getString(offset + 83)));
        entity.setProvince(cursor.isNull(offset + 84) ? null : provinceConverter.convertToEntityProperty(cursor.getString(offset + 84)));
        entity.setProject_operations(cursor.isNull(offset + 85) ? null : project_operationsConverter.convertToEntityProperty(cursor.getString(offset + 85)));
        entity.setCaves(cursor.isNull(offset + 86) ? null : cavesConverter.convertToEntityProperty(cursor.getString(offset + 86)));
        entity.setProject_designs(cursor.isNull(offset + 87) ? null : project_designsConverter.convertToEntityProperty(cursor.getString(offset + 87)));
        // caveBean at offset + 88 is parsed by caveBeanConverter into one CaveBean, while caves at
        // offset + 86 uses cavesConverter and yields a list.
        entity.setCaveBean(cursor.isNull(offset + 88) ? null : caveBeanConverter.convertToEntityProperty(cursor.getString(offset + 88)));
        entity.setStore_name(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setStore_phone(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setWork_at(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setWork_end_at(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setCome_upstairs_note(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setCargo_elevator_info(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setStage_histories(cursor.isNull(offset + 95) ? null : stage_historiesConverter.convertToEntityProperty(cursor.getString(offset + 95)));
        entity.setAfter_sales_status(cursor.isNull(offset + 96) ? null : after_sales_statusConverter.convertToEntityProperty(cursor.getString(offset + 96)));
        entity.setAlert_name(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setNote(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setStore_share_msg(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        // The isNull check keeps top nullable. A NULL column gives a null Integer instead of 0,
        // matching how bindValues leaves the column NULL for a null field.
        entity.setTop(cursor.isNull(offset + 100) ? null : cursor.getInt(offset + 100));
        entity.setPurchase_order(cursor.isNull(offset + 101) ? null : purchase_orderConverter.convertToEntityProperty(cursor.getString(offset + 101)));
        // Last column, offset + 102, read with the same nonzero-means-true rule as isSelect.
        entity.setIs_care(cursor.getShort(offset + 102) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(ProjectBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite row id returned by the insert is not
        // used and the entity is not changed.
        return entity.getId();
    }
    
    @Override
    public String getKey(ProjectBean entity) {
        // Returns null both for a null entity and for an entity whose id is not set. Callers
        // cannot tell those two cases apart from the result alone.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjectBean entity) {
        // Reports whether the id field is set. Because the id is the primary key, an entity
        // without one cannot be found, updated or deleted by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be overwritten in
        // place, which the setter-based readEntity relies on when it refreshes an existing
        // instance.
        return true;
    }
    
}
