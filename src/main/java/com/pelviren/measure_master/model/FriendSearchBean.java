/*
 * Holds one account record as text behind get/set pairs, with no checks or conversion:
 * identifiers, names, contact details, timestamps, numeric-looking values and many flags are all
 * Strings, plus one boolean selection mark. Values flow in through setters and out through getters
 * unchanged, so every interpretation, such as parsing a number or testing a flag, is left to the
 * caller. No field is linked to another; setting deleted_at, for example, leaves delete_reason as
 * it was.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, and none here is marked transient; since
 * all fields are Strings or a boolean, no custom handling is needed.
 */
public class FriendSearchBean implements Serializable{

    /**
     * Every String field starts null, so a getter returns null for any value never set, and
     * callers must guard before calling methods on the result.
     */
    private String id;
    private String name;
    private String avatar;
    private String agency_factory_id;
    private String parent_id;
    /**
     * level is text, not a number, so ordering by it with compareTo is character by character:
     * "10" sorts before "9".
     */
    private String level;
    private String path;
    private String product_version_id;
    private String wx_open_id;
    private String invite_code;
    /**
     * Timestamps such as last_login_at are Strings, so no date parsing or time zone handling
     * happens here; the format is whatever the setter received.
     */
    private String last_login_at;
    private String api_token;
    /**
     * Flags like is_directory and is_forbidden are Strings, so test them with equals rather than
     * ==, putting the literal first so that a null flag gives false instead of a
     * NullPointerException.
     */
    private String is_directory;
    private String is_forbidden;
    private String apple_id;
    private String phone;
    private String country_telephone_code;
    private String birthday;
    private String sim_open_id;
    private String is_sim_agency;
    private String sim_commission_rate;

    private String sim_id_front;
    private String sim_id_reverse;
    /**
     * A limit check on max_project_num needs Integer.parseInt, which throws NumberFormatException
     * for null, empty or non-numeric text.
     */
    private String max_project_num;
    private String open_id;
    private String open_at;
    private String sim_data;
    private String store_type;
    /**
     * money and the commission rates are text. Double.parseDouble throws NumberFormatException on
     * text that is not a number and NullPointerException on null, so conversions must handle both
     * cases.
     */
    private String money;
    private String commission_rate;
    private String hmc_is_notice;
    private String source;
    private String install_type;
    private String app_version;
    private String agency_id;
    private String mac;
    private String platform;
    private String is_formal;
    private String expire_at;
    private String is_agency;
    private String deleted_at;
    private String delete_reason;
    private String is_shortcut;
    private String is_panorama;
    private String is_open_hmc;
    private String is_true_store;
    /**
     * count is a String too, so adding to it with + concatenates: "3" + 1 gives "31", not 4.
     */
    private String count;
    private String is_master_account;


    /**
     * is_buy and is_direct_selling follow the same String-flag rule as the flags above.
     */
    private String is_buy;
    private String is_direct_selling;

    private String registration_id;

    /**
     * created_at and updated_at are independent text; setting one never changes the other, and
     * nothing keeps updated_at at or after created_at.
     */
    private String created_at;
    private String updated_at;


    /**
     * The only field that is not a String; it starts false and changes only through setCheck.
     */
    private boolean isCheck;

    /**
     * The accessors are named isCheck and setCheck, so bean-style tools see a property called
     * check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * phone and country_telephone_code are separate fields; nothing here joins them, so a caller
     * that needs a full number must combine both.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry_telephone_code() {
        return country_telephone_code;
    }

    public void setCountry_telephone_code(String country_telephone_code) {
        this.country_telephone_code = country_telephone_code;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    /**
     * Returned exactly as stored, with no format check or normalization such as case folding.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(String last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getDelete_reason() {
        return delete_reason;
    }

    public void setDelete_reason(String delete_reason) {
        this.delete_reason = delete_reason;
    }

    /**
     * deleted_at and delete_reason are set independently, so a record may carry either without the
     * other.
     */
    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * parent_id is stored as given; nothing here compares it with id or with path.
     */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getIs_directory() {
        return is_directory;
    }

