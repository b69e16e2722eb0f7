package com.pelviren.measure_master.ui.measure;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Custom FrameLayout that keeps the measured items in lines; CURRENT_LINE is the single item whose
 * value is being entered, and resumeLine holds deleted items for undo.
 */
public class MeasureViewNoBoard extends FrameLayout {

    private List<IMeasureItem> lines = new ArrayList<IMeasureItem>();

    private int mState;

    private int mCurrentToolType;

    private IMeasureItem CURRENT_LINE;
    List<IMeasureItem> resumeLine;
    public int measureType;

    private int mVoiceNum;

    private List<IMeasureItem> voiceLines = new ArrayList<IMeasureItem>();
    private boolean is720;
    private boolean isEditable;
    private boolean isTextEdit;
    private boolean isMouse;

    /**
     * Commits value to CURRENT_LINE according to its type, picks the next mState from
     * mCurrentToolType and then clears CURRENT_LINE. Any exception is only printed, so steps that
     * ran before it stay applied.
     */
    public void updateValue(String value, boolean isSure, boolean add, boolean addAngle, String unit) {
        try {
            if (isSure) {
                // A 17-digit stamp down to milliseconds; the fields run from largest to smallest,
                // so comparing stamps as strings also orders them by time.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");// 设置日期格式
                CURRENT_LINE.setTime(df.format(new Date()));
            }

            if (CURRENT_LINE.getType() == 103) {//圆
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
            } else if (CURRENT_LINE.getType() == 101) {//线
                ((MeasureLineBean) CURRENT_LINE).setMeasureValue(value);
                ((MeasureLineBean) CURRENT_LINE).setState(205);

                //线名需要确保唯一性
                if ("\u5bbd".equals(unit) || "\u9ad8".equals(unit) || "\u6df1".equals(unit) || "\u5730\u53f0\u9ad8\u5ea6".equals(unit) || "\u5bbd2".equals(unit) || "\u5bbd3".equals(unit) || "\u9ad82".equals(unit) || "\u9ad83".equals(unit)) {
                    // Only these names must stay unique. setLineName takes the name away from
                    // another line before giving it to this one.
                    setLineName(lines, unit);
                }

                // An empty or null unit removes any name from the line.
                if (TextUtils.isEmpty(unit)) {
                    ((MeasureLineBean) CURRENT_LINE).setLine_name("");
                }

                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {//文本
                ((MeasureText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureText) CURRENT_LINE).setState(302);

                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }

                // After a text commit the view always ends in state 203 with tool type 101,
                // whatever the branch above set.
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {//角度
                ((MeasureAngle) CURRENT_LINE).setMeasureValue(value);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) CURRENT_LINE).setMeasureContent(value);
                ((MeasureChaiText) CURRENT_LINE).setState(302);

                if (mCurrentToolType == 105) {
                    mState = 302;
                } else if (mCurrentToolType == 102) {//角度
                    mState = 404;
                } else {
                    mState = 203;
                }

                // Like text items, this type always returns to state 203 and tool type 101.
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
     * Clears lineName from the first type-101 line in the list that has it, then assigns it to
     * CURRENT_LINE. Clearing comes first, so if CURRENT_LINE is in the list it still ends up with
     * the name.
     */
    private void setLineName(List<IMeasureItem> mLineList, String lineName) {
        for (int n = 0; n < mLineList.size(); n++) {
            IMeasureItem mLine = mLineList.get(n);
            if (mLine.getType() == 101) {
                MeasureLineBean mMeasureLine = (MeasureLineBean) mLine;
                if (mMeasureLine != null && lineName.equals(mMeasureLine.getLine_name())) {
                    mMeasureLine.setLine_name("");
                    break;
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


    public void setMouse(boolean x) {
        this.isMouse = x;
    }

    public void clearAllLines() {
        lines.clear();
        // 1 is the lowest value of the voice counter; deleteFlagLine never lowers it below 1.
        mVoiceNum = 1;
        invalidate();
    }


    /**
     * Runs only when u equals the current item count, so a call made against an older count is
     * ignored. The removed item is pushed onto resumeLine for undo.
     */
    public void deleteFlagLine(IMeasureItem itemData, int u) {
        if (lines.size() != u) {
            return;
        }
        if (measureType == 112) {
            if (mVoiceNum > 1) {
                mVoiceNum = mVoiceNum - 1;
            }
            voiceLines.remove(itemData);
        }
        resumeLine.add(itemData);
        lines.remove(itemData);
        invalidate();
    }

    /**
     * Restores the most recently deleted item, last in, first out.
     */
    public void resumeFlagLine() {
        if (resumeLine.size() <= 0) {
            return;
        }
        IMeasureItem itemData = resumeLine.get(resumeLine.size() - 1);

        if (itemData.getType() == 112) {
            mVoiceNum = mVoiceNum + 1;
        }
        lines.add(itemData);
        resumeLine.remove(itemData);
        invalidate();
    }

    public void clearResumeFlagLine() {
        if (resumeLine != null) {
            resumeLine.clear();
        }
    }


    /**
     * Font size of the item being edited, or 0 when none is selected.
     */
    public Integer getTextSize() {
        if (CURRENT_LINE != null) {
            if (CURRENT_LINE.getType() == 104)
                CURRENT_LINE.getFont_size();
            return CURRENT_LINE.getFont_size();
        } else {
            return 0;
        }
    }

    public boolean getCurrentisText() {
        if (CURRENT_LINE == null) {
            return false;
        }
        return CURRENT_LINE.getType() == 104 ? true : false;
    }


    public void setisSale(boolean is720_) {
        is720 = is720_;
    }

    private boolean isMove;

    public void setTextMove(boolean move) {
        this.isMove = move;
    }


    private InputActionListener inputActionListener;

    public void setOnInputActionListener(InputActionListener listener) {
        inputActionListener = listener;
    }

    // y 轴截距：y - k * x
    private float getOffset(float ratio, float x, float y) {
        // With slope 2 and point (3, 10) the intercept is 10 - 6 = 4.
        return y - ratio * x;
    }

    // 斜率；水平或垂直时返回 0
    public float getRatio(float startX, float startY, float endX, float endY) {
        // Returning 0 for a vertical segment avoids dividing by zero, so a result of 0 does not
        // say whether the segment is horizontal or vertical. Points (0, 0) and (2, 6) give 3.
        if (endX == startX) {
            return 0.0F;
        }
        if (endY == startY) {
            return 0.0F;
        }
        return (endY - startY) / (endX - startX);
    }

    public interface InputActionListener {
        void inputAction(String nameS2, String problem);

        void showCancel(boolean show);

        void inputArcAction(String uR, String vR, String uA);

        void updateValue(String value, String name1, String name2);

        void updateValue(String value, boolean pingKai, boolean hengKai, boolean dixiaKai, String name);

        void inputAngleValue(String angleValue);

        void inputTextContent(String textContent, int textSize, int touchX);

        void showDelete(boolean show);

        void showRedraw(boolean show);

        void showArc(boolean show);

        void showStartVideo(boolean b, String path);
    }

}
