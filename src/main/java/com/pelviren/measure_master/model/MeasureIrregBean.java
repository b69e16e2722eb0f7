/*
 * Holds one measurement item whose getType always returns 90. Its fields and state constants are
 * the same as MeasureImageBean's: a centre point, an end point, four points startTop, startBot,
 * endTop and endBot, two guide points, colour, value text, url, url time, order and voice numbers
 * and a state. In place of imgAdd and imgName it carries two image path strings, imgPath and
 * imgLocalPath. Each method reads or writes one field without checks, so null is accepted, and
 * points and lists are kept by reference rather than copied. getType, getColor and
 * getSelectRegions implement IMeasureItem, while the font-type pair stores nothing.
 */
package com.pelviren.measure_master.model;

import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.Typeface;

import com.pelviren.measure_master.ui.measure.IMeasureItem;

import java.util.List;

public class MeasureIrregBean implements IMeasureItem {

    /**
     * Values match MeasureImageBean's same-named constants one for one, so a state comparison
     * written for either class gives the same result for both.
     */
    public final static int EDIT_START_TOP = 206;//起点1端点编辑
    public final static int EDIT_START_BOT = 211;//起点1端点编辑
    public final static int EDIT_END_TOP = 207;//终点1端点编辑
    public final static int EDIT_END_BOT = 212;//终点1端点编辑
    /**
     * 200 is below the rest, and no constant here uses 210.
     */
    public final static int MEASURE_IMG = 200;//测量图或图片
    public final static int MEASURE_SELECT = 209;//已选
    public final static int EDIT_CENTER = 208;//span编辑单测量点
    public final static int NONE = 203;


    /**
     * Returned by getType. Besides the image path fields, this value is what sets an instance
     * apart from a MeasureImageBean, which returns 91.
     */
    private final int type = 90;//测量尺类型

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
     * Always null, and setFontType drops its argument.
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
     * Stays 0, matching no constant, until setState is called.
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
     * Stores the PointF reference itself, so changing that object afterwards moves this point, as
     * with every point setter here.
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

    public String getUrlTime() {
        return urlTime;
    }

    public void setUrlTime(String urlTime) {
        this.urlTime = urlTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * imgPath and imgLocalPath are separate fields; setting one leaves the other unchanged, and
     * both stay null until set.
     */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
     * Stored as given; getSelectRegions returns null before this call.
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
        // Any int is accepted, including values outside the constants.
        this.state = state;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    private String imgLocalPath;//图片在本地的路径

    /**
     * Null until setImgPath is called; getImgPath returns it unchanged.
     */
    private String imgPath;
}
