package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A FrameLayout that keeps measure items in lines and handles each touch as a state machine. It is
 * driven by the edited item's type, mState and mCurrentToolType.
 */
public class MeasureViewNoBoard extends FrameLayout {

    /**
     * selecting color.
     */
    public static int mEditColor;

    /**
     * unselected color.
     */
    public static int mUnEditColor;

    /**
     * Used to push new text down when the tap is too close to the top.
     */
    private int MEASURE_TEXT_GUIDE_LENGTH;

    /**
     * Lines whose second tap is closer to the start than this are dropped.
     */
    private float minLineWidth;

    private Context mContext;


    private String tab;

    private InputActionListener inputActionListener;

    // All measure items drawn on the view.
    private List<IMeasureItem> lines = new ArrayList<>();

    /**
     * Lines marked as voice notes; each is also kept in lines.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    /**
     * Next number given to a voice-marked line; it only grows.
     */
    private int mVoiceNum;

    // The item that is currently drawn or edited.
    private IMeasureItem CURRENT_LINE;

    /**
     * Right edge used to clamp a new angle.
     */
    private float mPicWidth;

    /**
     * Length of each arm of a new angle.
     */
    private float angleLength;

    /**
     * When true, CURRENT_LINE must be non-null, since startDraw reads its type without a check.
     */
    private boolean isEditable;
    private boolean isTextEdit;

    private boolean isMove;
    private boolean isMoreDown;
    private boolean isMouse;

    /**
     * Read and reset by the second tap of a line.
     */
    private boolean isCancle;
    boolean isAudioBlue;
    private int mState;              //当前图形的状态
    private int mCurrentToolType;    //当前工具类型
    private int imgAdd;
    private String imgPath;
    private String voiceUrl;
    /**
     * 111 asks for a value when a line ends; 112 marks the line as a voice note.
     */
    public int measureType;
    private boolean isShowBoard;
    /**
     * 0 creates three corners, 1 creates four; other values set no corners.
     */
    private int polygonType;

    /**
     * Callbacks to the host; text values are passed as "" rather than null.
     */
    public interface InputActionListener {
        void inputAction(String value, String lineName);

        void inputAngleValue(String value);

        void inputArcAction(String value, String valueH, String valueR);

        void inputTextContent(String text, int fontSize, int color);

        void showArc(boolean show);

        void showCancel(boolean show);

        void showDelete(boolean show);

        void showRedraw(boolean show);

        void showStartVideo(boolean show, String url);

        void updateValue(String value1, String value2, String value3);

        void updateValue(String value, boolean isSure, boolean isWidth, boolean isHeight, String type);
    }


