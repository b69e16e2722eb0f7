/*
 * Holds one person record, made of an id, a name and a phone number plus several flag and role
 * values, exposed through plain getters and setters that store and return values unchanged with no
 * validation. It implements Serializable so instances can be written and read with Java
 * serialization. Serializing succeeds only if whatever is stored in the Object-typed fields is
 * itself serializable.
 */
package com.pelviren.measure_master;

import java.io.Serializable;

public class InstallPersonBean implements Serializable {

    private String id;
    private String name;
    private String phone;
    private boolean is_true_store;
    /**
     * int fields read as 0 and the boolean as false until a setter is called.
     */
    private int account_role_index;
    /**
     * Typed as Object, so any value, null included, can be stored here; callers must check the
     * runtime type before using it. The same applies to factory_info, miniapp_tag and bind_type.
     */
    private Object is_qx;
    private Object factory_info;
    private int is_multitask;
    private Object miniapp_tag;
    private Object bind_type;
    private int is_open_role_type;
    private int is_tian_dong;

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

    /**
     * The field is a boolean, so its getter uses the is prefix, which gives the doubled name
     * isIs_true_store.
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

    public Object getIs_qx() {
        return is_qx;
    }

    public void setIs_qx(Object is_qx) {
        this.is_qx = is_qx;
    }

    public Object getFactory_info() {
        return factory_info;
    }

    public void setFactory_info(Object factory_info) {
        this.factory_info = factory_info;
    }

    public int getIs_multitask() {
        return is_multitask;
    }

    public void setIs_multitask(int is_multitask) {
        this.is_multitask = is_multitask;
    }

    public Object getMiniapp_tag() {
        return miniapp_tag;
    }

    public void setMiniapp_tag(Object miniapp_tag) {
        this.miniapp_tag = miniapp_tag;
    }

    public Object getBind_type() {
        return bind_type;
    }

    public void setBind_type(Object bind_type) {
        this.bind_type = bind_type;
    }

    public int getIs_open_role_type() {
        return is_open_role_type;
    }

    public void setIs_open_role_type(int is_open_role_type) {
        this.is_open_role_type = is_open_role_type;
    }

    public int getIs_tian_dong() {
        return is_tian_dong;
    }

    public void setIs_tian_dong(int is_tian_dong) {
        this.is_tian_dong = is_tian_dong;
    }
}
