/*
 * Serializable data holder for one follow-up record tied to a customer list entry through
 * customer_list_id. It carries the record's own id, free-text content, the next follow-up time as
 * a plain String and a schedule flag. Each field is read and written through its getter and setter
 * pair, with no checks on the values.
 */
package com.pelviren.measure_master.delegate.custom.bean;

import java.io.Serializable;

public class CusFollowUpBean implements Serializable {

    private int id;
    private int customer_list_id;
    private String content;
    private String next_follow_up_time;
    /**
     * Starts at 0, so a bean that never had setIs_add_to_schedule called reports 0. The setter
     * accepts any int and does not limit the value to 0 or 1.
     */
    private int is_add_to_schedule = 0;

    public int getIs_add_to_schedule() {
        return is_add_to_schedule;
    }

    public void setIs_add_to_schedule(int is_add_to_schedule) {
        this.is_add_to_schedule = is_add_to_schedule;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_list_id() {
        return customer_list_id;
    }

    public void setCustomer_list_id(int customer_list_id) {
        this.customer_list_id = customer_list_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNext_follow_up_time() {
        return next_follow_up_time;
    }

    public void setNext_follow_up_time(String next_follow_up_time) {
        this.next_follow_up_time = next_follow_up_time;
    }
}
