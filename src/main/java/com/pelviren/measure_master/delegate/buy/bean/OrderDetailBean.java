/*
 * Holds one order's details as plain strings: two time values, an order number, content, an
 * actual-money amount and a product version id. The class is not Serializable, unlike
 * BuyVersionBean, so it cannot be put into a Bundle with putSerializable.
 */
package com.pelviren.measure_master.delegate.buy.bean;

public class OrderDetailBean {
    private String check_at;
    private String purchase_order_no;
    private String content;
    /**
     * The amount is text. Any arithmetic needs a parse by the caller, and nothing here checks the
     * format.
     */
    private String actual_money;
    private String created_at;
    /**
     * This is a string, the same type as BuyVersionBean's id, so the two can be compared with
     * equals without conversion.
     */
    private String product_version_id;

    public String getCheck_at() {
        return check_at;
    }

    public void setCheck_at(String check_at) {
        this.check_at = check_at;
    }

    public String getPurchase_order_no() {
        return purchase_order_no;
    }

    public void setPurchase_order_no(String purchase_order_no) {
        this.purchase_order_no = purchase_order_no;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getProduct_version_id() {
        return product_version_id;
    }

    public void setProduct_version_id(String product_version_id) {
        this.product_version_id = product_version_id;
    }
}
