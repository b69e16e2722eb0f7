/*
 * Holds the data for one measurement item of type 92 defined by four corner points, pointF1 to
 * pointF4, plus a pointAll point and a polygonType code. It also carries the line bean's display
 * flags (dash, show board, name) and the usual text and selection regions. Accessors only read and
 * write fields. Nothing here checks that the four points form a shape or keeps pointAll consistent
 * with them, so callers must update related points together. Its state codes overlap numerically
 * with the codes of the line-based beans but carry different names.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasurePolygonBean implements IMeasureItem {
    /**
     * Fixed code 92 returned by getType; final with no setter.
     */
    private final int type = 92;
    private String measureValue;
    private String time;
    private int font_size;
    private boolean isEditable;
    /**
     * Four separate references, each null until set. Setters store the given PointF objects
     * without copying, so passing one PointF to two corners would make those corners move
     * together.
     */
    private PointF pointF1,pointF2,pointF3,pointF4;

    private int color;
    private List<Region> selectRegions;
    /**
     * Defaults to 0, which is not among the codes declared at the end of the class.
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
    /**
     * Stored and returned unchanged; this class defines no named values for it, so its meaning
     * rests entirely with the code that sets it.
     */
    private int polygonType;
    private PointF pointAll;

    public PointF getPointAll() {
        return pointAll;
    }

    public void setPointAll(PointF pointAll) {
        this.pointAll = pointAll;
    }

    public int getPolygonType() {
        return polygonType;
    }

    public void setPolygonType(int polygonType) {
        this.polygonType = polygonType;
    }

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

    public PointF getPointF1() {
        return pointF1;
    }

    public void setPointF1(PointF pointF1) {
        this.pointF1 = pointF1;
    }

    public PointF getPointF2() {
        return pointF2;
    }

    public void setPointF2(PointF pointF2) {
        this.pointF2 = pointF2;
    }

    public PointF getPointF3() {
        return pointF3;
    }

    public void setPointF3(PointF pointF3) {
        this.pointF3 = pointF3;
    }

    public PointF getPointF4() {
        return pointF4;
    }

    public void setPointF4(PointF pointF4) {
        this.pointF4 = pointF4;
    }

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Returns the stored list object directly, or null before setSelectRegions is called.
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
     * Always returns null; setFontType below discards its argument.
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
     * Codes 204 to 209 here run from EDIT_POINT1 to MEASURE_SELECT, while the same numbers mean
     * GUIDE to EDIT_DONE in the line bean. END and NONE (202, 203) share values with that bean,
     * and 201 and 210 have no name in this class.
     */
    public final static int EDIT_POINT1 = 204;
    public final static int EDIT_POINT2 = 205;
    public final static int EDIT_POINT3 = 206;
    public final static int EDIT_POINT4 = 207;
    public final static int EDIT_CENTER = 208;
    public final static int MEASURE_SELECT = 209;
    public final static int END = 202;
    public final static int NONE = 203;
}
