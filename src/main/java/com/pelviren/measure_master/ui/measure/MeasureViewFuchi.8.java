package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SPUtils;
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
 * Measurement canvas. Taps create items into lines and move them through numeric states. The state
 * comment above startDraw lists what those states mean.
 */
public class MeasureViewFuchi extends FrameLayout {

    /**
     * The two colors are static, so every instance of this view shares one pair.
     */
    public static int mEditColor;
    public static int mUnEditColor;

    private int polygonType;

    private int mState;

    private Context mContext;
    /**
     * Every placed item, in placement order. The region loops below stop at the first item whose
     * region contains the tap.
     */
    private List<IMeasureItem> lines = new ArrayList<IMeasureItem>();
    /**
     * Voice-marked lines; each of them is also in lines.
     */
    private List<IMeasureItem> voiceLines = new ArrayList<IMeasureItem>();
    private int mCurrentToolType;
    /**
     * The item being drawn or edited, or null when there is none.
     */
    private IMeasureItem CURRENT_LINE;
    //判断是否处于编辑状态
    private boolean isEditable;
    /**
     * Used to keep new text far enough below the top edge for its guide.
     */
    private int MEASURE_TEXT_GUIDE_LENGTH;
    private float minLineWidth;

    public int measureType;
    private int imgAdd;
    private String imgPath;
    private float angleLength;
    private float mPicWidth;
    private int mVoiceNum;
    private boolean isMouse;
    private boolean isMoreDown;
    private String tab;
    private String voiceUrl;
    boolean isAudioBlue;
    private boolean isTextEdit;
    private boolean isCancle;
    private boolean isShowBoard;


    public interface InputActionListener {
        void inputAction(String text, String name);

        void inputArcAction(String text, String textH, String textR);

        void inputAngleValue(String text);

        void inputTextContent(String content, int size, int color);

        void showCancel(boolean show);

        void showRedraw(boolean show);

        void showDelete(boolean show);

        void showArc(boolean show);

        void showStartVideo(boolean show, String url);

        void updateValue(String value1, String value2, String value3);

        void updateValue(String value, boolean isAdd, boolean isSub, boolean isSure, String tag);

    }

    private InputActionListener inputActionListener;

    private boolean isMove;



