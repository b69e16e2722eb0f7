/*
 * Carries a set of summary values plus two lists: per-item rows (ListBean) and id/name entries
 * (ListNameBean). Every value is a String or a Boolean kept exactly as given, so nothing here
 * computes or checks totals, and callers parse any numbers themselves. The class and both nested
 * classes implement Serializable but declare no serialVersionUID, so the runtime derives one from
 * each class's structure. Adding, removing or retyping a member therefore changes it, and earlier
 * serialized copies then fail to load with InvalidClassException.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

public class BossBoardBean implements Serializable {

    /**
     * Amounts are stored as text, not numbers, so a value such as "1200.50" must be parsed before
     * any arithmetic, and null means it was never set.
     */
    private String product_total_money;
    private String product_income_total_money;
    private String product_income;
    private String product_expenditure;
    /**
     * Counts are also Strings, so a non-numeric value only shows up when a caller tries to parse
     * it.
     */
    private String product_num;
    private String product_income_num;
    private String product_profit;
    private String product_uncollected;
    private String product_preferential;
    /**
     * Both lists stay null until their setters run, and the getters return the stored reference
     * itself, so changes made through it alter this bean's contents.
     */
    private List<ListBean> list;
    private List<ListNameBean> list_name;

    public String getProduct_total_money() {
        return product_total_money;
    }

    public void setProduct_total_money(String product_total_money) {
        this.product_total_money = product_total_money;
    }

    public String getProduct_income_total_money() {
        return product_income_total_money;
    }

    public void setProduct_income_total_money(String product_income_total_money) {
        this.product_income_total_money = product_income_total_money;
    }

    public String getProduct_income() {
        return product_income;
    }

    public void setProduct_income(String product_income) {
        this.product_income = product_income;
    }

    public String getProduct_expenditure() {
        return product_expenditure;
    }

    public void setProduct_expenditure(String product_expenditure) {
        this.product_expenditure = product_expenditure;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_income_num() {
        return product_income_num;
    }

    public void setProduct_income_num(String product_income_num) {
        this.product_income_num = product_income_num;
    }

    public String getProduct_profit() {
        return product_profit;
    }

    public void setProduct_profit(String product_profit) {
        this.product_profit = product_profit;
    }

    public String getProduct_uncollected() {
        return product_uncollected;
    }

    public void setProduct_uncollected(String product_uncollected) {
        this.product_uncollected = product_uncollected;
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

    public List<ListNameBean> getList_name() {
        return list_name;
    }

    public void setList_name(List<ListNameBean> list_name) {
        this.list_name = list_name;
    }

    /**
     * One row of the list, with its own money, profit and expenditure figures as Strings. It
     * reuses the names product_preferential, product_profit and product_expenditure from the outer
     * class but holds separate values, so setting a row never updates the outer summary fields.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String project_no;
        private String cover_src;
        private String name;
        private String product_money;
        private String product_preferential;
        /**
         * Timestamps are opaque Strings: no format is parsed or enforced here, so comparing them
         * as text orders them correctly only if whoever fills them uses a sortable format.
         */
        private String created_at;
        private String updated_at;
        private String all_cave_count;
        private String project_income;
        private String product_profit;
        private String product_expenditure;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProject_no() {
            return project_no;
        }

        public void setProject_no(String project_no) {
            this.project_no = project_no;
        }

        public String getCover_src() {
            return cover_src;
        }

        public void setCover_src(String cover_src) {
            this.cover_src = cover_src;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProduct_money() {
            return product_money;
        }

        public void setProduct_money(String product_money) {
            this.product_money = product_money;
        }

        public String getProduct_preferential() {
            return product_preferential;
        }

        public void setProduct_preferential(String product_preferential) {
            this.product_preferential = product_preferential;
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

        public String getAll_cave_count() {
            return all_cave_count;
        }

        public void setAll_cave_count(String all_cave_count) {
            this.all_cave_count = all_cave_count;
        }

        public String getProject_income() {
            return project_income;
        }

        public void setProject_income(String project_income) {
            this.project_income = project_income;
        }

        public String getProduct_profit() {
            return product_profit;
        }

        public void setProduct_profit(String product_profit) {
            this.product_profit = product_profit;
        }

        public String getProduct_expenditure() {
            return product_expenditure;
        }

        public void setProduct_expenditure(String product_expenditure) {
            this.product_expenditure = product_expenditure;
        }
    }

    /**
     * A small id/name entry for the list_name list, with one flag held as a Boolean wrapper.
     */
    public static class ListNameBean implements Serializable {

        private String id;
        private String name;
        /**
         * Because this is a Boolean object rather than a primitive, it is null when never set, and
         * unboxing it, as in if (entry.getIs_true_store()), then throws NullPointerException.
         * Boolean.TRUE.equals(entry.getIs_true_store()) avoids that.
         */
        private Boolean is_true_store;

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

        public Boolean getIs_true_store() {
            return is_true_store;
        }

        public void setIs_true_store(Boolean is_true_store) {
            this.is_true_store = is_true_store;
        }
    }
}
