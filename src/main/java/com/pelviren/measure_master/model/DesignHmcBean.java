/*
 * Carries a type label and eleven float dimensions as plain fields behind get/set pairs, with no
 * derived values and no checks between fields.
 */
package com.pelviren.measure_master.model;

/**
 * Unlike most beans in this package it does not implement Serializable, so Java serialization
 * fails with NotSerializableException if an instance sits in a field of a serialized object.
 */
public class DesignHmcBean {

    private String type;
    /**
     * Every float starts at 0.0f, so a dimension that was never set cannot be told apart from one
     * set to zero; setters accept negative values and NaN as given.
     */
    private float width;
    private float height;
    private float widthL;
    private float angleL;
    private float widthR;
    private float angleR;
    private float arcHeight;
    /**
     * The four wall values are independent of width and height; setting one never changes any
     * other field.
     */
    private float wallL;
    private float wallR;
    private float wallU;
    private float wallD;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidthL() {
        return widthL;
    }

    public void setWidthL(float widthL) {
        this.widthL = widthL;
    }

    public float getAngleL() {
        return angleL;
    }

    public void setAngleL(float angleL) {
        this.angleL = angleL;
    }

    public float getWidthR() {
        return widthR;
    }

    public void setWidthR(float widthR) {
        this.widthR = widthR;
    }

    public float getAngleR() {
        return angleR;
    }

    public void setAngleR(float angleR) {
        this.angleR = angleR;
    }

    public float getArcHeight() {
        return arcHeight;
    }

    public void setArcHeight(float arcHeight) {
        this.arcHeight = arcHeight;
    }

    public float getWallL() {
        return wallL;
    }

    public void setWallL(float wallL) {
        this.wallL = wallL;
    }

    public float getWallR() {
        return wallR;
    }

    public void setWallR(float wallR) {
        this.wallR = wallR;
    }

    public float getWallU() {
        return wallU;
    }

    public void setWallU(float wallU) {
        this.wallU = wallU;
    }

    public float getWallD() {
        return wallD;
    }

    public void setWallD(float wallD) {
        this.wallD = wallD;
    }
}
