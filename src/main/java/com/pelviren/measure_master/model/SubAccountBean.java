/*
 * Serializable record for one account: identity and contact strings, several int flags and
 * counters, an expiry string, a money string, a product version and a store as nested objects, and
 * role and department lists. Fields are independent and not validated. The ints default to 0, the
 * boolean to false, and the strings, objects and lists to null until set. Because the class is
 * Serializable, every non-transient field, including the nested objects and lists, is written when
 * it is serialized.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import java.io.Serializable;
import java.util.List;

public class SubAccountBean implements Serializable {
    /**
     * Plain boolean, false on construction. It is a non-transient field of a Serializable class,
     * so its current value is saved along with the data fields.
     */
    private boolean selected;
    private String agency_id;
    private String id;
    private String invite_code;
    /**
     * is_agency, is_buy and is_formal are ints, not booleans, so they are read with numeric
     * comparisons and can hold values other than 0 and 1.
     */
    private int is_agency;
    /**
     * open_count, count and total_count are independent ints; nothing here keeps one bounded by
     * another.
     */
    private int open_count;
    private int count;
    private String phone;
    private String parent_id;
    /**
     * The expiry is a raw string, so comparing expiries needs parsing; string order matches time
     * order only when all values share one fixed-width format.
     */
    private String expire_at;
    private int total_count;
    private int is_buy;
    /**
     * The nested product_version object and product_version_id are stored separately, and setting
     * one leaves the other unchanged.
     */
    private ProductVersionDTO product_version;
    private String product_version_id;
    private StoreDTO store;
    /**
     * money is a String, so any arithmetic needs parsing first. Kept as text, a value such as
     * "12.50" keeps its exact digits.
     */
    private String money;
    private String brandName;
    private String store_name;
    private String link_man;
    private String name;
    private int is_formal;
    /**
     * storeid is a separate field from store.getId(), and the two are never synchronised here.
     */
    private String storeid;
    /**
     * The role and department lists are stored by reference without copying. Serializing this bean
     * also writes the lists, so CurrencyBean must be serializable too.
     */
    private List<CurrencyBean> role;
    private List<CurrencyBean> department;
    private String avatar;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public void setOpen_count(int open_count) {
        this.open_count = open_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public ProductVersionDTO getProduct_version() {
        return product_version;
    }

    public void setProduct_version(ProductVersionDTO product_version) {
        this.product_version = product_version;
    }

    public String getProduct_version_id() {
        return product_version_id;
    }

    public void setProduct_version_id(String product_version_id) {
        this.product_version_id = product_version_id;
    }

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_formal() {
        return is_formal;
    }

    public void setIs_formal(int is_formal) {
        this.is_formal = is_formal;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public List<CurrencyBean> getRole() {
        return role;
    }

    public void setRole(List<CurrencyBean> role) {
        this.role = role;
    }

    public List<CurrencyBean> getDepartment() {
        return department;
    }

    public void setDepartment(List<CurrencyBean> department) {
        this.department = department;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Implements Serializable because it sits in a non-transient field of the Serializable outer
     * class. Without it, Java serialization of SubAccountBean would fail with
     * NotSerializableException.
     */
    public static class ProductVersionDTO implements Serializable {
        private String id;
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
    }

    /**
     * Carries only an id, and implements Serializable for the same reason as ProductVersionDTO.
     */
    public static class StoreDTO implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