    // 状态码：200 初始，201/202 画点1/点2，203 未选中，205 显示数值，208 输入数值，
    // 301/302/303 文字，401~406 测角，209 选中编辑
    private void startDraw(PointF pointF) {
        // Handles one tap. If an item is being edited, the tap is judged against that item.
        // Otherwise the tap selects a hit item, or failing that feeds the active drawing tool.
        // Each tool moves its item on by one state per tap.
        clearResumeFlagLine();
        if (isEditable) {// 编辑状态
            // Every edit branch below acts on this computed state, so CURRENT_LINE must be
            // non-null whenever isEditable is true.
            mState = getEditState(pointF, CURRENT_LINE);
            if (CURRENT_LINE.getType() == 101) {// 直线编辑状态
                // A tap outside the edited line ends editing. A tap inside the first select region
                // of any line returns early and keeps the current line selected.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 101) {// 线的绘画
                                if (lines != null && lines.get(i) != null && lines.get(i).getSelectRegions() != null) {
                                    Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                    if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                        isChangeState = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                    }

                    // On release the line keeps its geometry in 205, goes back to the unedited
                    // color, and the delete control is hidden.
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    // mState returns to 203 only while the line tool is active, so other tools
                    // keep their own state.
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (mState == 206) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {// 文字
                    // Value entry gets the line's current value, or an empty string, plus its
                    // name. Editing then ends at once, but CURRENT_LINE stays set.
                    if (inputActionListener != null) {
                        String text = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                        String name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        inputActionListener.inputAction(text, name);
                    }
                    ((MeasureLineBean) CURRENT_LINE).setState(205);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 102) {// 测角
                // 404 ends angle editing. The angle settles in 406, and the view returns to the
                // line tool at 203.
                if (mState == 404) {
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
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
                    // 405 opens angle value entry with the current value, then settles the angle
                    // in 406 while CURRENT_LINE stays set.
                    if (inputActionListener != null) {
                        String text = ((MeasureAngle) CURRENT_LINE).getMeasureValue();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        inputActionListener.inputAngleValue(text);
                    }
                    ((MeasureAngle) CURRENT_LINE).setState(406);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    invalidate();
                    showCancel();
                }
            } else if (CURRENT_LINE.getType() == 104) {// 文字状态下
                if (mState == 301) {// 非编辑状态下
                    // With a mouse, 301 keeps the text editable without opening entry.
                    if (isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        invalidate();
                        showCancel();
                    } else if ("down".equals(tab) || isMouse) {
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        // A tab of "down" also sets isTextEdit, so a later 302 tap opens entry
                        // instead of releasing the text.
                        CURRENT_LINE.setEditable(true);
                        CURRENT_LINE.setColor(CURRENT_LINE.getColor());
                        CURRENT_LINE.setFont_size(CURRENT_LINE.getFont_size());
                        isEditable = true;
                        isTextEdit = true;
                        invalidate();
                        showCancel();
                    } else {
                        if (inputActionListener != null) {
                            String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text))
                                text = "";
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            // Entry opens only for a single touch whose tab is not "down"; any
                            // other tap leaves the text unchanged.
                            if (!isMoreDown && !"down".equals(tab)) {
                                inputActionListener.inputTextContent(text, size, color);
                                ((MeasureText) CURRENT_LINE).setState(303);
                                CURRENT_LINE.setEditable(false);
                                isEditable = false;
                                invalidate();
                                showCancel();
                            }
                        }

                    }

                } else if (mState == 302) {// 编辑状态下
                    // A 302 tap opens entry only when isTextEdit is set and the text was not
                    // moved. Otherwise the text is released, delete is hidden, and the line tool
                    // is restored at 203.
                    if (isTextEdit && !isMove) {
                        String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        inputActionListener.inputTextContent(text, size, color);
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
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(false);
                        }
                        invalidate();
                        showCancel();
                        mCurrentToolType = 101;
                        mState = 203;
                    }

                } else if (mState == 303) {// 文字正常状态，再次点中
                    if (inputActionListener != null) {
                        String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        int size = ((MeasureText) CURRENT_LINE).getFont_size();
                        int color = ((MeasureText) CURRENT_LINE).getColor();
                        // Tapping settled text (303) again reopens entry with a mouse, or for a
                        // single touch whose tab is not "down". Other taps leave it as it is.
                        if (isMouse) {
                            inputActionListener.inputTextContent(text, size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        } else if (!isMoreDown && !"down".equals(tab)) {
                            inputActionListener.inputTextContent(text, size, color);
                            ((MeasureText) CURRENT_LINE).setState(303);
                            CURRENT_LINE.setEditable(false);
                            isEditable = false;
                            invalidate();
                            showCancel();
                        }
                    }
                }
            } else if (CURRENT_LINE.getType() == 105) {// 拆文字
                // Split text stays red whether or not it is being edited. 301 and 304 keep it
                // editable; 302 releases it and restores the line tool at 203.
                if (mState == 301) {
                    ((MeasureChaiText) CURRENT_LINE).setState(mState);
                    CURRENT_LINE.setEditable(true);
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
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    mCurrentToolType = 101;
                    mState = 203;
                }
            } else if (CURRENT_LINE.getType() == 103) {// 圈
                // Circles follow the same rule as lines: a tap inside any circle's first region
                // keeps the current one selected, and a tap elsewhere releases it into 211.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 103) {// 圈里面的画
                                Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureLineCircleBean) CURRENT_LINE).setState(211);// 画点结束调整大小方向
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(211);// 画点结束调整大小方向
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                        // The arc control is hidden together with delete when a circle is
                        // released.
                        inputActionListener.showArc(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (mState == 206) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 207) {
                    ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                    invalidate();
                    showCancel();
                } else if (mState == 208) {// 圈编辑文字
                    // Circle entry passes three values, each replaced by an empty string when
                    // missing. The circle then settles in 205.
                    if (inputActionListener != null) {
                        String text = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValue();
                        String textH = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueH();
                        String textR = ((MeasureLineCircleBean) CURRENT_LINE).getMeasureValueR();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        if (TextUtils.isEmpty(textH)) {
                            textH = "";
                        }
                        if (TextUtils.isEmpty(textR)) {
                            textR = "";
                        }
                        inputActionListener.inputArcAction(text, textH, textR);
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
            } else if (CURRENT_LINE.getType() == 107) {// 语音
                // Only a tap outside every voice item's first region releases the item normally.
                // Any other computed state releases it through cancelLine.
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 107) {
                                Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    // Playback controls are refreshed only after CURRENT_LINE has been cleared.
                    showPalyVideo();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else {
                    ((MeasureVoiceBean) CURRENT_LINE).setState(203);
                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    cancelLine();
                }
            } else if (CURRENT_LINE.getType() == 91) {// PIC
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 91) {// PIC里面的画
                                Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureImageBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureImageBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasureImageBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    // The first edit tap after selection is recognised by the bean still holding
                    // 209 from the selection. That tap takes the computed state and keeps the
                    // image editable. Later taps end editing through cancelLine, whatever state
                    // they compute.
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 206 || mState == 211
                        || mState == 207
                        || mState == 212
                        || mState == 208) {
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
            } else if (CURRENT_LINE.getType() == 90) {// IRREG
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 90) {// IRREG里面的画
                                Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasureIrregBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasureIrregBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasureIrregBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    // The same 209 rule as for images: only the first tap after selection keeps
                    // the item editable.
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 206 || mState == 211
                        || mState == 207
                        || mState == 212
                        || mState == 208) {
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
            } else if (CURRENT_LINE.getType() == 92) {// POLYGON
                if (mState == 203) {
                    if (lines != null && lines.size() > 0) {
                        boolean isChangeState = true;
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getType() == 92) {// POLYGON里面的画
                                Region mLineRegion = (Region) lines.get(i).getSelectRegions().get(0);
                                if (mLineRegion != null && mLineRegion.contains((int) pointF.x, (int) pointF.y)) {
                                    isChangeState = false;
                                    break;
                                }
                            }
                        }
                        if (isChangeState) {
                            ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                        } else {
                            return;
                        }
                    } else {
                        ((MeasurePolygonBean) CURRENT_LINE).setState(203);
                    }

                    CURRENT_LINE.setEditable(false);
                    CURRENT_LINE.setColor(mUnEditColor);
                    isEditable = false;
                    CURRENT_LINE = null;
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(false);
                    }
                    invalidate();
                    showCancel();
                    if (mCurrentToolType == 101) {
                        mState = 203;
                    }
                    return;
                } else if (((MeasurePolygonBean) CURRENT_LINE).getState() == 209) {
                    // 绘制过程
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    // The same 209 rule as for images. Every other computed state releases the
                    // polygon through cancelLine.
                    CURRENT_LINE.setEditable(true);
                    isEditable = true;
                } else if (mState == 208 || mState == 204
                        || mState == 205
                        || mState == 206
                        || mState == 207) {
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
        } else {// 说明没有点的新状态
            // Selection is skipped while isAudioBlue is set, and the tap then goes to the drawing
            // tools below.
            IMeasureItem measureItem = getSelectedMeasuredLine(pointF);
            if (measureItem != null && !isAudioBlue) {// 点选成功
                if (measureItem.getType() == 92) {// 多边形
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    // 209 marks a fresh selection; the edit path checks the bean for it on the
                    // next tap.
                    mState = 209;// 给予状态
                    ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 101) {// 直线绘制
                    // While a new line sits between its first and second point (201/202), tapping
                    // an existing line does nothing at all.
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = measureItem;
                        measureItem.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (measureItem.getType() == 102) {// 测角变换为编辑测角
                    // A selected angle enters 404, so the next tap that computes 404 releases it.
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureAngle) CURRENT_LINE).setState(404);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 104) {// 非编辑的文字
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    // Selected text keeps its own color and size instead of taking the edit color.
                    measureItem.setColor(measureItem.getColor());
                    CURRENT_LINE.setFont_size(measureItem.getFont_size());
                    CURRENT_LINE.setEditable(true);
                    ((MeasureText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 105) {// 拆文字
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    // Split text is selected in red, not in the edit color.
                    measureItem.setColor(Color.RED);
                    CURRENT_LINE.setEditable(true);
                    ((MeasureChaiText) CURRENT_LINE).setState(302);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 103) {// 圆编辑过程
                    // As with lines, a circle cannot be selected while a new line is between its
                    // two points.
                    if (mState != 201 && mState != 202) {
                        isEditable = true;
                        CURRENT_LINE = measureItem;
                        measureItem.setColor(mEditColor);
                        CURRENT_LINE.setEditable(true);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(203);
                        if (inputActionListener != null) {
                            inputActionListener.showDelete(true);
                        }
                        invalidate();
                        showCancel();
                    }
                } else if (measureItem.getType() == 107) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 205;// 给予状态
                    ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                    // The URL is read from the bean before showPalyVideo runs.
                    voiceUrl= ((MeasureVoiceBean) CURRENT_LINE).getUrl();

                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                    showPalyVideo();
                } else if (measureItem.getType() == 91) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;// 给予状态
                    ((MeasureImageBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                } else if (measureItem.getType() == 90) {
                    isEditable = true;
                    CURRENT_LINE = measureItem;
                    measureItem.setColor(mEditColor);
                    CURRENT_LINE.setEditable(true);
                    mState = 209;// 给予状态
                    ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                    if (inputActionListener != null) {
                        inputActionListener.showDelete(true);
                    }
                    invalidate();
                    showCancel();
                }
            } else {// 测量状态
                if (mCurrentToolType == 92) {
                    if (mState == 203) {
                        CURRENT_LINE = new MeasurePolygonBean();
                        ((MeasurePolygonBean) CURRENT_LINE).setPolygonType(polygonType);
                        ((MeasurePolygonBean) CURRENT_LINE).setPointAll(pointF);
                        // polygonType 0 places three corners 80 px around the tap, and type 1
                        // places a square of four. A tap at (300,300) with type 1 gives (220,220),
                        // (380,220), (380,380) and (220,380). Any other polygonType sets no corner
                        // points.
                        if (polygonType == 0) {
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF2(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF3(new PointF(pointF.x + 80, pointF.y - 80));
                        } else if (polygonType == 1) {
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF1(new PointF(pointF.x - 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF2(new PointF(pointF.x + 80, pointF.y - 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF3(new PointF(pointF.x + 80, pointF.y + 80));
                            ((MeasurePolygonBean) CURRENT_LINE)
                                    .setPointF4(new PointF(pointF.x - 80, pointF.y + 80));
                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasurePolygonBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        // The polygon is stored unselected in state 203, and the tool returns to
                        // the line tool. Any tap in another state adds nothing and restores the
                        // line tool at 203.
                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        //重画为活跃
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 101) {// 直线
                    // Point one adds the line to lines at once, so it is drawn while the second
                    // point is still missing. The dash style comes from the stored IS_LINE_TYPE
                    // flag, which reads false when unset.
                    if (mState == 203) {// 点中点一
                        mState = 201;
                        CURRENT_LINE = new MeasureLineBean();
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) CURRENT_LINE).setDash(SPUtils.getInstance().getBoolean("IS_LINE_TYPE", false));
                        ((MeasureLineBean) CURRENT_LINE).setShowBoard(isShowBoard);
                        // The pattern yyyyMMddHHmmssSSS gives a 17-character stamp with
                        // millisecond resolution.
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                    } else if (mState == 201) {
                        // A second point closer than minLineWidth to the first, or a pending
                        // cancel, discards the line. The line is removed from lines, the state
                        // returns to 203, and isCancle is cleared so only one tap is cancelled.
                        if (getDistanceBetween(((MeasureLineBean) CURRENT_LINE).getStartPoint(), pointF)
                                < minLineWidth || isCancle) {// 已经在重合范围内
                            mState = 203;
                            lines.remove(CURRENT_LINE);
                            CURRENT_LINE = null;
                            showCancel();
                            isCancle = false;
                            return;
                        }
                        // With the board shown and a mouse in use, the second tap finishes the
                        // line at once in 205, with the guide running along the line itself.
                        // Otherwise the line waits in 202 for a third tap that places the guide.
                        if (isShowBoard && isMouse) {// 线直接测量线
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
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
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(getGuidePointByStartPoint(((MeasureLineBean) CURRENT_LINE).getStartPoint(), ((MeasureLineBean) CURRENT_LINE).getEndPoint(), ((MeasureLineBean) CURRENT_LINE).getGuidePoint2End()));

                        // In board mode the third tap moves the end point to the tap and replaces
                        // the guide offset computed just above with the line itself. The line
                        // finishes in 205.
                        if (isShowBoard) {// 直接展示线模式
                            ((MeasureLineBean) CURRENT_LINE).setEndPoint(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(pointF);
                            ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(((MeasureLineBean) CURRENT_LINE).getStartPoint());
                            ((MeasureLineBean) CURRENT_LINE).setState(205);
                            if (mCurrentToolType == 104) {
                                mState = 302;
                            } else if (mCurrentToolType == 102) {
                                mState = 404;
                            } else {
                                mState = 203;
                            }
                            CURRENT_LINE = null;
                        } else {// 传统打字模式
                            // Without the board, measureType decides how the line finishes. 111
                            // opens value entry and leaves the line in 204; 112 marks it as a
                            // voice line. Any other measureType leaves the line in 202 with
                            // CURRENT_LINE still set.
                            if (measureType == 111) {
                                mState = 204;
                                if (inputActionListener != null) {
                                    String text = ((MeasureLineBean) CURRENT_LINE).getMeasureValue();
                                    String name = ((MeasureLineBean) CURRENT_LINE).getLine_name();
                                    if (TextUtils.isEmpty(text)) {
                                        text = "";
                                    }
                                    inputActionListener.inputAction(text, name);
                                }
                                ((MeasureLineBean) CURRENT_LINE).setState(mState);// 画点结束调整大小方向
                                invalidate();
                                showCancel();
                            } else if (measureType == 112) {
                                ((MeasureLineBean) CURRENT_LINE).setState(205);// 画点结束调整大小方向
                                ((MeasureLineBean) CURRENT_LINE).setVoiceState(true);
                                ((MeasureLineBean) CURRENT_LINE).setMarkVoiceNum(mVoiceNum);
                                // Each voice-marked line takes the current number before the
                                // counter moves on, so lines are numbered 0, 1, 2 in tap order.
                                mVoiceNum++;
                                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                                // A voice-marked line stays in lines as well, so both lists hold
                                // it.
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
                                CURRENT_LINE = null;// 切换到初始状态
                                showCancel();
                            }
                        }
                    }
                } else if (mCurrentToolType == 104) {// 文字模式
                    // Text is created only while mState is 302. Creating it moves mState to 303
                    // and keeps the tool on 104, so another blank tap adds nothing until mState is
                    // back at 302.
                    if (mState == 302) {// 文字编辑
                        isEditable = false;// 文字不存在编辑
                        mState = 303;
                        CURRENT_LINE = new MeasureText();
                        CURRENT_LINE.setColor(ContextCompat.getColor(mContext, com.pelviren.measure_master.R.color.cave_text_color1));
                        CURRENT_LINE.setFont_size(32);
                        CURRENT_LINE.setEditable(false);
                        float middle_x = pointF.x;
                        float middle_y = pointF.y;
                        // This keeps the text's guide below the top edge. With
                        // MEASURE_TEXT_GUIDE_LENGTH 60, a tap at y 30 moves the text to y 100.
                        if (middle_y - MEASURE_TEXT_GUIDE_LENGTH < 0) {
                            middle_y = 40 + MEASURE_TEXT_GUIDE_LENGTH;
                        }
                        ((MeasureText) CURRENT_LINE).setMiddlePoint(new PointF(middle_x, middle_y));
                        ((MeasureText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        // The entry prompt is skipped when the stored IS_BLUE_TOOCH flag is true;
                        // that flag reads false when unset.
                        if (inputActionListener != null && !SPUtils.getInstance().getBoolean("IS_BLUE_TOOCH")) {
                            String text = ((MeasureText) CURRENT_LINE).getMeasureText();
                            if (TextUtils.isEmpty(text))
                                text = "";
                            int size = ((MeasureText) CURRENT_LINE).getFont_size();
                            int color = ((MeasureText) CURRENT_LINE).getColor();
                            inputActionListener.inputTextContent(text, size, color);
                        }
                    }
                } else if (mCurrentToolType == 105) {// 文字拆模式
                    // Split text is created only from state 203 and is always red. updateValue is
                    // called only after the item has been added to lines.
                    if (mState == 203) {
                        isEditable = false;// 文字不存在编辑
                        mState = 303;
                        CURRENT_LINE = new MeasureChaiText();
                        CURRENT_LINE.setColor(Color.RED);
                        CURRENT_LINE.setEditable(false);
                        float middle_x = pointF.x;
                        float middle_y = pointF.y;
                        if (middle_y - MEASURE_TEXT_GUIDE_LENGTH < 0) {
                            middle_y = 40 + MEASURE_TEXT_GUIDE_LENGTH;
                        }
                        ((MeasureChaiText) CURRENT_LINE).setMiddlePoint(new PointF(middle_x, middle_y));
                        ((MeasureChaiText) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        showCancel();
                        updateValue("拆", true, false, false, "");
                    }
                } else if (mCurrentToolType == 102) {// 测角
                    // A new angle is placed only while mState is 404. After placing it, the tool
                    // returns to 101 at state 203. A tap in state 406 only redraws.
                    if (mState == 404) {
                        mState = 404;
                        CURRENT_LINE = new MeasureAngle();
                        // The base sits at the tap, the start angleLength above it and the end
                        // angleLength to its right, so a new angle always opens at a right angle.
                        float sx = pointF.x;
                        float sy = pointF.y - angleLength;
                        float ex = pointF.x + angleLength;
                        float ey = pointF.y;
                        float mx = pointF.x;
                        float my = pointF.y;
                        // This clamp keeps the angle below the top edge. With angleLength 100 and
                        // a tap at (50,40), sy would be -60. The start becomes (50,5), and the
                        // base and end move down to y 105.
                        if (sy < 0) {
                            sy = 5;
                            ey = sy + angleLength;
                            my = ey;
                        }
                        // This clamp keeps the angle inside the picture width. With width 1000,
                        // angleLength 100 and a tap at x 950, ex would be 1050. The end x becomes
                        // 995, and the start and base x become 895.
                        if (ex > mPicWidth) {
                            ex = mPicWidth - 5;
                            sx = ex - angleLength;
                            mx = sx;
                        }
                        ((MeasureAngle) CURRENT_LINE).setBasePoint(new PointF(mx, my));
                        ((MeasureAngle) CURRENT_LINE).setStartPoint(new PointF(sx, sy));
                        ((MeasureAngle) CURRENT_LINE).setEndPoint(new PointF(ex, ey));
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureAngle) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else if (mState == 406) {

                        invalidate();
                    }
                } else if (mCurrentToolType == 107) {// 语音
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureVoiceBean();
                        ((MeasureVoiceBean) CURRENT_LINE).setStartPoint(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureVoiceBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 103) {// 圈
                    if (mState == 203) {
                        mState = 203;
                        CURRENT_LINE = new MeasureLineCircleBean();
                        // Taps right of x 410 get a 400-wide chord ending at the tap. Nearer the
                        // left edge, the chord is pinned from x 10 to 410. A tap at (600,500)
                        // gives start (200,500), end (600,499) and guide end (400,300), which is
                        // 200 above the chord's middle.
                        if (pointF.x > 410) {
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setStartPoint(new PointF(pointF.x - 400, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setEndPoint(new PointF(pointF.x, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE)
                                    .setGuidePoint2End(new PointF(pointF.x - 200, pointF.y - 200));
                        } else {
                            ((MeasureLineCircleBean) CURRENT_LINE).setStartPoint(new PointF(10, pointF.y));
                            ((MeasureLineCircleBean) CURRENT_LINE).setEndPoint(new PointF(410, pointF.y - 1));
                            ((MeasureLineCircleBean) CURRENT_LINE).setGuidePoint2End(new PointF(210, pointF.y - 200));
                        }
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureLineCircleBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    } else if (mState == 205) {
                        invalidate();
                    }
                } else if (mCurrentToolType == 106) {// 快速画线
                    if (mState == 203) {// 点中点一
                        mState = 201;
                        // The first tap puts start, end and both guide points on the tapped point.
                        // The item has zero length until the second tap.
                        CURRENT_LINE = new MeasureFastBean();
                        ((MeasureFastBean) CURRENT_LINE).setStartPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(pointF);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(pointF);
                        CURRENT_LINE.setColor(mUnEditColor);
                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                        lines.add(CURRENT_LINE);
                    } else if (mState == 201) {
                        mState = 202;
                        PointF mPointStart2End = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        // The second tap fixes only the two lengths. The end point keeps the
                        // start's y and takes the tap's x, and the guide end keeps the start's x
                        // and takes the tap's y. Start (100,100) and a tap at (300,250) give end
                        // (300,100) and guide end (100,250).
                        PointF mPointEnd2End = new PointF(pointF.x, mPointStart2End.y);
                        ((MeasureFastBean) CURRENT_LINE).setEndPoint(mPointEnd2End);
                        ((MeasureFastBean) CURRENT_LINE).setGuidPoint2Start(mPointStart2End);
                        PointF mPointDLine = new PointF(mPointStart2End.x, pointF.y);
                        ((MeasureFastBean) CURRENT_LINE).setGuidePoint2End(mPointDLine);
                        ((MeasureFastBean) CURRENT_LINE).setState(mState);
                        invalidate();
                        showCancel();
                        showRedraw();
                    } else if (mState == 202) {// 拆成横竖两条直线
                        PointF mPointStart = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF mPointEnd = ((MeasureFastBean) CURRENT_LINE).getEndPoint();

                        PointF mPointStartC = ((MeasureFastBean) CURRENT_LINE).getStartPoint();
                        PointF mPointDLineC = ((MeasureFastBean) CURRENT_LINE).getGuidePoint2End();
                        // The temporary fast bean is removed before the two real lines are added,
                        // so lines never holds both the bean and its split result.
                        lines.remove(CURRENT_LINE);
                        CURRENT_LINE = null;
                        isEditable = false;

                        // The split gives a horizontal line from start to end and a vertical line
                        // from start to guide end. Both start in state 208 with the unedited
                        // color, and the tool falls back to the line tool 101.
                        CURRENT_LINE = new MeasureLineBean();
                        IMeasureItem lineCC = new MeasureLineBean();
                        mCurrentToolType = 101;
                        mState = 208;
                        ((MeasureLineBean) CURRENT_LINE).setStartPoint(mPointStart);
                        ((MeasureLineBean) CURRENT_LINE).setEndPoint(mPointEnd);
                        ((MeasureLineBean) CURRENT_LINE).setGuidPoint2Start(mPointStart);
                        ((MeasureLineBean) CURRENT_LINE).setGuidePoint2End(mPointEnd);
                        ((MeasureLineBean) lineCC).setStartPoint(mPointStartC);
                        ((MeasureLineBean) lineCC).setEndPoint(mPointDLineC);
                        ((MeasureLineBean) lineCC).setGuidPoint2Start(mPointStartC);
                        ((MeasureLineBean) lineCC).setGuidePoint2End(mPointDLineC);
                        CURRENT_LINE.setColor(mUnEditColor);
                        lineCC.setColor(mUnEditColor);
                        ((MeasureLineBean) CURRENT_LINE).setState(mState);
                        ((MeasureLineBean) lineCC).setState(mState);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        // Both lines are stamped within the same call, so their time strings can
                        // be equal. The time string does not tell items apart.
                        lineCC.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(lineCC);
                        invalidate();
                        // mState ends at 203 even though the new lines carry 208; here 208 only
                        // marks the two beans.
                        mState = 203;
                        CURRENT_LINE = null;
                        showCancel();
                        showRedraw();
                    }
                } else if (mCurrentToolType == 91) {// PIC
                    // Images are placed only from the initial state 200. In any other state the
                    // tap adds nothing and falls back to the line tool at 203.
                    if (mState == 200) {
                        // The image frame is a 110 px square centred on the tap. A tap at
                        // (200,200) gives corners from (145,145) to (255,255).
                        CURRENT_LINE = new MeasureImageBean();
                        ((MeasureImageBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureImageBean) CURRENT_LINE).setStartTop(
                                new PointF(pointF.x - 55, pointF.y - 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndTop(new PointF(pointF.x + 55, pointF.y - 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setEndBot(new PointF(pointF.x + 55, pointF.y + 55));
                        ((MeasureImageBean) CURRENT_LINE)
                                .setStartBot(new PointF(pointF.x - 55, pointF.y + 55));
                        CURRENT_LINE.setColor(mUnEditColor);
                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureImageBean) CURRENT_LINE)
                                    .setImgName(String.valueOf(imgAdd).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureImageBean) CURRENT_LINE).setState(mState);
                        ((MeasureImageBean) CURRENT_LINE).setImgAdd(imgAdd);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        // This branch restores the tool and clears CURRENT_LINE but leaves mState
                        // as it is.
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                } else if (mCurrentToolType == 90) {// IRREG
                    // The irregular item uses the same 110 px square and the same placement rule
                    // as the image tool, starting from state 200.
                    if (mState == 200) {
                        CURRENT_LINE = new MeasureIrregBean();
                        ((MeasureIrregBean) CURRENT_LINE).setCenterPoint(pointF);
                        ((MeasureIrregBean) CURRENT_LINE).setStartTop(
                                new PointF(pointF.x - 55, pointF.y - 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndTop(new PointF(pointF.x + 55, pointF.y - 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setEndBot(new PointF(pointF.x + 55, pointF.y + 55));
                        ((MeasureIrregBean) CURRENT_LINE)
                                .setStartBot(new PointF(pointF.x - 55, pointF.y + 55));
                        CURRENT_LINE.setColor(mUnEditColor);
                        // Any path set inside this branch is overwritten a few lines below by
                        // imgPath itself.
                        if (String.valueOf(imgAdd).contains("R.id.")) {
                            ((MeasureIrregBean) CURRENT_LINE)
                                    .setImgPath(String.valueOf(imgPath).substring(String.valueOf(imgAdd).lastIndexOf(".")));
                        }
                        ((MeasureIrregBean) CURRENT_LINE).setState(mState);
                        ((MeasureIrregBean) CURRENT_LINE).setImgPath(imgPath);
                        CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));

                        lines.add(CURRENT_LINE);
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                    } else {
                        invalidate();
                        CURRENT_LINE = null;// 切换到初始状态
                        mCurrentToolType = 101;// 切换回去线绘制状态
                        mState = 203;
                    }
                }
            }
        }
    }

}
