/*
 * Pairs a list of WindowLine segments with one float angle; both fields are package-private, so
 * any class in this package can read or write them without the accessors.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class CanvasWindowCouples {
    List<WindowLine> polygon;

    float angle;

    public List<WindowLine> getPolygon() {
        return polygon;
    }

    public void setPolygon(List<WindowLine> polygon) {
        this.polygon = polygon;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
