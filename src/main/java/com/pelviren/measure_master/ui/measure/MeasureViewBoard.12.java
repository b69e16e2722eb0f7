package com.pelviren.measure_master.ui.measure;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureBoardBean;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeasureViewBoard extends FrameLayout {

    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> drawLines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();
    private int mVoiceNum;//语音测量标记的第几个

    public static int mUnEditColor;//测量数据未编辑时的画笔颜色

    public int measureType;//测量模式，112为语音测量

    private boolean isEditable;//当前测量线数据是否编辑中
    private boolean isTextEdit;//当前是否文字编辑
    private boolean is720;

    private IMeasureItem CURRENT_LINE;//当前聚焦的测量线数据

    private InputActionListener inputActionListener;

    private float minLineWidth;

    private boolean isMove;


    /**
     * Flags the bean as a real line only when its two ends are at least minLineWidth apart, and
     * returns the same flag so callers can drop taps or very short drags.
     */
    private boolean checkIsDraw(MeasureBoardBean measureLine) {
        if (getDistanceBetween(measureLine.getStartPoint(), measureLine.getEndPoint()) >= minLineWidth) {
            measureLine.setLine(true);
            return true;
        } else {
            measureLine.setLine(false);
            return false;
        }
    }


    private int mState;

    private boolean isMouse;

    public void updateValue(String value1, String value2, String value3) {
        // Only arc items (type 103) are handled; for any other type nothing changes, and
        // CURRENT_LINE must not be null here.
        if(CURRENT_LINE.getType() == 103) {
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(value1);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueH(value2);
            ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValueR(value3);
            ((MeasureLineCircleBean) CURRENT_LINE).setState(205);//长度测量有值
            CURRENT_LINE.setEditable(false);
            CURRENT_LINE.setColor(mUnEditColor);
            isEditable = false;
            invalidate();
            //根据当前工具类型恢复测量状态：文本302，角度404，其余203
            if (mCurrentToolType == 104) {
                mState = 302;
            } else if (mCurrentToolType == 102) {
                mState = 404;
            } else if (mCurrentToolType == 103) {
                mState = 203;
            } else {
                mState = 203;
            }
            // Clearing the focus ends editing, so the next touch starts a new measurement instead
            // of changing this one.
            CURRENT_LINE = null;
            showCancel();
        }
    }
    public void redrawFast(){
        // A line that is not being edited is discarded so it can be drawn again; one in edit mode
        // stays in the list.
        if (!isEditable) {
            lines.remove(CURRENT_LINE);
        }
        mState = 203;
        mCurrentToolType = 106;
        isEditable = false;
        CURRENT_LINE = null;
        invalidate();
        showCancel();
    }
    /**
     * Any exception thrown in here is caught and printed, so state already set before the failure
     * stays as it is.
     */
    public void updateValue(String value, boolean isShowNum, boolean isShowPre, boolean isShowLine, String lineName) {
        try {
            if (isShowNum) {
                // The 17-digit stamp runs from year down to milliseconds and is only set when
                // numbering is shown.
                String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                CURRENT_LINE.setTime(time);
            }
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);

                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else if (mCurrentToolType == 103) {
                    mState = 203;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if ((CURRENT_LINE.getType() == 101)) {
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineBean) CURRENT_LINE).setState(205);
                // These names may belong to only one line, so any earlier holder of the same name
                // loses it first.
                if ("宽".equals(lineName) || "高".equals(lineName) || "深".equals(lineName) || "地台高度".equals(lineName) || "宽2".equals(lineName) || "宽3".equals(lineName) || "高2".equals(lineName) || "高3".equals(lineName)) {
                    setLineName(lines, lineName);
                }
                // A null name is stored as an empty string, so later reads of the name get "" and
                // not null.
                if (lineName == null || TextUtils.isEmpty(lineName)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                }
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;


                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureText) CURRENT_LINE).setState(302);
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
                // After text input the board always returns to state 203 with tool 101, whatever
                // the branch above chose.
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(value);//编辑
                ((MeasureAngle) CURRENT_LINE).setState(406);//角度测量有值

                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {

                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                // This branch tests tool type 105, not 104 as the other branches do.
                if (mCurrentToolType == 105) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the name from the first other straight line (type 101) that has it, then gives the
     * name to CURRENT_LINE, which must be a MeasureLineBean.
     */
    private void setLineName(List<IMeasureItem> lines, String lineName) {
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem lineBean = lines.get(i);
            if (lineBean.getType() == 101) {
                MeasureLineBean measureLineBean = (MeasureLineBean) lineBean;
                if (measureLineBean != null) {
                    if (lineName.equals(measureLineBean.getLine_name())) {
                        measureLineBean.setLine_name("");
                        break;
                    }
                }
            }

        }
        ((MeasureLineBean) CURRENT_LINE).setLine_name(lineName);
    }


    public boolean getEdit() {
        return isEditable;
    }

    public boolean getTextEdit() {
        return isTextEdit;
    }

    public void setMouse(boolean mouse) {
        this.isMouse = mouse;
    }


    public void clearAllLines() {
        lines.clear();
        // Voice mark numbering starts again at 1; drawLines are not cleared here.
        mVoiceNum = 1;
        invalidate();
    }
    public void clearAllLinesDraw(){
        drawLines.clear();
        invalidate();
    }


    public void deleteFlagLine(IMeasureItem iLine, int size) {
        // The request is ignored when the list size differs from the size the caller saw, so a
        // delete based on an outdated list does nothing.
        if (lines.size() != size) {
            return;
        }
        if (measureType == 112) {
            // The voice counter never drops below 1.
            if (mVoiceNum > 1) {
                mVoiceNum--;
            }
            //删除语音测量标记点
            voiceLines.remove(iLine);
        }
        lines.remove(iLine);
        invalidate();
    }

    public void deleteFlagLineDraw(IMeasureItem iLine,int size){
        if (drawLines.size() != size) {
            return;
        }
        if (measureType == 112) {
            if (mVoiceNum > 1) {
                mVoiceNum--;
            }
            //删除语音测量标记点
            voiceLines.remove(iLine);
        }
        // Same size check and voice-counter rule as deleteFlagLine, applied to drawLines.
        drawLines.remove(iLine);
        invalidate();
    }

    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104) {
                int font_size = CURRENT_LINE.getFont_size();
                return font_size;
            }
            return CURRENT_LINE.getFont_size();
        }
        // 0 means there is no focused item.
        return 0;
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE != null && CURRENT_LINE.getType() == 104) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * 720版本的适配
     * */
    public void setisSale(boolean isSale) {
        if (isSale) {
            is720 = true;
        } else {
            is720 = false;
        }
    }


    /**
     * 设置文本字体是否移动
     *
     * @param isMove true 可移动  false 不可移动
     */

    public void setTextMove(boolean isMove) {
        this.isMove = isMove;
    }

    public void setOnInputActionListener(InputActionListener inputActionListener) {
        this.inputActionListener = inputActionListener;
    }

    public interface InputActionListener {
        void inputAction(String value1, String value2);
        void inputArcAction(String value1, String value2, String value3);

        void inputAngleValue(String anglevalue);

        void updateValue(String value1, String value2, String value3);
        void showDelete(boolean show);
        void showCancel(boolean show);
        void showRedraw(boolean show);
        void showArc(boolean show);
        void updateValue(String value, boolean isShowNum, boolean isShowPre, boolean isShowLine, String lineName);

        void inputTextContent(String content, int startX, int startY);

        void showStartVideo(boolean isStartVideo,String name);

    }

    /**
     * 获取两点连线的斜率，竖直或水平时返回0
     */

    public float getRatio(float startX, float startY, float endX, float endY) {
        // Vertical and horizontal lines both give 0, so a result of 0 does not tell them apart.
        // For example, (0,0) to (2,4) gives 4 / 2 = 2.
        if (endX == startX) {
            return 0.0F;
        } else {
            if (endY == startY) {
                return 0.0F;
            }
        }
        return (endY - startY) / (endX - startX);
    }

    /**
     * Intercept b in y = kx + b. For example, k = 2 through the point (1,5) gives 5 - 2 = 3.
     */
    private float getOffset(float ratio, float x, float y) {
        return y - ratio * x;
    }

    private int mCurrentToolType;//当前测量线类型


}