    /**
     * Draw the graph when touching it
     * 接触到图形的时候绘制图形
     *
     * @param pointF The position that user touched 用户接触到的位置
     */
    private void startDraw(final PointF pointF) {
        // There are two top-level paths. When isEditable is true, the touch acts on CURRENT_LINE
        // according to its type and mState. Otherwise it selects the item under the touch, or runs
        // the current tool when there is none.
        clearResumeFlagLine();
        if (isEditable) {
            // mState is recomputed from where the touch falls on CURRENT_LINE, so the branches
            // below act on this hit rather than on the state left by the last touch. isEditable
            // being true requires CURRENT_LINE to be non-null, because its type is read without a
            // check.
            mState = getEditState(pointF, CURRENT_LINE);

            // 直线
            if (CURRENT_LINE.getType() == 101) {
                if (mState == 203) {// 选中模式下选中
                    boolean isSelect = true;

                    // A touch inside the selection region of any line of this type returns early
                    // and keeps the selection, even when that line is not CURRENT_LINE. With an
                    // empty list the loop is skipped and the line is deselected.
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 101) {
                                // 判断触点在不在编辑状态的空间内
                                if (lines != null && lines.get(i) != null && lines.get(i).getSelectRegions() != null) {
                                    // Only the first select region of each item is tested.
                                    // Region.contains takes ints, so the touch is truncated:
                                    // (12.9, 40.6) is tested as (12, 40).
                                    Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                    if (region != null) {
                                        if (region.contains((int)pointF.x,(int) pointF.y)) {
                                            isSelect = false;
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                        // the touch is inside a line's selection region: keep the current selection
                        if (!isSelect) {
                            return;
                        }
                    }


                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    // The item leaves edit mode and CURRENT_LINE is cleared. The next touch
                    // therefore goes through the non-editing path and can pick or create another
                    // item.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    // States 206 and 207 are stored on the line, and the line stays in edit mode.
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 208) {
                    // Null or empty values reach the listener as "", never as null. After this
                    // branch CURRENT_LINE stays set while isEditable is false, so the next touch
                    // goes through the non-editing path.
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }

                        inputActionListener.inputAction(measureValue, line_name);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                    return;
                }
            } else if (CURRENT_LINE.getType() == 102) {
                // Deselecting an angle also resets the tool to 101 and mState to 203. The angle
                // branches don't return, so the method goes on to clear isAudioBlue.
                if (mState == 404) {// 选中模式下选中
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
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
                } else if (mState == 402) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 401) {
                    ((MeasureAngle) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 405) {
                    // As for lines, an empty value is sent as "". The angle leaves edit mode while
                    // CURRENT_LINE stays set.
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }

                        inputActionListener.inputAngleValue(measureValue);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 104) {
                if (mState == 301) {
                    // With isMouse the text stays in edit mode and no input is asked for.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(301);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else {
                        // A "down" tab puts the text into edit mode and sets isTextEdit, which a
                        // later touch in state 302 reads.
                        if ("down".equals(tab) || isMouse) {
                            ((MeasureText) CURRENT_LINE).setState(301);
                            CURRENT_LINE.setEditable(true);
                            CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                            CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                            isEditable = true;
                            isTextEdit = true;
                            invalidate();
                            showCancel();
                        } else {
                            if (null != inputActionListener) {
                                String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                                if (TextUtils.isEmpty(measureText)) {
                                    measureText = "";
                                }
                                int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                                int color = ((MeasureText) CURRENT_LINE).getColor();
                                // The text prompt opens only when isMoreDown is not set and the
                                // tab is not "down". Otherwise the touch changes nothing.
                                if (!isMoreDown && !"down".equals(tab)) {
                                    inputActionListener.inputTextContent(measureText, font_size, color);
                                    ((MeasureText) CURRENT_LINE).setState(303);
                                    CURRENT_LINE.setEditable(false);
                                    isEditable = false;
                                    invalidate();
                                    showCancel();
                                }
                            }
                        }
                    }
                } else if (mState == 302) {
                    // A touch in state 302 that follows text editing without a move opens the text
                    // prompt. Any other touch in this state deselects the text and resets the tool
                    // to 101.
                    if (isTextEdit && !isMove) {
                        String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(measureText)) {
                            measureText = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(measureText, font_size, color);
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
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {
                    if (null != inputActionListener) {
                        String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(measureText)) {
                            measureText = "";
                        }
                        int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        // With isMouse the prompt always opens. Otherwise the same isMoreDown and
                        // tab rules as in state 301 apply.
                        if (isMouse) {
                            inputActionListener.inputTextContent(measureText, font_size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else {
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(measureText, font_size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }
                    }
                }
            } else if (CURRENT_LINE.getType() == 105) {
                if (mState == 301) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
                    // Type 105 items always use Color.RED, both in and out of edit mode.
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
                } else if (mState == 304) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = true;
                    invalidate();
                    showCancel();
                } else if (mState == 302) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(Color.RED);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (CURRENT_LINE.getType() == 103) {
                // 选中模式下
                if (mState == 203) {
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 103) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }


                    ((MeasureLineCircleBean) CURRENT_LINE).setState(211);
                    // Deselecting an arc stores state 211 and also hides the arc controls through
                    // showArc(false).
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 208) {
                    // The arc prompt receives three values, each sent as "" when empty.
                    if (null != inputActionListener) {
                        String measureValue = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String measureValueH = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String measureValueR = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                        if (TextUtils.isEmpty(measureValue)) {
                            measureValue = "";
                        }
                        if (TextUtils.isEmpty(measureValueH)) {
                            measureValueH = "";
                        }
                        if (TextUtils.isEmpty(measureValueR)) {
                            measureValueR = "";
                        }

                        inputActionListener.inputArcAction(measureValue, measureValueH, measureValueR);
                    }
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                    return;
                } else if (mState == 210) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                    return;
                }
            } else if (CURRENT_LINE.getType() == 107) {
                if (mState == 203) {// 选中模式下选中
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 107) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    // Any other state on a voice item takes it out of edit mode through
                    // cancelLine().
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 91) {
                // 选中模式下判断
                if (mState == 203) {
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 91) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureImageBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    // State 209 is what selection sets further down. Only an item still in 209
                    // takes the new mState and stays editable. Any other item state takes the item
                    // out of edit mode through cancelLine().
                    if (((MeasureImageBean) CURRENT_LINE).getState() == 209) {
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 206 || mState == 211 || mState == 207 || mState == 212 || mState == 208) {
                            ((MeasureImageBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        } else {
                            ((MeasureImageBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        }
                    }
                }

            } else if (CURRENT_LINE.getType() == 90) {
                // 选中模式下判断
                if (mState == 203) {
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 90) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasureIrregBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    // Same rule as for images: only an item still in state 209 stays editable.
                    if (((MeasureIrregBean) CURRENT_LINE).getState() == 209) {
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 206 || mState == 211 || mState == 207 || mState == 212 || mState == 208) {
                            ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        } else {
                            ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        }
                    }
                }

            } else if (CURRENT_LINE.getType() == 92) {
                // 选中模式下判断
                if (mState == 203) {
                    boolean isSelect = true;
                    if (lines != null && lines.size() > 0) {
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 92) {
                                // 判断触点在不在编辑状态的空间内
                                Region region = (Region) lines.get(i).getSelectRegions().get(0);
                                if (region != null) {
                                    if (region.contains((int)pointF.x,(int) pointF.y)) {
                                        isSelect = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isSelect) {
                            return;
                        }
                    }
                    ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();

                    if (mCurrentToolType == 101)
                        mState = 203;
                    return;
                } else {
                    // Same rule as for images: only a polygon still in state 209 stays editable.
                    // Any other state ends editing through cancelLine().
                    if (((MeasurePolygonBean) CURRENT_LINE).getState() == 209) {
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        isEditable = true;
                    } else {
                        if (mState == 208 || mState == 204 || mState == 205 || mState == 206 || mState == 207) {
                            ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        } else {
                            ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                            CURRENT_LINE.setEditable(false);
                            CURRENT_LINE.setColor(mUnEditColor);
                            isEditable = false;
                            invalidate();
                            cancelLine();
                        }
                    }
                }

            }

        } else {

            //判断点击的是不是直线或者测量形状的类型
            IMeasureItem line = getSelectedMeasuredLine(pointF);
            // While isAudioBlue is set, an item under the touch is ignored. The touch then runs
            // the current tool instead of selecting that item.
            if (line != null && !isAudioBlue) {
                if (line.getType() == 92) {
                    isEditable = true;
                    CURRENT_LINE = line;
                    CURRENT_LINE.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;
                    ((MeasurePolygonBean) CURRENT_LINE).setState(209);
                    if (null != inputActionListener) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else {
                    if (line.getType() == 101) {
                        // While a line is half drawn (state 201 or 202), a touch on an existing
                        // line is swallowed. Nothing is selected and the drawing step below does
                        // not run either.
                        if (mState != 201 && mState != 202) {
                            isEditable = true;
                            CURRENT_LINE = line;
                            CURRENT_LINE.setColor(mEditColor);
                            CURRENT_LINE.setEditable(true);
                            ((MeasureLineBean) CURRENT_LINE).setState(203);

                            if (null != inputActionListener) {
                                inputActionListener.showDelete(true);
                            }
                            invalidate();
                            showCancel();
                        }
                        return;
                    } else if (line.getType() == 102) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureAngle) CURRENT_LINE).setState(404);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                        return;
                    } else if (line.getType() == 104) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        // Text keeps its own color and font size when selected instead of
                        // switching to mEditColor.
                        CURRENT_LINE.setColor(line.getColor());
                        CURRENT_LINE.setFont_size(line.getFont_size());
                        CURRENT_LINE.setEditable(true);
                        ((MeasureText) CURRENT_LINE).setState(302);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 105) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureChaiText) CURRENT_LINE).setState(302);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 103) {
                        // Same rule as for lines: an arc is not selected while a line is half
                        // drawn, and the touch returns.
                        if (mState != 201 && mState != 202) {
                            isEditable = true;
                            CURRENT_LINE = line;
                            CURRENT_LINE.setColor(mEditColor);
                            CURRENT_LINE.setEditable(true);
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                            if (null != inputActionListener) {
                                inputActionListener.showDelete(true);
                            }
                            invalidate();
                            showCancel();
                        }
                        return;
                    } else if (line.getType() == 107) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 205;
                        ((MeasureVoiceBean) CURRENT_LINE).setState(205);
                        // A voice item is selected in state 205. voiceUrl is read before
                        // showPalyVideo() runs.
                        voiceUrl = ((MeasureVoiceBean) CURRENT_LINE).getUrl();
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                        showPalyVideo();
                    } else if (line.getType() == 91) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 209;
                        ((MeasureImageBean) CURRENT_LINE).setState(209);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    } else if (line.getType() == 90) {
                        isEditable = true;
                        CURRENT_LINE = line;
                        CURRENT_LINE.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        mState = 209;
                        ((MeasureIrregBean) CURRENT_LINE).setState(209);
                        if (null != inputActionListener) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                }
            } else {
                // 首先判断按钮能否点击
                if (mCurrentToolType == 92) {
                    if (mState == 203) {
                        CURRENT_LINE = new MeasurePolygonBean();
                        ((MeasurePolygonBean) CURRENT_LINE).setPolygonType(polygonType);
                        ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);
                        // Type 0 gets three corners 80 px from the touch, and type 1 gets a 160 px
                        // square. For a touch at (200, 300), type 0 gives (120, 220), (280, 380),
                        // (280, 220), and type 1 gives (120, 220), (280, 220), (280, 380), (120,
                        // 380). Any other type gets only setPointAll.
                        if (polygonType == 0) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x + 80, pointF.y - 80));
                        } else if (polygonType == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF2(new PointF(pointF.x + 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF3(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE).setPointF4(new PointF(pointF.x - 80, pointF.y + 80));

                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        // The timestamp is 17 digits with millisecond resolution. Items created
                        // within the same millisecond get the same string.
                        String time = sdf.format(new Date());

                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();

                        CURRENT_LINE = null;
                        // After one polygon is placed, the tool falls back to 101 while mState
                        // stays 203.
                        mCurrentToolType = 101;
                    } else {
                        // A polygon is placed only from state 203. Any other state drops back to
                        // the line tool without placing one.
                        invalidate();

                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 101) {
                    if (mState == 203) {
                        // On the first tap the new line is stored in state 201 and added to lines
                        // at once, so it is drawn while the end point is awaited. The dash style
                        // comes from the "IS_LINE_TYPE" preference, default false.
                        mState = 201;
                        CURRENT_LINE = new MeasureLineBean();
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) CURRENT_LINE).setDash(SPUtils.getInstance().getBoolean("IS_LINE_TYPE", false));
                        ((MeasureLineBean) CURRENT_LINE).setShowBoard(isShowBoard);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                    } else if (mState == 201) {
                        // drop lines that are too short, or a cancelled one
                        if (getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pointF) < minLineWidth || isCancle) {
                            // For example, a start of (100, 100) and a tap at (103, 104) are 5 px
                            // apart; with minLineWidth 10 the line is removed. isCancle is
                            // consumed here and reset to false.
                            mState = 203;
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            showCancel();
                            isCancle = false;
                            return;
                        }

                        // With the board shown and isMouse, the second tap finishes the line in
                        // state 205, with the guide points on the line itself. Otherwise the line
                        // waits in state 202 for a third tap.
                        if (isShowBoard && isMouse) {
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            //还原所有按钮的状态
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }

                            CURRENT_LINE = null;
                            invalidate();

                            showCancel();
                        } else {
                            mState = 202;
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(mState);
                            invalidate();
                            showCancel();
                        }
                    } else if (mState == 202) {
                        // The third tap sets where the guide ends. The guide start is then derived
                        // from the line's start, its end and this point.
                        PointF endPoint2 = pointF;
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint2);
                        PointF startPoint = ((MeasureLineBean) CURRENT_LINE).getStartPoint();
                        PointF endPoint = ((MeasureLineBean) CURRENT_LINE).getEndPoint();
                        PointF guideEndPoint = ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End();
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(startPoint, endPoint, guideEndPoint));
                        // With the board shown, the derived guide is overwritten by the line's own
                        // points and the line is finished in state 205.
                        if (isShowBoard) {
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            //还原所有按钮的状态
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }
                            CURRENT_LINE = null;
                        } else {
                            // measureType decides how the third tap ends. 111 asks for a value and
                            // keeps the line in state 204, and 112 marks it as a voice note. Any
                            // other value leaves the line in state 202 with CURRENT_LINE still
                            // set.
                            if (measureType == 111) {//尺寸
                                mState = 204;
                                if (null != inputActionListener) {
                                    String measureValue = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                    String line_name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                    if (TextUtils.isEmpty(measureValue)) {
                                        measureValue = "";
                                    }

                                    inputActionListener.inputAction(measureValue, line_name);
                                }
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);
                                invalidate();
                                showCancel();
                            } else if (measureType == 112) { //语音备注
                                ((MeasureLineBean) CURRENT_LINE).setState(205);
                                ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                // Each voice-marked line takes the current mVoiceNum before the
                                // counter moves on, so numbers don't repeat unless mVoiceNum is
                                // reset.
                                mVoiceNum++;
                                //获取时间
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                String time = sdf.format(new Date());
                                CURRENT_LINE.setTime(time);
                                // The line is added to voiceLines as well and stays in lines too.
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

                    }
                } else if (mCurrentToolType == 104) {
                    if (mState == 302) {
                        // New text starts out of edit mode in state 303, using the color resource
                        // and font size 32.
                        isEditable = false;
                        mState = 303;
                        CURRENT_LINE = new MeasureText();
                        CURRENT_LINE.setColor(ContextCompat.getColor(mContext, R.color.cave_text_color1));
                        CURRENT_LINE.setFont_size(32);
                        // The middle point's y is moved down when the tap lies closer to the top
                        // than MEASURE_TEXT_GUIDE_LENGTH. With a length of 30, a tap at y 20 gives
                        // y 70 (40 + 30), and a tap at y 100 stays at 100.
                        CURRENT_LINE.setEditable(false);
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x, pointF.y - MEASURE_TEXT_GUIDE_LENGTH < 0 ? 40 + MEASURE_TEXT_GUIDE_LENGTH : pointF.y));
                        ((MeasureText) CURRENT_LINE).setState(303);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        // The text prompt is skipped when the "IS_BLUE_TOOCH" preference is true.
                        if (null != inputActionListener && !SPUtils.getInstance().getBoolean("IS_BLUE_TOOCH")) {
                            String measureText = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(measureText)) {
                                measureText = "";
                            }
                            int font_size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(measureText, font_size, color);
                        }

                    }
                } else if (mCurrentToolType == 105) {
                    if (mState == 203) {
                        // This tool acts only in state 203. It leaves mState at 303 and does not
                        // reset the tool type.
                        isEditable = false;
                        mState = 303;
                        CURRENT_LINE = new MeasureChaiText();
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(false);
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(pointF.x, pointF.y - MEASURE_TEXT_GUIDE_LENGTH < 0 ? 40 + MEASURE_TEXT_GUIDE_LENGTH : pointF.y));
                        ((MeasureChaiText) CURRENT_LINE).setState(303);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        updateValue("拆", true, false, false, "");
                    }

                } else if (mCurrentToolType == 102) {
                    if (mState == 404) {

                        mState = 404;

                        CURRENT_LINE = new MeasureAngle();
                        // The arms are angleLength long, one going up from the touch and one going
                        // right. Clamping shifts the whole angle, and both clamps can apply to one
                        // touch.
                        PointF basePoint = new PointF(pointF.x, pointF.y);
                        PointF startPoint = new PointF(pointF.x, pointF.y - angleLength);
                        PointF endPoint = new PointF(pointF.x + angleLength, pointF.y);

                        //超出边界之后的处理
                        if (startPoint.y < 0) {
                            // With angleLength 100 and a touch at (50, 40), the start would be at
                            // y -60. It moves to (50, 5), and the base and end move to y 105.
                            startPoint = new PointF(startPoint.x, 5);
                            endPoint = new PointF(endPoint.x, angleLength + 5);
                            basePoint = new PointF(basePoint.x, angleLength + 5);
                        }

                        if (endPoint.x > mPicWidth) {
                            // With mPicWidth 500, angleLength 100 and a touch at (450, 200), the
                            // end moves to (495, 200), the start to (395, 100) and the base to
                            // (395, 200).
                            endPoint = new PointF(mPicWidth - 5, endPoint.y);
                            startPoint = new PointF(mPicWidth - 5 - angleLength, startPoint.y);
                            basePoint = new PointF(mPicWidth - 5 - angleLength, basePoint.y);
                        }
                        ((MeasureAngle) CURRENT_LINE).setBasePoint(basePoint);
                        ((MeasureAngle) CURRENT_LINE).setStartPoint(startPoint);
                        ((MeasureAngle) CURRENT_LINE).setEndPoint(endPoint);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        // After one angle is placed, the tool goes back to 101 with state 203.
                        mState = 203;

                    } else if (mState == 406) {
                        // In state 406 the angle tool only redraws.
                        invalidate();
                    }

                } else if (mCurrentToolType == 107) {
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureVoiceBean();
                        ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        // A voice marker is placed once, and then the tool goes back to 101.
                        mCurrentToolType = 101;
                        mState = 203;
                    } else {
                        invalidate();

                        CURRENT_LINE = null;

                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 91) {
                    // The image tool places an image only in state 200; other states drop back to
                    // the line tool. The corners are 55 px from the touch, so a touch at (200,
                    // 200) gives (145, 145), (255, 145), (255, 255), (145, 255).
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureImageBean();
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55, pointF.y - 55));//左上
                        ((MeasureImageBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55, pointF.y - 55));//右上
                        ((MeasureImageBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55, pointF.y + 55));//右下
                        ((MeasureImageBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55, pointF.y + 55));//左下
                        ((MeasureImageBean) CURRENT_LINE).setColor(mUnEditColor);

                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureImageBean) CURRENT_LINE).setImgName(String.valueOf(imgAdd).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        ((MeasureImageBean) CURRENT_LINE).setImgAdd(imgAdd);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                } else if (mCurrentToolType == 90) {
                    // Same placement as images, only in state 200, with imgPath stored on the
                    // item.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureIrregBean();
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);

                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(new PointF(pointF.x - 55, pointF.y - 55));//左上
                        ((MeasureIrregBean) CURRENT_LINE).setEndTop(new PointF(pointF.x + 55, pointF.y - 55));//右上
                        ((MeasureIrregBean) CURRENT_LINE).setEndBot(new PointF(pointF.x + 55, pointF.y + 55));//右下
                        ((MeasureIrregBean) CURRENT_LINE).setStartBot(new PointF(pointF.x - 55, pointF.y + 55));//左下
                        ((MeasureIrregBean) CURRENT_LINE).setColor(mUnEditColor);

                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureIrregBean) CURRENT_LINE).setImgPath(String.valueOf(imgPath).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        ((MeasureIrregBean) CURRENT_LINE).setImgPath(imgPath);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    }
                }
                else if (mCurrentToolType == 103) {
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureLineCircleBean();
                        // The arc spans 400 px ending at the tap, or runs from x 10 to 410 when
                        // the tap is at x 410 or less. The end is one pixel above the start, and
                        // the guide point is 200 px above the middle. A tap at (500, 300) gives
                        // start (100, 300), end (500, 299) and guide (300, 100). A tap at (300,
                        // 300) gives (10, 300), (410, 299) and (210, 100).
                        if (pointF.x > 410) {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(pointF.x - 400, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(pointF.x, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(pointF.x - 200, pointF.y - 200));
                        } else {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, pointF.y - 200));
                        }

                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;
                        mCurrentToolType = 101;
                        mState = 203;
                    } else if (mState == 205) {
                        invalidate();
                    }
                    // Every tool-103 touch returns here.
                    return;

                }
                else if (mCurrentToolType == 106) {
                    if (mState == 203) {
                        // On the first tap all four points sit at the tap, in state 201. The item
                        // is added to lines without invalidate().
                        mState = 201;
                        CURRENT_LINE = new MeasureFastBean();


                        ((MeasureFastBean) CURRENT_LINE).setStartPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(pointF);

                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(pointF);


                        CURRENT_LINE.setColor(mUnEditColor);

                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                    } else if (mState == 201) {
                        mState = 202;
                        PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();

                        // On the second tap the end point takes the tap's x at the start's height,
                        // and the guide end takes the start's x at the tap's height. With a start
                        // of (100, 100) and a tap at (300, 250), the end is (300, 100) and the
                        // guide end is (100, 250).
                        PointF endPoint2 = new PointF(pointF.x, startPoint.y);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(endPoint2);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(startPoint);

                        endPoint2 = new PointF(startPoint.x, pointF.y);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(endPoint2);

                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        showRedraw();
                    } else if (mState == 202) {
                        // The third tap's position is not used. The fast item is replaced by two
                        // lines that share the start: one to the end point and one to the guide
                        // end. Both are stored in state 208, after which mState becomes 203 and
                        // the tool 101.
                        PointF startPoint = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF endPoint = ((MeasureFastBean) CURRENT_LINE).getEndPoint();
                        PointF guidePoint2start = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF guidePoint2End = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                        // replace the fast item with two plain lines
                        lines.remove(CURRENT_LINE);

                        CURRENT_LINE = null;
                        isEditable = false;
                        CURRENT_LINE = new MeasureLineBean();

                        MeasureLineBean line2 = new MeasureLineBean();
                        mCurrentToolType = 101;
                        mState = 208;
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(startPoint);
                        ((MeasureLineBean) CURRENT_LINE).setEndPoint(endPoint);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(startPoint);
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(endPoint);

                        line2.setStartPoint(guidePoint2start);
                        line2.setEndPoint(guidePoint2End);
                        line2.setGuidPoint2Start(guidePoint2start);
                        line2.setGuidePoint2End(guidePoint2End);
                        CURRENT_LINE.setColor(mUnEditColor);
                        line2.setColor(mUnEditColor);

                        //再赋予属性
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        line2.setState(mState);
                        //获取时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time = sdf.format(new Date());
                        CURRENT_LINE.setTime(time);
                        lines.add(CURRENT_LINE);
                        //获取时间
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        String time2 = sdf2.format(new Date());
                        line2.setTime(time2);
                        lines.add(line2);

                        invalidate();

                        mState = 203;
                        CURRENT_LINE = null;
                        showCancel();
                        showRedraw();

                    }
                    // Every tool-106 touch returns here.
                    return;
                }
            }
        }
        // Only touches that reach the end of the method clear isAudioBlue. Every tool-103 and
        // tool-106 touch returns before this and leaves the flag as it was, as do the selection of
        // a line, angle or arc item and the edit branches that return early.
        isAudioBlue = false;
    }
}
