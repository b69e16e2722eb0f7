/*
 * Pairs a name with a count. The count is kept as a string, with no parsing or checks.
 */
package com.pelviren.measure_master.delegate.contact.bean;

public class CusCountBean {
    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
