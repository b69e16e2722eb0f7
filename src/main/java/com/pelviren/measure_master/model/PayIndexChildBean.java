/*
 * Holds a money summary and its line items: six product totals (total money, preferential, income,
 * uncollected, income count and expenditure) plus a list of ListBean entries, each with a type,
 * money, description, category, picture, time and id. Every amount, including
 * product_income_count, is a String, so sums or comparisons need parsing by the caller, and an
 * unset field is null rather than zero. The bean keeps no link between the totals and the list:
 * nothing here adds up the entries or checks them against product_total_money.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class PayIndexChildBean {
    private String product_total_money;
    private String product_preferential;
    /**
     * Stored as given and returned as is, with no copy; null until setList is called.
     */
    private List<ListBean> list;
    private String product_income;
    private String product_uncollected;
    private String product_income_count;
    private String product_expenditure;

    public String getProduct_total_money() {
        return product_total_money;
    }

    public void setProduct_total_money(String product_total_money) {
        this.product_total_money = product_total_money;
    }

    public String getProduct_preferential() {
        return product_preferential;
    }

    public void setProduct_preferential(String product_preferential) {
        this.product_preferential = product_preferential;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getProduct_income() {
        return product_income;
    }

    public void setProduct_income(String product_income) {
        this.product_income = product_income;
    }

    public String getProduct_uncollected() {
        return product_uncollected;
    }

    public void setProduct_uncollected(String product_uncollected) {
        this.product_uncollected = product_uncollected;
    }

    public String getProduct_income_count() {
        return product_income_count;
    }

    public void setProduct_income_count(String product_income_count) {
        this.product_income_count = product_income_count;
    }

    public String getProduct_expenditure() {
        return product_expenditure;
    }

    public void setProduct_expenditure(String product_expenditure) {
        this.product_expenditure = product_expenditure;
    }

    /**
     * Static nested type with no link to its enclosing summary, so entries can be built on their
     * own; unlike several beans in this package, it does not implement Serializable.
     */
    public static class ListBean {
        private String type;
        private String checked_pic;
        /**
         * Each entry's amount is a string as well, so "12.50" and "12.5" compare unequal as text.
         */
        private String money;
        private String description;
        private String category_name;
        private String created_at;
        private String id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChecked_pic() {
            return checked_pic;
        }

        public void setChecked_pic(String checked_pic) {
            this.checked_pic = checked_pic;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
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
    }
}
