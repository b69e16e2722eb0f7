/*
 * Holds one account record as a three-level tree of plain mutable objects: the outer account, an
 * AgencyDTO in its agency field, and a FactoryInfoDTO in that agency's factory_info field. Every
 * field is private and is reached through a getter and setter pair that does no checking, so
 * values stay at Java defaults (0, false, null) until a setter assigns them. All three classes
 * implement Serializable, so Java object serialization can write a whole tree only if every
 * non-null field value, including those held in Object-typed fields, is itself serializable.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and previously serialized instances then fail to
 * deserialize with InvalidClassException.
 */
public class AccountListBean implements Serializable {

    /**
     * id is kept as a String while the region ids below are ints, so ids from this record must be
     * compared with equals rather than ==.
     */
    private String id;
    private String name;
    /**
     * The three region fields are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    /**
     * Flag-like fields such as is_biological are ints, not booleans, and no setter limits them to
     * any range, so any int is stored exactly as given.
     */
    private int is_biological;
    /**
     * agency_id is a String kept apart from the agency object; setting one never updates the
     * other, so callers must keep them in step themselves.
     */
    private String agency_id;
    private String factory_id;
    /**
     * deleted_at, cc_brand_list and thirdmccc are typed Object, so callers must check the runtime
     * type before casting; a wrong cast fails with ClassCastException where the value is used, not
     * here.
     */
    private Object deleted_at;
    /**
     * Timestamps are plain Strings with no parsing, so any format, or null, is kept unchanged.
     */
    private String created_at;
    private String updated_at;
    private Object cc_brand_list;
    /**
     * cc_is_existed and is_bindcc are separate ints, and nothing here derives either one from the
     * other or from cc_brand_list.
     */
    private int cc_is_existed;
    private int is_distribution;
    /**
     * The three counts are stored values, not computed from any list in this class, so they can
     * disagree with other data unless the caller updates them together.
     */
    private int project_count;
    private int order_count;
    private int employee_count;
    private int is_bindcc;
    /**
     * agency is the only typed child and stays null until setAgency is called, so
     * getAgency().getName() on a fresh instance throws NullPointerException.
     */
    private AgencyDTO agency;
    private Object thirdmccc;

    /**
     * Getters return the field itself, so a mutable object returned from any getter is shared with
     * this record, not copied.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters assign without validation, so passing null clears the value and the matching getter
     * then returns null.
     */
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
     * Under JavaBeans introspection, getProvince_id exposes a property named province_id, because
     * only the first letter after get is lowercased; renaming the accessor changes that property
     * name.
     */
    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getIs_biological() {
        return is_biological;
    }

