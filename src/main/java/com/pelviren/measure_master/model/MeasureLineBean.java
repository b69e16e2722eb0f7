/*
 * Holds the data for one line measurement item behind the IMeasureItem interface: two end points,
 * two guide points, a text region, selection regions, display flags and a measured value kept as a
 * String. Every accessor reads or writes one field directly, with no checks and no derived values.
 * Any geometry or text must therefore be computed by the caller and stored here. The int state
 * field pairs with the public codes at the bottom of the class, and getType returns a fixed code
 * that differs from the other item classes in this package.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureLineBean implements IMeasureItem {
    /**
     * Fixed kind code 101 returned by getType; it is final and has no setter, so every instance
     * reports the same value.
     */
    private final int type = 101;
    private String measureValue;
    private String time;
    private int font_size;
    private boolean isEditable;
    private PointF startPoint;
    private PointF endPoint;
    private int color;
    /**
     * Null until setSelectRegions is called; getSelectRegions hands back this same list object, so
     * changes made through it affect this item.
     */
    private List<Region> selectRegions;
    /**
     * Starts at 0, which matches none of the codes 201 to 210 declared below, so a new instance is
     * in no named state until setState is called.
     */
    private int state;
    private int orderNum;
    private Region textRegion;
    private boolean isLine;
    private int markVoiceNum;
    private boolean isVoiceState;
    private PointF guidePoint2End;
    private PointF guidPoint2Start;
    private String line_name;
    private boolean isDash;
    private boolean isShowBoard;

    public boolean isShowBoard() {
        return isShowBoard;
    }

    public void setShowBoard(boolean showBoard) {
        isShowBoard = showBoard;
    }

    public boolean isDash() {
        return isDash;
    }

    public void setDash(boolean dash) {
        isDash = dash;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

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
     * Stores the given PointF itself rather than a copy, so later changes the caller makes to that
     * object also move this item's start point; the other point setters behave the same way.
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
     * Always returns null, and setFontType below ignores its argument, so this item never carries
     * a typeface of its own.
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
     * State codes 201 to 210 for setState. The voice bean reuses the same names and numbers. The
     * polygon bean gives 204 to 209 other names, so a code only has meaning together with the
     * item's type.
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
    public final static int EDIT_WH = 210;

}
