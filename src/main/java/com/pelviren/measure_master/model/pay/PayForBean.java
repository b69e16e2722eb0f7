/*
 * Holds one expense record: the account as an AccountBean and its id, a category object and its
 * numeric id, a description, month and happened_at, the entry's money, a total_expenditure figure,
 * and image strings. Unlike PayDetailBean, it is not Serializable.
 */
package com.pelviren.measure_master.model.pay;

import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import java.util.List;

public class PayForBean {
    private AccountBean account;
    /**
     * This is a String, while id and category_id are ints, so comparing ids across these fields
     * needs a type conversion.
     */
    private String account_id;
    private int id;
    private String description;
    private int category_id;
    private String month;
    private String happened_at;
    /**
     * This is an int, so it holds whole numbers only; a value such as 12.5 cannot be stored, and
     * an unset value reads 0.
     */
    private int total_expenditure;
    /**
     * This is also a whole-number int that is 0 when unset, unlike PayDetailBean's String money.
     */
    private int money;
    private CategoryBean category;
    private List<String> images;

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getHappened_at() {
        return happened_at;
    }

    public void setHappened_at(String happened_at) {
        this.happened_at = happened_at;
    }

    public int getTotal_expenditure() {
        return total_expenditure;
    }

    public void setTotal_expenditure(int total_expenditure) {
        this.total_expenditure = total_expenditure;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
