package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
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

public class MeasureView extends FrameLayout {
    private boolean isEditable;
    /**
     * The item being edited or drawn, or null when none. Its type decides which cast is used, so
     * it must match getType.
     */
    private IMeasureItem CURRENT_LINE;
    /**
     * Static, so the edit and non-edit colors are shared by every MeasureView.
     */
    public static int mEditColor ;
    public static int mUnEditColor ;
    private String voiceUrl;
    private String tab;
    public int measureType;
    /**
     * Every placed item is appended here at its first tap. Items are removed only when a line is
     * dropped or replaced.
     */
    private List<IMeasureItem> lines = new ArrayList<>();
    /**
     * Holds lines closed under measureType 112; each is also in lines.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    private int mState;
    private boolean isMouse;
    private boolean isTextEdit;
    private int mCurrentToolType;
    private boolean isMoreDown;
    private boolean isMove;
    private Context mContext;

    /**
     * The values passed by startDraw are never null; empty or missing ones arrive as "".
     */
    public interface InputActionListener {
        void inputAction(String value, String lineName);
        void inputAngleValue(String value);
        void inputArcAction(String value,String value1,String value2);

        void showDelete(boolean show);
        void showCancel(boolean show);

        void showStartVideo(boolean show,String url);

        void showArc(boolean isStepMeasure);

        void showRedraw(boolean show);

        void inputTextContent(String value, int fontSize, int color);

        void updateValue(String value1, String value2, String value3);

        void updateValue(String value,boolean isSure,boolean isWidth, boolean isHeight, String nodeId);
    }
    private int MEASURE_TEXT_GUIDE_LENGTH;

    /**
     * Number given to the next voice-marked line; it starts at 0 and only grows.
     */
    private int mVoiceNum;

    private InputActionListener inputActionListener;
    private float angleLength;
    private float minLineWidth;
    private float mPicWidth;