    public void setIs_biological(int is_biological) {
        this.is_biological = is_biological;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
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

    public Object getCc_brand_list() {
        return cc_brand_list;
    }

    public void setCc_brand_list(Object cc_brand_list) {
        this.cc_brand_list = cc_brand_list;
    }

    public int getCc_is_existed() {
        return cc_is_existed;
    }

    public void setCc_is_existed(int cc_is_existed) {
        this.cc_is_existed = cc_is_existed;
    }

    public int getIs_distribution() {
        return is_distribution;
    }

    public void setIs_distribution(int is_distribution) {
        this.is_distribution = is_distribution;
    }

    public int getProject_count() {
        return project_count;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getEmployee_count() {
        return employee_count;
    }

    public void setEmployee_count(int employee_count) {
        this.employee_count = employee_count;
    }

    public int getIs_bindcc() {
        return is_bindcc;
    }

    public void setIs_bindcc(int is_bindcc) {
        this.is_bindcc = is_bindcc;
    }

    /**
     * Returns the nested AgencyDTO itself, so changes made through it are visible from this
     * account.
     */
    public AgencyDTO getAgency() {
        return agency;
    }

    /**
     * Replacing agency also drops the old factory_info, since that object lives inside the
     * replaced AgencyDTO.
     */
    public void setAgency(AgencyDTO agency) {
        this.agency = agency;
    }

    public Object getThirdmccc() {
        return thirdmccc;
    }

    public void setThirdmccc(Object thirdmccc) {
        this.thirdmccc = thirdmccc;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing AccountListBean and can be
     * built on its own; it must stay Serializable, because serializing an account with a non-null
     * agency otherwise throws NotSerializableException.
     */
    public static class AgencyDTO implements Serializable{

        private String id;
        private String name;
        /**
         * Many fields here, such as avatar, birthday and mac, are typed Object, so they store
         * whatever the setter received; serializing the enclosing tree fails if such a value is
         * not Serializable.
         */
        private Object avatar;
        private String phone;
        private String country_telephone_code;
        private Object birthday;
        private Object mac;
        private Object last_login_at;
        private Object api_token;
        private Object delete_reason;
        private Object deleted_at;
        private String created_at;
        private String updated_at;
        private String parent_id;
        /**
         * is_directory and is_true_store are the only boolean fields in this class; the other is_
         * fields are ints except is_direct_selling, which is Object, so those must be tested by
         * comparing values.
         */
        private boolean is_directory;
        /**
         * level and path are independent fields, and nothing here keeps level consistent with path
         * or parent_id.
         */
        private int level;
        private String path;
        private Object registration_id;
        private String invite_code;
        private int is_formal;
        private int is_forbidden;
        private int expire_at_edit;
        /**
         * expire_at is a String while expire_at_edit is an int, and no code here links the two.
         */
        private String expire_at;
        private int count;
        private String open_id;
        private String open_at;
        /**
         * This agency_id is yet another separate String; setAgency on the outer class does not
         * copy it into the outer agency_id.
         */
        private String agency_id;
        private int is_agency;
        /**
         * money is an Object while commission_rate and sim_commission_rate are Strings, so none of
         * them supports arithmetic without parsing or casting first.
         */
        private Object money;
        private String commission_rate;
        private Object wx_open_id;
        private String product_version_id;
        private Object apple_id;
        private Object sim_open_id;
        private int is_sim_agency;
        private String sim_commission_rate;
        private Object sim_id_front;
        private Object sim_id_reverse;
        private Object sim_data;
        private int is_shortcut;
        private int is_panorama;
        private int store_type;
        private int install_type;
        private int hmc_is_notice;
        private Object source;
        private int is_buy;
        private Object platform;
        private Object app_version;
        private String agency_factory_id;
        /**
         * max_project_num is typed Object, so it must be type-checked and cast before any numeric
         * comparison.
         */
        private Object max_project_num;
        private int is_open_hmc;
        private Object is_direct_selling;
        private int factory_bind_cc;
        private Object role;
        private int integral;
        private int cloud_agreement;
        private int is_factory_account;
        private boolean is_true_store;
        private int account_role_index;
        private int is_qx;
        /**
         * factory_info is null until setFactory_info is called, so reaching factory data from an
         * account takes two null checks, on getAgency() and then on getFactory_info().
         */
        private FactoryInfoDTO factory_info;
        private int is_multitask;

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

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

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

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getMac() {
            return mac;
        }

        public void setMac(Object mac) {
            this.mac = mac;
        }

        public Object getLast_login_at() {
            return last_login_at;
        }

        public void setLast_login_at(Object last_login_at) {
            this.last_login_at = last_login_at;
        }

        public Object getApi_token() {
            return api_token;
        }

        public void setApi_token(Object api_token) {
            this.api_token = api_token;
        }

        public Object getDelete_reason() {
            return delete_reason;
        }

        public void setDelete_reason(Object delete_reason) {
            this.delete_reason = delete_reason;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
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

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        /**
         * The is prefix plus the field's own is_ gives the doubled name isIs_directory; JavaBeans
         * rules still derive the property name is_directory from it.
         */
        public boolean isIs_directory() {
            return is_directory;
        }

        public void setIs_directory(boolean is_directory) {
            this.is_directory = is_directory;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Object getRegistration_id() {
            return registration_id;
        }

        public void setRegistration_id(Object registration_id) {
            this.registration_id = registration_id;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getIs_formal() {
            return is_formal;
        }

        public void setIs_formal(int is_formal) {
            this.is_formal = is_formal;
        }

        public int getIs_forbidden() {
            return is_forbidden;
        }

        public void setIs_forbidden(int is_forbidden) {
            this.is_forbidden = is_forbidden;
        }

        public int getExpire_at_edit() {
            return expire_at_edit;
        }

        public void setExpire_at_edit(int expire_at_edit) {
            this.expire_at_edit = expire_at_edit;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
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

        public int getIs_agency() {
            return is_agency;
        }

        public void setIs_agency(int is_agency) {
            this.is_agency = is_agency;
        }

        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public Object getWx_open_id() {
            return wx_open_id;
        }

        public void setWx_open_id(Object wx_open_id) {
            this.wx_open_id = wx_open_id;
        }

        public String getProduct_version_id() {
            return product_version_id;
        }

        public void setProduct_version_id(String product_version_id) {
            this.product_version_id = product_version_id;
        }

        public Object getApple_id() {
            return apple_id;
        }

        public void setApple_id(Object apple_id) {
            this.apple_id = apple_id;
        }

        public Object getSim_open_id() {
            return sim_open_id;
        }

        public void setSim_open_id(Object sim_open_id) {
            this.sim_open_id = sim_open_id;
        }

        public int getIs_sim_agency() {
            return is_sim_agency;
        }

        public void setIs_sim_agency(int is_sim_agency) {
            this.is_sim_agency = is_sim_agency;
        }

        public String getSim_commission_rate() {
            return sim_commission_rate;
        }

        public void setSim_commission_rate(String sim_commission_rate) {
            this.sim_commission_rate = sim_commission_rate;
        }

        public Object getSim_id_front() {
            return sim_id_front;
        }

        public void setSim_id_front(Object sim_id_front) {
            this.sim_id_front = sim_id_front;
        }

        public Object getSim_id_reverse() {
            return sim_id_reverse;
        }

        public void setSim_id_reverse(Object sim_id_reverse) {
            this.sim_id_reverse = sim_id_reverse;
        }

        public Object getSim_data() {
            return sim_data;
        }

        public void setSim_data(Object sim_data) {
            this.sim_data = sim_data;
        }

        public int getIs_shortcut() {
            return is_shortcut;
        }

        public void setIs_shortcut(int is_shortcut) {
            this.is_shortcut = is_shortcut;
        }

        public int getIs_panorama() {
            return is_panorama;
        }

        public void setIs_panorama(int is_panorama) {
            this.is_panorama = is_panorama;
        }

        public int getStore_type() {
            return store_type;
        }

        public void setStore_type(int store_type) {
            this.store_type = store_type;
        }

        public int getInstall_type() {
            return install_type;
        }

        public void setInstall_type(int install_type) {
            this.install_type = install_type;
        }

        public int getHmc_is_notice() {
            return hmc_is_notice;
        }

        public void setHmc_is_notice(int hmc_is_notice) {
            this.hmc_is_notice = hmc_is_notice;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public Object getPlatform() {
            return platform;
        }

        public void setPlatform(Object platform) {
            this.platform = platform;
        }

        public Object getApp_version() {
            return app_version;
        }

        public void setApp_version(Object app_version) {
            this.app_version = app_version;
        }

        public String getAgency_factory_id() {
            return agency_factory_id;
        }

        public void setAgency_factory_id(String agency_factory_id) {
            this.agency_factory_id = agency_factory_id;
        }

        public Object getMax_project_num() {
            return max_project_num;
        }

        public void setMax_project_num(Object max_project_num) {
            this.max_project_num = max_project_num;
        }

        public int getIs_open_hmc() {
            return is_open_hmc;
        }

        public void setIs_open_hmc(int is_open_hmc) {
            this.is_open_hmc = is_open_hmc;
        }

        public Object getIs_direct_selling() {
            return is_direct_selling;
        }

        public void setIs_direct_selling(Object is_direct_selling) {
            this.is_direct_selling = is_direct_selling;
        }

        public int getFactory_bind_cc() {
            return factory_bind_cc;
        }

        public void setFactory_bind_cc(int factory_bind_cc) {
            this.factory_bind_cc = factory_bind_cc;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getCloud_agreement() {
            return cloud_agreement;
        }

        public void setCloud_agreement(int cloud_agreement) {
            this.cloud_agreement = cloud_agreement;
        }

        public int getIs_factory_account() {
            return is_factory_account;
        }

        public void setIs_factory_account(int is_factory_account) {
            this.is_factory_account = is_factory_account;
        }

        /**
         * The same doubled prefix as isIs_directory gives the property name is_true_store.
         */
        public boolean isIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(boolean is_true_store) {
            this.is_true_store = is_true_store;
        }

        public int getAccount_role_index() {
            return account_role_index;
        }

        public void setAccount_role_index(int account_role_index) {
            this.account_role_index = account_role_index;
        }

        public int getIs_qx() {
            return is_qx;
        }

        public void setIs_qx(int is_qx) {
            this.is_qx = is_qx;
        }

        /**
         * Returns the nested FactoryInfoDTO itself, not a copy, so edits through it change this
         * agency's state.
         */
        public FactoryInfoDTO getFactory_info() {
            return factory_info;
        }

        public void setFactory_info(FactoryInfoDTO factory_info) {
            this.factory_info = factory_info;
        }

        public int getIs_multitask() {
            return is_multitask;
        }

        public void setIs_multitask(int is_multitask) {
            this.is_multitask = is_multitask;
        }

        /**
         * Static nested class, so its full name is AccountListBean.AgencyDTO.FactoryInfoDTO; it
         * must stay Serializable for the same reason AgencyDTO must.
         */
        public static class FactoryInfoDTO implements Serializable {

            private String phone;
            private String factory_account_id;
            private Object send_department_id;
            private Object cc_factory_id;
            /**
             * This factory_id is separate from the outer account's factory_id and from
             * agency_factory_id, and no code keeps the three equal.
             */
            private String factory_id;
            /**
             * is_distribution also exists on the outer account, and the two ints are set
             * independently.
             */
            private int is_distribution;
            /**
             * index is typed Object, so it stores any value, including null, without a type check.
             */
            private Object index;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getIndex() {
                return index;
            }

            public void setIndex(Object index) {
                this.index = index;
            }

            public String getFactory_account_id() {
                return factory_account_id;
            }

            public void setFactory_account_id(String factory_account_id) {
                this.factory_account_id = factory_account_id;
            }

            public Object getSend_department_id() {
                return send_department_id;
            }

            public void setSend_department_id(Object send_department_id) {
                this.send_department_id = send_department_id;
            }

            public Object getCc_factory_id() {
                return cc_factory_id;
            }

            public void setCc_factory_id(Object cc_factory_id) {
                this.cc_factory_id = cc_factory_id;
            }

            public String getFactory_id() {
                return factory_id;
            }

            public void setFactory_id(String factory_id) {
                this.factory_id = factory_id;
            }

            public int getIs_distribution() {
                return is_distribution;
            }

            public void setIs_distribution(int is_distribution) {
                this.is_distribution = is_distribution;
            }
        }
    }
}
