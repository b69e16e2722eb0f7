/*
 * Holds a free text annotation item of type 104: its content, font size, color, typeface, a middle
 * point, four corner points and move values, plus text and selection regions. Unlike the other
 * item beans it keeps a real typeface, which starts at Typeface.DEFAULT and is replaced by
 * setFontType. Every accessor only stores or returns a field. The corner points and regions must
 * therefore be kept in step with the middle point by the caller.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureText implements IMeasureItem {
    private int color;
    private int font_size;
    private boolean isEditable;
    private List<Region> selectRegions;
    private Region textRegion;
    private String measureContent;
    /**
     * Defaults to 0, outside the 301 to 303 codes declared near the end of the class.
     */
    private int state;

    private PointF middlePoint;
    private int orderNum;
    private PointF movePoint;
    /**
     * movex and movey are ints, unlike the float coordinates in the PointF fields, so fractional
     * offsets cannot be kept here.
     */
    private int movex;
    private int movey;

    /**
     * Four independent references, null until set; setters keep the passed objects without
     * copying.
     */
    private PointF leftTopPoint,leftBottomPoint,rightTopPoint,rightBottomPoint;
    private String time;
    public PointF getMiddlePoint() {
        return middlePoint;
    }

    public void setMiddlePoint(PointF middlePoint) {
        this.middlePoint = middlePoint;
    }

    /**
     * Initialised to Typeface.DEFAULT, so getFontType returns a typeface even if setFontType is
     * never called.
     */
    private Typeface textFontType = Typeface.DEFAULT;

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the argument with no null check, so passing null makes getFontType return null
     * afterwards.
     */
    @Override
    public void setFontType(Typeface textType) {
        textFontType = textType;
    }

    @Override
    public Typeface getFontType() {
        return textFontType;
    }


    @Override
    public int getFont_size() {
        return font_size;
    }

    @Override
    public void setFont_size(int font_size) {
        this.font_size = font_size;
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

    public int getMovex() {
        return movex;
    }

    public void setMovex(int movex) {
        this.movex = movex;
    }

    public int getMovey() {
        return movey;
    }

    public void setMovey(int movey) {
        this.movey = movey;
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

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public List<Region> getSelectRegions() {
        return selectRegions;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    @Override
    public void setEditable(boolean isEdit) {
        this.isEditable = isEdit;
    }

    public Region getTextRegion() {
        return textRegion;
    }

    public void setTextRegion(Region textRegion) {
        this.textRegion = textRegion;
    }

    /**
     * Returns the string stored by setMeasureContent; the getter and setter names differ, so
     * callers must pair these two.
     */
    public String getMeasureText() {
        return measureContent;
    }

    public void setMeasureContent(String measureContent) {
        this.measureContent = measureContent;
    }

    /**
     * Fixed code 104 returned by getType; final with no setter.
     */
    private final int type = 104;
    /**
     * State codes 301 to 303 form a separate range from the 2xx codes of the other item beans, so
     * a text item's state never equals theirs numerically.
     */
    public final static int EDIT_MOVE = 301;//编辑移动
    public final static int NONE = 302;
    public final static int MEASURE_TEXT = 303;

    @Override
    public int getType() {
        return type;
    }
}
