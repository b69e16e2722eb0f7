/*
 * Holds one entry of bar chart detail: a company name, a name, this count and last month's count.
 * The snake_case accessors keep the field names as spelled, so a mapper that matches by property
 * name binds JSON keys of the same spelling.
 */
package com.pelviren.measure_master.delegate.person.board.bean;

public class BarCharDetailBean {
    private String company_name;
    private String name;
    private int count;
    /**
     * Defaults to 0 when the key is absent, the same as a real zero.
     */
    private int last_month_count;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLast_month_count() {
        return last_month_count;
    }

    public void setLast_month_count(int last_month_count) {
        this.last_month_count = last_month_count;
    }
}
