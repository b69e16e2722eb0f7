/*
 * Models one cave with its video strings, name, area, creation time and owning project id. It also
 * holds nested data: a list of CaveDetailBean records, a DataBeanX measurement part, a list of
 * voices and an install record. The same DataBeanX type sits on the cave itself and inside each
 * CaveDetailBean, so a change to its fields affects both levels. CaveDetailBeanConvert and
 * CaveLocalBeanConvert turn these objects into JSON text and back by property name. Renaming a
 * getter or setter therefore changes the key those converters write and read.
 */
package com.pelviren.measure_master.model.greendao;

import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.VoiceBean;
import java.io.Serializable;
import java.util.List;

/**
 * A cave of a local (offline) project, stored by CaveLocalBeanDao; data, cave_detail, voices and
 * project_install are kept as JSON columns.
 */
public class CaveLocalBean implements Serializable {
    private String video_avatar;
    private String video_src;
    /**
     * This is null until set, and the list is stored by reference, so edits the caller makes to it
     * afterwards show here.
     */
    private List<CaveDetailBean> cave_detail;
    private ProjectInstallBean project_install;
    private List<VoiceBean> voices;
    private String id;
    /**
     * The time is kept as text and never parsed in this class; sorting or comparing by it needs
     * explicit parsing.
     */
    private String created_at;
    private String name;
    /**
     * Links the cave to its project by id only; no project object is held here.
     */
    private String project_id;
    private DataBeanX data;
    /**
     * This is a String here but a float in CaveDetailBean, so moving a value between the two
     * levels needs parsing or formatting. For example, "12.5" becomes 12.5f, while an empty string
     * makes Float.parseFloat throw NumberFormatException.
     */
    private String total_area;

    public String getVideo_avatar() {
        return video_avatar;
    }

    public void setVideo_avatar(String video_avatar) {
        this.video_avatar = video_avatar;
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

    public ProjectInstallBean getProject_install() {
        return project_install;
    }

    public void setProject_install(ProjectInstallBean project_install) {
        this.project_install = project_install;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    /**
     * One detail record of a cave: its own DataBeanX, an area, a shortcut flag, timestamps as
     * text, and the ids account_id and cave_id. It is static, so it can be created without an
     * outer CaveLocalBean. CaveDetailBeanConvert relies on this when it parses a JSON array into
     * these records. It is Serializable because Java serialization needs every object reachable
     * from the Serializable cave to be Serializable too.
     */
    public static class CaveDetailBean implements Serializable {
        private DataBeanX data;
        /**
         * This is a primitive float, so an unset area reads 0.0f, never null, and cannot be told
         * apart from a real zero area.
         */
        private float total_area;
        /**
         * This is an int flag that stays 0 when it was never set.
         */
        private int is_shortcut;
        private String created_at;
        private String id;
        private String account_id;
        /**
         * This is a String, the same type as the outer cave's id, so the two can be compared with
         * equals without conversion.
         */
        private String cave_id;
        private String updated_at;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public float getTotal_area() {
            return total_area;
        }

        public void setTotal_area(float total_area) {
            this.total_area = total_area;
        }

        public int getIs_shortcut() {
            return is_shortcut;
        }

        public void setIs_shortcut(int is_shortcut) {
            this.is_shortcut = is_shortcut;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * The measurement part shared by the cave and its details. Every size here (height, width,
     * picWidth, picHeight, totalWidth and totalHeight) is a String. Any arithmetic therefore has
     * to parse the value first, and a null or non-numeric value fails at that step. It is static
     * and Serializable for the same reasons as CaveDetailBean.
     */
    public static class DataBeanX implements Serializable {
        private String thumbnail;
        private String url;
        /**
         * This is held as raw text; whoever reads it has to parse it separately, because this
         * class never looks inside it.
         */
        private String json;
        private String height;
        private String width;
        private String picWidth;
        private String picHeight;
        private String picture_of_marking;
        private String totalWidth;
        private String totalHeight;
        private String platformhit;
        private String standardSizes;
        private String cc_id;
        private String cc_name;
        private String cc_url;
        /**
         * Like json, this and polygon_json carry structured data as plain strings that are stored
         * and returned unchanged.
         */
        private String irregular_json;
        private String polygon_json;
        private String image_identification;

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

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(String picWidth) {
            this.picWidth = picWidth;
        }

        public String getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(String picHeight) {
            this.picHeight = picHeight;
        }

        public void setPicture_of_marking(String picture_of_marking) {
            this.picture_of_marking = picture_of_marking;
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
            return platformhit;
        }

        public void setPlatformhit(String platformhit) {
            this.platformhit = platformhit;
        }

        public String getStandardSizes() {
            return standardSizes;
        }

        public void setStandardSizes(String standardSizes) {
            this.standardSizes = standardSizes;
        }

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

        public String getImage_identification() {
            return image_identification;
        }

        public void setImage_identification(String image_identification) {
            this.image_identification = image_identification;
        }
    }
}
