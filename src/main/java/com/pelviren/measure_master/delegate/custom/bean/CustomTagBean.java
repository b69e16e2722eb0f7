/*
 * Serializable data holder linking a customer list entry to a tag. It stores its own id, the
 * customer list id and the tag id. It can also carry the tag itself as a nested id-and-name pair.
 * Because the nested type is Serializable as well, an instance with customer_tag set can be
 * serialized as a whole.
 */
package com.pelviren.measure_master.delegate.custom.bean;

import java.io.Serializable;

public class CustomTagBean implements Serializable {

    private int customer_list_id;
    private int customer_tag_id;
    private int id;
    /**
     * Null until setCustomer_tag is called. Nothing here keeps its id in step with
     * customer_tag_id; the two are set independently.
     */
    private CusTomTag customer_tag;

    public int getCustomer_list_id() {
        return customer_list_id;
    }

    public void setCustomer_list_id(int customer_list_id) {
        this.customer_list_id = customer_list_id;
    }

    public int getCustomer_tag_id() {
        return customer_tag_id;
    }

    public void setCustomer_tag_id(int customer_tag_id) {
        this.customer_tag_id = customer_tag_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CusTomTag getCustomer_tag() {
        return customer_tag;
    }

    public void setCustomer_tag(CusTomTag customer_tag) {
        this.customer_tag = customer_tag;
    }

    /**
     * Static nested type, so it can be built and deserialized without an enclosing CustomTagBean
     * instance.
     */
    public static class CusTomTag implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
