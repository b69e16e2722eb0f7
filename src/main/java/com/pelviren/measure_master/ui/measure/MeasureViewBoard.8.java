package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 画板 自定义控件
 */
public class MeasureViewBoard extends FrameLayout {

    /**
     * 图片缩放率
     */
    private float mScale;

    /**
     * 未选中时的颜色
     */
    public static int mUnEditColor;

    /**
     * 当前选中的项目的颜色
     */
    public static int mEditColor;

    /**
     * 当前的工具类型
     */
    private int mCurrentToolType;

    /**
     * 当前的绘制状态
     */
    private int mState;

    /**
     * Compared against "down" in the text branches to decide between reselecting and opening the
     * input dialog.
     */
    private String tab;
    /**
     * URL of the voice item selected most recently.
     */
    private String voiceUrl;

    /**
     * 上一次绘画的状态
     */
    private int lastState;

    /**
     * 当前测量的结果
     */
    private IMeasureItem CURRENT_LINE;

    /**
     * 测量内容
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * 画图内容
     */
    private List<IMeasureItem> drawLines = new ArrayList<>();

    /**
     * 语音标记的编号
     */
    private int mVoiceNum;
    /**
     * 语音和视频内容
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    /**
     * Freehand path in coordinates scaled once by mScale. It is replaced on every new stroke.
     */
    Path path;
    /**
     * Freehand path in coordinates scaled twice by mScale.
     */
    Path path1;
    /**
     * Right edge that new angles are kept inside of, with a 5 pixel margin.
     */
    private float mPicWidth;

    /**
     * May be null. Most calls below are guarded by a null check.
     */
    private InputActionListener inputActionListener;
    /**
     * 是否可编辑
     */
    private boolean isEditable;

    /**
     * 是否是在编辑状态下弹出编辑框
     */
    private boolean isTextEdit;

    /**
     * Only 111 and 112 change what happens after a line's points are placed.
     */
    public int measureType;

    /**
     * Arm length of a newly placed angle, also used when clamping it to the edges.
     */
    private float angleLength;
    /**
     * When set, taps on text in states 301 and 303 act without the "down" tab or isMoreDown
     * checks.
     */
    private boolean isMouse;
    /**
     * When set, suppresses the text input dialog in states 301 and 303.
     */
    private boolean isMoreDown;
    /**
     * When set, a tap on text in text edit does not open the input dialog and deselects instead.
     */
    private boolean isMove;
    /**
     * Chooses the two-tap line flow over the three-tap flow.
     */
    private boolean isShowBoard;
    private Context mContext;

    /**
     * 接口
     */
    public interface InputActionListener {
        /**
         * Not called from this method.
         */
        void updateValue(String value1, String value2, String value3);
        void updateValue(String value, boolean isArc, boolean isWidth, boolean isHeight, String type);
        void inputAction(String value, String lineName);
        /**
         * Called with the arc bean's getMeasureValue, getMeasureValueH and getMeasureValueR
         * results in that order, each mapped to "" when empty.
         */
        void inputArcAction(String value, String lineHeight, String lineWide);
        /**
         * Receives the text's current string (never null), font size and color.
         */
        void inputTextContent(String value, int fontSize, int textColor);
        void inputAngleValue(String value);
        /**
         * True when an item becomes selected, false when the selection is cleared.
         */
        void showDelete(boolean isShow);
        void showRedraw(boolean isShow);
        void showCancel(boolean isShow);
        void showStartVideo(boolean isShow, String value);
        void showArc(boolean isShow);
    }

    /**
     * 测量算值的长度
     */
    private int MEASURE_TEXT_GUIDE_LENGTH;

    /**
     * 最小有效线
     */
    private float minLineWidth;

