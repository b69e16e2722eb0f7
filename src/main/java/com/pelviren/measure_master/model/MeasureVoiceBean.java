/*
 * Holds a voice note item of type 107. It has the same point, guide, region, state and display
 * fields as the line bean, plus the path and time of a recording kept as Strings. Accessors only
 * store and return fields. Nothing here opens, checks or plays the recording, so url may name a
 * file that does not exist. Its state codes are identical in name and value to the line bean's.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureVoiceBean implements IMeasureItem {

    /**
     * Fixed code 107 returned by getType; final with no setter.
     */
    private final int type = 107;
    private String measureValue;
    private String time;
    private int font_size;
    private boolean isEditable;
    private PointF startPoint;
    private PointF endPoint;
    private int color;
    private List<Region> selectRegions;
    /**
     * Starts at 0, which matches none of the 201 to 210 codes, until setState is called.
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
     * Both recording fields are stored exactly as given, null until set, with no format enforced
     * here.
     */
    private String url;//录音路径
    private String urlTime;//录音时间

    public String getUrlTime() {
        return urlTime;
    }

    public void setUrlTime(String urlTime) {
        this.urlTime = urlTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
     * Keeps the caller's PointF object, not a copy; later changes to that object move this item
     * too.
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
     * Always null; setFontType ignores its argument, so this item has no typeface of its own.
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
     * The same names and values, 201 to 210, as the line bean, so a state stored in either class
     * compares equal to the other class's constant of the same name.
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
