/*
 * Holds one integer payment status with a plain getter and setter and no validation.
 */
package com.pelviren.measure_master.delegate.points.bean;

public class PayStatusBean {
    private int payment_status;

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }
}