    /**
     * 开始画图
     *
     * @param currentPoint 当前点
     */
    private void startDraw(PointF currentPoint) {
        // Both halves of this method dispatch on integer codes. In the editable half,
        // CURRENT_LINE.getType() is called without a null check, so isEditable must only be true
        // while CURRENT_LINE is set. Every path in this method that turns isEditable on has
        // CURRENT_LINE assigned.
        if (isEditable) {
            // 如果当前界面存在可编辑的点击
            mState = getEditState(currentPoint, CURRENT_LINE);
            if (this.CURRENT_LINE.getType() == 101) {
                switch (mState) {
                    case 203:
                        // A tap outside the edit area deselects only if it is not inside the first
                        // select region of any type 101 item. Otherwise the method returns and the
                        // current selection stays unchanged.
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 101){
                                    if(lines != null &&lines.get(i) != null  && lines.get(i).getSelectRegions() != null){
                                        Region selectRegion1 = (Region) lines.get(i).getSelectRegions().get(0);
                                        if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                            flag = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!flag) return;
                        //编辑状态下点击的是非编辑区
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }
                        break;
                    case 206:
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 207:
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    // Unlike 203, this case leaves edit mode but keeps CURRENT_LINE pointing at
                    // the line whose value was just handed to the listener.
                    case 208:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                            String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                            // TextUtils.isEmpty is true for both null and "", so the listener
                            // always receives a non-null string here.
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }

                            inputActionListener.inputAction(dt1, line_name);
                        }
                        ((MeasureLineBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                }

            } else if (this.CURRENT_LINE.getType() == 102) {
                switch (mState) {
                    // Deselecting an angle also switches the tool back to 101 with state 203.
                    // Deselecting a line keeps the current tool.
                    case 404:
                        ((MeasureAngle) CURRENT_LINE).setState(406);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                        break;
                    case 403:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 401:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 402:
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 405:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }

                            inputActionListener.inputAngleValue(dt1);
                        }
                        ((MeasureAngle) CURRENT_LINE).setState(406);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 104) {
                switch (mState) {
                    // With isMouse set, a tap in state 301 only reselects the text. Otherwise the
                    // "down" tab reselects it and marks it for text editing. The input dialog
                    // opens only when neither isMoreDown nor the "down" tab applies.
                    case 301:
                        if (isMouse){
                            ((MeasureText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            this.isEditable = true;
                            invalidate();
                            showCancel();
                        }else {
                            if ("down".equals(tab)||isMouse){
                                ((MeasureText) CURRENT_LINE).setState(301);
                                CURRENT_LINE.setEditable(true);
                                CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                                CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                                this.isEditable = true;
                                isTextEdit = true;
                                invalidate();
                                showCancel();
                            }else {
                                if (inputActionListener != null) {
                                    String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                                    if (TextUtils.isEmpty(text_name)) {
                                        text_name = "";
                                    }
                                    int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                                    int textColor = ((MeasureText) CURRENT_LINE).getColor();
                                    if (!isMoreDown&&!"down".equals(tab)){
                                    inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    this.isEditable = false;
                                    invalidate();
                                    showCancel();}
                                }
                            }
                        }


                        break;
                    case 302:
                        //是在编辑框的编辑区
                        if (isTextEdit&&!isMove) {
                            String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text_name)) {
                                text_name = "";
                            }
                            int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                            int textColor = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(text_name, fontSize, textColor);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            this.isEditable = false;
                            invalidate();
                            showCancel();
                        }else {
                            ((MeasureText) CURRENT_LINE).setState(302);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            this.isEditable = false;
                            isTextEdit = false;
                            CURRENT_LINE = null;
                            if (inputActionListener != null) {
                                inputActionListener.showDelete(false);
                            }
                            invalidate();
                            showCancel();
                            mCurrentToolType = 101;
                            mState = 203;
                        }
                        break;
                    case 303:
                        if (inputActionListener != null) {
                            String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text_name)) {
                                text_name = "";
                            }
                            int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                            int textColor = ((MeasureText) CURRENT_LINE).getColor();
                            if (isMouse){
                                inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                this.isEditable = false;
                                invalidate();
                                showCancel();
                            }else {
                                // The same isMoreDown and tab guard as in state 301 keeps the
                                // dialog from opening during those interactions.
                                if (!isMoreDown&&!"down".equals(tab)) {
                                    inputActionListener.inputTextContent(text_name, fontSize, textColor);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    this.isEditable = false;
                                    invalidate();
                                    showCancel();
                                }
                            }
                        }
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 105) {
                switch (mState) {
                    // Items of type 105 stay Color.RED whether selected or not. Only their
                    // editable flag and state change.
                    case 301:
                            ((MeasureChaiText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(Color.RED);
                            this.isEditable = true;
                            invalidate();
                            showCancel();

                        break;
                    case 304:
                        ((MeasureChaiText) CURRENT_LINE).setState(304);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(Color.RED);
                        this.isEditable = true;
                        invalidate();
                        showCancel();
                        break;
                    // Deselecting returns to the line tool with state 203, as for angles and text.
                    case 302:
                        ((MeasureChaiText) CURRENT_LINE).setState(302);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(Color.RED);
                        this.isEditable = false;
                        CURRENT_LINE = null;

                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 103) {
                switch (mState) {
                    case 203:
                        // Same rule as for type 101 lines: a tap inside the first select region of
                        // any type 103 item returns without deselecting.
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 103){
                                    //如果点击在编辑框的编辑区则不清除
                                    Region selectRegion1 = (Region) lines.get(i).getSelectRegions().get(0);
                                   if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                       flag = false;
                                       break;
                                   }
                                }
                            }
                        }
                        if(!flag)return;
                        //是在空白区点击
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                            // Arcs also hide the arc control when deselected, which lines do not.
                            inputActionListener.showArc(false);
                        }

                        invalidate();
                        showCancel();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }

                        break;
                    case 206:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 207:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                    case 208:
                        if (inputActionListener != null) {
                            //更新测量文字的参数
                            String dt1 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                            String dt2 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                            String dt3 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                            if (TextUtils.isEmpty(dt1)) {
                                dt1 = "";
                            }
                            if (TextUtils.isEmpty(dt2)) {
                                dt2 = "";
                            }
                            if (TextUtils.isEmpty(dt3)) {
                                dt3 = "";
                            }
                            inputActionListener.inputArcAction(dt1, dt2, dt3);
                        }
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        invalidate();
                        showCancel();
                        break;
                    case 210:
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        break;
                }
            } else if (this.CURRENT_LINE.getType() == 107) {
                switch (mState) {
                    case 203:
                        // Same rule again for type 107 items.
                        boolean flag = true;
                        if(lines != null && lines.size()>0){
                            for (int i = 0;i<lines.size();i++){
                                if(lines.get(i).getType() == 107){
                                    //如果点击在编辑框的编辑区则不清除
                                    Region selectRegion1 = (Region) lines.get(i).getSelectRegions().get(0);
                                    if(selectRegion1 != null && selectRegion1.contains((int) currentPoint.x, (int) currentPoint.y)){
                                        flag = false;
                                        break;
                                    }
                                }

                            }
                        }
                        if(!flag)return;
                        //是在空白区点击
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }

                        invalidate();
                        showCancel();
                        // showPalyVideo runs after CURRENT_LINE is cleared, so it runs with no
                        // item selected.
                        showPalyVideo();
                        if (this.mCurrentToolType == 101) {
                            mState = 203;
                        }

                        break;
                    // Any state other than 203 on a selected voice item also leaves edit mode,
                    // then hands off to cancelLine.
                    default:
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(mUnEditColor);
                        this.isEditable = false;
                        cancelLine();
                        break;

                }
            }
            //非编辑状态 点击选中每一个测量的数据
        } else {
            IMeasureItem currentSelectedLine = getSelectedMeasuredLine(currentPoint);
            if (currentSelectedLine != null) {
                if (currentSelectedLine.getType() == 101) {
                    //如果正在画线则不选中已有的测量结果
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = currentSelectedLine;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (currentSelectedLine.getType() == 102) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 104) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    // Text keeps its own color and font size when selected instead of switching to
                    // mEditColor. Only the editable flag and the state change.
                    CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                    CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                    CURRENT_LINE.setEditable(true);
                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 105) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (currentSelectedLine.getType() == 103) {
                    //如果正在画线则不选中已有的测量结果
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = currentSelectedLine;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (currentSelectedLine.getType() == 107) {
                    isEditable = true;
                    CURRENT_LINE = currentSelectedLine;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    // voiceUrl is taken from the selected bean before showPalyVideo runs, and
                    // mState is set to 205 alongside the bean's state.
                    mState = 205;
                    ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                    voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                }

                //如果点击在空白区域 , 在View层完成了标记的起点
            } else {
                // Freehand items go into drawLines, not lines.
                if (mCurrentToolType == 100) {
                    Log.e("mesDrawON_",""+mState);
                    switch (mState) {
                        case 203:
                            //重置标记以便绘制
                            path = new Path();
                            path.moveTo(currentPoint.x*mScale,currentPoint.y*mScale);
                            path1 = new Path();
                            // path is in coordinates scaled once by mScale and path1 in
                            // coordinates scaled twice. Example: mScale 2 and tap (10, 5) start
                            // path at (20, 10) and path1 at (40, 20). The bean's start and end
                            // points keep the unscaled tap.
                            path1.moveTo(currentPoint.x*mScale*mScale,currentPoint.y*mScale*mScale);
                            PointF pointF = new PointF();
                            pointF.x = currentPoint.x * mScale;
                            pointF.y = currentPoint.y * mScale;
                            CURRENT_LINE = new MeasureBoardBean();
                            ((MeasureBoardBean) CURRENT_LINE).setStartPoint(currentPoint);
                            ((MeasureBoardBean) CURRENT_LINE).setPath(path);
                            ((MeasureBoardBean) CURRENT_LINE).setPath1(path);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            drawLines.add(CURRENT_LINE);
                            invalidate();
                            break;
                        case 201:
                            path.lineTo(currentPoint.x*mScale,currentPoint.y*mScale);
                            path1.lineTo(currentPoint.x*mScale*mScale,currentPoint.y*mScale*mScale);
                            invalidate();
                            break;
                        case 211:
                            path.reset();
                            PointF pointF1 = new PointF();
                            pointF1.x = currentPoint.x * mScale;
                            pointF1.y = currentPoint.y * mScale;
                            ((MeasureBoardBean) CURRENT_LINE).setEndPoint(currentPoint);
                            ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            invalidate();
                                break;
                        case 202:
                            PointF point = new PointF();
                            point.x = currentPoint.x * mScale;
                            point.y = currentPoint.y * mScale;
                            ((MeasureBoardBean) CURRENT_LINE).setEndPoint(currentPoint);
                            // When the previous freehand event was 211, the bean keeps its 211
                            // state and only its end point moves. lastState is updated below after
                            // every event of this tool, including states no case handles.
                            if(lastState != 211){
                                ((MeasureBoardBean) CURRENT_LINE).setState(mState);
                            }
                            invalidate();
                            break;
                    }
                    lastState = mState;
                    //画线
                } else if (mCurrentToolType == 101) {
                    // With isShowBoard set, a line takes two taps: the start, then the end, which
                    // goes straight to 202. Otherwise it takes three taps: start (201), end (202),
                    // then the guide position.
                    if (isShowBoard) {
                        switch (mState) {
                            case 203:
                                mState = 202;
                                CURRENT_LINE = new MeasureLineBean();
                                ((MeasureLineBean) CURRENT_LINE).setStartPoint(currentPoint);
                                //画测量线
                                CURRENT_LINE.setColor(mUnEditColor);
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                ((MeasureLineBean) CURRENT_LINE).setShowBoard(true);
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                lines.add(CURRENT_LINE);
                                invalidate();
                                break;
                            case 202:

                                // If the end is closer than minLineWidth to the start, the line is
                                // dropped from lines and drawing returns to 203, so a double tap
                                // in one spot adds nothing.
                                float lineWide = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), currentPoint);
                                //小于最小有效长度则不记录
                                if (lineWide < minLineWidth) {
                                    mState = 203;
                                    lines.remove(CURRENT_LINE);
                                    CURRENT_LINE = null;
                                    showCancel();
                                    return;
                                }
                                ((MeasureLineBean) CURRENT_LINE).setEndPoint(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                // Only measureType 111 and 112 move the line on. 111 asks the
                                // listener for a value and sets 204. 112 turns the line into a
                                // numbered voice mark. Any other value leaves the line in 202.
                                if (measureType == 111){
                                    mState = 204;
                                    //输入测量的值
                                    if (inputActionListener != null) {
                                        String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                        if (TextUtils.isEmpty(dt1)) {
                                            dt1 = "";
                                        }
                                        inputActionListener.inputAction(dt1, line_name);
                                    }

                                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                    invalidate();
                                    showCancel();
                                }else if(measureType == 112){
                                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                                    ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                    ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                    // Each voice mark gets the current mVoiceNum and the counter
                                    // then moves up by one, so marks are numbered in creation
                                    // order. A voice line stays in lines and is also added to
                                    // voiceLines.
                                    mVoiceNum++;
                                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                    voiceLines.add(CURRENT_LINE);
                                    invalidate();
                                    if (mCurrentToolType == 104){
                                        mState = 302;
                                    }else if (mCurrentToolType == 102){
                                        mState = 404;
                                    }else if (mCurrentToolType == 105){
                                        mState = 302;
                                    }else {
                                        mState = 203;
                                    }
                                    CURRENT_LINE = null;
                                    showCancel();
                                }


                                break;
                        }
                    } else {
                        switch (mState) {
                            case 203:
                                mState = 201;
                                CURRENT_LINE = new MeasureLineBean();
                                ((MeasureLineBean) CURRENT_LINE).setStartPoint(currentPoint);
                                //画测量线
                                CURRENT_LINE.setColor(mUnEditColor);
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                lines.add(CURRENT_LINE);

                                invalidate();
                                break;
                            case 201:
                                // Same minimum-length rule as in the two-tap flow.
                                float lineWide = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), currentPoint);
                                if (lineWide < minLineWidth) {
                                    mState = 203;
                                    lines.remove(CURRENT_LINE);
                                    CURRENT_LINE = null;
                                    showCancel();
                                    return;
                                }

                                mState = 202;
                                ((MeasureLineBean) CURRENT_LINE).setEndPoint(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                invalidate();
                                showCancel();
                                break;
                            // The third tap only moves the guide. The guide end is the tap, and
                            // the guide start is derived from the line's start, end and that guide
                            // end.
                            case 202:
                                ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                                ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(
                                        ((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                                        ((MeasureLineBean) CURRENT_LINE).getEndPoint(),
                                        ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                                if (measureType == 111) {
                                    mState = 204;
                                    //输入测量的值
                                    if (inputActionListener != null) {
                                        String dt1 = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                        if (TextUtils.isEmpty(dt1)) {
                                            dt1 = "";
                                        }
                                        inputActionListener.inputAction(dt1, line_name);
                                    }

                                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                    invalidate();
                                    showCancel();
                                } else if (measureType == 112) {
                                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                                    ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                    ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                    mVoiceNum++;
                                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                                    voiceLines.add(CURRENT_LINE);
                                    invalidate();
                                    if (mCurrentToolType == 104) {
                                        mState = 302;
                                    } else if (mCurrentToolType == 102) {
                                        mState = 404;
                                    } else if(mCurrentToolType == 105){
                                        mState = 302;
                                    } else {
                                        mState = 203;
                                    }
                                    CURRENT_LINE = null;
                                    showCancel();
                                }
                                break;
                        }

                    }


                    //画标注文字
                } else if (mCurrentToolType == 104) {
                    switch (mState) {
                        case 302:
                            isEditable = false;
                            mState = 303;
                            CURRENT_LINE = new MeasureText();
                            CURRENT_LINE.setColor(ContextCompat.getColor(mContext,R.color.cave_text_color1));
                            //默认文字大小
                            CURRENT_LINE.setFont_size(32);
                            CURRENT_LINE.setEditable(false);
                            float x3 = currentPoint.x;
                            // Text placed within MEASURE_TEXT_GUIDE_LENGTH of the top is pushed
                            // down to 40 + MEASURE_TEXT_GUIDE_LENGTH. Example: with a length of
                            // 30, tap y 10 becomes 70 and tap y 50 stays 50. The x value is never
                            // adjusted.
                            float y3 = (currentPoint.y - MEASURE_TEXT_GUIDE_LENGTH < 0)
                                    ? 40.0f + MEASURE_TEXT_GUIDE_LENGTH : currentPoint.y;
                            ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(x3, y3));
                            ((MeasureText) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            showCancel();
                            //编辑文字的值
                            if (inputActionListener != null) {
                                String text_name = ((MeasureText) CURRENT_LINE).getMeasureText();
                                if (TextUtils.isEmpty(text_name)) {
                                    text_name = "";
                                }
                                int fontSize = ((MeasureText) CURRENT_LINE).getFont_size();
                                int textColor = ((MeasureText) CURRENT_LINE).getColor();
                                inputActionListener.inputTextContent(text_name, fontSize, textColor);
                            }
                            break;
                    }
                } else if (mCurrentToolType == 105) {
                    switch (mState) {
                        case 203:
                            isEditable = false;
                            mState = 303;
                            CURRENT_LINE = new MeasureChaiText();
                            CURRENT_LINE.setColor(Color.RED);
                            CURRENT_LINE.setEditable(false);
                            float x = currentPoint.x;
                            float y = (currentPoint.y - MEASURE_TEXT_GUIDE_LENGTH < 0)
                                    ? 40.0f + MEASURE_TEXT_GUIDE_LENGTH : currentPoint.y;
                            ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(x, y));
                            ((MeasureChaiText) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            showCancel();
                            // Creating one of these items immediately reports a fixed label
                            // through updateValue, with isArc true and the other flags false.
                            updateValue("拆",true,false,false,"");
                            break;
                    }
                } else if (mCurrentToolType == 102) {
                    switch (mState) {
                        case 404:
                            mState = 404;
                            CURRENT_LINE = new MeasureAngle();
                            float x4 = currentPoint.x;
                            float y4 = currentPoint.y - angleLength;
                            float w1 = currentPoint.x + angleLength;
                            float h1 = currentPoint.y;
                            float x5 = currentPoint.x;
                            float y5 = currentPoint.y  ;
                            // A new angle gets its base at the tap, its start angleLength above it
                            // and its end angleLength to its right. Only the top and right edges
                            // are clamped. Example: angleLength 100 and tap (50, 30) give start
                            // (50, 5), base (50, 105) and end (150, 105). With mPicWidth 500, tap
                            // (450, 200) gives end (495, 200), and start and base both at x 395.
                            if( y4 < 0){
                                y4 = 5.0f;
                                h1 = y4+angleLength;
                                y5 = h1;
                            }
                            if( w1 > mPicWidth){
                                w1 = mPicWidth - 5.0f;
                                x4 = w1 - angleLength;
                                x5 = x4;
                            }

                            ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(x5, y5));
                            ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(x4, y4));
                            ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(w1, h1));
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureAngle) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            // Each tap with the angle tool adds exactly one angle, then drawing
                            // falls back to the line tool, so a second angle needs the tool chosen
                            // again.
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        case 406:
                            invalidate();
                            break;
                    }

                } else if (mCurrentToolType == 107) {
                    switch (mState) {
                        // A voice item is dropped at the tap and the tool reverts to lines. Any
                        // other state reverts the tool without adding anything.
                        case 203:
                            mState = 203;
                            CURRENT_LINE = new MeasureVoiceBean();
                            ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(currentPoint);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        default:

                            invalidate();
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;


                    }

                } else if (mCurrentToolType == 103) {
                    switch (mState) {
                        case 203:
                            mState = 203;
                            CURRENT_LINE = new MeasureLineCircleBean();
                            // An arc is always 400 wide with its guide point at the horizontal
                            // middle, 200 above. Taps at x 410 or less pin it to x 10..410.
                            // Example: tap (500, 300) gives start (100, 300), end (500, 299) and
                            // guide (300, 100). Tap (200, 300) gives start (10, 300), end (410,
                            // 299) and guide (210, 100).
                            if (currentPoint.x > 410) {
                                ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(currentPoint.x - 400, currentPoint.y));
                                ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(currentPoint.x, currentPoint.y - 1));
                                ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(currentPoint.x - 200, currentPoint.y - 200));

                            } else {
                                ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, currentPoint.y));
                                ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, currentPoint.y - 1));
                                ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, currentPoint.y - 200));

                            }
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            invalidate();
                            // Like angles, each arc tool tap adds one arc and returns to the line
                            // tool.
                            CURRENT_LINE = null;
                            mCurrentToolType = 101;
                            mState = 203;
                            break;
                        case 205:

                            invalidate();
                            break;


                    }

                } else if (mCurrentToolType == 106) {
                    switch (mState) {
                        case 203:
                            mState = 201;
                            // On the first tap all four points sit at the tap, so the item starts
                            // with zero length until the second tap spreads them.
                            CURRENT_LINE = new MeasureFastBean();
                            ((MeasureFastBean) CURRENT_LINE).setStartPoint(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setEndPoint(currentPoint);
                            ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(currentPoint);
                            CURRENT_LINE.setColor(mUnEditColor);
                            ((MeasureFastBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            break;
                        case 201:
                            mState = 202;
                            //切换成一个直角旁边写高的状态 , 在移动的时候横向右移动就够了
                            PointF startPoint1 = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            // The second tap fixes both legs of a right angle at the start point.
                            // The end point keeps the start's y, and the guide end keeps the
                            // start's x. Example: start (100, 200), tap (300, 50) gives end (300,
                            // 200) and guide end (100, 50).
                            PointF endPoint = new PointF(currentPoint.x, startPoint1.y);
                            ((MeasureFastBean) CURRENT_LINE).setEndPoint(endPoint);

                            ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint1);
                            PointF guidePoint2End = new PointF(startPoint1.x, currentPoint.y);
                            ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(guidePoint2End);
                            ((MeasureFastBean) CURRENT_LINE).setState(mState);

                            invalidate();
                            showCancel();
                            showRedraw();
                            break;
                        case 202:
                            //替换为两条测量线
                            PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            PointF endPoint1 = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                            PointF startPoint2 = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                            PointF guidePoint2End2 = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                            // The temporary fast-measure item leaves lines before the two
                            // replacement lines are added, so only the two straight lines remain.
                            // Where this third tap lands is not used.
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            isEditable = false;

                            CURRENT_LINE = new MeasureLineBean();
                            MeasureLineBean mLine = new MeasureLineBean();
                            mCurrentToolType = 101;
                            // mState is set to 208 before the two new beans copy it through
                            // setState(mState), and is reset to 203 only after both are added.
                            // Moving either assignment changes the state the two lines start in.
                            mState = 208;
                            ((MeasureLineBean) CURRENT_LINE).setStartPoint(startPoint);
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(endPoint1);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint1);
                            mLine.setStartPoint(startPoint2);
                            mLine.setEndPoint(guidePoint2End2);
                            mLine.setGuidPoint2Start(startPoint2);
                            mLine.setGuidePoint2End(guidePoint2End2);
                            CURRENT_LINE.setColor(mUnEditColor);
                            mLine.setColor(mUnEditColor);
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            mLine.setState(mState);
                            CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(CURRENT_LINE);
                            // The timestamp has millisecond resolution, so this value can equal
                            // the one set on CURRENT_LINE above when both calls fall in the same
                            // millisecond.
                            mLine.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())));
                            lines.add(mLine);

                            invalidate();
                            mState = 203;
                            CURRENT_LINE = null;
                            showCancel();
                            showRedraw();
                            break;
                    }

                }
            }
        }
    }

}
