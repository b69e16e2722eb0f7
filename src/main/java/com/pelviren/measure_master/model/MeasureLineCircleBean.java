/*
 * Holds the data for one measurement item of type 103. It keeps the fields shared with the line
 * bean: end points, guide points, text region, selection regions, state and display flags. It also
 * keeps three extra measured strings: measureValueR, measureValueH and subValue. All accessors
 * read or write a single field, with no parsing or formatting, so values are kept exactly as the
 * caller produced them. Its state codes repeat the line bean's set and add one more, 211.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureLineCircleBean implements IMeasureItem {

    /**
     * Fixed code 103 returned by getType; final with no setter, so it cannot be changed per
     * instance.
     */
    private final int type = 103;
    private String measureValue;
    private String time;
    private int font_size;
    private boolean isEditable;
    private PointF startPoint;
    private PointF endPoint;
    private int color;
    private List<Region> selectRegions;
    /**
     * Defaults to 0, outside the 201 to 211 range below, until setState is called.
     */
    private int state;
    private int orderNum;
    private Region textRegion;
    private boolean isLine;
    private int markVoiceNum;
    private boolean isVoiceState;
    private PointF guidePoint2End;
    private PointF guidPoint2Start;
    /**
     * Like measureValue, these three are plain Strings with no numeric check here; each stays null
     * until its own setter runs, so readers must handle null separately for each.
     */
    private String measureValueR;
    private String measureValueH;
    private String subValue;

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getFont_size() {
        return font_size;
    }

    @Override
    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public String getMeasureValueH() {
        return measureValueH;
    }

    public void setMeasureValueH(String measureValueH) {
        this.measureValueH = measureValueH;
    }

    public String getMeasureValueR() {
        return measureValueR;
    }

    public void setMeasureValueR(String measureValueR) {
        this.measureValueR = measureValueR;
    }

    public String getSubValue() {
        return subValue;
    }

    public void setSubValue(String subValue) {
        this.subValue = subValue;
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    public boolean isVoiceState() {
        return isVoiceState;
    }

    public void setVoiceState(boolean voiceState) {
        isVoiceState = voiceState;
    }

    @Override
    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public PointF getGuidePoint2End() {
        return guidePoint2End;
    }

    public void setGuidePoint2End(PointF guidePoint2End) {
        this.guidePoint2End = guidePoint2End;
    }

    public PointF getGuidPoint2Start() {
        return guidPoint2Start;
    }

    public void setGuidPoint2Start(PointF guidPoint2Start) {
        this.guidPoint2Start = guidPoint2Start;
    }

    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public int getMarkVoiceNum() {
        return markVoiceNum;
    }

    public void setMarkVoiceNum(int markVoiceNum) {
        this.markVoiceNum = markVoiceNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public Region getTextRegion() {
        return textRegion;
    }

    public void setTextRegion(Region textRegion) {
        this.textRegion = textRegion;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    /**
     * Keeps the passed PointF reference, not a copy, so sharing one PointF between start and end
     * points would make them move together.
     */
    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Returns the stored list itself, or null if setSelectRegions was never called.
     */
    @Override
    public List<Region> getSelectRegions() {
        return selectRegions;
    }

    public void setSelectRegions(List<Region> selectRegions) {
        this.selectRegions = selectRegions;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    public String getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(String measureValue) {
        this.measureValue = measureValue;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Always null; setFontType ignores its argument, so no typeface is ever kept for this item.
     */
    @Override
    public Typeface getFontType() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setFontType(Typeface textType) {

    }

    /**
     * Codes 201 to 209 match the line bean by name and value. Code 210 is named EDIT_HEIGHT here,
     * where the line bean calls it EDIT_WH, and 211 exists only in this class.
     */
    public final static int START = 201;
    public final static int END = 202;
    public final static int NONE = 203;
    public final static int GUIDE = 204;
    public final static int MEASURE = 205;
    public final static int EDIT_START = 206;
    public final static int EDIT_END = 207;
    public final static int EDIT_MEASURE = 208;
    public final static int EDIT_DONE = 209;//编辑完成点击
    public final static int EDIT_HEIGHT = 210;
    public final static int HEIGHT_END = 211;
}
