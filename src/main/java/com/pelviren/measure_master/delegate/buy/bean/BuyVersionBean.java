/*
 * Holds one purchasable version as plain fields: several money values kept as strings, an
 * open-payment flag, display texts, a phone string and a list of feature entries, each with a name
 * and a mark. The class and its nested entry type both implement Serializable. An instance with a
 * filled feature list can therefore be serialized as a whole, provided the list implementation can
 * be too. The getters and setters do no checks and no conversion, so null and any text pass
 * straight through.
 */
package com.pelviren.measure_master.delegate.buy.bean;

import java.io.Serializable;
import java.util.List;

public class BuyVersionBean implements Serializable {
    /**
     * The money values are strings, not numbers. Any parsing or formatting is left to the caller,
     * and nothing here checks that the text is numeric.
     */
    private String one_count_money;
    private String id;
    private String name;
    private String money;
    private String continue_per_year_money;
    /**
     * A primitive boolean, so it reads false until a setter or a mapper writes it.
     */
    private boolean is_open_payment;
    private String sub_title;
    private String title;
    private String note;
    private String phone;
    /**
     * Stays null until set. The getter hands back this same list object, so changes made through
     * it show in the bean.
     */
    private List<ProductVersionFunctionDTO> product_version_function;

    public String getOne_count_money() {
        return one_count_money;
    }

    public void setOne_count_money(String one_count_money) {
        this.one_count_money = one_count_money;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getContinue_per_year_money() {
        return continue_per_year_money;
    }

    public void setContinue_per_year_money(String continue_per_year_money) {
        this.continue_per_year_money = continue_per_year_money;
    }

    /**
     * The accessor keeps the field's "is_" prefix, giving the name isIs_open_payment. Anything
     * that maps by accessor name sees that name.
     */
    public boolean isIs_open_payment() {
        return is_open_payment;
    }

    public void setIs_open_payment(boolean is_open_payment) {
        this.is_open_payment = is_open_payment;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ProductVersionFunctionDTO> getProduct_version_function() {
        return product_version_function;
    }

    public void setProduct_version_function(List<ProductVersionFunctionDTO> product_version_function) {
        this.product_version_function = product_version_function;
    }

    /**
     * Static, so entries can be created without an outer bean. It must stay Serializable, or
     * serializing a filled product_version_function list fails.
     */
    public static class ProductVersionFunctionDTO implements Serializable {
        private String name;
        private String mark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
