/*
 * Holds one measurement item whose getType always returns 91. Its fields are a centre point, an
 * end point, four points named startTop, startBot, endTop and endBot, and two guide points,
 * together with colour, value text, an image url, a url time, an image name, an int imgAdd, order
 * and voice numbers and a state. Every method is a single-field getter or setter with no
 * validation, so null is accepted, and points and lists are held by reference. Apart from
 * MEASURE_IMG (200) and EDIT_END_BOT (212), its state constants reuse numbers that
 * MeasureBoardBean gives other names. Its fields and constants match MeasureIrregBean's, except
 * for imgAdd and imgName here against imgPath and imgLocalPath there.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureImageBean implements IMeasureItem {

    /**
     * The four point-edit codes are 206, 211, 207 and 212, so start-top and start-bot are not
     * adjacent numbers; compare against the constants rather than doing arithmetic on them.
     */
    public final static int EDIT_START_TOP = 206;//起点1端点编辑
    public final static int EDIT_START_BOT = 211;//起点1端点编辑
    public final static int EDIT_END_TOP = 207;//终点1端点编辑
    public final static int EDIT_END_BOT = 212;//终点1端点编辑
    /**
     * 200 sits below the other codes, and no constant here uses 210.
     */
    public final static int MEASURE_IMG = 200;//测量图或图片
    public final static int MEASURE_SELECT = 209;//已选
    public final static int EDIT_CENTER = 208;//span编辑单测量点
    public final static int NONE = 203;


    /**
     * Returned by getType; MeasureIrregBean uses 90 and the other beans use 100, 105 and 106.
     */
    private final int type = 91;//测量尺类型

    private PointF centerPoint;
    private PointF endPoint;
    private PointF guidPoint2Start;//引导线2
    private PointF guidePoint2End;//引导线2
    private boolean isLine;//是否画直线
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private int color;


    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    /**
     * Always returns null, and setFontType keeps nothing.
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

    private int markVoiceNum;
    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    private int orderNum;
    private String measureValue;
    private List<Region> selectRegions;
    /**
     * Starts at 0, which is none of the constants, until setState is called.
     */
    private int state;//state只用来表示准星在哪一块
    private String urlTime;
    private String url;
    private String time;//创建时间
    private int font_size;
    private Region textRegion;
    private boolean isEditable;//是否可编辑

    private boolean isVoiceState;//是不是语音测量状态


    public PointF getStartTop() {
        return startTop;
    }

    /**
     * Keeps the given PointF object, not a copy; the same holds for the other three point setters.
     */
    public void setStartTop(PointF startTop) {
        this.startTop = startTop;
    }

    public PointF getStartBot() {
        return startBot;
    }

    public void setStartBot(PointF startBot) {
        this.startBot = startBot;
    }

    public PointF getEndTop() {
        return endTop;
    }

    public void setEndTop(PointF endTop) {
        this.endTop = endTop;
    }

    public PointF getEndBot() {
        return endBot;
    }

    public void setEndBot(PointF endBot) {
        this.endBot = endBot;
    }

    private PointF startTop;
    private PointF startBot;
    private PointF endTop;
    private PointF endBot;

    public int getImgAdd() {
        return imgAdd;
    }

    /**
     * Any int is stored, and a new bean reports 0.
     */
    public void setImgAdd(int imgAdd) {
        this.imgAdd = imgAdd;
    }

    public String getUrlTime() {
        return urlTime;
    }

    public void setUrlTime(String urlTime) {
        this.urlTime = urlTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url and urlTime are independent strings; setting one does not touch the other.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    private int imgAdd;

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

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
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
     * The list is stored as given; getSelectRegions returns null before this call.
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
        this.state = state;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    /**
     * Null until setImgName is called.
     */
    private String imgName;
}