    /**
     * Handles one tap at point. While an item is in edit mode, the tap is routed by that item's
     * type and the state returned by getEditState. Otherwise it either selects the item under the
     * tap or advances drawing with the current tool. Each path ends with mState and
     * mCurrentToolType set for the next tap.
     */
    private void startDraw(PointF point) {

        if (isEditable) {
            mState = getEditState(point, CURRENT_LINE);
            // 101: distance line
            if (CURRENT_LINE.getType() == 101) {
                if (mState == 203) {
                    boolean isTouch = false;
                    // A tap inside the first select region of any distance line, not only the
                    // current one, keeps edit mode and changes nothing. Only a tap outside all of
                    // them leaves edit mode.
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 101) {
                                if (lines != null && lines.get(index) !=null && lines.get(index).getSelectRegions() != null) {
                                    Region region = (Region) lines.get(index).getSelectRegions().get(0);
                                    if (region != null && region.contains((int)point.x, (int)point.y)) {
                                        isTouch = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {
                    // Null or empty values reach the listener as "". The line leaves edit mode,
                    // but CURRENT_LINE stays set, unlike the 203 exit, and still refers to it
                    // after the call.
                    if (inputActionListener != null) {
                        String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String lineName = ((MeasureLineBean) CURRENT_LINE).getLine_name();

                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        inputActionListener.inputAction(value,lineName);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            // 102: angle
            } else if (CURRENT_LINE.getType() == 102) {
                // Leaving an angle also resets the tool to 101 and the state to 203, so the next
                // empty tap starts a distance line.
                if (mState == 404) {
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 403) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 405) {
                    if (inputActionListener != null) {
                        String value = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        inputActionListener.inputAngleValue(value);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            // 104: text
            } else if (CURRENT_LINE.getType() == 104) {
                if (mState == 301) {
                    // With isMouse the text only stays selected and editable. Without it, the
                    // input opens only when tab is not "down" and isMoreDown is false. When tab is
                    // "down", the text stays editable and isTextEdit is set, so a later 302 tap
                    // can open the input.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else if (!"down".equals(tab)) {
                        if (inputActionListener != null) {
                            String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(value) ) {
                                value = "";
                            }
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(value, size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        isTextEdit = true;
                        invalidate();
                        showCancel();
                    }
                } else if (mState == 302){
                    // A second tap on a text that was marked by the 301 "down" path, with no move
                    // in between, opens its input. Any other 302 tap deselects the text and resets
                    // the tool to 101.
                    if (isTextEdit && !isMove) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(value,size,color);
                        ((MeasureText) CURRENT_LINE).setState(303);
                        CURRENT_LINE.setEditable(false);
                        isEditable = false;
                        invalidate();
                        showCancel();
                    } else {
                        ((MeasureText) CURRENT_LINE).setState(302);
                        CURRENT_LINE.setEditable(false);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = false;
                        isTextEdit = false;
                        CURRENT_LINE = null;
                        if (inputActionListener != null){

                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {
                    if (inputActionListener != null) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();

                        // With isMouse the input always opens. Otherwise it opens only on a plain
                        // tap: not isMoreDown and tab not "down".
                        if (isMouse) {
                            inputActionListener.inputTextContent(value,size,color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else if (!isMoreDown && !"down".equals(tab)) {
                            inputActionListener.inputTextContent(value,size,color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        }
                    }
                }
            // 105: demolition mark
            } else if (CURRENT_LINE.getType() == 105){
                // A demolition mark stays Color.RED whether it is being edited or not; mEditColor
                // and mUnEditColor are never applied to it.
                if (mState == 301) {

                        ((MeasureChaiText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(Color.RED);
                        isEditable = true;
                        invalidate();
                        showCancel();
                } else if (mState == 304) {
                    ((MeasureChaiText) CURRENT_LINE).setState(304);
                    CURRENT_LINE.setEditable(true);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
               
                }  else if (mState == 302) {
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }

            // 103: arc line
            } else if (CURRENT_LINE.getType() == 103) {
                if (mState == 203) {
                    boolean isTouch = false;
                    // Same rule as for distance lines: a tap inside the first select region of any
                    // arc keeps edit mode.
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 103) {
                                Region region = (Region) lines.get(index).getSelectRegions().get(0);
                                if (region != null && region.contains((int)point.x, (int)point.y)) {
                                    isTouch = true;
                                    break;
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                        // Leaving an arc also hides the arc panel, not only the delete button.
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {
                    // The arc sends three values, each turned into "" when null or empty.
                    if (inputActionListener != null) {
                        String value = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String value1 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String value2 = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();

                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        if (TextUtils.isEmpty(value1) ) {
                            value1 = "";
                        }
                        if (TextUtils.isEmpty(value2) ) {
                            value2 = "";
                        }

                        inputActionListener.inputArcAction(value,value1,value2);
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                } else if (mState == 210) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                }
            // 107: voice mark
            } else if (CURRENT_LINE.getType() == 107) {
                // Same rule as for distance lines: a tap on any voice mark keeps edit mode.
                if (mState == 203) {
                    boolean isTouch = false;
                    if (lines != null && lines.size() > 0) {
                        for (int index = 0; index < lines.size(); index++) {
                            if (lines.get(index).getType() == 107) {
                                Region region = (Region) lines.get(index).getSelectRegions().get(0);
                                if (region != null && region.contains((int)point.x, (int)point.y)) {
                                    isTouch = true;
                                    break;
                                }
                            }
                        }
                        if (isTouch) {
                            return;
                        }

                    }

                    //退出编辑模式
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null){

                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    // showPalyVideo runs after CURRENT_LINE is cleared.
                    showPalyVideo();


                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            }
        } else {
            // Selecting an existing item takes priority over the current tool, except for distance
            // lines and arcs while a line is half drawn.
            IMeasureItem line = getSelectedMeasuredLine(point);
            if (line != null) {
                //进入编辑模式
                if (line.getType() == 101) {
                    // In 201 or 202 a line is being drawn. A tap on an existing line is ignored,
                    // so CURRENT_LINE keeps pointing at the unfinished line.
                    if (mState == 201 || mState == 202) {
                        return;
                    }
                    isEditable = true;
                    //进入编辑模式
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureLineBean) CURRENT_LINE).setState(203);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (line.getType() == 102){
                    isEditable = true;
                    //进入编辑模式
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);

                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (line.getType() == 104) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                    CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                    CURRENT_LINE.setEditable(true);

                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();

                } else if (line.getType() == 105) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);

                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }  else if (line.getType() == 103) {
                    if (mState == 201 || mState == 202) {
                        return;
                    }
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                    if (inputActionListener != null){

                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }  else if (line.getType() == 107) {
                    //进入编辑模式
                    isEditable = true;

                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    // voiceUrl is stored before showPalyVideo, which is given the mark's url.
                    mState = 205;
                    ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                    voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                    if (inputActionListener != null){
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                }
            } else if (mCurrentToolType == 101) {
                if (mState == 203) {
                    mState = 201;
                    // The line goes into lines on the first tap, before it has an end point, so it
                    // is drawn while still in progress.
                    CURRENT_LINE = new MeasureLineBean();
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    // The stamp is 17 digits, year down to milliseconds, and is the local time of
                    // this tap.
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                } else if (mState == 201) {
                    // A second tap closer to the start than minLineWidth removes the unfinished
                    // line and returns to 203, as if the first tap had not happened.
                    float distToStart = getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), point);
                    // too short: drop the line just started
                    if (distToStart < minLineWidth) {
                        mState = 203;
                        lines.remove(CURRENT_LINE);
                        CURRENT_LINE = null;
                        showCancel();
                        return;
                    }
                    // Both guide points start on the line itself, end on end and start on start,
                    // until the third tap moves them.
                    mState = 202;
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(
                        ((MeasureLineBean) CURRENT_LINE).getStartPoint());
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 202) {
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(point);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(
                            ((MeasureLineBean) CURRENT_LINE).getStartPoint(),
                            ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));
                    // For measureType 111 the line waits in 204 and the value input opens at once.
                    // For 112 the line is closed as a voice-marked line. For any other measureType
                    // the state stays 202.
                    if (measureType == 111) {
                        mState = 204;
                        if (inputActionListener != null) {
                            String value = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                            String lineName = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                            if (TextUtils.isEmpty(value) ) {
                                value = "";
                            }
                            inputActionListener.inputAction(value,lineName);
                        }
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                    } else if (measureType == 112)  {
                        ((MeasureLineBean)CURRENT_LINE).setState(205);
                        ((MeasureLineBean)CURRENT_LINE).setVoiceState(true);
                        ((MeasureLineBean)CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                        mVoiceNum++;
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                        // The line stays in lines as well, so voiceLines holds a second reference
                        // to it.
                        voiceLines.add(CURRENT_LINE);
                        invalidate();
                        if (mCurrentToolType == 104) {
                            mState = 302;
                        } else if (mCurrentToolType == 102) {
                            mState = 404;
                        } else if (mCurrentToolType == 105) {
                            mState = 302;
                        } else {
                            mState = 203;
                        }
                        CURRENT_LINE = null;
                        showCancel();

                    }
                }
            } else if (mCurrentToolType == 104) {
                // Text can only be placed when the state is 302. After placing it, the state is
                // 303 and the input opens straight away with empty text, font size 32 and the
                // default text color.
                if (mState == 302) {
                    isEditable = false;
                    mState = 303;
                    CURRENT_LINE = new MeasureText();
                    CURRENT_LINE.setColor(ContextCompat.getColor(mContext,R.color.cave_text_color1));
                    CURRENT_LINE.setFont_size(32);
                    CURRENT_LINE.setEditable(false);
                    float x = point.x;
                    float y = point.y;

                    // Example: MEASURE_TEXT_GUIDE_LENGTH 60 and a tap at y = 30 place the text at
                    // y = 100. Taps at or below the guide length keep their own y.
                    if(point.y-MEASURE_TEXT_GUIDE_LENGTH<0){
                        y=40f+MEASURE_TEXT_GUIDE_LENGTH;
                    }

                    ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(x,y));
                    ((MeasureText) CURRENT_LINE).setState(303);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    showCancel();

                    if (inputActionListener != null) {
                        String value = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(value) ) {
                            value = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();

                        inputActionListener.inputTextContent(value,size,color);
                    }
                }
            } else if (mCurrentToolType == 105) {
                // A demolition mark is placed with one tap while in 203. Its label goes through
                // updateValue, not the listener, so it is set even when no listener is attached.
                if (mState == 203) {
                    isEditable = false;
                    mState = 303;
                    CURRENT_LINE = new MeasureChaiText();
                    CURRENT_LINE.setColor(Color.RED);
                    CURRENT_LINE.setEditable(false);
                    float x = point.x;
                    float y = point.y;

                    // Same clamp as for text: a tap closer to the top than
                    // MEASURE_TEXT_GUIDE_LENGTH is moved to 40 + MEASURE_TEXT_GUIDE_LENGTH.
                    if(point.y-MEASURE_TEXT_GUIDE_LENGTH<0){
                        y=40f+MEASURE_TEXT_GUIDE_LENGTH;
                    }

                    ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(x,y));
                    ((MeasureChaiText) CURRENT_LINE).setState(303);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    showCancel();

                    updateValue("拆",true,false,false,"");
                }
            } else if (mCurrentToolType == 102) {
                // An angle is placed with one tap. The base is at the tap, the start is
                // angleLength above it and the end is angleLength to the right. It is not left
                // selected, and the tool returns to 101.
                if (mState == 404) {
                    mState = 404;
                    CURRENT_LINE = new MeasureAngle();
                    float sx = point.x;
                    float sy = point.y - angleLength;
                    float ex = point.x + angleLength;
                    float ey = point.y;
                    float bx = point.x;
                    float by = point.y;
                    // keep the angle inside the picture
                    if (sy< 0) {
                        sy = 0 + 5;
                        ey = angleLength + 5;
                        by = ey;
                    }
                    // Example: mPicWidth 1000, angleLength 100 and a tap at x = 950 give ex =
                    // 1050. End becomes x = 995, and base and start move to x = 895.
                    if (ex > mPicWidth) {
                        ex = mPicWidth - 5;
                        bx = ex - angleLength;
                        sx = bx;
                    }
                    ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(bx, by));
                    ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(sx, sy));
                    ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(ex, ey));
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 406) {
                    invalidate();
                }
            } else if (mCurrentToolType == 107) {
                // A voice mark is placed with one tap at the tap point. In any state the tool then
                // returns to 101 and 203.
                if (mState == 203) {
                    mState = 203;
                    CURRENT_LINE = new MeasureVoiceBean();
                    ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else  {
                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (mCurrentToolType == 103) {
                if (mState == 203) {
                    mState = 203;
                    CURRENT_LINE = new MeasureLineCircleBean();
                    // The arc is always 400 wide with its guide 200 above the middle of the span.
                    // Example: a tap at (300, 500) is not past 410, so it gives start (10, 500),
                    // end (410, 499) and guide (210, 300). A tap at (600, 500) gives start (200,
                    // 500), end (600, 499) and guide (400, 300).
                    if(point.x>410) {
                        ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(point.x - 400, point.y));
                        ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(point.x, point.y - 1));
                        ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(point.x - 200, point.y - 200));
                    } else {
                        ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, point.y));
                        ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, point.y - 1));
                        ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, point.y - 200));
                    }

                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);

                    invalidate();
                    CURRENT_LINE = null;
                    mCurrentToolType = 101;
                    mState = 203;
                } else if (mState == 205) {
                    invalidate();
                }
            } else if (mCurrentToolType == 106) {
                // The first tap puts all four points of the quick measure on the tap. It is added
                // to lines without an invalidate, so the screen changes only on the next tap.
                if (mState == 203) {
                    mState = 201;
                    CURRENT_LINE = new MeasureFastBean();
                    ((MeasureFastBean) CURRENT_LINE).setStartPoint(point);
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(point);
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(point);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(point);
                    CURRENT_LINE.setColor(mUnEditColor);
                    ((MeasureFastBean) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                } else if (mState == 201) {
                    mState = 202;
                    PointF start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    // Example: start (100, 200) and a tap at (400, 500) give end (400, 200) and
                    // guide end (100, 500). The end stays on the start's row and the guide end
                    // stays on the start's column, so the quick measure is one horizontal and one
                    // vertical leg.
                    PointF end = new PointF(point.x,start.y);
                    ((MeasureFastBean) CURRENT_LINE).setEndPoint(end);
                    ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(start);
                    start = new PointF(start.x,point.y);
                    ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(start);
                    ((MeasureFastBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    showRedraw();
                } else if (mState == 202) {
                    // replace the quick measure by its two distance lines
                    PointF start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    PointF end = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                    PointF middleStart = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                    PointF middleEnd = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                    lines.remove(CURRENT_LINE);
                    CURRENT_LINE = null;
                    isEditable = false;
                    CURRENT_LINE = new MeasureLineBean();
                    MeasureLineBean middleLine = new MeasureLineBean();
                    mCurrentToolType = 101;
                    mState = 208;
                    ((MeasureLineBean) CURRENT_LINE).setStartPoint(start);
                    ((MeasureLineBean) CURRENT_LINE).setEndPoint(end);
                    ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(start);
                    ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(end);
                    middleLine.setStartPoint(middleStart);
                    middleLine.setEndPoint(middleEnd);
                    middleLine.setGuidPoint2Start(middleStart);
                    middleLine.setGuidePoint2End(middleEnd);
                    CURRENT_LINE.setColor(mUnEditColor);
                    middleLine.setColor(mUnEditColor);
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    middleLine.setState(mState);
                    CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(CURRENT_LINE);
                    // The stamp has millisecond resolution, so these two lines, made one after the
                    // other, may get the same value.
                    middleLine.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                    lines.add(middleLine);
                    invalidate();
                    mState = 203;
                    CURRENT_LINE = null;
                    showCancel();
                    showRedraw();
                }
            }
        }
    }

}
