/*
 * Pairs a phone string with a money amount kept as text, so a value like "88.50" needs parsing
 * before any sum.
 */
package com.pelviren.measure_master.model;

public class IncomeBean {
    private String phone;
    private String money;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
