/*
 * Plain pair of double values x and y, both 0.0 until set.
 */
package com.pelviren.measure_master.model;

public class StartBean {
    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
