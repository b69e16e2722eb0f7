/*
 * Holds one cave record as a plain serializable data holder. The top-level bean has scalar fields,
 * colour choices and lists, and static nested beans cover the updater, creator, project, cave
 * info, image data and per-image detail records. No method computes anything: each accessor only
 * reads or writes its own field, so values pass in through setters or reflection and come out
 * unchanged. The same image keys (marking, voice, polygon, irregular, identification) occur on the
 * cave, on its DataBean and on each CaveDetailBean and its DataBeanX, and nothing here keeps those
 * copies in step. Only CaveDetailBean and DataBeanX override toString, giving a text dump of every
 * field.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 高级洞bean
 */
public class CaveBeanSimple implements Serializable {

    /**
     * Holds an id, a name and a boolean store flag for the updater field. It has the same three
     * fields as CreatorBean but is a separate type, so an instance of one cannot be assigned to a
     * field typed as the other.
     */
    public static class UpdaterBean implements Serializable {

        private String id;
        /**
         * A primitive boolean that reads false until set, so a missing value and an explicit false
         * look the same.
         */
        private boolean is_true_store;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Read through a get-prefixed accessor here but through isIs_true_store in CreatorBean.
         * Both give the bean property name is_true_store, so keep the part after the prefix
         * unchanged when renaming, or a reflection-based reader will see a different property.
         */
        public boolean getIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(boolean is_true_store) {
            this.is_true_store = is_true_store;
        }
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or retyping a field or a non-private method changes that value, and instances
     * serialized before the change then fail to deserialize.
     */
    private ProjectDesignBean project_design;
    /**
     * Accessors repeat each snake_case field name after get, set or is. Field-based readers use
     * the field names and accessor-based readers use the accessor names, so renaming only one side
     * makes the two kinds of reader disagree on the key.
     */
    private String account_id;
    private CaveInfoBean cave_info;
    private String cave_no;
    /**
     * Timestamps are kept as raw strings with no parsing here, so format and time zone are
     * whatever the writer supplied. Ordering them as strings is only correct when every value
     * shares one fixed-width format.
     */
    private String created_at;
    private CreatorBean creator;
    /**
     * Image and design data for the whole cave. It has the same keys as CaveDetailBean.DataBeanX
     * except picture_of_marking, so the two types are not interchangeable and a DataBeanX value
     * for that key has no place here.
     */
    private DataBean data;
    /**
     * Primitive flag that reads false until set. It is exposed through isHas_order, which gives
     * the bean property has_order.
     */
    private boolean has_order;
    private String id;
    private String name;
    private ProjectBean project;
    private String project_id;
    private String updated_at;
    private String video_src;
    private String note_alerts;
    /**
     * For this bean to pass through Java serialization while this list is non-null, both the list
     * implementation and each NowDataBean element must be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<NowDataBean> now_data;
    /**
     * Typed with a wildcard, so callers can read elements only as Object and cannot add anything
     * but null through this reference, while the setter accepts a list of any element type.
     */
    private List<?> order_detail;
    /**
     * Holds the detail records. The getter hands back this same list object, not a copy, so
     * changes made through it change the cave, and it stays null until set.
     */
    private List<CaveDetailBean> cave_detail;
    private String thumbnail;
    private String content;
    private String cave_info_id;
    private String video_avatar;
    private String note;
    /**
     * Kept as a String, so any arithmetic needs parsing by the caller, and a null or non-numeric
     * value fails at that point rather than when it is stored.
     */
    private String edit_count;
    private UpdaterBean updater;
    /**
     * A list of lists of colours, with the outer list grouping inner lists; colorInList and
     * colorOutList below have the same shape. Both levels are stored and returned by reference, so
     * mutating an inner list through a getter changes this bean.
     */
    private List<List<ProductInfoNewBean.ColorBean>> colorList;
    private List<List<ProductInfoNewBean.ColorBean>> colorInList;
    private List<List<ProductInfoNewBean.ColorBean>> colorOutList;
    /**
     * These cave-level strings repeat keys that DataBean and each CaveDetailBean also carry.
     * Setting one here leaves the other copies untouched, so code that edits one level must update
     * the others itself.
     */
    private String polygon_json;
    /**
     * 标记信息圈内生成的json
     */
    private String irregular_json;
    private String picture_of_marking;
    private String marking_json;
    private String voice_json;
    private String measure_json;
    private String image_identification;

