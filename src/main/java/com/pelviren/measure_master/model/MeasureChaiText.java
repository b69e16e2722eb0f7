/*
 * Holds one text item whose getType always returns 105: a colour, a content string, four corner
 * points, a middle point, two positions, selection and text regions, an order number, font size, a
 * creation time and an int state. Each method just reads or writes one field, accepts null and
 * stores points and lists by reference. Its state codes run 301 to 304 and do not overlap those of
 * the other beans in this package. Unlike the line beans it has no start or end points, guide
 * points, value or voice fields. The content is read through getMeasureText but written through
 * setMeasureContent.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureChaiText implements IMeasureItem {
    /**
     * NONE is 302, not the lowest code, and a fresh bean's state is 0, so it matches none of these
     * until setState is called.
     */
    public final static int NONE = 302;
    public final static int EDIT_MOVE = 301;//选中
    public final static int MEASURE_CHAI = 303;
    public final static int MEASURE_BIG = 304;

    private int color;
    private List<Region> selectRegions;
    private boolean isEditable;
    private Region textRegion;
    private PointF movePoint;//决定大样图弹出的位置
    private PointF movePointNew;//决定大样图弹出的位置,编辑模式

    public PointF getMovePointNew() {
        return movePointNew;
    }

    public void setMovePointNew(PointF movePointNew) {
        this.movePointNew = movePointNew;
    }

    public PointF getMiddlePoint() {
        return middlePoint;
    }

    public void setMiddlePoint(PointF middlePoint) {
        this.middlePoint = middlePoint;
    }

    private PointF middlePoint;//中间点

    /**
     * The four corners are set one by one; nothing keeps them consistent with each other or with
     * middlePoint.
     */
    private PointF leftTopPoint,leftBottomPoint,rightTopPoint,rightBottomPoint;
    private int state;

    /**
     * Fixed value returned by getType; the sibling beans use 100, 106, 91 and 90.
     */
    private final int type = 105;

    private String time;//创建时间
    private int font_size;

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    private String measureContent;
    private int orderNum;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public PointF getMovePoint() {
        return movePoint;
    }

    public void setMovePoint(PointF movePoint) {
        this.movePoint = movePoint;
    }


    public PointF getLeftTopPoint() {
        return leftTopPoint;
    }

    public void setLeftTopPoint(PointF leftTopPoint) {
        this.leftTopPoint = leftTopPoint;
    }

    public PointF getLeftBottomPoint() {
        return leftBottomPoint;
    }

    public void setLeftBottomPoint(PointF leftBottomPoint) {
        this.leftBottomPoint = leftBottomPoint;
    }

    public PointF getRightTopPoint() {
        return rightTopPoint;
    }

    public void setRightTopPoint(PointF rightTopPoint) {
        this.rightTopPoint = rightTopPoint;
    }

    public PointF getRightBottomPoint() {
        return rightBottomPoint;
    }

    public void setRightBottomPoint(PointF rightBottomPoint) {
        this.rightBottomPoint = rightBottomPoint;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSelectRegions(List<Region> selectRegions) {
        this.selectRegions = selectRegions;
    }

    /**
     * Always returns null, and setFontType ignores its argument.
     */
    public Typeface getFontType(){
        return null;
    }
    public void setFontType(Typeface face){ }
    @Override
    public int getColor() {
        return color;
    }

    @Override
    public List<Region> getSelectRegions() {
        return selectRegions;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * False until setEditable(true) is called.
     */
    @Override
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Any value is stored as given, with no check of the current state.
     */
    public void setEditable(boolean isEdit) {
        isEditable = isEdit;
    }

    public Region getTextRegion() {
        return textRegion;
    }

    public void setTextRegion(Region textRegion) {
        this.textRegion = textRegion;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Returns the field written by setMeasureContent, and null until that call; the getter and
     * setter names differ.
     */
    public String getMeasureText() {
        return measureContent;
    }

    public void setMeasureContent(String measureContent) {
        this.measureContent = measureContent;
    }
}
