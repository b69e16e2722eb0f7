/*
 * Query for one page of works: a parent id, a name filter, a list of public flags, an ordering on
 * creation time, and a page number and size. With only setters, the values are read through the
 * fields themselves.
 */
package com.smart.panorama.model;

import java.util.ArrayList;

public class QueryWork {
    private int pid;
    private String name;
    private ArrayList<Object> is_public;
    private OrderBean order;
    /**
     * Both page fields start at 0 and are never range-checked here.
     */
    private int current_page;
    private int per_page;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_public(ArrayList<Object> is_public) {
        this.is_public = is_public;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    /**
     * Ordering holder; its one field takes the create_time value as a string.
     */
    public static class OrderBean {
        private String create_time;

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
