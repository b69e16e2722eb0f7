/*
 * Holds one extra item of count, name, price, unit and project id, all as strings with no parsing
 * or validation.
 */
package com.pelviren.measure_master.model;

public class CaveBusinessExtraBean {
    /**
     * Count and price are text, so computing a total such as 2 × 15.5 needs both values parsed
     * first.
     */
    private String count;
    private String name;
    private String price;
    private String unit;
    private String project_id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * project_id has a setter only; this class declares no getter for it.
     */
    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
