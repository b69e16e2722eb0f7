/*
 * A passive record of the signed-in account. Every private field has a getter and a setter that
 * only read or assign it, with no checks, copies or derived values, so a value set by the JSON
 * reader or by a caller comes back unchanged. The four nested static classes hold the sub-objects
 * of the reply, and each implements Serializable itself, because Java serialization of the profile
 * needs every non-transient field's object to be serializable too. Primitive fields fall back to 0
 * or false when a key is missing, while the boxed ones stay null.
 */
package com.pelviren.measure_master.app;

import com.pelviren.measure_master.delegate.simple.order.record.GuiguiAccountBean;
import com.pelviren.measure_master.model.AgencyBean;
import com.pelviren.measure_master.model.Professions;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in account as the login reply's data object carries it (read with fastjson, so each
 * field has a setter named after the JSON key). It is kept in AccountManager and, serialized, under
 * "user_cache". Flags the server sends as 0/1 stay ints.
 */
public class UserProfile implements Serializable {
    /**
     * Every field starts at the Java default until a setter is called: null for the String,
     * Integer, Long, bean and list fields, 0 for int, and false for boolean.
     */
    private String id;
    private String name;
    private String phone;
    private String avatar;
    private String birthday;
    /**
     * The token is not transient, so Java serialization of the profile writes it out with the
     * other fields.
     */
    private String api_token;
    private String created_at;
    private String parent_id;
    private String invite_code;
    private String expire_at;
    private String open_id;
    private String agency_id;
    private String store_id;
    private String new_store_id;
    /**
     * VersionManager compares this id with its edition ids and with the ids of the server's
     * version list. When no build edition applies, a null, empty or unmatched id makes
     * currentVersion fall back to Shiyong.
     */
    private String product_version_id;
    private String wx_open_id;
    private int account_role_index;
    /**
     * These 0/1 flags are kept as int, so a missing key reads as 0, the same as an explicit 0;
     * absent and off cannot be told apart here.
     */
    private int is_formal;
    private int is_buy;
    private int is_buy_camera;
    private int is_agency;
    private int is_shortcut;
    private int is_open_hmc;
    private int is_panorama;
    /**
     * count, open_count and total_count are ints as well, so each reads 0 when the reply omits it;
     * nothing here relates the three.
     */
    private int count;
    private int open_count;
    private int total_count;
    /**
     * This one is boxed, unlike the int flags above, so it stays null when the key is missing. A
     * caller that unboxes it into an int throws NullPointerException unless it checks for null
     * first.
     */
    private Integer is_dg;
    /**
     * These are true booleans rather than 0/1 ints, and each defaults to false when absent.
     */
    private boolean is_true_store;
    private boolean is_bind_hmc;
    private boolean is_store_mccc;
    private AgencyBean agency;
    private GuiguiAccountBean guigui;
    /**
     * The list is null, not empty, when the reply has no professions key, so iterate it only after
     * a null check.
     */
    private List<Professions> professions;
    /**
     * This is null when the reply carries no father object, so reading its name or phone needs a
     * null check first.
     */
    private FatherBean father;
    private FactoryInfoBean factory_info;
    private NewStoreInfoBean new_store_info;
    private BindTypeBean bind_type;
    /**
     * Set when the account has asked to be closed.
     */
    private boolean isLogOff;

    /**
     * The id is a String, so compare it with equals or TextUtils.equals, as VersionManager does
     * for product_version_id, not with ==.
     */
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getNew_store_id() {
        return new_store_id;
    }

    public void setNew_store_id(String new_store_id) {
        this.new_store_id = new_store_id;
    }

    public String getProduct_version_id() {
        return product_version_id;
    }

