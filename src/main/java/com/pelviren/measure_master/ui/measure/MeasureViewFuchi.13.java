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

public class MeasureViewFuchi extends FrameLayout {


    private MeasureViewFuchi.InputActionListener inputActionListener;
    public int measureType;
    private int mState;
    private int mCurrentToolType;

    public interface InputActionListener {
        void inputAction(String measureName, String measureType);
        void inputArcAction(String input1, String input2, String input3);
        void inputAngleValue(String angle);
        void inputTextContent(String content,int def_size,int font_size);
        void showCancel(boolean mode);
        void showRedraw(boolean show);
        void showDelete(boolean show);
        void showArc(boolean show);
        void showStartVideo(boolean show,String edit_id);
        void updateValue(String value, String s, String fucWidth);
        void updateValue(String value, boolean isSure, boolean isWidth, boolean isHeight, String type);
    }
    /**
     * Applies the input to the item being edited, commits it by its type and clears the selection.
     * Any exception, including a call with nothing selected, is caught and logged, leaving the
     * view unchanged from that point.
     */
    public void updateValue(String input,boolean credited,boolean isVideo,boolean isBracket,String name){
        try {
            if (credited) {
                // Stamps the item with a 17-digit local time from year down to milliseconds, only
                // when credited is set.
                CURRENT_LINE.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            }
            if (CURRENT_LINE.getType() == 103) {
                ((MeasureLineCircleBean) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureLineCircleBean) CURRENT_LINE).setState(205);
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else if (mCurrentToolType == 103){
                    mState = 203;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 101) {
                ((MeasureLineBean) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureLineBean) CURRENT_LINE).setState(205);
                // These names are unique across the drawing: setLineName first takes the name off
                // the line that holds it, then gives it to the current line.
                if ("宽".equals(name)||"高".equals(name)||"深".equals(name)||"地台高度".equals(name)||"宽2".equals(name)||"宽3".equals(name)||"高2".equals(name)||"高3".equals(name)){
                    setLineName(lines,name);
                }
                // An empty name always leaves the committed line unnamed.
                if (TextUtils.isEmpty(name)){
                    ((MeasureLineBean) (CURRENT_LINE)).setLine_name("");
                }
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 104) {
                ((MeasureText) CURRENT_LINE).setMeasureContent(input);
                ((MeasureText) CURRENT_LINE).setState(302);
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                //空消除文本
                if (TextUtils.isEmpty(input) || "复：".equals(input)) {
                    // Input that is only the "复：" prefix counts as empty too, so the text item is
                    // dropped from lines.
                    lines.remove(CURRENT_LINE);
                }
                CURRENT_LINE = null;
                invalidate();
                showCancel();
                // Whatever state the branch above picked, finishing a text edit always returns to
                // state 203 with tool 101.
                mState = 203;
                mCurrentToolType = 101;
            } else if (CURRENT_LINE.getType() == 102) {
                ((MeasureAngle) (CURRENT_LINE)).setMeasureValue(input);
                ((MeasureAngle) CURRENT_LINE).setState(406);
                invalidate();
                if (mCurrentToolType == 104){
                    mState = 302;
                } else if (mCurrentToolType == 102){
                    mState = 404;
                } else {
                    mState = 203;
                }
                CURRENT_LINE = null;
                showCancel();
            } else if (CURRENT_LINE.getType() == 105) {
                ((MeasureChaiText) (CURRENT_LINE)).setMeasureContent(input);
                ((MeasureChaiText) CURRENT_LINE).setState(302);
                if (mCurrentToolType == 105){
                    mState = 302;
                } else if (mCurrentToolType == 102){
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
     * Only the first other line of type 101 carrying the name is cleared, because the loop breaks
     * there.
     */
    private void setLineName(List<IMeasureItem> lines,String name){
        for (int i = 0;i < lines.size();i++){
           IMeasureItem item = lines.get(i);
            if (item.getType()==101){
                MeasureLineBean measureLineBean =( MeasureLineBean)item;
                if (measureLineBean!=null&&name.equals(measureLineBean.getLine_name())){
                    measureLineBean.setLine_name("");
                    break;
                }
            }
        }
        ((MeasureLineBean) (CURRENT_LINE)).setLine_name(name);
    }
    private IMeasureItem CURRENT_LINE;
    private boolean isEditable;
    private boolean isTextEdit;
    private boolean is720;
    private boolean isMove;
    private List<IMeasureItem> lines = new ArrayList<>();
    private List<IMeasureItem> voiceLines = new ArrayList<>();

    /**视频录制序号 */
    private int mVoiceNum;
    public boolean getEdit() {
        return isEditable;
    }
    public boolean getTextEdit() {
        return isTextEdit;
    }
    public void clearAllLines() {
        lines.clear();
        // Voice numbering restarts from 1 after a full clear.
        mVoiceNum = 1;
        invalidate();
    }
    public void deleteFlagLine(IMeasureItem canvasItem,int lineSize) {
        //如果加载一次后改变了栈顶数量，直接跳出
        if (lineSize != lines.size()) {
            return;
        }
        // For type 112 the voice counter steps back but never below 1, and the item also leaves
        // voiceLines.
        if (measureType==112) {
            if (mVoiceNum > 1) {
                mVoiceNum -= 1;
            }
            voiceLines.remove(canvasItem);
        }
        // Deleted items are stacked so resumeFlagLine can restore them last-in, first-out.
        resumeLine.add(canvasItem);
        lines.remove(canvasItem);
        invalidate();
    }
    List<IMeasureItem> resumeLine;
    /**
     * Restores the most recently deleted item, and a type 112 item adds back the voice count its
     * deletion removed.
     */
    public void resumeFlagLine() {
        if (resumeLine.size() > 0) {
            IMeasureItem resumeItem = resumeLine.get(resumeLine.size() - 1);
            if (resumeItem.getType()== 112) {
                mVoiceNum+=1;
            }
            lines.add(resumeItem);
            resumeLine.remove(resumeItem);
            invalidate();
        }
    }
    public void clearResumeFlagLine(){
        if (resumeLine != null) {
            resumeLine.clear();
        }
    }
    private boolean isMouse;
    public void setMouse(boolean isMouse){
        this.isMouse = isMouse;
    }

    /**
     * Returns the font size of the selected item, or 0 when nothing is selected.
     */
    public Integer getTextSize(){
        if (CURRENT_LINE != null) {
            if(CURRENT_LINE.getType()== 104){
                CURRENT_LINE.getFont_size();
            }
            return CURRENT_LINE.getFont_size();
        }
        return 0;
    }
    public boolean getCurrentisText(){
        if (CURRENT_LINE != null && CURRENT_LINE.getType()== 104) {
            return true;
        }
        return false;
    }
    public void setisSale(boolean is720){
        this.is720 = is720;
    }
    public void setTextMove(boolean isMove){
        this.isMove = isMove;
    }
    public void setOnInputActionListener(InputActionListener inputAction) {
        this.inputActionListener = inputAction;
    }

    /**
     * Intercept b of y = kx + b through the point, e.g. k = 2 and point (1, 5) give 3.
     */
    private float getOffset(float mRateTan, float p2_x, float p2_y) {
        return p2_y - (mRateTan * p2_x);
    }
    /**
     * Slope between two points, e.g. (0, 0) and (2, 4) give 2. Vertical and horizontal pairs both
     * return 0.
     */
    public float getRatio( float x1, float y1, float x2, float y2) {
        if (x2 == x1) {
            return 0;
        }
        if (y2 == y1) {
            return 0;
        }
        return (y2 - y1) / (x2 - x1);

    }
}