    private String cupboard_door;
    private String cabinet;
    private String screen;
    /**
     * Areas are held as text, so units and numeric format depend on the writer. Comparing them as
     * strings does not compare them as numbers: "9".compareTo("10") is positive because '9' sorts
     * after '1'.
     */
    private String cave_total_area;
    private String definition_area;
    private String check_scale_data;

    /**
     * Plain text attributes, as are the product fields further down. Each setter accepts any
     * string, null included, with no validation.
     */
    private String measure_type;
    private String door_color;
    private String backplane;
    private String backplane_color;

    /**
     * Four single colour choices kept beside the grouped lists above. Nothing in this class links
     * a chosen colour to an entry in colorList, colorInList or colorOutList.
     */
    private ProductInfoNewBean.ColorBean new_color;
    private ProductInfoNewBean.ColorBean new_default_color;
    private ProductInfoNewBean.ColorBean new_in_color;
    private ProductInfoNewBean.ColorBean new_out_color;
    /**
     * A String rather than a boolean, so it may be null, empty or any text, and readers must
     * decide which values count as set.
     */
    private String isOffline;

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int product_type;
    private String product_name;
    private String glass;
    private String hardware;
    private String process_description;
    private String open_means;

    /**
     * Kept beside the voice_json string as a separate field. This class derives neither from the
     * other, so they can drift apart if only one is updated.
     */
    private List<VoiceBean> voices;
    /**
     * The cave and each CaveDetailBean carry their own space_type, and setting one does not change
     * the other.
     */
    private String space_type;

    public String getCheck_scale_data() {
        return check_scale_data;
    }

    public void setCheck_scale_data(String check_scale_data) {
        this.check_scale_data = check_scale_data;
    }

    public String getEdit_count() {
        return edit_count;
    }

    public void setEdit_count(String edit_count) {
        this.edit_count = edit_count;
    }

    /**
     * Returns the nested bean by reference, so changing its id or name through the result changes
     * this cave as well.
     */
    public UpdaterBean getUpdater() {
        return updater;
    }

    public void setUpdater(UpdaterBean updater) {
        this.updater = updater;
    }

    public ProjectDesignBean getProject_design() {
        return project_design;
    }

    public void setProject_design(ProjectDesignBean project_design) {
        this.project_design = project_design;
    }

    public List<List<ProductInfoNewBean.ColorBean>> getColorList() {
        return colorList;
    }

    public void setColorList(List<List<ProductInfoNewBean.ColorBean>> colorList) {
        this.colorList = colorList;
    }

    public List<List<ProductInfoNewBean.ColorBean>> getColorInList() {
        return colorInList;
    }

    public void setColorInList(List<List<ProductInfoNewBean.ColorBean>> colorInList) {
        this.colorInList = colorInList;
    }

    public List<List<ProductInfoNewBean.ColorBean>> getColorOutList() {
        return colorOutList;
    }

