/*
 * Holds a nested structure as mutable, serializable properties: top-level strings, numbers and
 * flags, five object-valued fields (creator, data, project, project_design, updater) and a list of
 * CaveDetailDTO entries that each carry their own DataDTO. Nothing here parses, validates or
 * computes, and each getter hands back exactly what the matching setter last stored, by reference
 * for objects and lists. The same kind of quantity appears in different Java types across the
 * classes: for example, hmc_area is a double while cave_total_area, ProjectDesignDTO.area and
 * CaveDetailDTO.total_area are strings, so code that compares them must convert first.
 */
package com.pelviren.measure_master.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type implements Serializable, so the whole object graph can go through Java
 * serialization, provided the three untyped lists and their elements are serializable too. No
 * serialVersionUID is declared, so Java derives one from the fields, and any change to them breaks
 * reading older serialized data.
 */
public class HmcOrderIdBean implements Serializable {

    /**
     * String fields like this one start null, and no setter checks for null or empty values.
     */
    private String account_id;
    private String cave_no;
    /**
     * This area is kept as text, unlike the double hmc_area. Doing arithmetic on it needs
     * something like Double.parseDouble, which throws on null or non-numeric text such as an empty
     * string.
     */
    private String cave_total_area;
    private String cc_design;
    private String created_at;
    /**
     * creator and updater have identical field sets but distinct types, CreatorDTO and UpdaterDTO,
     * so one cannot be assigned to the other without copying field by field.
     */
    private CreatorDTO creator;
    /**
     * This field uses the outer HmcOrderIdBean.DataDTO, not CaveDetailDTO.DataDTO. The two classes
     * declare the same nine fields but are unrelated types and cannot be assigned to each other.
     */
    private DataDTO data;
    /**
     * Int counters and flags such as this one default to 0, so a missing value reads the same as a
     * real zero.
     */
    private int detail_count;
    private int edit_count;
    private String glass;
    private String hardware;
    /**
     * As a primitive boolean it defaults to false. Its getter is named isHas_order, following the
     * JavaBeans convention of an is prefix for boolean getters.
     */
    private boolean has_order;
    /**
     * hmc_area and hmc_money are doubles, so sums of them carry binary floating-point rounding;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double hmc_area;
    /**
     * This is an int here, while ProjectDesignDTO stores hmc_contract_id as a String. Moving the
     * value between them needs Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private int hmc_contract_id;
    private int hmc_count;
    /**
     * hmc_height and hmc_width are ints, whereas both DataDTO classes keep their height and width
     * as strings.
     */
    private int hmc_height;
    private double hmc_money;
    private String hmc_order_id;
    private int hmc_width;
    private String id;
    private int is_check_scale;
    /**
     * These flag-style fields are ints rather than booleans, so any int can be stored; this class
     * gives no meaning to particular values.
     */
    private int is_design;
    private int is_send;
    /**
     * This is a primitive boolean, so its getter is isIs_sync_guigui, keeping the field's own is_
     * prefix after the JavaBeans is.
     */
    private boolean is_sync_guigui;
    private String measure_type;
    private String name;
    private String now_data;
    private String product_name;
    private ProjectDTO project;
    private ProjectDesignDTO project_design;
    private String project_id;
    private int send_status;
    private int source;
    private String space_type;
    private String updated_at;
    private UpdaterDTO updater;
    /**
     * Stored separately from updater.getId(), and no code here keeps the two equal, so setting one
     * leaves the other as it was.
     */
    private String updater_id;
    private String window_no;
    /**
     * This is the only list with a declared element type; its entries are CaveDetailDTO objects,
     * and the list itself is null until set.
     */
    private List<CaveDetailDTO> cave_detail;
    /**
     * The three List<?> fields accept a list of any element type, and readers get the elements
     * back as Object and must cast. Java serialization of the bean succeeds only if the list
     * object and every element are serializable.
     */
    private List<?> note_alerts;
    private List<?> order_detail;
    private List<?> voices;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. Returns null if no list was ever set.
     */
    public List<CaveDetailDTO> getCave_detail() {
        return cave_detail;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean as well.
     */
    public void setCave_detail(List<CaveDetailDTO> cave_detail) {
        this.cave_detail = cave_detail;
    }

    public String getCave_no() {
        return cave_no;
    }

    public void setCave_no(String cave_no) {
        this.cave_no = cave_no;
    }

    public String getCave_total_area() {
        return cave_total_area;
    }

    public void setCave_total_area(String cave_total_area) {
        this.cave_total_area = cave_total_area;
    }

    public String getCc_design() {
        return cc_design;
    }

    public void setCc_design(String cc_design) {
        this.cc_design = cc_design;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CreatorDTO getCreator() {
        return creator;
    }

    public void setCreator(CreatorDTO creator) {
        this.creator = creator;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getDetail_count() {
        return detail_count;
    }

    public void setDetail_count(int detail_count) {
        this.detail_count = detail_count;
    }

    public int getEdit_count() {
        return edit_count;
    }

    public void setEdit_count(int edit_count) {
        this.edit_count = edit_count;
    }

    public String getGlass() {
        return glass;
    }

    public void setGlass(String glass) {
        this.glass = glass;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Returns false both when the value was set to false and when it was never set.
     */
    public boolean isHas_order() {
        return has_order;
    }

    public void setHas_order(boolean has_order) {
        this.has_order = has_order;
    }

    public double getHmc_area() {
        return hmc_area;
    }

    public void setHmc_area(double hmc_area) {
        this.hmc_area = hmc_area;
    }

    public int getHmc_contract_id() {
        return hmc_contract_id;
    }

    public void setHmc_contract_id(int hmc_contract_id) {
        this.hmc_contract_id = hmc_contract_id;
    }

    public int getHmc_count() {
        return hmc_count;
    }

    public void setHmc_count(int hmc_count) {
        this.hmc_count = hmc_count;
    }

    public int getHmc_height() {
        return hmc_height;
    }

    public void setHmc_height(int hmc_height) {
        this.hmc_height = hmc_height;
    }

    public double getHmc_money() {
        return hmc_money;
    }

    public void setHmc_money(double hmc_money) {
        this.hmc_money = hmc_money;
    }

    public String getHmc_order_id() {
        return hmc_order_id;
    }

    public void setHmc_order_id(String hmc_order_id) {
        this.hmc_order_id = hmc_order_id;
    }

    public int getHmc_width() {
        return hmc_width;
    }

    public void setHmc_width(int hmc_width) {
        this.hmc_width = hmc_width;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_check_scale() {
        return is_check_scale;
    }

    public void setIs_check_scale(int is_check_scale) {
        this.is_check_scale = is_check_scale;
    }

    public int getIs_design() {
        return is_design;
    }

    public void setIs_design(int is_design) {
        this.is_design = is_design;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public boolean isIs_sync_guigui() {
        return is_sync_guigui;
    }

    public void setIs_sync_guigui(boolean is_sync_guigui) {
        this.is_sync_guigui = is_sync_guigui;
    }

    public String getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(String measure_type) {
        this.measure_type = measure_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Because of the wildcard type, callers cannot add anything except null to the returned list
     * without an unchecked cast.
     */
    public List<?> getNote_alerts() {
        return note_alerts;
    }

    /**
     * Accepts a List with any element type, for example a List<String> or a List<Integer>, and no
     * check is made that elements are of one kind.
     */
    public void setNote_alerts(List<?> note_alerts) {
        this.note_alerts = note_alerts;
    }

    public String getNow_data() {
        return now_data;
    }

    public void setNow_data(String now_data) {
        this.now_data = now_data;
    }

    public List<?> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<?> order_detail) {
        this.order_detail = order_detail;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public ProjectDTO getProject() {
        return project;
    }

    public void setProject(ProjectDTO project) {
        this.project = project;
    }

    public ProjectDesignDTO getProject_design() {
        return project_design;
    }

    public void setProject_design(ProjectDesignDTO project_design) {
        this.project_design = project_design;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UpdaterDTO getUpdater() {
        return updater;
    }

    public void setUpdater(UpdaterDTO updater) {
        this.updater = updater;
    }

    public String getUpdater_id() {
        return updater_id;
    }

    public void setUpdater_id(String updater_id) {
        this.updater_id = updater_id;
    }

    public List<?> getVoices() {
        return voices;
    }

    public void setVoices(List<?> voices) {
        this.voices = voices;
    }

    public String getWindow_no() {
        return window_no;
    }

    public void setWindow_no(String window_no) {
        this.window_no = window_no;
    }

    /**
     * Static nested, so instances are built without an outer bean. Its fields match UpdaterDTO
     * exactly, yet the two are separate types, so one cannot be passed where the other is
     * expected.
     */
    public static class CreatorDTO implements Serializable {

        private int account_role_index;
        private String id;
        private int is_multitask;
        /**
         * This is a boolean, so the getter is isIs_true_store, while the neighbouring flag
         * is_multitask is an int.
         */
        private boolean is_true_store;
        private String name;

        public int getAccount_role_index() {
            return account_role_index;
        }

        public void setAccount_role_index(int account_role_index) {
            this.account_role_index = account_role_index;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_multitask() {
            return is_multitask;
        }

        public void setIs_multitask(int is_multitask) {
            this.is_multitask = is_multitask;
        }

        public boolean isIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(boolean is_true_store) {
            this.is_true_store = is_true_store;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * All nine fields are strings, including height, width, picHeight and picWidth. For example, a
     * width of "1200" must be parsed before arithmetic, and a null or blank value makes
     * Integer.parseInt throw.
     */
    public static class DataDTO implements Serializable {

        private String height;
        /**
         * Held as a plain String, and this class never parses it, so malformed content surfaces
         * only in whichever caller reads it.
         */
        private String json;
        private String picHeight;
        private String picWidth;
        private String picture_of_marking;
        private String space_type;
        private String thumbnail;
        private String url;
        private String width;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(String picHeight) {
            this.picHeight = picHeight;
        }

        public String getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(String picWidth) {
            this.picWidth = picWidth;
        }

        public String getPicture_of_marking() {
            return picture_of_marking;
        }

        public void setPicture_of_marking(String picture_of_marking) {
            this.picture_of_marking = picture_of_marking;
        }

        public String getSpace_type() {
            return space_type;
        }

        public void setSpace_type(String space_type) {
            this.space_type = space_type;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Only three fields. all_cave_count and stage_id are ints that default to 0, and id is a
     * String that defaults to null.
     */
    public static class ProjectDTO implements Serializable {

        private int all_cave_count;
        private String id;
        private int stage_id;

        public int getAll_cave_count() {
            return all_cave_count;
        }

        public void setAll_cave_count(int all_cave_count) {
            this.all_cave_count = all_cave_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }
    }

    /**
     * This class shares several field names with the outer bean, such as account_id, cc_design,
     * hmc_order_id, project_id, is_send and source, but nothing copies or syncs values between
     * them.
     */
    public static class ProjectDesignDTO implements Serializable {

        private String account_id;
        private String area;
        private String cave_id;
        private String cc_design;
        private String created_at;
        /**
         * Here data is a plain String, whereas the outer bean's data field is a DataDTO object.
         */
        private String data;
        private int final_draft;
        /**
         * glass_area and sash_area are ints, while area in the same class is a String, so
         * combining them requires parsing area first.
         */
        private int glass_area;
        /**
         * This is a String here but an int in the outer bean, so equal-looking IDs need conversion
         * before they can be compared; for example, "42" must be parsed before it can be compared
         * with 42.
         */
        private String hmc_contract_id;
        private String hmc_order_id;
        private String id;
        private int is_send;
        private String name;
        private String project_id;
        private int sash_area;
        private int source;
        private String updated_at;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCave_id() {
            return cave_id;
        }

        public void setCave_id(String cave_id) {
            this.cave_id = cave_id;
        }

        public String getCc_design() {
            return cc_design;
        }

        public void setCc_design(String cc_design) {
            this.cc_design = cc_design;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getFinal_draft() {
            return final_draft;
        }

        public void setFinal_draft(int final_draft) {
            this.final_draft = final_draft;
        }

        public int getGlass_area() {
            return glass_area;
        }

        public void setGlass_area(int glass_area) {
            this.glass_area = glass_area;
        }

        public String getHmc_contract_id() {
            return hmc_contract_id;
        }

        public void setHmc_contract_id(String hmc_contract_id) {
            this.hmc_contract_id = hmc_contract_id;
        }

        public String getHmc_order_id() {
            return hmc_order_id;
        }

        public void setHmc_order_id(String hmc_order_id) {
            this.hmc_order_id = hmc_order_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_send() {
            return is_send;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public int getSash_area() {
            return sash_area;
        }

        public void setSash_area(int sash_area) {
            this.sash_area = sash_area;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * This class declares the same five fields as CreatorDTO. A change to one class is not
     * reflected in the other.
     */
    public static class UpdaterDTO implements Serializable {

        private int account_role_index;
        private String id;
        private int is_multitask;
        private boolean is_true_store;
        private String name;

        public int getAccount_role_index() {
            return account_role_index;
        }

        public void setAccount_role_index(int account_role_index) {
            this.account_role_index = account_role_index;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_multitask() {
            return is_multitask;
        }

        public void setIs_multitask(int is_multitask) {
            this.is_multitask = is_multitask;
        }

        public boolean isIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(boolean is_true_store) {
            this.is_true_store = is_true_store;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each element of cave_detail is one of these. It is static, so it can be created without an
     * outer HmcOrderIdBean.
     */
    public static class CaveDetailDTO implements Serializable {

        private String account_id;
        private String cave_id;
        private String created_at;
        /**
         * Inside CaveDetailDTO, the simple name DataDTO resolves to the nested
         * CaveDetailDTO.DataDTO, because the innermost member type shadows the outer
         * HmcOrderIdBean.DataDTO. Code outside must write HmcOrderIdBean.CaveDetailDTO.DataDTO to
         * name this type.
         */
        private DataDTO data;
        private String id;
        private int is_shortcut;
        /**
         * This class has its own picture_of_marking, and so does its nested DataDTO. The two are
         * independent fields, and setting one does not touch the other.
         */
        private String picture_of_marking;
        private String pid;
        /**
         * Like cave_total_area, this area is kept as text and needs parsing before any sum across
         * entries.
         */
        private String total_area;
        private String updated_at;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getCave_id() {
            return cave_id;
        }

        public void setCave_id(String cave_id) {
            this.cave_id = cave_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Returns the nested object by reference, so edits through it change this entry, and it
         * returns null if setData was never called.
         */
        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_shortcut() {
            return is_shortcut;
        }

        public void setIs_shortcut(int is_shortcut) {
            this.is_shortcut = is_shortcut;
        }

        public String getPicture_of_marking() {
            return picture_of_marking;
        }

        public void setPicture_of_marking(String picture_of_marking) {
            this.picture_of_marking = picture_of_marking;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getTotal_area() {
            return total_area;
        }

        public void setTotal_area(String total_area) {
            this.total_area = total_area;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * This class has the same nine string fields as HmcOrderIdBean.DataDTO but is a separate
         * class, so turning one into the other means copying each field.
         */
        public static class DataDTO implements Serializable {

            private String height;
            private String json;
            private String picHeight;
            private String picWidth;
            private String picture_of_marking;
            private String space_type;
            private String thumbnail;
            private String url;
            private String width;

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getJson() {
                return json;
            }

            public void setJson(String json) {
                this.json = json;
            }

            public String getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(String picHeight) {
                this.picHeight = picHeight;
            }

            public String getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(String picWidth) {
                this.picWidth = picWidth;
            }

            public String getPicture_of_marking() {
                return picture_of_marking;
            }

            public void setPicture_of_marking(String picture_of_marking) {
                this.picture_of_marking = picture_of_marking;
            }

            public String getSpace_type() {
                return space_type;
            }

            public void setSpace_type(String space_type) {
                this.space_type = space_type;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns null when setWidth was never called, and any text otherwise, since nothing
             * checks that it is numeric.
             */
            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }
    }
}
