/*
 * Carries one purchase order as plain properties: who placed it and for which project, the goods,
 * cost and status, timing fields, supplier and position data, and the caves, counts and pictures
 * it refers to. It is Serializable and has no logic beyond getters and setters, so every value is
 * exactly what was last set.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class PurchaseOrderBean  implements Serializable{

    /**
     * A long, while project_id, account_id and the other ids are strings and supplier_id is an
     * int; callers must convert between these types when matching records.
     */
    private long  id;
    private String project_id; //工程id
    private String account_id; //用户id
    private String account_name; //下单人
    /**
     * Defaults to 0 when unset, which callers cannot tell apart from an explicit 0.
     */
    private int type; //分类
    /**
     * Status is a string, so comparisons against it must use equals.
     */
    private String f_status; //订单状态
    private String f_name; //商品名字
    private String wl_no; //商品编号
    /**
     * Whole number; an int defaults to 0 when unset, so an absent cost reads as zero.
     */
    private int cost; //成本
    private String window_nos; //窗型号
    /**
     * Typed as Object, so it holds whatever type the value was set with; callers must check the
     * runtime type before casting, and Java serialization of the bean fails if the stored object
     * is not serializable.
     */
    private Object finish_time; //完成时间
    private String note; //备注信息或理由
    private String predict_time; //预定出货时间
    private String created_at;   //创建时间
    private String updated_at;   //更新完成时间
    private String purchase_name; //辅材采购名称
    /**
     * A string, unlike the int count field below; the two are separate and nothing here relates
     * them.
     */
    private String purchase_count; //辅材采购商品数量
    private String supplier_name; //供应商商家
    private String position; //供应位置



    /**
     * A single string despite the plural name; this class does not split or validate it.
     */
    private String cave_ids;
    private int count;
    /**
     * A single string, separate from pic_ids and pics; nothing keeps the three consistent.
     */
    private String pic_url;
    /**
     * An int, so an unset supplier id reads 0, while supplier_name stays null.
     */
    private int supplier_id;
    private String fucai_type;
    private int cave_product_type;
    /**
     * Like finish_time, these two are Object-typed, so the same runtime type checks and
     * serialization rule apply to them.
     */
    private Object pic_ids;
    private Object pics;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getF_status() {
        return f_status;
    }

    public void setF_status(String f_status) {
        this.f_status = f_status;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getWl_no() {
        return wl_no;
    }

    public void setWl_no(String wl_no) {
        this.wl_no = wl_no;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getWindow_nos() {
        return window_nos;
    }

    public void setWindow_nos(String window_nos) {
        this.window_nos = window_nos;
    }

    public String getPredict_time() {
        return predict_time;
    }

    public void setPredict_time(String predict_time) {
        this.predict_time = predict_time;
    }

    public Object getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Object finish_time) {
        this.finish_time = finish_time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getPurchase_name() {
        return purchase_name;
    }

    public void setPurchase_name(String purchase_name) {
        this.purchase_name = purchase_name;
    }

    public String getPurchase_count() {
        return purchase_count;
    }

    public void setPurchase_count(String purchase_count) {
        this.purchase_count = purchase_count;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCave_ids() {
        return cave_ids;
    }

    public void setCave_ids(String cave_ids) {
        this.cave_ids = cave_ids;
    }

    public String getFucai_type() {
        return fucai_type;
    }

    public void setFucai_type(String fucai_type) {
        this.fucai_type = fucai_type;
    }

    public int getCave_product_type() {
        return cave_product_type;
    }

    public void setCave_product_type(int cave_product_type) {
        this.cave_product_type = cave_product_type;
    }

    public Object getPic_ids() {
        return pic_ids;
    }

    public void setPic_ids(Object pic_ids) {
        this.pic_ids = pic_ids;
    }

    public Object getPics() {
        return pics;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }
}
