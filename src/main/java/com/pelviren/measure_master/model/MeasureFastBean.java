/*
 * Holds one measurement item whose getType always returns 106. It has the same endpoint,
 * guide-point, colour, value, voice, order and state fields as MeasureBoardBean, but not its Path
 * objects, its label name or its LONG state. Each method reads or writes a single field with no
 * checks, so null and out-of-range state values are accepted, and points and lists are kept by
 * reference. getType, getColor and getSelectRegions implement IMeasureItem, while the font-type
 * pair stores nothing.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureFastBean implements IMeasureItem {
    /**
     * These ten constants share names and values 201 to 210 with MeasureBoardBean, so a state
     * comparison against either class's constants gives the same answer for them.
     */
    public final static int START = 201;//大拇指端点1
    public final static int END = 202;
    public final static int NONE = 203;
    public final static int GUIDE = 204;
    public final static int MEASURE = 205;//拖动选择测量span
    public final static int EDIT_START = 206;//起点1端点编辑
    public final static int EDIT_END = 207;//终点1端点编辑
    public final static int EDIT_MEASURE = 208;//span编辑单测量点
    public final static int EDIT_DONE = 209;//结束编辑测量线
    public final static int EDIT_WH = 210;//测量图或图片

    /**
     * Fixed value returned by getType; 100, 105, 91 and 90 belong to the sibling beans.
     */
    private final int type = 106;//测量尺类型

    private List<Region> selectRegions;
    private PointF startPoint;
    private PointF endPoint;

    private PointF guidPoint2Start;//start 引导线2
    private PointF guidePoint2End;//end引导线2
    private boolean isLine;//是否画直线
    private int color;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;//创建时间
    private int font_size;

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    /**
     * Always null, and setFontType keeps nothing.
     */
    public Typeface getFontType(){
        return null;
    }
    public void setFontType(Typeface face){ }
    public boolean isEditable() {
        return isEditable;
    }

    public boolean isVoiceState() {
        return isVoiceState;
    }

    public void setVoiceState(boolean voiceState) {
        isVoiceState = voiceState;
    }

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

    /**
     * Defaults to 0 until set, as does orderNum.
     */
    private int markVoiceNum;
    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    private int orderNum;
    private String measureValue;

    /**
     * Starts at 0, outside the 201 to 210 range, until setState is called.
     */
    private int state;

    private Region textRegion;
    private boolean isEditable;//是否可编辑

    private boolean isVoiceState;//是不是语音测量状态

    @Override
    public int getType() {
        return type;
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
     * Stores the caller's PointF itself, not a copy, so later changes to that object show up here;
     * endPoint and the guide points behave the same way.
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

    @Override
    public List<Region> getSelectRegions() {
        return selectRegions;
    }

    /**
     * The list is kept and returned as is; getSelectRegions gives null before this call.
     */
    public void setSelectRegions(List<Region> selectRegions) {
        this.selectRegions = selectRegions;
    }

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
        // Any int is stored; nothing checks it against the constants.
        this.state = state;
    }
}
