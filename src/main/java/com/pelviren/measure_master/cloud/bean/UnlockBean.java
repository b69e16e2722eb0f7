/*
 * Wraps a single customer's name and phone under a customer object. Unlike the list beans, it has
 * no data list and no total.
 */
package com.pelviren.measure_master.cloud.bean;

public class UnlockBean {
    /**
     * Null until setCustomer runs, so calling getCustomer().getName() on an unset bean throws
     * NullPointerException.
     */
    private CustomerDTO customer;

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public static class CustomerDTO {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
