/*
 * One published work as a plain holder. It carries the customer fields and work name also found in
 * ProcessWork, plus an integer pay flag, an id and a uuid, a thumbnail path and the panorama's
 * URL.
 */
package com.smart.panorama.model;

public class WorkRecord {
    private String customer_name;
    private String customer_phone;
    private String name;
    private String detail_address;
    /**
     * Integer code stored and returned unchanged; the class does not interpret it.
     */
    private int is_pay_work;
    /**
     * id and uuid are separate strings, and neither is derived from the other here.
     */
    private String id;
    private String uuid;
    /**
     * Both paths are kept as strings exactly as set; nothing here builds or checks them.
     */
    private String thumb_path;
    private String pano_url;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public int getIs_pay_work() {
        return is_pay_work;
    }

    public void setIs_pay_work(int is_pay_work) {
        this.is_pay_work = is_pay_work;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public String getPano_url() {
        return pano_url;
    }

    public void setPano_url(String pano_url) {
        this.pano_url = pano_url;
    }
}