    public void setIs_directory(String is_directory) {
        this.is_directory = is_directory;
    }


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * is_formal and expire_at are separate Strings; nothing here compares expire_at with the
     * current time, so any expiry check is up to the caller.
     */
    public String getIs_formal() {
        return is_formal;
    }

    public void setIs_formal(String is_formal) {
        this.is_formal = is_formal;
    }

    public String getIs_forbidden() {
        return is_forbidden;
    }

    public void setIs_forbidden(String is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_at() {
        return open_at;
    }

    public void setOpen_at(String open_at) {
        this.open_at = open_at;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }


    public String getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(String is_agency) {
        this.is_agency = is_agency;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }


    /**
     * wx_open_id, open_id and sim_open_id are stored separately and never compared or merged here.
     */
    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public String getProduct_version_id() {
        return product_version_id;
    }

    public void setProduct_version_id(String product_version_id) {
        this.product_version_id = product_version_id;
    }


    public String getApple_id() {
        return apple_id;
    }

    public void setApple_id(String apple_id) {
        this.apple_id = apple_id;
    }

    public String getSim_open_id() {
        return sim_open_id;
    }

    public void setSim_open_id(String sim_open_id) {
        this.sim_open_id = sim_open_id;
    }


    public String getIs_sim_agency() {
        return is_sim_agency;
    }

    public void setIs_sim_agency(String is_sim_agency) {
        this.is_sim_agency = is_sim_agency;
    }


    public String getSim_commission_rate() {
        return sim_commission_rate;
    }

    public void setSim_commission_rate(String sim_commission_rate) {
        this.sim_commission_rate = sim_commission_rate;
    }

    public String getSim_id_front() {
        return sim_id_front;
    }

    public void setSim_id_front(String sim_id_front) {
        this.sim_id_front = sim_id_front;
    }

    public String getSim_id_reverse() {
        return sim_id_reverse;
    }

    public void setSim_id_reverse(String sim_id_reverse) {
        this.sim_id_reverse = sim_id_reverse;
    }


    public String getSim_data() {
        return sim_data;
    }

    public void setSim_data(String sim_data) {
        this.sim_data = sim_data;
    }

    public String getIs_shortcut() {
        return is_shortcut;
    }

    public void setIs_shortcut(String is_shortcut) {
        this.is_shortcut = is_shortcut;
    }

    public String getIs_panorama() {
        return is_panorama;
    }

    public void setIs_panorama(String is_panorama) {
        this.is_panorama = is_panorama;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getInstall_type() {
        return install_type;
    }

    public void setInstall_type(String install_type) {
        this.install_type = install_type;
    }

    public String getHmc_is_notice() {
        return hmc_is_notice;
    }

    public void setHmc_is_notice(String hmc_is_notice) {
        this.hmc_is_notice = hmc_is_notice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * app_version is text, and String order is character-wise, so "1.10" sorts before "1.9" when
     * versions are compared that way.
     */
    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getAgency_factory_id() {
        return agency_factory_id;
    }

    public void setAgency_factory_id(String agency_factory_id) {
        this.agency_factory_id = agency_factory_id;
    }

    public String getMax_project_num() {
        return max_project_num;
    }

    public void setMax_project_num(String max_project_num) {
        this.max_project_num = max_project_num;
    }

    public String getIs_open_hmc() {
        return is_open_hmc;
    }

    public void setIs_open_hmc(String is_open_hmc) {
        this.is_open_hmc = is_open_hmc;
    }

    public String getIs_direct_selling() {
        return is_direct_selling;
    }

    public void setIs_direct_selling(String is_direct_selling) {
        this.is_direct_selling = is_direct_selling;
    }

    /**
     * is_true_store is a String here, while CaveInsideBean1.CreatorDTO holds a field of the same
     * name as a boolean, so values cannot move between them without conversion.
     */
    public String getIs_true_store() {
        return is_true_store;
    }

    public void setIs_true_store(String is_true_store) {
        this.is_true_store = is_true_store;
    }

    public String getIs_master_account() {
        return is_master_account;
    }

    public void setIs_master_account(String is_master_account) {
        this.is_master_account = is_master_account;
    }
}
