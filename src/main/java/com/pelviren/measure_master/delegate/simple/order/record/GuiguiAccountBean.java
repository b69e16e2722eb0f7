/*
 * Holds a single phone string. It is Serializable, so it can be put into a Bundle or Intent as one
 * object.
 */
package com.pelviren.measure_master.delegate.simple.order.record;

import java.io.Serializable;

public class GuiguiAccountBean implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
