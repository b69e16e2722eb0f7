/*
 * Stores the geometry and display state of one angle measurement: four PointF positions, color,
 * state and editing flag, hit-test regions, an order number, font size and a time string. Apart
 * from getType and the font pair, each accessor reads or writes its own field directly, and no
 * geometry is computed here. The shown value is kept as a ready-made string in measureValue.
 * Points, regions and the region list are held by reference, so later changes to a passed PointF
 * or list show through this object.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import java.util.List;

/**
 * An angle drawn on a measure picture: a base point and two arms, with the value shown beside it.
 */
public class MeasureAngle implements IMeasureItem {
    private String measureValue;
    private PointF endPoint;
    private PointF basePoint;
    private PointF startPoint;
    /**
     * Kept beside the other three points; nothing in this class derives it from them, so it
     * changes only through setMiddlePoint.
     */
    private PointF middlePoint;
    private int color;
    private int state;
    private boolean editable;
    private Region textRegion;
    /**
     * Regions used to hit-test the angle; the setter keeps the given list itself, not a copy.
     */
    private List<Region> selectRegions;
    private int orderNum;
    private int font_size;
    private String time;

    public String getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(String measureValue) {
        this.measureValue = measureValue;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public PointF getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(PointF basePoint) {
        this.basePoint = basePoint;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public PointF getMiddlePoint() {
        return middlePoint;
    }

    public void setMiddlePoint(PointF middlePoint) {
        this.middlePoint = middlePoint;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setTextRegion(Region textRegion) {
        this.textRegion = textRegion;
    }

    public List<Region> getSelectRegions() {
        return selectRegions;
    }

    public void setSelectRegions(List<Region> selectRegions) {
        this.selectRegions = selectRegions;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * An angle is always type 102 (MeasureType.TYPE_ANGLE); callers tell the items apart by it.
     */
    public int getType() {
        return 102;
    }

    /**
     * Angles draw with the view's own typeface, so none is kept here.
     */
    public Typeface getFontType() {
        return null;
    }

    /**
     * Discards the argument, in line with getFontType, which always returns null.
     */
    public void setFontType(Typeface font_type) {
    }
}