    public void setProduct_version_id(String product_version_id) {
        this.product_version_id = product_version_id;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public int getAccount_role_index() {
        return account_role_index;
    }

    public void setAccount_role_index(int account_role_index) {
        this.account_role_index = account_role_index;
    }

    public int getIs_formal() {
        return is_formal;
    }

    public void setIs_formal(int is_formal) {
        this.is_formal = is_formal;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_buy_camera() {
        return is_buy_camera;
    }

    public void setIs_buy_camera(int is_buy_camera) {
        this.is_buy_camera = is_buy_camera;
    }

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public int getIs_shortcut() {
        return is_shortcut;
    }

    public void setIs_shortcut(int is_shortcut) {
        this.is_shortcut = is_shortcut;
    }

    public int getIs_open_hmc() {
        return is_open_hmc;
    }

    public void setIs_open_hmc(int is_open_hmc) {
        this.is_open_hmc = is_open_hmc;
    }

    public int getIs_panorama() {
        return is_panorama;
    }

    public void setIs_panorama(int is_panorama) {
        this.is_panorama = is_panorama;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOpen_count() {
        return open_count;
    }

    public void setOpen_count(int open_count) {
        this.open_count = open_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the boxed value as is, null included; comparing it with an int through == unboxes it
     * and throws when it is null.
     */
    public Integer getIs_dg() {
        return is_dg;
    }

    public void setIs_dg(Integer is_dg) {
        this.is_dg = is_dg;
    }

    /**
     * Under the JavaBeans rule that a boolean getter is "is" plus the capitalized property name,
     * isIs_true_store and setIs_true_store both name the property is_true_store, matching the
     * field.
     */
    public boolean isIs_true_store() {
        return is_true_store;
    }

    public void setIs_true_store(boolean is_true_store) {
        this.is_true_store = is_true_store;
    }

    public boolean isIs_bind_hmc() {
        return is_bind_hmc;
    }

    public void setIs_bind_hmc(boolean is_bind_hmc) {
        this.is_bind_hmc = is_bind_hmc;
    }

    public boolean isIs_store_mccc() {
        return is_store_mccc;
    }

    public void setIs_store_mccc(boolean is_store_mccc) {
        this.is_store_mccc = is_store_mccc;
    }

    public AgencyBean getAgency() {
        return agency;
    }

    public void setAgency(AgencyBean agency) {
        this.agency = agency;
    }

    public GuiguiAccountBean getGuigui() {
        return guigui;
    }

    public void setGuigui(GuiguiAccountBean guigui) {
        this.guigui = guigui;
    }

    public List<Professions> getProfessions() {
        return professions;
    }

    /**
     * The setter keeps the caller's list by reference, and the getter hands that same object back,
     * so changes made through either show in the profile.
     */
    public void setProfessions(List<Professions> professions) {
        this.professions = professions;
    }

    public FatherBean getFather() {
        return father;
    }

    public void setFather(FatherBean father) {
        this.father = father;
    }

    public FactoryInfoBean getFactory_info() {
        return factory_info;
    }

    public void setFactory_info(FactoryInfoBean factory_info) {
        this.factory_info = factory_info;
    }

    public NewStoreInfoBean getNew_store_info() {
        return new_store_info;
    }

    public void setNew_store_info(NewStoreInfoBean new_store_info) {
        this.new_store_info = new_store_info;
    }

    public BindTypeBean getBind_type() {
        return bind_type;
    }

    public void setBind_type(BindTypeBean bind_type) {
        this.bind_type = bind_type;
    }

    /**
     * Bean naming takes getisLogOff to the property isLogOff, and setIsLogOff, once decapitalized,
     * also to isLogOff, so the pair still names one property.
     */
    public boolean getisLogOff() {
        return isLogOff;
    }

    public void setIsLogOff(boolean isLogOff) {
        this.isLogOff = isLogOff;
    }

    /**
     * The parent account of a sub-account.
     */
    public static class FatherBean implements Serializable {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * The factory the account belongs to.
     */
    public static class FactoryInfoBean implements Serializable {
        private String factory_id;
        private String factory_account_id;
        /**
         * This is boxed, so a factory object without this key leaves it null rather than 0.
         */
        private Integer is_distribution;

        public String getFactory_id() {
            return factory_id;
        }

        public void setFactory_id(String factory_id) {
            this.factory_id = factory_id;
        }

        public String getFactory_account_id() {
            return factory_account_id;
        }

        public void setFactory_account_id(String factory_account_id) {
            this.factory_account_id = factory_account_id;
        }

        public Integer getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(Integer is_distribution) {
            this.is_distribution = is_distribution;
        }
    }

    /**
     * The store the account works for.
     */
    public static class NewStoreInfoBean implements Serializable {
        /**
         * This id is a field of its own, separate from the outer new_store_id; nothing here keeps
         * the two equal.
         */
        private String id;
        private String name;
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * How the account is bound to an outside system.
     */
    public static class BindTypeBean implements Serializable {
        /**
         * source_type and the two Long ids below are boxed, so each stays null when the reply
         * omits it; a Long also holds ids beyond the int range.
         */
        private Integer source_type;
        private Long ccm_factory_id;
        private Long third_account_id;

        public Integer getSource_type() {
            return source_type;
        }

        public void setSource_type(Integer source_type) {
            this.source_type = source_type;
        }

        public Long getCcm_factory_id() {
            return ccm_factory_id;
        }

        public void setCcm_factory_id(Long ccm_factory_id) {
            this.ccm_factory_id = ccm_factory_id;
        }

        public Long getThird_account_id() {
            return third_account_id;
        }

        public void setThird_account_id(Long third_account_id) {
            this.third_account_id = third_account_id;
        }
    }
}