    public void setColorOutList(List<List<ProductInfoNewBean.ColorBean>> colorOutList) {
        this.colorOutList = colorOutList;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPolygon_json() {
        return polygon_json;
    }

    public void setPolygon_json(String polygon_json) {
        this.polygon_json = polygon_json;
    }

    public String getIrregular_json() {
        return irregular_json;
    }

    public void setIrregular_json(String irregular_json) {
        this.irregular_json = irregular_json;
    }

    public String getPicture_of_marking() {
        return picture_of_marking;
    }

    public void setPicture_of_marking(String picture_of_marking) {
        this.picture_of_marking = picture_of_marking;
    }

    public String getMarking_json() {
        return marking_json;
    }

    public void setMarking_json(String marking_json) {
        this.marking_json = marking_json;
    }

    public String getVoice_json() {
        return voice_json;
    }

    public void setVoice_json(String voice_json) {
        this.voice_json = voice_json;
    }

    public String getMeasure_json() {
        return measure_json;
    }

    public void setMeasure_json(String measure_json) {
        this.measure_json = measure_json;
    }

    public String getImage_identification() {
        return image_identification;
    }

    public void setImage_identification(String image_identification) {
        this.image_identification = image_identification;
    }

    /**
     * The getter name gives the property isOffline, matching the field.
     */
    public String getIsOffline() {
        return isOffline;
    }

    /**
     * The parameter is named offline, so the assignment needs no this prefix to reach the field.
     */
    public void setIsOffline(String offline) {
        isOffline = offline;
    }

    public String getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(String measure_type) {
        this.measure_type = measure_type;
    }

    public String getDefinition_area() {
        return definition_area;
    }

    public void setDefinition_area(String definition_area) {
        this.definition_area = definition_area;
    }

    public String getCave_total_area() {
        return cave_total_area;
    }

    public void setCave_total_area(String cave_total_area) {
        this.cave_total_area = cave_total_area;
    }

    public String getCabinet() {
        return cabinet;
    }

    public void setCabinet(String cabinet) {
        this.cabinet = cabinet;
    }

    public ProductInfoNewBean.ColorBean getNew_color() {
        return new_color;
    }

    public void setNew_color(ProductInfoNewBean.ColorBean new_color) {
        this.new_color = new_color;
    }

    public ProductInfoNewBean.ColorBean getNew_default_color() {
        return new_default_color;
    }

    public void setNew_default_color(ProductInfoNewBean.ColorBean new_default_color) {
        this.new_default_color = new_default_color;
    }

    public ProductInfoNewBean.ColorBean getNew_in_color() {
        return new_in_color;
    }

    public void setNew_in_color(ProductInfoNewBean.ColorBean new_in_color) {
        this.new_in_color = new_in_color;
    }

    public ProductInfoNewBean.ColorBean getNew_out_color() {
        return new_out_color;
    }

    public void setNew_out_color(ProductInfoNewBean.ColorBean new_out_color) {
        this.new_out_color = new_out_color;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getProcess_description() {
        return process_description;
    }

    public void setProcess_description(String process_description) {
        this.process_description = process_description;
    }

    public String getOpen_means() {
        return open_means;
    }

    public void setOpen_means(String open_means) {
        this.open_means = open_means;
    }

    public String getCupboard_door() {
        return cupboard_door;
    }

    public void setCupboard_door(String cupboard_door) {
        this.cupboard_door = cupboard_door;
    }


    public String getDoor_color() {
        return door_color;
    }

    public void setDoor_color(String door_color) {
        this.door_color = door_color;
    }


    public String getBackplane() {
        return backplane;
    }

    public void setBackplane(String backplane) {
        this.backplane = backplane;
    }

    public String getBackplane_color() {
        return backplane_color;
    }

    public void setBackplane_color(String backplane_color) {
        this.backplane_color = backplane_color;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCave_info_id() {
        return cave_info_id;
    }

    public void setCave_info_id(String cave_info_id) {
        this.cave_info_id = cave_info_id;
    }

    public String getVideo_avatar() {
        return video_avatar;
    }

    public void setVideo_avatar(String video_avatar) {
        this.video_avatar = video_avatar;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public CaveInfoBean getCave_info() {
        return cave_info;
    }

    public void setCave_info(CaveInfoBean cave_info) {
        this.cave_info = cave_info;
    }

    public String getCave_no() {
        return cave_no;
    }

    public void setCave_no(String cave_no) {
        this.cave_no = cave_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The is prefix applies because the field is a primitive boolean, and the resulting property
     * name is has_order.
     */
    public boolean isHas_order() {
        return has_order;
    }

    public void setHas_order(boolean has_order) {
        this.has_order = has_order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public List<CaveDetailBean> getCave_detail() {
        return cave_detail;
    }

    public void setCave_detail(List<CaveDetailBean> cave_detail) {
        this.cave_detail = cave_detail;
    }

    public String getNote_alerts() {
        return note_alerts;
    }

    public void setNote_alerts(String note_alerts) {
        this.note_alerts = note_alerts;
    }

    public List<NowDataBean> getNow_data() {
        return now_data;
    }

    public void setNow_data(List<NowDataBean> now_data) {
        this.now_data = now_data;
    }

    public List<?> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<?> order_detail) {
        this.order_detail = order_detail;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
    }

    /**
     * Same three fields as UpdaterBean, read through isIs_true_store. The creator field holds one
     * instance, and nothing copies it into or out of updater.
     */
    public static class CreatorBean implements Serializable {

        private String id;
        private boolean is_true_store;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
     * Cave-level image and design strings: sizes, picture dimensions, links and JSON blobs. Every
     * value is a String, including width, height and the picture sizes, so any numeric use needs
     * parsing.
     */
    public static class DataBean implements Serializable {
        private String cc_id;
        private String cc_name;
        private String cc_url;
        /**
         * Capitalised field name: field-based readers see StandardSizes, while the accessor pair
         * gives the bean property standardSizes, so the two kinds of reader use different keys.
         */
        private String StandardSizes;
        private String ccDesign_id;
        private String ccDesign_name;
        private String height;
        private String json;
        private String picHeight;
        private String picWidth;
        private String thumbnail;
        private String url;
        private String width;
        private String marking_json;
        private String voice_json;
        private String polygon_json;
        private String irregular_json;
        private String image_identification;
        private String totalWidth;
        private String totalHeight;
        /**
         * Same split as StandardSizes: field-based readers see Platformhit, while the accessors
         * give the property platformhit.
         */
        private String Platformhit;


        public String getCc_id() {
            return cc_id;
        }

        public void setCc_id(String cc_id) {
            this.cc_id = cc_id;
        }

        public String getCc_name() {
            return cc_name;
        }

        public void setCc_name(String cc_name) {
            this.cc_name = cc_name;
        }

        public String getCc_url() {
            return cc_url;
        }

        public void setCc_url(String cc_url) {
            this.cc_url = cc_url;
        }

        public String getStandardSizes() {
            return StandardSizes;
        }

        /**
         * Assigns without a this prefix because the lowercase parameter does not shadow the
         * capitalised field.
         */
        public void setStandardSizes(String standardSizes) {
            StandardSizes = standardSizes;
        }

        public String getCcDesign_id() {
            return ccDesign_id;
        }

        public void setCcDesign_id(String ccDesign_id) {
            this.ccDesign_id = ccDesign_id;
        }

        public String getCcDesign_name() {
            return ccDesign_name;
        }

        public void setCcDesign_name(String ccDesign_name) {
            this.ccDesign_name = ccDesign_name;
        }

        public String getTotalWidth() {
            return totalWidth;
        }

        public void setTotalWidth(String totalWidth) {
            this.totalWidth = totalWidth;
        }

        public String getTotalHeight() {
            return totalHeight;
        }

        public void setTotalHeight(String totalHeight) {
            this.totalHeight = totalHeight;
        }

        public String getPlatformhit() {
            return Platformhit;
        }

        public void setPlatformhit(String platformhit) {
            Platformhit = platformhit;
        }

        public String getImage_identification() {
            return image_identification;
        }

        public void setImage_identification(String image_identification) {
            this.image_identification = image_identification;
        }

        public String getPolygon_json() {
            return polygon_json;
        }

        public void setPolygon_json(String polygon_json) {
            this.polygon_json = polygon_json;
        }

        public String getIrregular_json() {
            return irregular_json;
        }

        public void setIrregular_json(String irregular_json) {
            this.irregular_json = irregular_json;
        }

        public String getVoice_json() {
            return voice_json;
        }

        public void setVoice_json(String voice_json) {
            this.voice_json = voice_json;
        }

        public String getMarking_json() {
            return marking_json;
        }

        public void setMarking_json(String marking_json) {
            this.marking_json = marking_json;
        }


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
     * Only an id and an int stage. stage_id reads 0 when never set, so 0 cannot reliably mark a
     * missing stage.
     */
    public static class ProjectBean implements Serializable {

        private String id;
        private int stage_id;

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
     * Pairs its own id with a cave_id. Nothing here checks that cave_id matches the outer bean's
     * id or that the outer cave_info_id equals this id.
     */
    public static class CaveInfoBean implements Serializable {

        private String cave_id;
        private String id;

        public String getCave_id() {
            return cave_id;
        }

        public void setCave_id(String cave_id) {
            this.cave_id = cave_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One detail record of the cave, with its own owner id, timestamps and image data. Its JSON
     * strings mirror those on the outer bean and on its DataBeanX, and each copy is set
     * independently.
     */
    public static class CaveDetailBean implements Serializable {

        private String account_id;
        private String cave_id;
        private String created_at;
        private DataBeanX data;
        private String id;
        /**
         * Stored as an int, not a boolean, so the setter accepts any value, and an unset field
         * reads 0.
         */
        private int is_shortcut;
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

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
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

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * 标记图片后对应图片的标记
         */
        private String picture_of_marking;
        private String marking_json; //标记属性，只包含该图片标记的信息
        private String voice_json; //包含采集的到的语音
        private String measure_json; //原始JSON，采集的到的measure和标记数据
        private String polygon_json; //原始JSON，多边形数据，用来擦除原来的，画圈的，还原按钮的JSON
        private String image_identification; //文件名 在采集到的根据采集的顺序排
        private String irregular_json; //柜子的不规则JSON

        /**
         * 复合尺子图片日期
         */
        private String compound_ruler_date;
        /**
         * The field is named isCheck but is exposed through isCheck() and setCheck(), so the bean
         * property is check while field-based readers see isCheck. It defaults to false.
         */
        private boolean isCheck;

        public String getSpace_type() {
            return space_type;
        }

        public void setSpace_type(String space_type) {
            this.space_type = space_type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter name check differs from the field name, so the assignment needs no this
         * prefix.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Declared after the methods that use it. Java resolves fields regardless of their
         * position in the class, so this order has no effect on behaviour.
         */
        private String space_type;


        public String getCompound_ruler_date() {
            return compound_ruler_date;
        }

        public void setCompound_ruler_date(String compound_ruler_date) {
            this.compound_ruler_date = compound_ruler_date;
        }

        public String getPolygon_json() {
            return polygon_json;
        }

        public void setPolygon_json(String polygon_json) {
            this.polygon_json = polygon_json;
        }

        public String getIrregular_json() {
            return irregular_json;
        }

        public void setIrregular_json(String irregular_json) {
            this.irregular_json = irregular_json;
        }

        public String getPicture_of_marking() {
            return picture_of_marking;
        }

        public void setPicture_of_marking(String picture_of_marking) {
            this.picture_of_marking = picture_of_marking;
        }

        public String getMarking_json() {
            return marking_json;
        }


        public void setMarking_json(String marking_json) {
            this.marking_json = marking_json;
        }

        public String getVoice_json() {
            return voice_json;
        }

        public void setVoice_json(String voice_json) {
            this.voice_json = voice_json;
        }

        public String getMeasure_json(String measure_json) {
            return this.measure_json;
        }

        public void setMeasure_json(String measure_json) {
            this.measure_json = measure_json;
        }

        public String getImage_identification() {
            return image_identification;
        }

        public void setImage_identification(String image_identification) {
            this.image_identification = image_identification;
        }

        /**
         * Per-detail image data with the same keys as the outer DataBean plus picture_of_marking.
         * Its fields are declared in several groups between methods, which Java permits with no
         * effect on access.
         */
        public static class DataBeanX implements Serializable {
            private String StandardSizes;
            private String ccDesign_id;
            private String ccDesign_name;
            private String cc_id;
            private String cc_name;
            private String cc_url;
            private String totalWidth;
            private String totalHeight;
            private String Platformhit;

            public String getCc_id() {
                return cc_id;
            }

            public void setCc_id(String cc_id) {
                this.cc_id = cc_id;
            }

            public String getCc_name() {
                return cc_name;
            }

            public void setCc_name(String cc_name) {
                this.cc_name = cc_name;
            }

            public String getCc_url() {
                return cc_url;
            }

            public void setCc_url(String cc_url) {
                this.cc_url = cc_url;
            }

            public String getStandardSizes() {
                return StandardSizes;
            }

            public void setStandardSizes(String standardSizes) {
                StandardSizes = standardSizes;
            }

            public String getCcDesign_id() {
                return ccDesign_id;
            }

            public void setCcDesign_id(String ccDesign_id) {
                this.ccDesign_id = ccDesign_id;
            }

            public String getCcDesign_name() {
                return ccDesign_name;
            }

            public void setCcDesign_name(String ccDesign_name) {
                this.ccDesign_name = ccDesign_name;
            }

            public String getTotalWidth() {
                return totalWidth;
            }

            public void setTotalWidth(String totalWidth) {
                this.totalWidth = totalWidth;
            }

            public String getTotalHeight() {
                return totalHeight;
            }

            public void setTotalHeight(String totalHeight) {
                this.totalHeight = totalHeight;
            }

            public String getPlatformhit() {
                return Platformhit;
            }

            public void setPlatformhit(String platformhit) {
                Platformhit = platformhit;
            }

            /**
             * The one key this type has that DataBean lacks. It also exists on CaveDetailBean
             * itself, so a detail record can hold two separate values under this name.
             */
            private String picture_of_marking;
            private String marking_json;
            private String voice_json;
            private String polygon_json;
            private String irregular_json;

            public String getImage_identification() {
                return image_identification;
            }

            public void setImage_identification(String image_identification) {
                this.image_identification = image_identification;
            }

            /**
             * Declared below the accessors that use it, which is legal because field lookup does
             * not depend on declaration order.
             */
            private String image_identification;


            public String getIrregular_json() {
                return irregular_json;
            }

            public void setIrregular_json(String irregular_json) {
                this.irregular_json = irregular_json;
            }

            public String getPolygon_json() {
                return polygon_json;
            }

            public void setPolygon_json(String polygon_json) {
                this.polygon_json = polygon_json;
            }

            public String getMarking_json() {
                return marking_json;
            }

            public void setMarking_json(String marking_json) {
                this.marking_json = marking_json;
            }

            public String getVoice_json() {
                return voice_json;
            }

            public void setVoice_json(String voice_json) {
                this.voice_json = voice_json;
            }

            public String getPicture_of_marking() {
                return picture_of_marking;
            }

            public void setPicture_of_marking(String picture_of_marking) {
                this.picture_of_marking = picture_of_marking;
            }

            /**
             * Dimensions are strings, so width "1200" and picWidth "800" stay text. Computing a
             * ratio such as 1200 / 800 = 1.5 requires parsing both and guarding against null or
             * empty values first.
             */
            private String height;
            private String json;
            private String picHeight;
            private String picWidth;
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

            /**
             * Concatenates all 22 fields in a fixed order, each value wrapped in single quotes,
             * such as width='1200'. A null field prints as the text null without throwing, and
             * JSON strings are printed whole, so the output grows with their size.
             */
            @Override
            public String toString() {
                return "DataBeanX{" +
                        "height='" + height + '\'' +
                        ", json='" + json + '\'' +
                        ", picHeight='" + picHeight + '\'' +
                        ", picWidth='" + picWidth + '\'' +
                        ", thumbnail='" + thumbnail + '\'' +
                        ", url='" + url + '\'' +
                        ", width='" + width + '\'' +
                        ", picture_of_marking='" + picture_of_marking + '\'' +
                        ", marking_json='" + marking_json + '\'' +
                        ", voice_json='" + voice_json + '\'' +
                        ", polygon_json='" + polygon_json + '\'' +
                        ", irregular_json='" + irregular_json + '\'' +
                        ", image_identification='" + image_identification + '\'' +
                        ", totalWidth='" + totalWidth + '\'' +
                        ", totalHeight='" + totalHeight + '\'' +
                        ", Platformhit='" + Platformhit + '\'' +
                        ", StandardSizes='" + StandardSizes + '\'' +
                        ", ccDesign_name='" + ccDesign_name + '\'' +
                        ", ccDesign_id='" + ccDesign_id + '\'' +
                        ", cc_id='" + cc_id + '\'' +
                        ", cc_name='" + cc_name + '\'' +
                        ", cc_url='" + cc_url + '\'' +
                        '}';
            }
        }

        /**
         * Lists every field of the record and embeds data through its DataBeanX.toString during
         * concatenation, so a null data prints as data=null instead of throwing. The int and
         * boolean print without quotes, for example is_shortcut=0 and isCheck=false.
         */
        @Override
        public String toString() {
            return "CaveDetailBean{" +
                    "account_id='" + account_id + '\'' +
                    ", cave_id='" + cave_id + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", data=" + data +
                    ", id='" + id + '\'' +
                    ", is_shortcut=" + is_shortcut +
                    ", updated_at='" + updated_at + '\'' +
                    ", picture_of_marking='" + picture_of_marking + '\'' +
                    ", marking_json='" + marking_json + '\'' +
                    ", voice_json='" + voice_json + '\'' +
                    ", measure_json='" + measure_json + '\'' +
                    ", image_identification='" + image_identification + '\'' +
                    ", polygon_json='" + polygon_json + '\'' +
                    ", irregular_json='" + irregular_json + '\'' +
                    ", compound_ruler_date='" + compound_ruler_date + '\'' +
                    ", space_type='" + space_type + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }

}
